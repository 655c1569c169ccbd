/*
 * Turns an emitted search history item into a Completable that writes it, using the hash tag of
 * the model given at construction to find an existing row.
 */
package app.cache.database.dao;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class SearchHistoryUpsertMapper implements Function<Object, Completable> {

    public final SearchHistoryModel model;

    public final SearchHistoryDao dao;

    public SearchHistoryUpsertMapper(SearchHistoryModel model, SearchHistoryDao dao) {
        this.model = model;
        this.dao = dao;
    }

    // Updates the entry found by the model's hash tag, or inserts the item when none exists.
    @Override
    public final Completable apply(Object o) {
        SearchHistoryModel model = this.model;
        SearchHistoryDao dao = this.dao;
        SearchHistoryModel it = (SearchHistoryModel) o;
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(dao, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        String name = model.getName();
        // The lookup runs at once inside apply, not on subscription, and its key comes from the
        // constructor's model, not from the emitted item.
        SearchHistoryModel existedItem = dao.findByHashTag(name == null ? "" : name);
        // The update targets the stored row by its query but takes time and id from the emitted
        // item.
        Completable updateTimeAndId = existedItem == null ? null : dao.updateTimeAndId(existedItem.getQuery(), it.getTime(), it.getId());
        return updateTimeAndId == null ? dao.insert(it) : updateTimeAndId;
    }

}
