/*
 * Resolves the activity the package's launch intent points at and builds it through Robolectric's
 * full setup. It then prints the gallery size and button labels, and checks the first-start state
 * in the "travelers" preferences: stamps, flags and the Gson-stored default config.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way the launcher does, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheGalleryWithTheBundledSettingsAndTheDefaultConfig() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and the next line then fails
        // with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException for a non-Activity class; setup() runs create,
        // start and resume.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        Gallery gallery = screen.findViewById(R.id.began);
        System.out.println("Screen: " + screen.getLocalClassName() + ", gallery items: "
                + gallery.getAdapter().getCount() + ", buttons: "
                + ((Button) screen.findViewById(R.id.insertion)).getText() + " | "
                + ((Button) screen.findViewById(R.id.textual)).getText() + " | "
                + ((Button) screen.findViewById(R.id.mist)).getText());

        assertTrue(screen instanceof filing);
        assertEquals(app.getResources().getStringArray(R.array.kamraj).length, gallery.getAdapter().getCount());
        SharedPreferences prefs = app.getSharedPreferences("travelers", Context.MODE_PRIVATE);
        assertEquals("drawable", prefs.getString("engines", null));
        assertEquals(1, prefs.getLong("brokerage", 0));
        // "pattern" is kept as a string and "fairy" as a long, so the stamp is parsed before
        // comparing.
        assertEquals(Long.parseLong(prefs.getString("pattern", null)), prefs.getLong("fairy", 0));
        // If "know" is absent, Gson returns null for the empty string, and the next line fails
        // with a NullPointerException.
        niger config = new Gson().fromJson(prefs.getString("know", ""), niger.class);
        assertEquals(prefs.getString("swapnil", null), config.oman);
        assertEquals(Long.parseLong(prefs.getString("marvelous", null)), config.adelaide);
    }
}
