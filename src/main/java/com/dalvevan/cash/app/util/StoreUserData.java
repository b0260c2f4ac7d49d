/*
 * Reads and writes the user's strings, ints and flags in one private SharedPreferences file named
 * user_data. Every instance in the app shares that file.
 */
package com.dalvevan.cash.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's stored data. A missing string reads "", a missing int 0 and a missing flag false.
 */
public class StoreUserData {
    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key, so afterwards each getter falls back to its default.
     */
    public void clearData() {
        preferences.edit().clear().apply();
    }
}
