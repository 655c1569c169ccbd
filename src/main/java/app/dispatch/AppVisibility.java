package app.dispatch;

/**
 * Whether the main screen itself is what the user sees: no screen stands on the navigator of the
 * activity that shows it. Back there belongs to the main screen (its tabs, the exit dialog), so
 * BaseFragment.popNavigation leaves it alone; over a screen it goes back.
 */
public final class AppVisibility {
    /** The navigator of the activity that shows the main screen. */
    public static FragmentNavigator navigator;

    public static boolean isVisible() {
        return navigator != null && navigator.getBackStack().isEmpty();
    }
}
