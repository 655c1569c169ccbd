/*
 * Callback the Hilt component is cast to so it can receive the attaching SearchFragment.
 */
package app.search;

public interface FragmentAttachListener {

    void attachFragment(SearchFragment frag);
}
