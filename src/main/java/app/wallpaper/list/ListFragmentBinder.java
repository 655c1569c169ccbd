/*
 * Injection hook that the fragment component is cast to; HiltBaseFragment calls bindList once per
 * fragment instance.
 */
package app.wallpaper.list;

public interface ListFragmentBinder {
    void bindList(ListWallpaperFragment fragment);
}
