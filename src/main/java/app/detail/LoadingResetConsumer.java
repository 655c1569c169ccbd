package app.detail;

import io.reactivex.functions.Consumer;

/** The native ad failed: a later page may ask again. */
public final class LoadingResetConsumer implements Consumer {
    public final DetailPagerAdapter adapter;

    public LoadingResetConsumer(DetailPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj) {
        this.adapter.resetAdLoading();
    }
}
