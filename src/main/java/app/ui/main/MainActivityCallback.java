/*
 * Callback that receives the MainActivity instance through onActivityReady.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public interface MainActivityCallback {
    void onActivityReady(MainActivity mainActivity);
}
