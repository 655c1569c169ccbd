/*
 * Opens the main menu on tap; the fragment must be attached to a MainActivity, or the cast throws.
 */
package app.collection

import android.view.View
import com.hd.hdvideo.wallpaper.ui.main.MainActivity

class CategoryMenuClickListener(
    private val fragment: CategoryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragmentActivity = fragment.activity
        val mainActivity = fragmentActivity as MainActivity
        mainActivity.showMenu()
    }
}
