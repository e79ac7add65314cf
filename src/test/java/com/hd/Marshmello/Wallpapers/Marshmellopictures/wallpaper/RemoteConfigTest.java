/*
 * Each test starts from an empty config node: the app is started, the node is removed, and then
 * the test sets local preferences, publishes to the node or installs Play services. The test then
 * calls App.start() again and checks what the app stored, published or showed. Reads of the node
 * go through a single-value listener. That listener only fires once App.idle() drains the main
 * looper.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.prefs;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.shows;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.widget.Gallery;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The remote config, how the app applies it, and the ads it brings while browsing. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * The database node these tests publish to and read back. It is rebuilt before each test from
     * two App values.
     */
    private DatabaseReference node;

    @Before
    public void firstStart() {
        App.start();
        node = FirebaseDatabase.getInstance().getReference(value("latif") + value("sendhilnathan"));
        // The database singleton is static, so a node written by an earlier test in the same JVM
        // would still be there; writing null removes it.
        node.setValue(null);
    }

    /**
     * The Play services availability stub answers SUCCESS only while this package is installed.
     * Tests that need the remote path call this before App.start().
     */
    private void installPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(App.context().getPackageManager()).installPackage(services);
    }

    /**
     * Stores a collage whose decade is the stamp and whose name is the config. In the stub the
     * write lands at once, so the next App.start() sees it.
     */
    private void publish(long stamp, niger config) {
        collage published = new collage();
        published.decade = stamp;
        published.name = config;
        node.setValue(published);
    }

    /**
     * The listener is posted to the main looper, so read[0] stays null until App.idle() runs it.
     * The result is null when the node is absent, and the one-element array lets the anonymous
     * listener hand the value back.
     */
    private collage published() {
        final collage[] read = new collage[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(collage.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        App.idle();
        return read[0];
    }

    /** The local config with ads in slots 21 and 22, and a draw limit that never stops them. */
    private niger adsConfig() {
        niger config = App.config();
        config.adelaide = Long.parseLong(value("pattern"));
        config.anuraganuraag21 = App.slot(0, "AdMob", "unit21");
        config.anuraganuraag22 = App.slot(0, "admob", "unit22");
        return config;
    }

    @Test
    public void aMissingNodeIsSeededWithTheLocalDefaults() {
        installPlayServices();
        // Read before this start, so it holds the local config that the start in firstStart left
        // in "know".
        String local = prefs().getString("know", null);
        App.start();

        collage seeded = published();
        // The node was removed in firstStart, so this start must have published the local stamp
        // and config. The Gson JSON of the seeded config has to match the stored string exactly.
        assertEquals(Long.parseLong(value("pattern")), seeded.decade);
        assertEquals(local, new Gson().toJson(seeded.name));
        assertEquals(local, prefs().getString("know", null));
        assertEquals(seeded.decade, prefs().getLong("fairy", 0));
    }

    @Test
    public void theNodeReplacesTheLocalConfigOnlyWhenItsStampDiffersAndIsNot999() {
        installPlayServices();
        long local = App.config().hates;
        niger remote = App.config();
        remote.hates = local + 1;
        // With the stored stamp at 1000, publishing 1000 leaves hates unchanged, 999 also leaves
        // it unchanged, and 1001 replaces it with local + 1 and moves "fairy" to 1001.
        prefs().edit().putLong("fairy", 1000).apply();

        publish(1000, remote);
        App.start();
        assertEquals("same stamp", local, App.config().hates);
        publish(999, remote);
        App.start();
        assertEquals("999", local, App.config().hates);
        publish(1001, remote);
        App.start();
        assertEquals(local + 1, App.config().hates);
        assertEquals(1001, prefs().getLong("fairy", 0));
    }

    @Test
    public void withoutPlayServicesOrANetworkTheLocalConfigAppliesWhenItsStampIsHighEnough() {
        // Play services are absent here, so the remote node is never read. Only the stored stamp
        // decides whether the local config is applied.
        App.store(adsConfig());
        prefs().edit().putLong("fairy", Long.parseLong(value("pattern")) - 1).apply();
        App.start();
        // The shows counter accumulates across starts. A stamp of pattern - 1 adds nothing, a
        // stamp of pattern adds one, and the start without a network adds one more, giving 0, 1,
        // 2.
        assertEquals(0, shows("excavation"));

        prefs().edit().putLong("fairy", Long.parseLong(value("pattern"))).apply();
        App.start();
        assertEquals(1, shows("excavation"));

        installPlayServices();
        // A null active network makes this start take the local path even though Play services are
        // now installed.
        shadowOf((ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        App.start();
        assertEquals(2, shows("excavation"));
    }

    @Test
    public void applyingTheConfigShowsSlot21AndPreloadsSlot22UnlessTheDrawOrTheDebugKeywordStopsIt() {
        niger config = adsConfig();
        App.store(config);
        filing screen = App.start();
        assertEquals(1, shows("excavation"));
        assertEquals(1, shows("suit"));
        // The first start shows slot 21 once, writes value("ish") to "burhaan" and leaves the
        // tagged ad preloaded under value("disclaims").
        assertEquals(value("ish"), prefs().getString("burhaan", null));
        assertTrue(settings.isTaggedAdReady(screen));
        assertEquals(value("disclaims"), settings.preloadedTag);

        // With adelaide at 0, this start writes false to "ernest" and shows no ad, so the count
        // stays at 1.
        config.adelaide = 0;
        App.store(config);
        App.start();
        assertFalse(prefs().getBoolean("ernest", true));
        assertEquals(1, shows("excavation"));

        config.adelaide = Long.parseLong(value("pattern"));
        // Restoring the draw but setting oman to value("ingredient") writes true to "idle", and
        // again no ad is shown.
        config.oman = value("ingredient");
        App.store(config);
        App.start();
        assertTrue(prefs().getBoolean("idle", false));
        assertEquals(1, shows("excavation"));
    }

    @Test
    public void browsingPastTheBindLimitShowsTheTaggedAdAndALaterResumePreloadsItAgain() {
        niger config = adsConfig();
        // A bind limit of 0 lets the first selection change past item 0 show the tagged ad.
        config.hates = 0;
        App.store(config);
        ActivityController<filing> run = Robolectric.buildActivity(filing.class).setup();
        filing screen = run.get();
        assertEquals(0, shows("disclaims"));

        ((Gallery) screen.findViewById(R.id.began)).setSelection(1);
        App.idle();
        // The stub's show uses the ad up, so it is no longer ready until something loads it again.
        assertEquals(1, shows("disclaims"));
        assertFalse(settings.isTaggedAdReady(screen));

        // Resuming reloads the ad; the stub's posted onAdLoaded only runs after App.idle().
        run.pause().resume();
        App.idle();
        assertTrue(settings.isTaggedAdReady(screen));
    }
}
