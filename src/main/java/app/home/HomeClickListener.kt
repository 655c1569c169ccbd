package app.home

import android.view.View
import com.hd.hdvideo.wallpaper.ui.main.MainActivity

class HomeClickListener(private val fragment: HomeFragment) : View.OnClickListener{
    /**
     * fragment.activity must be a MainActivity, otherwise this cast throws.
     */
    override fun onClick(v: View) {
        (fragment.activity as MainActivity).openMenu()
    }
}
