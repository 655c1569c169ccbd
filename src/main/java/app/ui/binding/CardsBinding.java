package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

/**
 * Base binding for a row of three cards. Fields with the same number belong to the same card: its
 * view, icon and label.
 */
public abstract class CardsBinding extends ViewDataBinding {

    public static final int  noFlagCards            = 0;

    @NonNull
    public final AnimCardView card1;
    /** The same view under the name callers use. */
    public final AnimCardView cardView1;
    @NonNull
    public final AnimCardView card2;
    /** The same view under the name callers use. */
    public final AnimCardView cardView2;
    @NonNull
    public final AnimCardView card3;
    /** The same view under the name callers use. */
    public final AnimCardView cardView3;
    @NonNull
    public final ImageView iconCards1;
    /** The same view under the name callers use. */
    public final ImageView icon1;
    @NonNull
    public final ImageView iconCards2;
    /** The same view under the name callers use. */
    public final ImageView icon2;
    @NonNull
    public final ImageView iconCards3;
    /** The same view under the name callers use. */
    public final ImageView icon3;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;

    public CardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AnimCardView card1, AnimCardView card2, AnimCardView card3,
                           ImageView iconCards1, ImageView iconCards2, ImageView iconCards3,
                           TextView label1, TextView label2, TextView label3) {
        // Arguments arrive grouped by type, not by card: three cards, then three icons, then three
        // labels. The subclass must pass them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.card1 = card1;
        this.cardView1 = card1;
        this.card2 = card2;
        this.cardView2 = card2;
        this.card3 = card3;
        this.cardView3 = card3;
        this.iconCards1 = iconCards1;
        this.icon1 = iconCards1;
        this.iconCards2 = iconCards2;
        this.icon2 = iconCards2;
        this.iconCards3 = iconCards3;
        this.icon3 = iconCards3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /** Inflates item_collection_home_fragment, as a generated binding does. */
    public static CardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_collection_home_fragment, parent, attachToParent);
    }
}
