/*
 * Callback that ignores its Integer. It restores the grid's scroll state from SearchFragment's
 * static savedListState, then passes true to the progress bar's visibility helper.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.widget.ProgressBar;

import app.ui.binding.SearchActivityBaseBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager;

// Restores the list state and updates the progress bar.
public final class ProgressShowHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SearchFragment fragment;
    public final CustomGridLayoutManager layoutManager;

    public ProgressShowHandler(CustomGridLayoutManager layoutManager, SearchFragment fragment) {
        super(1);
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position) {
        ((Number)position).intValue();
        // savedListState is static, so the restored state is whatever was last stored there,
        // shared by every SearchFragment instance.
        layoutManager.onRestoreInstanceState(SearchFragment.savedListState);
        ProgressBar progressBar = ((SearchActivityBaseBinding)fragment.getBinding()).progressBar;
        // Fails fast with the quoted name if the binding returns null.
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        AppExtensionsKt.setViewVisibleOrGone(progressBar, true);
        return Unit.INSTANCE;
    }
}
