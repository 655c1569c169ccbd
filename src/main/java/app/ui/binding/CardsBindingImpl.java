/*
 * Concrete binding for a LinearLayout-rooted layout holding three cards, each with an image and a
 * text label, and no bound variables. mapBindings fills ten slots using sViewsWithIds, with the
 * root in slot 0. The private constructor regroups the other nine slots into the parent's
 * parameter order and keeps the root as rootLayout. The dirty flag only tracks whether the rebind
 * requested at construction has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

public class CardsBindingImpl extends CardsBinding {

    /**
     * Each card's views sit in three consecutive slots: card 1 uses 1 to 3, card 2 uses 4 to 6 and
     * card 3 uses 7 to 9. With the root, that makes 10 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView1, 1);
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.cardView2, 4);
        sViewsWithIds.put(R.id.iv2, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.cardView3, 7);
        sViewsWithIds.put(R.id.iv3, 8);
        sViewsWithIds.put(R.id.tv3, 9);
    }

    public long mDirtyFlags = -1L;


    @NonNull
    public final LinearLayout rootLayout;

    public CardsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private CardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes all cards first, then all images, then all labels. So the slots are
        // read as 1, 4, 7, then 2, 5, 8, then 3, 6, 9.
        super(bindingComponent, root, 0,
                (AnimCardView) bindings[1],
                (AnimCardView) bindings[4],
                (AnimCardView) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (ImageView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
