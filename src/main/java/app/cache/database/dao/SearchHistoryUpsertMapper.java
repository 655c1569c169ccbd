package app.cache.database.dao;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

public final class SearchHistoryUpsertMapper implements m.a.w.d {

    public final SearchHistoryModel model;

    public final SearchHistoryDao dao;

    public SearchHistoryUpsertMapper(SearchHistoryModel model, SearchHistoryDao dao) {
        this.model = model;
        this.dao = dao;
    }

    // Updates the entry found by the model's hash tag, or inserts the item when none exists.
    @Override
    public final Object a(Object o) {
        SearchHistoryModel model = this.model;
        SearchHistoryDao dao = this.dao;
        SearchHistoryModel it = (SearchHistoryModel) o;
        j_2.e(model, "$model");
        j_2.e(dao, "this$0");
        j_2.e(it, "it");
        String name = model.getName();
        // A null name is searched as an empty string, which matches only rows whose hashTag is
        // that string and never a row holding NULL.
        SearchHistoryModel existedItem = dao.findByHashTag(name == null ? "" : name);
        // The update goes by the found row's query and takes time and id from the incoming item,
        // not from model.
        m.a.a updateTimeAndId = existedItem == null ? null : dao.updateTimeAndId(existedItem.getQuery(), it.getTime(), it.getId());
        return updateTimeAndId == null ? dao.insert(it) : updateTimeAndId;
    }

}
