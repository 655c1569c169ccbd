/*
 * Shared, stateless error consumer: it casts the value to Throwable and reads the view model's
 * active request list, changing nothing, so errors routed here end quietly.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer2 implements Consumer {
    public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        CopyOnWriteArrayList<String> copyOnWriteArrayList = DetailViewModel.activeRequests;
    }
}
