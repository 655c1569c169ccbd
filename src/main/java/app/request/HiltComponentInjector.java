/*
 * Contract that the generated Hilt component fulfils, so HiltBaseFragment can inject the fields of
 * a RequestFragment.
 */
package app.request;

public interface HiltComponentInjector {
    void inject(RequestFragment requestFragment);
}
