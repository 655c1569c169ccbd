/*
 * Injection entry point the base fragment uses to inject a HomeFragment.
 */
package app.home;

public interface TrendingNavigator {

    void inject(HomeFragment homeFragment);
}
