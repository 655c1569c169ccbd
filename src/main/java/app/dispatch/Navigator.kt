package app.dispatch

/**
 * A screen stack a fragment or the activity navigates on; FragmentNavigator is the one
 * implementation.
 */
interface Navigator {
    /** Pops the top screen of this stack; false when the stack is empty. */
    fun removeFirstMatching(): Boolean
}
