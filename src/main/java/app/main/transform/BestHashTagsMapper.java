/*
 * Maps a refresh flag to a Triple of image hashtags, video hashtags and the flag. On a refresh it
 * reads both best-hashtag strings from the database. When either differs from the copy in local
 * storage, it saves the new string and resets that feed's page number to 1. Without a refresh it
 * returns the stored strings unchanged. HashTagsRefreshMapper runs it inside a Single.
 */
package app.main.transform;

import io.reactivex.functions.Function;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import app.config.AppConfig;
import app.cache.database.dao.HistoryDao;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class BestHashTagsMapper implements Function {
    public final MainFragmentViewModel viewModel;

    public BestHashTagsMapper(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        Boolean isRefresh = (Boolean) obj;
        String lastHashTagsVideo = viewModel.localStorage.getString("best_hash_tags_video");
        // A missing stored value becomes the literal "none", so it still compares as a plain
        // string below.
        String lastHashTagsImage = "none";
        if (lastHashTagsVideo == null) {
            lastHashTagsVideo = "none";
        }
        String storedHashTagsImage = viewModel.localStorage.getString("best_hash_tags_image");
        if (storedHashTagsImage != null) {
            lastHashTagsImage = storedHashTagsImage;
        }
        Triple result;
        if (isRefresh) {
            HistoryDao hashTagsDao = viewModel.database.getHistoryDao();
            // The boolean argument selects the query: false here for the video tags, true in the
            // wallpaper query below.
            String hashTagsVideo = hashTagsDao.getBestHashTags(false, AppConfig.commonInfo.getBestHashTagNum());
            // A changed tag set means the old page count no longer fits, so paging for that feed
            // restarts at page 1 before the new tags are saved.
            if (!Intrinsics.areEqual(lastHashTagsVideo, hashTagsVideo)) {
                viewModel.localStorage.setPageNumberVideo(1);
                viewModel.localStorage.putString("best_hash_tags_video", hashTagsVideo);
            }
            String hashTagsWall = viewModel.database.hashTagsDao().getBestHashTags(true, AppConfig.commonInfo.getBestHashTagNum());
            if (!Intrinsics.areEqual(hashTagsWall, lastHashTagsImage)) {
                viewModel.localStorage.setPageNumberWall(1);
                viewModel.localStorage.putString("best_hash_tags_image", hashTagsWall);
            }
            // Element order is image tags, video tags, then the flag, in both branches.
            result = new Triple<>(hashTagsWall, hashTagsVideo, isRefresh);
        } else {
            result = new Triple<>(lastHashTagsImage, lastHashTagsVideo, isRefresh);
        }
        return result;
    }
}
