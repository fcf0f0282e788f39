package com.allavex.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.allavex.app.MyApplication;

/**
 * Two SharedPreferences stores. getString/putString use the first, which clear() empties (log
 * out, account cancel). getStringno/putStringno use the second, which clear() keeps (cached
 * agreement urls and the like). Both getters return "" for a missing key.
 */
public class SettingUtil {
    private static final String STORE = "allavex_setting";
    private static final String STORE_NO = "allavex_setting_no";

    private static SharedPreferences store(String name) {
        return MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return store(STORE).getString(key, "");
    }

    /**
     * A null value removes the key, so it reads back as "".
     */
    public static void putString(String key, String value) {
        store(STORE).edit().putString(key, value).apply();
    }

    public static String getStringno(String key) {
        return store(STORE_NO).getString(key, "");
    }

    public static void putStringno(String key, String value) {
        store(STORE_NO).edit().putString(key, value).apply();
    }

    /**
     * Empties the first store only.
     */
    public static void clear() {
        store(STORE).edit().clear().apply();
    }
}
