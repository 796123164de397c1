/*
 * Reads and saves values in the app's default shared preferences.
 */
package news.vn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {

    /**
     * Every key of every caller lives in the one default preferences file of the app, so two
     * callers using the same key overwrite each other.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The default comes back when the key has never been saved; a key saved with another type
     * makes SharedPreferences throw ClassCastException.
     */
    public static boolean getBooleanPreferences(String key, boolean defaultValue, Context context) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static String getStringPreferences(String key, String defaultValue, Context context) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void savePreferences(String key, boolean value, Context context) {
        // apply changes the in-memory values at once, so a read right after sees them, and writes
        // to disk in the background without reporting failure.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void savePreferences(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
