package app.notification.worker;

import com.hd.hdvideo.wallpaper.data.model.NotifyModel;

import java.util.List;

/**
 * Subclassing with a concrete type argument keeps List<? extends NotifyModel> recoverable at
 * runtime. OnlineNotifyMapper passes its getType() to the parser.
 */
public final class NotifyModelTypeToken extends b.h.e.c0.a<List<? extends NotifyModel>> {
    public NotifyModelTypeToken() {
    }
}
