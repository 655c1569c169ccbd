/*
 * Base for the app's fragments: inflates layoutResId as a touch-consuming root and owns a
 * navigator over the child fragment manager. It also offers helpers for delayed tasks, the bottom
 * navigation and toasts. The navigator is created in onCreate and reports child attach and detach
 * back to this fragment. A back press tries this fragment's navigator, then the parent
 * BaseFragment's navigator, then popNavigation. Delayed work runs on a Handler whose pending
 * callbacks are cleared when the view is destroyed.
 */
package app.dispatch

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.hd.hdvideo.wallpaper.ui.main.MainActivity

abstract class BaseFragment : Fragment(), ChildFragmentListener {

    private var rootView: View? = null
    @JvmField
    val handler = Handler()
    private var navigator: FragmentNavigator? = null
    protected var hasPendingUpdate: Boolean = false
    private var lastSwitchTime: Long = 0

    val navigation: Navigator?
        get() = navigator

    open fun onEnter() {}

    open fun onLeave() {}

    open fun onBackPressed(): Boolean {
        return if (handleBack()) {
            true
        } else popNavigation()
    }

    fun handleBack(): Boolean {
        // First lets this fragment's own navigator consume the back press.
        if (navigation?.removeFirstMatching() == true) {
            return true
        }

        var parentFragment = parentFragment
        // Otherwise asks the parent's navigator to remove this fragment; with no BaseFragment
        // parent or no navigator, the press is not handled.
        if (parentFragment is BaseFragment) {
            var navigator = parentFragment.navigator
            if (navigator == null) {
                return false
            } else {
                return navigator.removeFragment(this, false)
            }
        } else {
            return false
        }
    }

    fun runDelayed(run: () -> Unit, delayMillis: Long) {
        handler.postDelayed(object : Runnable{
            override fun run() {
                run.invoke()
            }

        }, delayMillis)
    }

    open fun onDelayedRefresh() {}

    abstract val layoutResId: Int

    override fun onChildAttached(fragment: Fragment) {
        onFragmentAttached(fragment)
    }

    override fun onChildDetached(fragment: Fragment) {
        onFragmentDetached(fragment)
    }

    // The forms subclasses override to hear of a child fragment being attached or detached.
    open fun onFragmentAttached(fragment: Fragment) {}

    open fun onFragmentDetached(fragment: Fragment) {}

    override fun onChildDestroyed(fragment: Fragment) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Until onCreate runs, navigation is null and handleBack falls through to the parent.
        navigator = FragmentNavigator(childFragmentManager)
        navigator!!.childListener = this
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        val v = layoutInflater.inflate(layoutResId, null)
        rootView = v
        // A clickable root consumes touches so they do not reach views beneath this fragment.
        rootView!!.isClickable = true
        rootView!!.isFocusable = true
        return rootView
    }

    open fun onViewReady(view: View) {
        // Override in subclasses
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        onViewReady(view)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // Schedules onDelayedRefresh 200 ms after the fragment becomes visible. hasPendingUpdate
        // is not cleared here, so another refresh is scheduled only after something resets it.
        if (view != null && visible && !hasPendingUpdate) {
            hasPendingUpdate = true
            runDelayed({ onDelayedRefresh() }, 200L)
        }
    }

    fun popNavigation(): Boolean {
        if (!AppVisibility.isVisible()) {
            (activity as? BaseActivity)?.navigateBack(null)
        } else {
            return false
        }
        return true
    }

    companion object {
        /** Java's form of setBottomNavVisible with the default-argument mask (bit 2: isLight). */
        @JvmStatic
        fun setBottomNavVisible(fragment: BaseFragment, show: Boolean, isLight: Boolean, defaults: Int, marker: Any?) =
            fragment.setBottomNavVisible(show, if (defaults and 2 != 0) false else isLight)
    }

    fun setBottomNavVisible(show: Boolean, isLight: Boolean = false) {
        (activity as? MainActivity)?.setBottomNav(show, isLight)
    }

    fun attachScrollListener(recyclerView: RecyclerView) {
        // The cast accepts a null activity but throws for a host that is not a MainActivity.
        recyclerView.addOnScrollListener(BottomNavScrollListener(activity as MainActivity?))
    }

    fun showToast(str: String) {
        // The toast is dropped when the fragment is detached.
        val ctx = activity ?: return
        Toast.makeText(ctx, str, Toast.LENGTH_SHORT).show()
    }

    open fun showToastResource(id: Int) {
        val ctx = activity ?: return
        Toast.makeText(ctx, id, Toast.LENGTH_SHORT).show()
    }
}
