/*
 * Receives a list from an Rx stream and hands it to the pager adapter owned by the detail
 * fragment's view model.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.List;

import app.dispatch.BaseBindingFragment;
import app.ui.adapter.ViewPagerItemAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterListConsumer implements Consumer {
    public final DetailFragment fragment;

    public AdapterListConsumer(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void accept(Object o) {
        // The fragment is held as its base type so that getViewModel can be called on it.
        BaseBindingFragment baseBindingFragment = this.fragment;
        List list = (List) o;
        DetailFragment.DetailFactory detailFactory = DetailFragment.factory;
        Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
        // The view model is cast to DetailViewModel without a check, so the fragment must be
        // backed by that view model. The list goes to addItems in one call, and an empty list is
        // passed on as it is.
        ViewPagerItemAdapter adapter = ((DetailViewModel) baseBindingFragment.getViewModel()).adapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.addItems(list);
    }
}
