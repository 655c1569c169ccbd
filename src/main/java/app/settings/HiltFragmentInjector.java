/*
 * Injection entry point that fills in a settings fragment's dependencies.
 */
package app.settings;

public interface HiltFragmentInjector {
    void injectFragment(SettingsFragment fragment);
}
