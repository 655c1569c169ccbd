/*
 * Combines a wallpaper list and a video list into one new list. Both inputs stay unchanged,
 * because videos are removed from a copy made by toMutableList.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class WallVideoMerger implements BiFunction {
    public static final WallVideoMerger instance = new WallVideoMerger();

    // Inserts one video after every third wallpaper while videos remain.
    @Override
    public final Object apply(Object wallsObj, Object videosObj) {
        List walls = (List) wallsObj;
        List videos = (List) videosObj;
        Intrinsics.checkNotNullParameter(walls, "walls");
        Intrinsics.checkNotNullParameter(videos, "videos");
        ArrayList result = new ArrayList();
        List mutableVideos = CollectionsKt.toMutableList((Iterable) videos);
        int index = 0;
        for (Object wall : walls) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            result.add((WallpaperModel) wall);
            // The cast holds because toMutableList builds an ArrayList.
            ArrayList videoList = (ArrayList) mutableVideos;
            int size = videoList.size();
            // Example: 7 walls and 2 videos give w1 w2 w3 v1 w4 w5 w6 v2 w7; any videos beyond
            // walls divided by 3 are dropped.
            if (nextIndex % 3 == 0 && size > 0) {
                result.add(videoList.remove(0));
            }
            index = nextIndex;
        }
        return result;
    }
}
