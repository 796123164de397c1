/*
 * Logging through android.util.Log, under a default tag when none is given.
 */
package news.common.base.utils;

import android.util.Log;

public class FLog {
    private static final String TAG = "FLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
