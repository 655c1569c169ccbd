package app.dispatch

import androidx.fragment.app.Fragment

/**
 * Told by a FragmentNavigator when a fragment of its manager is attached, detached or destroyed.
 */
interface ChildFragmentListener {
    fun onChildAttached(fragment: Fragment)

    fun onChildDetached(fragment: Fragment)

    fun onChildDestroyed(fragment: Fragment)
}
