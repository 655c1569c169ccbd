/*
 * A Runnable that finishes the detail fragment's enter transition when it is run, for example when
 * it is posted to a view or handler.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    public final DetailFragment fragment;

    public RefreshRunnable(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void run() {
        DetailFragment detailFragment = this.fragment;
        DetailFragment.DetailFactory detailFactory = DetailFragment.factory;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        detailFragment.finishEnterTransition();
    }
}
