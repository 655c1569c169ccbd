package android.app.wallpaper;

/**
 * Host shim for the tests: Robolectric 4.18.1's WallpaperManager shadow names this sdk 36 class, which
 * android-all 15 (sdk 35) lacks, so the shadow fails to load without it. Nothing uses its members.
 */
public final class WallpaperDescription {
}
