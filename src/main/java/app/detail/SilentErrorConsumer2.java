/*
 * An Rx error consumer that accepts a throwable and reports nothing, so a failed stream ends
 * quietly.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer2 implements Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final SilentErrorConsumer2 INSTANCE = new SilentErrorConsumer2();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        CopyOnWriteArrayList<String> idList = DetailViewModel.idList;
    }
}
