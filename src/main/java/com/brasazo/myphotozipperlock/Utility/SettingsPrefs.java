/*
 * Wraps one private SharedPreferences file, so every call, from any Context, reads and writes the
 * same store. Missing strings read as "", missing locks as false, and missing ints as the caller's
 * default. Writes use apply(), so a read right after a write in the same process already sees the
 * new value.
 */
package com.brasazo.myphotozipperlock.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

/** The app's preference store: every setting the activities save and read. */
public class SettingsPrefs {
    private static final String PREFS_NAME = "SettingsPrefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPrefrence(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStringPrefrence(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean isLock(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setLock(Context context, String key, boolean lock) {
        prefs(context).edit().putBoolean(key, lock).apply();
    }

    /** False, with the message shown on the field, when the field is empty or blank. */
    public static boolean validateBlankField(EditText field, Context context, String message) {
        // The text is trimmed first, so a field holding only spaces (for example "  ") fails. The
        // error is shown on the field and focus is moved there.
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(message);
            field.requestFocus();
            return false;
        }
        return true;
    }
}
