/*
 * Shared, stateless RxJava consumer for subscription events: it casts the value to Disposable and
 * reads the view model's active request list without acting on either.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class IgnoreDisposableConsumer implements Consumer {
    public static final IgnoreDisposableConsumer INSTANCE = new IgnoreDisposableConsumer();

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException if anything but a Disposable is passed.
        Disposable disposable = (Disposable) obj;
        CopyOnWriteArrayList<String> copyOnWriteArrayList = DetailViewModel.activeRequests;
    }
}
