// Stand-in for the JPush SDK's interface (not served by any registry): there is no push service
// here; it keeps the stopped flag for this process and answers the alias call.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** The push calls the app makes. Push starts out running; stopPush and resumePush flip it. */
public class JPushInterface {

    /** Volatile: the app stops and resumes push from a worker thread of its own. */
    private static volatile boolean sStopped;
    private static String sAlias;
    private static Set<String> sTags;

    /** Nothing is logged here, so the debug switch changes nothing. */
    public static void setDebugMode(boolean debug) {
    }

    /** There is no service to start. */
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    /** Records the alias and tags and reports success (0) to the callback. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
            TagAliasCallback callback) {
        sAlias = alias;
        sTags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** The alias last set, or null; for tests. */
    public static String getAlias() {
        return sAlias;
    }

    /** The tags last set, or null; for tests. */
    public static Set<String> getTags() {
        return sTags;
    }
}
