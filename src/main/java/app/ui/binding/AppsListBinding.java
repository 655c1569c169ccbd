/*
 * Abstract ViewDataBinding subtype that AppsListBindingImpl extends. Its constructor passes the
 * component, root and local field count straight to ViewDataBinding, and also takes a
 * RecyclerView, ProgressBar, StatusBarView and TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;

public abstract class AppsListBinding extends ViewDataBinding {

    public AppsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView appsRv, ProgressBar progressBar, StatusBarView statusBar,
                              TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
