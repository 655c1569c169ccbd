/*
 * Base pager holder that owns a CompositeDisposable for the subscriptions of one page, emptied
 * through clear or release.
 */
package app.detail;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ViewPagerItemAdapter.ItemHolder;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public class WallpaperViewHolder extends ItemHolder {

    /**
     * CompositeDisposable.clear disposes the current entries but keeps the container usable, so a
     * reused holder can add new subscriptions.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public WallpaperViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullExpressionValue(viewDataBinding.getRoot(), "binding.root");
    }

    /**
     * Not final, so a subclass override also runs when release is called.
     */
    public void clear() {
        this.disposables.clear();
    }

    /** Drops the holder's subscriptions when the pager goes; the same as clear(). */
    public final void release() {
        clear();
    }
}
