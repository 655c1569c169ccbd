/*
 * Captures the generic type List<? extends NotifyModel> so Gson can deserialize a JSON array into
 * NotifyModel objects.
 */
package app.notification.worker;

import com.google.gson.reflect.TypeToken;
import com.hd.hdvideo.wallpaper.data.model.NotifyModel;

import java.util.List;

public final class NotifyModelTypeToken extends TypeToken<List<? extends NotifyModel>> {
    public NotifyModelTypeToken() {
    }
}
