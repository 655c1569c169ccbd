/*
 * Scroll callback for a list. On any scroll, it tells the search view to hide the keyboard.
 */
package app.search;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchActivityBaseBinding;

// Hides the keyboard when the list is scrolled.
public final class KeyboardHideHandler extends Lambda<Unit> implements Function3<RecyclerView, Integer, Integer, Unit> {
    public final SearchFragment fragment;
    public KeyboardHideHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(RecyclerView recyclerView, Integer dx, Integer dy) {
        RecyclerView it = (RecyclerView)recyclerView;
        ((Number)dx).intValue();
        ((Number)dy).intValue();
        // The offsets are only unboxed, so even a zero-distance call hides the keyboard, while a
        // null offset or list throws first.
        Intrinsics.checkNotNullParameter(it, "$noName_0");
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setShowKeyboard(false);

        return Unit.INSTANCE;
    }
}
