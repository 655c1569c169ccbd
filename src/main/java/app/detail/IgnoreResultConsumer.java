/*
 * Shared, stateless success consumer for streams that emit Unit: it casts the value and reads the
 * view model's active request list, so emissions have no effect beyond the cast.
 */
package app.detail;

import kotlin.Unit;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer implements Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public final void accept(Object obj) {
        Unit unit = (Unit) obj;
        CopyOnWriteArrayList<String> copyOnWriteArrayList = DetailViewModel.activeRequests;
    }
}
