/*
 * Abstract binding for a card layout that keeps four views as final public fields: an
 * AnimCardView, a plain divider View, an AppCompatImageView icon and a TextView label. The
 * constructor forwards the component, root and field count to ViewDataBinding, then assigns each
 * view in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final AnimCardView cardView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AnimCardView cardView, View divider, AppCompatImageView appCompatImageView,
                          TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.icon = appCompatImageView;
        this.label = textView;
    }
}
