package app.notification.worker;

import androidx.work.ListenableWorker;

import app.wallpaper.video.core.config.settings.AppPreferences;

import c.w.c.t;

import com.hd.hdvideo.wallpaper.data.model.NotifyModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the stored notification text into a list and pulls out the entry whose id matches the
 * worker input. It then either searches wallpapers for that entry or shows the rest directly.
 */
public final class OnlineNotifyMapper implements m.a.w.d {
    public final NotificationOnlineWorker worker;

    public OnlineNotifyMapper(NotificationOnlineWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Object a(Object obj) {
        NotificationOnlineWorker worker = this.worker;
        String s = (String) obj;
        c.w.c.j_2.e(worker, "this$0");
        c.w.c.j_2.e(s, "it");
        t<NotifyModel> notifyRef = new t<>();
        t<List<NotifyModel>> listRef = new t<>();
        listRef.p = new ArrayList();
        // Any parse or lookup failure leaves the empty list and no match. showNotifications then
        // receives an empty list and the method returns directly.
        try {
            AppPreferences.shared.initialize(worker.storage);
            String notifyId = worker.getInputData().b("NotificationOnlineWorker");
            if (notifyId == null) {
                notifyId = "";
            }
            Object fromJson = new b.h.e.i_2().d(s, new NotifyModelTypeToken().getType());
            c.w.c.j_2.d(fromJson, "Gson().fromJson(it, object : TypeToken<List<NotifyModel>>() {}.type)");
            listRef.p = (List) fromJson;
            List<NotifyModel> list = (List) fromJson;
            // take the first notification with the requested id out of the list
            NotifyModel found = null;
            for (int index = 0; index < list.size(); index++) {
                if (c.w.c.j_2.a(list.get(index).getId(), notifyId)) {
                    // listRef.p points at this same list, so the removed item is absent from what
                    // the handlers later show. The break keeps the shifted indices from being
                    // read.
                    found = list.remove(index);
                    break;
                }
            }
            notifyRef.p = found;
        } catch (Exception ignored) {
        }
        if (notifyRef.p != null) {
            String keySearch = c.b0.g.s(notifyRef.p.getObjectId(), "keysearch:", "", false, 4);
            c.w.c.j_2.e(keySearch, "<set-?>");
            worker.keySearch = keySearch;
            // keySearch comes from the match's object id and is stored on the worker before the
            // request. NotifyResponseHandler and OnlineNotifyErrorMapper share the same notifyRef
            // and listRef.
            String keySearchUrl = AppPreferences.getKeySearchUrl(AppPreferences.shared, keySearch, worker.storage.getGender(), 0, false, 12);
            return worker.api.getListWallpapersFromCategory(keySearchUrl, 7200000L).i(new NotifyResponseHandler(worker, notifyRef, listRef)).l(new OnlineNotifyErrorMapper(worker, listRef));
        }
        worker.showNotifications(listRef.p);
        ListenableWorker.a.c_2 result = new ListenableWorker.a.c_2();
        return new m.a.x.e.e.j_2<>(result);
    }
}
