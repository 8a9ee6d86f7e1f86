/*
 * Wraps one SharedPreferences file named "config", opened through the context inherited from
 * BaseUtils. put picks the typed setter from the runtime class of the value, and getData picks the
 * typed getter from the class of the default. A key must therefore be read with a default of the
 * same type it was saved with.
 */
package com.fenlera.xiaolai.util;

import android.content.SharedPreferences;

/**
 * Stores simple values in one preference file; the type saved is the type of the value.
 */
public class SharedPreferencesUtils extends BaseUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp() {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(FILE_NAME, 0);
    }

    public static void saveData(String key, Object data) {
        // apply queues the write and returns at once; saveDataWithCommit writes synchronously and
        // returns whether it succeeded.
        put(getSp().edit(), key, data).apply();
    }

    public static boolean saveDataWithCommit(String key, Object data) {
        return put(getSp().edit(), key, data).commit();
    }

    private static SharedPreferences.Editor put(SharedPreferences.Editor editor, String key, Object data) {
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            // Any other type is stored as its toString text, for example a Double 1.5 becomes
            // "1.5". A null value stores a null string.
            editor.putString(key, data == null ? null : data.toString());
        }
        return editor;
    }

    /**
     * The default value decides the type read back, e.g. getData("phone", "") returns a String.
     */
    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = getSp();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A default of another type is converted the same way put converts values, so a String
        // default reads what put stored as text.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
