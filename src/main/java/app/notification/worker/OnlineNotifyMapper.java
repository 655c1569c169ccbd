/*
 * Turns a JSON string of online notifications into the worker's result. It parses the list and
 * removes the entry whose id matches the worker's "NotificationOnlineWorker" input. If an entry
 * was found, it fetches wallpapers for that entry's key-search term, and NotifyResponseHandler or
 * OnlineNotifyErrorMapper then finish the work. Otherwise it shows the parsed list at once. The
 * two Ref holders let those later callbacks see the found entry and the shortened list.
 */
package app.notification.worker;

import androidx.work.ListenableWorker;

import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.data.model.NotifyModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OnlineNotifyMapper implements Function<Object, Single<ListenableWorker.Result>> {
    public final NotificationOnlineWorker worker;

    public OnlineNotifyMapper(NotificationOnlineWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Single<ListenableWorker.Result> apply(Object obj) {
        NotificationOnlineWorker worker = this.worker;
        String s = (String) obj;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(s, "it");
        Ref.ObjectRef<NotifyModel> notifyRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<List<NotifyModel>> listRef = new Ref.ObjectRef<>();
        // Starts as an empty list, so a parse failure still gives showNotifications a non-null
        // list.
        listRef.element = new ArrayList();
        try {
            AppPreferences.shared.initialize(worker.storage);
            // A missing input key is replaced so the id comparison below never receives null.
            String notifyId = worker.getInputData().getString("NotificationOnlineWorker");
            if (notifyId == null) {
                notifyId = "";
            }
            Object fromJson = new Gson().fromJson(s, new NotifyModelTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(it, object : TypeToken<List<NotifyModel>>() {}.type)");
            // listRef points at the same list object that the loop below mutates, so the removed
            // entry is absent from the list shown later.
            listRef.element = (List) fromJson;
            List<NotifyModel> list = (List) fromJson;
            // take the first notification with the requested id out of the list
            NotifyModel found = null;
            // Removing by index and breaking at once avoids iterating over a list that has just
            // shifted.
            for (int index = 0; index < list.size(); index++) {
                if (Intrinsics.areEqual(list.get(index).getId(), notifyId)) {
                    found = list.remove(index);
                    break;
                }
            }
            notifyRef.element = found;
        } catch (Exception ignored) {
        }
        // Any exception in the try block, such as malformed JSON, is swallowed and leaves
        // notifyRef null, so control ends up on the no-match path.
        if (notifyRef.element != null) {
            // An object id of "keysearch:cats", for example, yields "cats"; an id without that
            // text passes through unchanged.
            String keySearch = notifyRef.element.getObjectId().replace("keysearch:", "");
            Intrinsics.checkNotNullParameter(keySearch, "<set-?>");
            // Set before the Single is returned, so the term is in place by the time the response
            // callbacks run.
            worker.keySearch = keySearch;
            String keySearchUrl = AppPreferences.shared.getKeySearchUrl(keySearch, worker.storage.getGender());
            // map handles a successful response via NotifyResponseHandler; onErrorReturn turns any
            // failure into OnlineNotifyErrorMapper's success result.
            return worker.api.getListWallpapersFromCategory(keySearchUrl, 7200000L).map(new NotifyResponseHandler(worker, notifyRef, listRef)).onErrorReturn(new OnlineNotifyErrorMapper(worker, listRef));
        }
        // With no match, or after a parse failure, no network request is made.
        worker.showNotifications(listRef.element);
        ListenableWorker.Result result = ListenableWorker.Result.success();
        return Single.just(result);
    }
}
