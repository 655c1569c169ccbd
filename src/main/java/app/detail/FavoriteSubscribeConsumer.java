package app.detail;

import io.reactivex.functions.Consumer;

/** Subscribe hook of the favourite write: nothing to show. */
public final class FavoriteSubscribeConsumer implements Consumer {
    public static final FavoriteSubscribeConsumer INSTANCE = new FavoriteSubscribeConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
