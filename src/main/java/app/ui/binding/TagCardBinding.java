/*
 * Binding for a CardView that holds one tag TextView, with no bound expressions. mapBindings fills
 * two slots, the card at 0 and the id-mapped tag view at 1. The card is kept in the card field,
 * and the tag view goes to the base class, which does not keep it. The constructor's rebind only
 * clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class TagCardBinding extends TagCardBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tag, 1);
    }

    public long dirtyFlags;
    public final CardView card;


    public TagCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the card and index 1 for R.id.tag from the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private TagCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.card = cardView;
        // Clears the card's binding tag after mapping.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One initial bit keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so every change report is declined.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
