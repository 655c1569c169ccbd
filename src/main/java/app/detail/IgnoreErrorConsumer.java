/*
 * An Rx error consumer that accepts a throwable and reports nothing, so an error ends the stream
 * without a crash handler firing.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        CopyOnWriteArrayList<String> idList = DetailViewModel.idList;
    }
}
