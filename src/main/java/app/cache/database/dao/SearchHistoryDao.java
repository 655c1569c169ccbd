package app.cache.database.dao;

import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public abstract class SearchHistoryDao {

    public abstract Single<List<SearchHistoryModel>> observeAll();

    /** observeAll under the name the search screen calls. */
    public Single<List<SearchHistoryModel>> getAll() {
        return observeAll();
    }

    public abstract Completable insert(SearchHistoryModel historyModel);

    public abstract int deleteByQuery(String query);

    /** deleteByQuery under the name the search screen calls. */
    public int delete(String query) {
        return deleteByQuery(query);
    }

    /**
     * The implementation matches this argument against the hashTag column, not the query column.
     */
    public abstract SearchHistoryModel findByHashTag(String query);

    public abstract Completable updateTimeAndId(String query, long time, long id);

}
