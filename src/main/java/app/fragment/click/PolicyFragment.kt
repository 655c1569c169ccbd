/*
 * Shows the policy text as a full page: it sizes the app bar to the status bar height plus the
 * header dimension, wires the back button to a FragmentClickListener, and renders the asset text
 * named policy as HTML.
 */
package app.fragment.click

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.image.util.ScreenMetrics
import app.dispatch.BaseFragment
import app.ui.bindingadapter.readAssetText
import app.ui.bindingadapter.toSpannedHtml
import com.google.android.material.appbar.AppBarLayout
import com.hd.hdvideo.wallpaper.R

class PolicyFragment : BaseFragment() {

    companion object {
        const val DEFAULT_COUNT = 0
    }
    override val layoutResId: Int = R.layout.fragment_policy

    override fun onViewReady(view: View) {
        view.findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams.height =
            ScreenMetrics.getStatusBarHeight() +
            resources.getDimensionPixelOffset(R.dimen.height_header)
        view.findViewById<ImageButton>(R.id.backButton).setOnClickListener(FragmentClickListener(this))
        // If readAssetText returns null, the safe call skips the HTML conversion and the text view
        // is set to null.
        view.findViewById<TextView>(R.id.textView).text =
            readAssetText("policy")?.toSpannedHtml()
    }

    fun observeData() {}
}
