package app.detail;

import io.reactivex.functions.Consumer;

/** The favourite counter's answer is not used. */
public final class FavoriteLogConsumer implements Consumer {
    public static final FavoriteLogConsumer INSTANCE = new FavoriteLogConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
