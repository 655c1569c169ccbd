package app.cache.database.dao;

import com.hd.hdvideo.wallpaper.data.db.BestHashTags;

import java.util.Collections;
import java.util.List;

/**
 * The hashtags of viewed wallpapers (Best_Hash_Tags), kept apart for images and videos; the most
 * seen ones feed the recommendations.
 */
public abstract class HistoryDao {

    /** Tags never recorded. */
    public List<String> getExcludedTags() {
        return Collections.emptyList();
    }

    public abstract BestHashTags findHashTag(boolean isImage, String tag);

    public abstract void insert(BestHashTags hashTags);

    public abstract void update(BestHashTags hashTags);

    /** The most seen tags first (by count, then by the latest mean time), at most limit of them. */
    public abstract List<String> findTopHashTags(boolean isImage, int limit);

    /** The best tags joined with ",", or "none" when there is no history yet. */
    public String getBestHashTags(boolean isImage, int limit) {
        List<String> tags = findTopHashTags(isImage, limit);
        return tags.isEmpty() ? "none" : String.join(",", tags);
    }

    public String findHashTags(boolean isImage, int limit) {
        return getBestHashTags(isImage, limit);
    }
}
