/*
 * Turns a list of saved search history rows into hashtag models, so that past queries can be shown
 * in the same list as hashtags.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchHistoryToHashTagMapper implements Function {
    public static final SearchHistoryToHashTagMapper INSTANCE = new SearchHistoryToHashTagMapper();

    @Override
    public final Object apply(Object object) {
        List<SearchHistoryModel> list = (List<SearchHistoryModel>) object;
        Intrinsics.checkNotNullParameter(list, "list");
        // Sized to the input, since each history row gives exactly one tag, in the same order; an
        // empty list gives an empty list.
        List<HashTags> mapped = new ArrayList<>(list.size());
        Iterator<SearchHistoryModel> it = list.iterator();
        HashTags tags;
        SearchHistoryModel model;
        while (it.hasNext()) {
            model = it.next();
            tags = new HashTags();
            tags.setId(model.getId());
            tags.setName(model.getName());
            // Marks each tag as coming from history rather than from a server hashtag.
            tags.isHistory = true;
            tags.setHashTag(model.getQuery());
            mapped.add(tags);
        }
        return mapped;
    }
}
