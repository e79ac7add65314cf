/*
 * Exercises the two screens reached after an action: atralarasu, opened by clicking the set button
 * on the home screen and building the activity that click started, and clicked, a grid of tiles
 * that open store listings. Tests rewrite the stored JSON config and preference counters, relaunch
 * through App.start or thankYou, and then check texts, visibility, started intents and the per-day
 * ad counts. launch and storeSlots rebuild home, so each thank-you screen comes from a launch that
 * has already seen the latest config. installStore registers a store activity so that view intents
 * with the "override" scheme resolve, which switches the links from the "wetlands" form to the
 * "override" form.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.prefs;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.shows;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPackageManager;

/** The screens after an action: the thank-you screen (atralarasu) and the more-apps screen (clicked). */
@RunWith(RobolectricTestRunner.class)
public class AfterActionTest {

    /**
     * Rebuilt before each test and again by storeSlots; thankYou clicks through it, so it must
     * always hold a launched filing.
     */
    private filing home;

    @Before
    public void launch() {
        home = App.start();
    }

    /** The thank-you screen as a user reaches it: by setting a wallpaper. */
    private ActivityController<atralarasu> thankYou() {
        // Building from the intent the home screen started gives atralarasu the same intent a real
        // launch uses; each call also counts one more wallpaper set.
        home.findViewById(R.id.insertion).performClick();
        return Robolectric.buildActivity(atralarasu.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    private static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    private void installStore() throws Exception {
        // Registers a package named by the bundled "schemes" value with an activity that handles
        // VIEW for the scheme of the "override" URI, so those intents resolve to it.
        ComponentName store = new ComponentName(value("schemes"), "Store");
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(Uri.parse(value("override")).getScheme());
        packages.addIntentFilterForActivity(store, filter);
    }

    /**
     * Slots 31 and 32 feed the thank-you screen and slot 41 feeds the more-apps screen, as the
     * show counts in the tests below bear out.
     */
    private void storeSlots(String slot31, String slot32, String slot41) {
        niger config = App.config();
        config.adelaide = Long.parseLong(value("pattern"));
        config.anuraganuraag31 = slot31;
        config.anuraganuraag32 = slot32;
        config.anuraganuraag41 = slot41;
        App.store(config);
        home = App.start();
    }

    @Test
    public void theThankYouScreenShowsItsTextsAndTheRatingBarOnlyForAFreshUser() {
        atralarasu screen = thankYou().get();
        assertEquals(value("german"), text(screen, R.id.merit));
        assertEquals(View.VISIBLE, visibility(screen, R.id.mistakes));
        assertEquals(value("albania"), text(screen, R.id.sukhamay));
        assertEquals(value("shanghai"), text(screen, R.id.sibling));
        assertEquals(value("illusion"), text(screen, R.id.walks));
        assertEquals(value("tuition"), text(screen, R.id.urbana));
        assertEquals(View.VISIBLE, visibility(screen, R.id.urbana));

        // A nonzero "trackbacks" count, which a click on the first button sets to 1, switches the
        // heading and hides the rating bar.
        prefs().edit().putLong("trackbacks", 1).apply();
        screen = thankYou().get();
        assertEquals(value("facts"), text(screen, R.id.merit));
        assertEquals(View.GONE, visibility(screen, R.id.mistakes));
    }

    @Test
    public void theSecondButtonHidesOnceTheActionsOfALaunchPassTheLimits() {
        // Setting "manishankar" to the config's elumalai passes the launch limit: the second
        // button hides, the first is centred alone, and "spin" reads 1 afterwards.
        prefs().edit().putLong("manishankar", App.config().elumalai).apply();
        atralarasu screen = thankYou().get();
        assertEquals(View.GONE, visibility(screen, R.id.urbana));
        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) screen.findViewById(R.id.walks).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, first.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, first.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(1, prefs().getLong("spin", 0));

        // Appending "x" to sanchit brings the second button back with the counts unchanged; then
        // 15 stored sets plus the one thankYou performs make 16, past the limit, so the button
        // hides again.
        niger config = App.config();
        config.sanchit = config.sanchit + "x";
        App.store(config);
        assertEquals(View.VISIBLE, visibility(thankYou().get(), R.id.urbana));
        prefs().edit().putLong("ascii", 15).apply();
        assertEquals("more than 15 sets and saves", View.GONE, visibility(thankYou().get(), R.id.urbana));
    }

    @Test
    public void theFirstButtonOpensTheOwnListingOnceThenTheShareLinkOrMoreApps() throws Exception {
        atralarasu screen = thankYou().get();
        // The first click opens the app's own listing and sets "trackbacks" to 1; once it is set,
        // later clicks on the same button go elsewhere.
        screen.findViewById(R.id.walks).performClick();
        assertEquals(Uri.parse(value("wetlands") + screen.getPackageName()), started(screen).getData());
        assertEquals(1, prefs().getLong("trackbacks", 0));
        screen.findViewById(R.id.walks).performClick();
        assertEquals(clicked.class.getName(), started(screen).getComponent().getClassName());

        // With a store installed, "trackbacks" cleared and ashlee set to the uppercased "taps"
        // value, the first click opens the listing inside the store package.
        installStore();
        prefs().edit().putLong("trackbacks", 0).apply();
        niger config = App.config();
        config.ashlee = value("taps").toUpperCase();
        App.store(config);
        screen = thankYou().get();
        screen.findViewById(R.id.walks).performClick();
        Intent store = started(screen);
        assertEquals(value("schemes"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(value("override") + screen.getPackageName()), store.getData());
        // Later clicks alternate by launch-count parity: this click in the same screen gives the
        // share link, and a fresh thankYou adds one set, so its click opens the more-apps screen
        // instead.
        screen.findViewById(R.id.walks).performClick();
        assertEquals("an even launch sum", Uri.parse(value("tried") + value("confirming")), started(screen).getData());
        screen = thankYou().get();
        screen.findViewById(R.id.walks).performClick();
        assertEquals("an odd launch sum", clicked.class.getName(), started(screen).getComponent().getClassName());

        // With ashlee set to the "alike" value and four stored launches, the first click goes
        // straight to the share link, with flags equal to the bundled "kandan" number, and records
        // "nityananda" under "burhaan".
        config.ashlee = value("alike");
        App.store(config);
        prefs().edit().putLong("manishankar", 4).apply();
        screen = thankYou().get();
        screen.findViewById(R.id.walks).performClick();
        Intent link = started(screen);
        assertEquals(Uri.parse(value("tried") + value("confirming")), link.getData());
        assertEquals(Integer.parseInt(value("kandan")), link.getFlags());
        assertEquals(value("nityananda"), prefs().getString("burhaan", null));
    }

    @Test
    public void theScreensSlotsShowAndPreloadTheirAdsAndTheSecondButtonShowsTheReadyOneElseCloses() {
        // Both thank-you slots use admob with no delay: one show is counted on opening and another
        // on the first click of the second button, which keeps the screen; with no ad left, the
        // next click finishes it.
        storeSlots(App.slot(0, "admob", "unit31"), App.slot(0, "admob", "unit32"), "");
        atralarasu screen = thankYou().get();
        assertEquals(1, shows("anugya"));
        screen.findViewById(R.id.urbana).performClick();
        assertEquals(1, shows("drove"));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.urbana).performClick();
        assertTrue(screen.isFinishing());

        screen = thankYou().get();
        // The hostage view finishes the screen directly, with no ad in between.
        screen.findViewById(R.id.hostage).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningKeepsTheScreenOnlyAfterAKnownScreen() {
        ActivityController<atralarasu> run = thankYou();
        // Writing the countdown's value to "burhaan" before a resume keeps the screen and replaces
        // the value with "bridal", so the next resume keeps it too; after clicked opens and writes
        // its own value, the resume finishes the screen.
        prefs().edit().putString("burhaan", value("storm")).apply();
        run.pause().resume();
        assertFalse(run.get().isFinishing());
        assertEquals(value("bridal"), prefs().getString("burhaan", null));
        run.pause().resume();
        assertFalse(run.get().isFinishing());

        Robolectric.buildActivity(clicked.class).setup();
        assertEquals(value("series"), prefs().getString("burhaan", null));
        run.pause().resume();
        assertTrue(run.get().isFinishing());
    }

    @Test
    public void theMoreAppsScreenShowsCaptionedTilesThatOpenTheirListings() throws Exception {
        // Opening the more-apps screen counts one show for slot 41 under the "returning" key.
        storeSlots("", "", App.slot(0, "admob", "unit41"));
        clicked screen = Robolectric.buildActivity(clicked.class).setup().get();
        assertEquals(1, shows("returning"));
        assertEquals(value("mule"), text(screen, R.id.logout));
        // Each row holds a tile's caption view, its clickable view and a label showing the shared
        // "samendra" text; keys pairs each caption's bundled value with the listing id its click
        // opens.
        int[][] tiles = {{R.id.dublin, R.id.pouch, R.id.judith}, {R.id.saving, R.id.funding, R.id.firefly},
                {R.id.abusive, R.id.wheels, R.id.dumb}, {R.id.deluxe, R.id.supratik, R.id.critic},
                {R.id.copying, R.id.routed, R.id.prithvi}, {R.id.pursuit, R.id.peppers, R.id.overdose},
                {R.id.ujwalujjala, R.id.manuel, R.id.sorting}, {R.id.cheney, R.id.chasing, R.id.sang}};
        String[][] keys = {{"erotik", "lonely"}, {"motors", "increments"}, {"carver", "forks"}, {"reap", "disease"},
                {"employed", "inspected"}, {"bulbs", "fuck"}, {"injured", "downtown"}, {"accredited", "colorado"}};
        // With no store installed, every tile opens the "wetlands" link followed by its listing
        // id.
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(value(keys[i][0]), text(screen, tiles[i][0]));
            assertEquals(value("samendra"), text(screen, tiles[i][2]));
            screen.findViewById(tiles[i][1]).performClick();
            assertEquals(Uri.parse(value("wetlands") + value(keys[i][1])), started(screen).getData());
        }
        // Once the store is installed, the same first tile opens the "override" form of its
        // listing instead.
        installStore();
        screen.findViewById(R.id.pouch).performClick();
        assertEquals(Uri.parse(value("override") + value("lonely")), started(screen).getData());

        // RoboMenu takes the inflated options menu so the share item can be selected; the share
        // sends the app's own listing link as text with the bundled MIME type.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent share = started(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(value("wetlands") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(value("diaz"), share.getType());
        // The affiliate view closes the more-apps screen.
        screen.findViewById(R.id.affiliate).performClick();
        assertTrue(screen.isFinishing());
    }
}
