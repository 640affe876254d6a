package com.bm.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The base library's key-value store: one SharedPreferences file that outlives the process.
 */
public class DataStore {

    private static final String NAME = "data_store";

    private static SharedPreferences preferences;

    /**
     * Opens the store; the application calls it once when it starts.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store, opened from the given context first when init has not run yet.
     */
    public static SharedPreferences get(Context context) {
        if (preferences == null) {
            init(context);
        }
        return preferences;
    }
}
