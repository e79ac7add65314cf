/*
 * Drives the ad code through Robolectric: tests launch screens through App, rewrite ad slot specs
 * in the stored JSON config, and then read the per-day show and click counters that App.shows and
 * App.clicks take from the shared preferences. startWith launches once before reading App.config,
 * edits the slots, stores the config and launches again, so the returned screen is built after the
 * new slots are in place. The countdown activity blah is started with a delay and a caption, and
 * its result decides whether a waiting ad goes ahead. The cadence and slot-spec tests call
 * settings.shouldShow and the represent parser directly.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.clicks;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.prefs;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.shows;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ad manager, the countdown screen and the ad slot specs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Starts the app with the given slots in the local config, ads never stopped by the draw. */
    private filing startWith(String slot21, String slot22) {
        App.start();
        niger config = App.config();
        // Parses the bundled value as a long; a non-numeric value throws NumberFormatException and
        // fails the test before any slot is stored.
        config.adelaide = Long.parseLong(value("pattern"));
        config.anuraganuraag21 = slot21;
        config.anuraganuraag22 = slot22;
        App.store(config);
        // This second launch builds a fresh filing screen after the edited config is stored; the
        // first launch ran before the slots were set.
        return App.start();
    }

    @Test
    public void theCountdownReturnsOkWithTheWarrantedExtraAndStaysWithoutExtras() {
        App.start();
        // The "sacred" extra is the countdown length in milliseconds and "samantha" is the
        // caption, as the 3000 ms timing and the "Wait" text checked below show.
        Intent intent = new Intent(App.context(), blah.class).putExtra("sacred", 3000L).putExtra("samantha", "Wait");
        blah countdown = Robolectric.buildActivity(blah.class, intent).setup().get();
        ViewGroup content = countdown.findViewById(android.R.id.content);
        // The caption is the first child of the first child of the content view, so a different
        // layout in blah breaks this cast chain.
        assertEquals("Wait", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue((countdown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(value("storm"), prefs().getString("burhaan", null));

        // Idling 2900 ms and then 200 ms more brackets the 3000 ms delay: the screen must still be
        // open just before it and finishing by 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        assertTrue(shadowOf(countdown).getResultIntent().hasExtra(value("warranted")));

        // Without the delay extra the countdown never finishes, even after a full minute of
        // idling.
        blah plain = Robolectric.buildActivity(blah.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(plain.isFinishing());
    }

    @Test
    public void theAdWaitingOnTheCountdownShowsOnlyWhenItReturnsOk() {
        // App.slot gives this slot a 3000 ms delay, so the launch starts blah for a result instead
        // of showing the ad at once.
        filing screen = startWith(App.slot(3000, "admob", "unit21"), "");
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(blah.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(value("ounces")), countdown.requestCode);
        assertEquals(3000, countdown.intent.getLongExtra("sacred", 0));
        assertEquals(value("orgasm"), countdown.intent.getStringExtra("samantha"));
        // The show is already counted when the countdown is requested, before any result comes
        // back.
        assertEquals(1, shows("excavation"));

        // A cancelled result leaves "burhaan" at the countdown's value, while an OK result with an
        // intent replaces it with the "ish" value.
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_CANCELED, null);
        assertEquals(value("storm"), prefs().getString("burhaan", null));
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals(value("ish"), prefs().getString("burhaan", null));
    }

    @Test
    public void theSlotsTypePicksTheNetworkAndAnUnknownOneIsToastedOnlyInDebug() {
        // Both spellings of the type select the same network; the spec parser lowercases the type,
        // as the last test shows.
        filing screen = startWith(App.slot(0, "Facebook", "fb21"), App.slot(0, "facebook", "fb22"));
        assertEquals("Facebook shows on load without counting", 0, shows("excavation"));
        // A tagged ad is ready for this screen right after launch and stops being ready once
        // destroyAds runs.
        assertTrue(settings.isTaggedAdReady(screen));
        settings.destroyAds(screen);
        assertFalse(settings.isTaggedAdReady(screen));

        // The Unity unit id holds a '#' between two parts; after the looper idles, the finished ad
        // adds one click under the "excavation" key and one under the "suit" key.
        startWith(App.slot(0, "unity", "game#unity21"), "");
        App.idle();
        assertEquals("a finished Unity ad counts", 1, clicks("excavation"));
        assertEquals(1, clicks("suit"));

        // An unknown network type in slot 32 is read when atralarasu opens: it raises no toast
        // under the plain config, but after debug() sets oman the same launch toasts the bundled
        // message.
        niger config = App.config();
        config.anuraganuraag32 = App.slot(0, "other", "x");
        App.store(config);
        App.start();
        Robolectric.buildActivity(atralarasu.class).setup();
        assertEquals(0, ShadowToast.shownToastCount());
        App.store(debug(config));
        App.start();
        Robolectric.buildActivity(atralarasu.class).setup();
        assertEquals(value("emotions"), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Changes the passed config in place and returns it so the call can go straight into
     * App.store.
     */
    private niger debug(niger config) {
        config.oman = value("ingredient");
        return config;
    }

    @Test
    public void theTaggedAdIsShownOnlyForTheScreenClassThatLoadedIt() {
        App.start();
        App.store(debug(App.config()));
        filing screen = App.start();
        atralarasu other = Robolectric.buildActivity(atralarasu.class).setup().get();
        // The network type is set before each preload, so the admob loader runs here and the unity
        // loader further down.
        settings.setNetworkType("admob");
        // Preloads under the tag "tagged" for the filing screen; readiness is tied to the screen
        // class that loaded the ad, so atralarasu sees none.
        settings.preloadTaggedAd("unit", screen, "tagged");
        App.idle();
        assertTrue(settings.isTaggedAdReady(screen));
        assertFalse(settings.isTaggedAdReady(other));

        // Asking from the other class toasts the bundled message and counts nothing; the per-day
        // key joins "enya", today's date as yyyyMMdd and the tag.
        settings.showTaggedAd(other, 0, "tagged");
        assertEquals(value("vidyadhar"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getLong("enya" + App.today() + "tagged", 0));
        // Showing from the loading screen counts one show, records the tag in lastShownTag and
        // uses up the ad.
        settings.showTaggedAd(screen, 0, "tagged");
        assertEquals(1, prefs().getLong("enya" + App.today() + "tagged", 0));
        assertEquals("tagged", settings.lastShownTag);
        assertFalse(settings.isTaggedAdReady(screen));

        settings.setNetworkType("unity");
        // A tagged Unity preload and an untagged load-and-show run together; asking about
        // readiness must not cancel the untagged ad, which after idling counts a click under
        // "respective", the date and "untagged".
        settings.preloadTaggedAd("game#tagged", screen, "tagged");
        App.idle();
        settings.loadAndShowAd("game#untagged", screen, 0L, "untagged");
        assertTrue(settings.isTaggedAdReady(screen));
        App.idle();
        assertEquals("asking leaves the loading untagged ad to show", 1, prefs().getLong("respective" + App.today() + "untagged", 0));
    }

    @Test
    public void theCadenceSkipsTheFirstCallsThenAllowsEveryNthWhileTheDrawIsUnderTheLimit() {
        filing screen = App.start();
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            // Nine calls with the same arguments yield true on the third, sixth and ninth: the
            // first two are skipped and then every third passes.
            calls.append(settings.shouldShow(screen, "cadence", 2L, 3L, 5L) ? 'y' : 'n');
        }
        assertEquals("nnynnynny", calls.toString());
        // Storing 5 under "fold" plus the key name makes each later call return false, whatever
        // its place in the cadence.
        prefs().edit().putLong("foldcadence", 5).apply();
        for (int i = 0; i < 3; i++) {
            assertFalse(settings.shouldShow(screen, "cadence", 2L, 3L, 5L));
        }
    }

    @Test
    public void aSlotSpecGivesItsEightFieldsOrZerosWhenItIsShortOrInvalid() {
        // Fields are split on commas and trimmed, the type is lowercased, the space inside the
        // unit id is dropped ("x y" becomes "xy") and a weight of 0 is raised to 1.
        represent spec = new represent(" 1, 2 ,3,4,0,6,Cat ,x y");
        assertEquals(1, spec.showsPerDay);
        assertEquals(2, spec.clicksPerDay);
        assertEquals(3, spec.countdownMillis);
        assertEquals(4, spec.firstAd);
        assertEquals("a weight below 1 is 1", 1, spec.eachAd);
        assertEquals(6, spec.allowedAd);
        assertEquals("cat", spec.networkType);
        assertEquals("xy", spec.unitId);
        assertEquals(5, new represent("1,2,3,4,5,6,a,b").eachAd);
        // Each bad spec has only seven fields or a non-integer, blank or empty number; every such
        // spec zeroes all six numbers and blanks both strings, even the fields parsed before the
        // fault.
        for (String bad : new String[]{"1,2,3,4,5,6,a", "x,2,3,4,5,6,a,b", "1,2,3.5,4,5,6,a,b", "1,2,3, ,5,6,a,b", "1,2,3,4,,6,a,b",
                "1,2,3,x,5,6,a,b", "1,2,3,4,x,6,a,b", "1,2,3,4,5,x,a,b"}) {
            represent zero = new represent(bad);
            assertEquals(bad, 0, zero.showsPerDay + zero.clicksPerDay + zero.countdownMillis + zero.firstAd + zero.eachAd + zero.allowedAd);
            assertEquals(bad, "", zero.networkType + zero.unitId);
        }
    }
}
