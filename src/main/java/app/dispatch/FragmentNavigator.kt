package app.dispatch

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Back stack of screens over one FragmentManager and one container view. Each screen is added on
 * top of the ones below it (a screen's clickable root keeps touches from reaching them) and popped
 * by back. The detail screen, the one added without addToBackStack, goes on too: nothing else
 * would take it off.
 */
class FragmentNavigator @JvmOverloads constructor(
    private val fragmentManager: FragmentManager,
    private val containerId: Int = 0
) : Navigator {

    var childListener: ChildFragmentListener? = null

    /** The screens that back pops, bottom first. */
    val backStack: MutableList<Fragment> = mutableListOf()

    init {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                childListener?.onChildAttached(f)
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                backStack.remove(f)
                childListener?.onChildDetached(f)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                childListener?.onChildDestroyed(f)
            }
        }, false)
    }

    fun navigate(
        fragment: Fragment,
        bundle: Bundle? = null,
        historyEntryName: String? = null,
        addToBackStack: Boolean = true,
        enterAnimation: Int = 0,
        clearHistory: Boolean = false,
        transactionTag: String? = null
    ) {
        if (clearHistory) {
            popTo(null, null, true)
        }
        if (bundle != null) {
            fragment.arguments = bundle
        }
        val transaction = fragmentManager.beginTransaction()
        if (enterAnimation != 0) {
            transaction.setCustomAnimations(enterAnimation, 0)
        }
        transaction.add(containerId, fragment, transactionTag ?: historyEntryName)
        backStack.add(fragment)
        transaction.commitNowAllowingStateLoss()
    }

    fun navigateTo(
        dest: KClass<*>,
        bundle: Bundle? = null,
        historyEntryName: String? = null,
        addToBackStack: Boolean = true,
        enterAnimation: Int = 0,
        clearHistory: Boolean = false
    ) {
        val fragment = fragmentManager.fragmentFactory.instantiate(dest.java.classLoader!!, dest.java.name)
        navigate(fragment, bundle, historyEntryName, addToBackStack, enterAnimation, clearHistory)
    }

    /**
     * Pops screens from the top down to the first one of class dest or tagged historyEntryName
     * (that one too when inclusive). With neither given, every screen is popped.
     */
    fun popTo(dest: KClass<*>?, historyEntryName: String?, inclusive: Boolean): Boolean {
        var popped = false
        while (backStack.isNotEmpty()) {
            val top = backStack.last()
            val matches = (dest != null && dest.java.isInstance(top)) ||
                    (historyEntryName != null && historyEntryName == top.tag)
            if (matches && !inclusive) {
                break
            }
            pop(top, true)
            popped = true
            if (matches) {
                break
            }
        }
        return popped
    }

    /** Removes the fragment; immediate runs the removal now rather than on the next loop. */
    fun pop(fragment: Fragment, immediate: Boolean): Boolean {
        backStack.remove(fragment)
        if (!fragment.isAdded || fragmentManager.isDestroyed) {
            return false
        }
        val transaction = fragmentManager.beginTransaction().remove(fragment)
        if (immediate) {
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commitAllowingStateLoss()
        }
        return true
    }

    fun removeFragment(fragment: Fragment, immediate: Boolean): Boolean {
        return pop(fragment, immediate)
    }

    override fun removeFirstMatching(): Boolean {
        val top = backStack.lastOrNull() ?: return false
        return pop(top, true)
    }
}
