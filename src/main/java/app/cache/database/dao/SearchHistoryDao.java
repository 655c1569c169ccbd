package app.cache.database.dao;

import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

import java.util.List;

public abstract class SearchHistoryDao {

    public abstract m.a.o_2<List<SearchHistoryModel>> observeAll();

    public abstract m.a.a insert(SearchHistoryModel historyModel);

    public abstract int deleteByQuery(String query);

    /**
     * The implementation matches this argument against the hashTag column, not the query column.
     */
    public abstract SearchHistoryModel findByHashTag(String query);

    public abstract m.a.a updateTimeAndId(String query, long time, long id);

}
