/*
 * Checks the home screen filing as a wallpaper browser. launch routes every AsyncTask through the
 * decodes list, so a test runs the queued image decodes itself, in order, and decides when the
 * looper idles. Selecting a gallery position queues a decode, and the preview is compared with a
 * wallpaper's first pixel, found through the name array and the bundled resource type. Set, save
 * and share are clicked and checked against permission requests, the answer to them, files on
 * disk, the media store insert and the started intents.
 */
package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.idle;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.prefs;
import static com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper.App.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The wallpaper screen: browse, set, save, share, and the permission answer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Only the storage write permission is requested, so answer passes it with a single result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds queued AsyncTask work in submission order; decode takes from the front until the list
     * is empty, so work queued while a task runs is also run before the looper idles.
     */
    private final List<Runnable> decodes = new ArrayList<>();
    private filing screen;

    @Before
    public void launch() {
        // Must be installed before App.start so the launch decode lands in the list; draining it
        // then means each test starts with wallpaper 0 in the preview.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        screen = App.start();
        decode();
    }

    private void decode() {
        while (!decodes.isEmpty()) {
            decodes.remove(0).run();
        }
        idle();
    }

    private void select(int position) {
        ((Gallery) screen.findViewById(R.id.began)).setSelection(position);
        idle();
    }

    /**
     * Looks a wallpaper up by its name at that position in the devanand array, using the bundled
     * "engines" value as the resource type.
     */
    private int wallpaperResource(int position) {
        return screen.getResources().getIdentifier(
                screen.getResources().getStringArray(R.array.devanand)[position], value("engines"), screen.getPackageName());
    }

    private int wallpaperColour(int position) {
        return BitmapFactory.decodeResource(screen.getResources(), wallpaperResource(position)).getPixel(0, 0);
    }

    private int previewColour() {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.nithik)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void answer(int result) {
        screen.onRequestPermissionsResult(0, STORAGE, new int[]{result});
    }

    private void grant() {
        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
    }

    private void assertNothingStartedButTheRequest() {
        // The permission request is itself recorded as a started activity with this action;
        // nothing else may follow it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private String startedScreen() {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void browsingShowsTheThumbnailsAndDecodesOnlyTheLatestSelection() {
        Gallery gallery = screen.findViewById(R.id.began);
        assertEquals(screen.getResources().getStringArray(R.array.kamraj).length, gallery.getAdapter().getCount());
        assertNotNull(((ImageView) gallery.getChildAt(0)).getDrawable());
        assertEquals(wallpaperColour(0), previewColour());

        // Selecting 1 and then 3 queues two decodes; running only the first, for the abandoned
        // selection, leaves wallpaper 0 on show, and draining the rest shows wallpaper 3.
        select(1);
        select(3);
        decodes.remove(0).run();
        idle();
        assertEquals("the decode of a left selection shows nothing", wallpaperColour(0), previewColour());
        decode();
        assertEquals(wallpaperColour(3), previewColour());
    }

    @Test
    public void settingTheWallpaperSetsTheDeviceWallpaperAndOpensTheThankYouScreen() {
        select(2);
        // The counters checked below start at zero in each test, so a value of 1 means this single
        // set.
        screen.findViewById(R.id.insertion).performClick();

        assertEquals(wallpaperColour(2), shadowOf(WallpaperManager.getInstance(screen))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, prefs().getLong("manishankar", 0));
        assertEquals(1, prefs().getLong("ascii", 0));
        assertEquals(value("shanghai"), prefs().getString("competency", null));
        assertEquals(atralarasu.class.getName(), startedScreen());
    }

    @Test
    public void savingAsksForThePermissionThenCopiesTheWallpaperIntoDownloadsAndReplacesItOnTheNextSave() throws Exception {
        select(1);
        // The file name wraps the wallpaper's devanand name at position 1 in five bundled parts.
        String name = value("dirt") + value("genetic") + screen.getResources().getStringArray(R.array.devanand)[1]
                + value("depart") + value("snack");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);

        // Without a grant the click only requests the permission: nothing is written and no other
        // screen starts.
        screen.findViewById(R.id.textual).performClick();
        assertEquals(STORAGE[0], shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(saved.exists());
        assertNothingStartedButTheRequest();

        // The shadow grants first and the answer then resumes the pending save; before and after
        // bound the timestamp written into the media store row.
        grant();
        long before = System.currentTimeMillis();
        answer(PackageManager.PERMISSION_GRANTED);
        long after = System.currentTimeMillis();
        // The copy must have the raw resource's byte count as reported by available().
        long size = screen.getResources().openRawResource(wallpaperResource(1)).available();
        assertEquals(size, saved.length());
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), row.getAsString(value("genetic") + value("allowance")));
        assertTrue(row.containsKey(value("auditions")));
        assertEquals("the date column counts milliseconds", MediaStore.Images.Media.DATE_TAKEN, value("carts"));
        long date = row.getAsLong(value("carts"));
        assertTrue(date >= before && date <= after);
        assertEquals(value("lavender") + name, prefs().getString("competency", null));
        assertEquals(1, prefs().getLong("appears", 0));
        assertEquals(atralarasu.class.getName(), startedScreen());

        // A second save, already granted, writes the same length over the earlier file and raises
        // "alexander" to 2.
        screen.findViewById(R.id.textual).performClick();
        assertEquals("the copy replaces the earlier one", size, saved.length());
        assertEquals(2, prefs().getLong("alexander", 0));

        // ensureDirectory creates nested folders and returns true again when the folder already
        // exists.
        File folder = new File(screen.getCacheDir(), "made/here");
        assertTrue(filing.ensureDirectory(folder.getPath()));
        assertTrue(folder.isDirectory());
        assertTrue(filing.ensureDirectory(folder.getPath()));
    }

    @Test
    public void sharingWaitsForAGrantThenSendsThePngThroughTheFileProvider() {
        select(3);
        screen.findViewById(R.id.mist).performClick();
        // A denied answer writes no PNG and starts nothing after the request.
        answer(PackageManager.PERMISSION_DENIED);
        File png = new File(new File(screen.getCacheDir(), value("ends")), value("arrest") + value("depart") + value("consulate"));
        assertFalse(png.exists());
        assertNothingStartedButTheRequest();

        grant();
        answer(PackageManager.PERMISSION_GRANTED);
        // After the grant, the cached PNG holds wallpaper 3, and the chooser wraps an ACTION_SEND
        // whose stream is the FileProvider URI under the package-name authority, with read access
        // granted to the receiver.
        assertEquals(wallpaperColour(3), BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(value("gabriel"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = FileProvider.getUriForFile(screen, screen.getPackageName(), png);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
