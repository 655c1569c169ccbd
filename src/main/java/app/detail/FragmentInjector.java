/*
 * Hilt component contract that injects DetailFragment, called from
 * BaseHiltFragment.injectIfNeeded.
 */
package app.detail;

public interface FragmentInjector {
    void inject(DetailFragment detailFragment);
}
