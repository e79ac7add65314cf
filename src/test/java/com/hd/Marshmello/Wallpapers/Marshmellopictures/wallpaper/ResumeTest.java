package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * filing's later resumes in a freshly started app. A class of its own: surefire runs each class
 * in a new JVM, so the ad manager holds only what this start gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Test
    public void anUnknownTaggedNetworkIsToastedOnEachLaterResumeInDebug() {
        App.start();
        niger config = App.config();
        config.oman = value("ingredient");
        config.adelaide = Long.parseLong(value("pattern"));
        config.anuraganuraag22 = App.slot(0, "MoPub", "x");
        App.store(config);
        ActivityController<filing> screen = Robolectric.buildActivity(filing.class).setup();
        for (int resume = 2; resume <= 3; resume++) {
            ShadowToast.reset();
            screen.pause().resume();
            assertEquals("resume " + resume, value("emotions"), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(screen.get().isFinishing());
    }
}
