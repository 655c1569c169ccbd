package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchActivityBaseBinding;

// Hides the keyboard when the list is scrolled.
public final class KeyboardHideHandler extends c.w.c.k_2 implements c.w.b.q_2 {
    public final SearchFragment fragment;
    public KeyboardHideHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    /**
     * Fires on every scroll callback whatever the direction or distance. dx and dy are only
     * unboxed and never used.
     */
    @Override
    public Object b(Object recyclerView, Object dx, Object dy) {
        RecyclerView it = (RecyclerView)recyclerView;
        ((Number)dx).intValue();
        ((Number)dy).intValue();
        c.w.c.j_2.e(it, "$noName_0");
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setShowKeyboard(false);

        return c.q_2.a;
    }
}
