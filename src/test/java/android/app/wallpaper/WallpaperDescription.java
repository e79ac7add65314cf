package android.app.wallpaper;

// Robolectric 4.18.1 names this SDK 36 class in its wallpaper shadow; android-all 15 lacks it.
public final class WallpaperDescription {
}
