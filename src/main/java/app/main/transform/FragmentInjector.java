/*
 * Declares one injection entry point that takes a HomeFragment.
 */
package app.main.transform;

public interface FragmentInjector {
    void inject(HomeFragment homeFragment);
}
