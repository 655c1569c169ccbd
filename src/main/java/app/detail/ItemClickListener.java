/*
 * Each page gets its own listener with its position and wallpaper, but all of them flip the
 * adapter's one shared controlsHidden flag.
 */
package app.detail;

import android.view.View;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

/** A tap on a page shows or hides the preview overlay and hands the page to onPageClick. */
public final class ItemClickListener implements View.OnClickListener {
    public final DetailPagerAdapter adapter;
    public final int position;
    public final WallpaperModel wallpaper;

    public ItemClickListener(DetailPagerAdapter adapter, int position, WallpaperModel wallpaper) {
        this.adapter = adapter;
        this.position = position;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped before setControlsVisible so the two agree; from false, a tap stores
        // true and calls setControlsVisible(false, true).
        boolean hidden = !this.adapter.controlsHidden;
        this.adapter.controlsHidden = hidden;
        this.adapter.setControlsVisible(!hidden, true);
        // onPageClick is optional; the overlay still toggles without it.
        if (this.adapter.onPageClick != null) {
            this.adapter.onPageClick.invoke(Integer.valueOf(this.position), this.wallpaper);
        }
    }
}
