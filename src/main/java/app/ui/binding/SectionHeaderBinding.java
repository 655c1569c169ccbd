/*
 * Abstract holder for a section header with a title and a see-all text view inside a LinearLayout.
 * Subclasses pass the mapped views to the constructor, and the static inflate method builds
 * item_collection_view through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final LinearLayout sectionLayout;
    public final TextView seeAllView;
    public final TextView titleView;
    public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout sectionLayout, TextView seeAllView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
        this.seeAllView = seeAllView;
        this.titleView = titleView;
    }

    /** Inflates item_collection_view, as a generated binding does. */
    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return type is inferred from this method's, so a binding for this layout
        // that does not extend SectionHeaderBinding fails with ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.item_collection_view, parent, attachToParent);
    }
}
