package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as a user does, and reads what it stored. */
final class App {

    private App() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("travelers", Context.MODE_PRIVATE);
    }

    /** A bundled setting. */
    static String value(String key) {
        return prefs().getString(key, null);
    }

    static filing start() {
        return Robolectric.buildActivity(filing.class).setup().get();
    }

    static niger config() {
        return new Gson().fromJson(prefs().getString("know", ""), niger.class);
    }

    /** Stores a config in place of the local one. */
    static void store(niger config) {
        prefs().edit().putString("know", new Gson().toJson(config)).apply();
    }

    /** An ad slot spec: 5 shows and 5 clicks a day, shown from the first call on. */
    static String slot(long delay, String network, String unit) {
        return "5,5," + delay + ",0,1,11," + network + "," + unit;
    }

    static long shows(String keyName) {
        return prefs().getLong("enya" + today() + value(keyName), 0);
    }

    static long clicks(String keyName) {
        return prefs().getLong("respective" + today() + value(keyName), 0);
    }

    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
