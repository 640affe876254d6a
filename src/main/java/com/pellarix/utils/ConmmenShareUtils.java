/*
 * Stores and reads string, int and boolean values in one private SharedPreferences file named
 * "commen", reopening it on every call so that callers need only a Context and a key. Setters
 * write through apply(), and getters fall back to "", 0 or false when the key is absent.
 */
package com.pellarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConmmenShareUtils {

    public static void setStringData(Context mContext, String k , String v){
        SharedPreferences commSp = mContext.getSharedPreferences("commen",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor commEdor = commSp.edit();
        commEdor.putString(k,v);
        // apply() returns before the write reaches disk, but the in-memory preferences already
        // hold the new value, so an immediate get call sees it.
        commEdor.apply();
    }
    public static void setIntData(Context mContext, String k , int v){
        SharedPreferences commSp = mContext.getSharedPreferences("commen",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor commEdor = commSp.edit();
        commEdor.putInt(k,v);
        commEdor.apply();
    }
    public static void setBooleanData(Context mContext, String k , boolean v){
        SharedPreferences commSp = mContext.getSharedPreferences("commen",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor commEdor = commSp.edit();
        commEdor.putBoolean(k,v);
        commEdor.apply();
    }

    public static String getStringData(Context mContext,String  k){
        SharedPreferences commSp = mContext.getSharedPreferences("commen",
                Context.MODE_PRIVATE);
        // A missing key yields "" rather than null, so a stored empty string and an absent key
        // look the same to callers.
        return commSp.getString(k,"");
    }
    public static int getIntData(Context mContext,String  k){
        SharedPreferences commSp = mContext.getSharedPreferences("commen",
                Context.MODE_PRIVATE);
        return commSp.getInt(k,0);
    }
    public static boolean getBooleanData(Context mContext,String  k){
        SharedPreferences commSp = mContext.getSharedPreferences("commen",
                Context.MODE_PRIVATE);
        return commSp.getBoolean(k,false);
    }
}
