/*
 * Grid adapter for search results that keeps an unfiltered copy of every loaded wallpaper and
 * shows a filtered view of it. setData and setFilter both rebuild the shown list from that copy
 * through applyFilterMode, which also toggles media visibility on the base adapter. mergeWithAds
 * splices video results into a page of images, one video after each full row of three, and carries
 * any videos it could not place in videoQueue into the next merge or filter pass. clear resets the
 * copy, the queue and both paging flags before a new query.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.main.transform.WallpaperAdapter;
import app.wallpaper.list.ListSource;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

public final class SearchListAdapter extends WallpaperAdapter {
    /**
     * Chooses what applyFilterMode keeps; changing it takes effect through setFilter.
     */
    public FilterMode filterMode = FilterMode.MIX;
    /**
     * Every loaded item before filtering, so that switching filters can restore items hidden by
     * the previous one.
     */
    public final List<WallpaperModel> allItems = new ArrayList<>();

    public boolean showVideos = true;
    public boolean showPhotos = true;
    // Set from each page's hasNext: whether the photo and the video search have more pages.
    public boolean canLoadMorePhoto = true;
    public boolean canLoadMoreVideo = true;

    public ListSource screenType = ListSource.SEARCH;

    public final int spanCount = 3;

    /**
     * Videos from the server not yet placed among images; emptied when players are released, on
     * clear, and at the start of each merge.
     */
    public List<WallpaperModel> videoQueue = CollectionsKt.emptyList();

    public SearchListAdapter(ListSource listSource, WallpaperAdapter.Listener scrollListener) {
        super(listSource, scrollListener);
    }

    @Override
    public ListSource getScreenType() {
        return screenType;
    }

    @Override
    public void releasePlayers() {
        videoQueue = CollectionsKt.emptyList();
        super.releasePlayers();
    }

    /**
     * MIX leaves the list as given; PHOTO keeps non-video items and VIDEO keeps videos, each into
     * a new list. Each case also sets media visibility on the base adapter from the show flags.
     */
    public final List<WallpaperModel> applyFilterMode(List<WallpaperModel> rawList) {
        switch (filterMode) {
            case MIX: {
                super.setMediaVisible(showVideos || showPhotos);
                break;
            }
            case PHOTO: {
                super.setMediaVisible(showPhotos);

                List<WallpaperModel> photos = new ArrayList<>();
                for (WallpaperModel item : rawList) {
                    if (!item.isVideo()) {
                        photos.add(item);
                    }
                }
                return photos;
            }
            case VIDEO: {
                super.setMediaVisible(showVideos);

                List<WallpaperModel> videos = new ArrayList<>();
                for (WallpaperModel item : rawList) {
                    if (item.isVideo()) {
                        videos.add(item);
                    }
                }
                // With videos hidden the queued videos follow the filtered ones, so they still
                // appear in this list; the queue itself is not emptied here.
                if (!showVideos) {
                    return CollectionsKt.plus(videos, videoQueue);
                } else {
                    return videos;
                }
            }
        }

        return rawList;
    }

    /**
     * Example with spanCount 3, 7 images and 5 videos: video 0 goes after image 3, video 1 after
     * image 6, image 7 ends the list; lastVideoIndex becomes 1, then 2, so videos 2 to 4 are
     * queued when media is visible, otherwise appended. With fewer than 3 images no video is
     * placed, lastVideoIndex goes from -1 to 0, and all videos are queued or appended.
     */
    public final List<WallpaperModel> mergeWithAds(List<WallpaperModel> images, List<WallpaperModel> videosServer) {
        // save previous unsent videos
        videoQueue = CollectionsKt.plus(videoQueue, videosServer);
        // Earlier queued videos come first, so they are placed before this page's own videos.
        videosServer = videoQueue;
        videoQueue = CollectionsKt.emptyList();

        if (!videosServer.isEmpty() && !images.isEmpty()) {
            List<WallpaperModel> merged = new ArrayList<>();

            final int maxAvailableAds = videosServer.size();
            final int divideBy = spanCount;

            int lastVideoIndex = -1;
            int index = 0;
            for (WallpaperModel model : images) {
                index++;
                merged.add(model);

                int iterationCount = index - 1;
                int wallpapersIndex = iterationCount / divideBy; // 0 0 0 1 1 1 2 2 2 ...
                // Stops inserting once every available video is used, even if more full rows
                // follow.
                if (wallpapersIndex < maxAvailableAds) {
                    if (index % divideBy == 0) {
                        lastVideoIndex = wallpapersIndex;
                        WallpaperModel video = videosServer.get(lastVideoIndex);
                        merged.add(video);
                    }
                }
            }

            // hide-show: save unsent video wallpapers
            ++lastVideoIndex;
            if (lastVideoIndex < maxAvailableAds) {
                if (showPhotos || showVideos) {
                    videoQueue = videosServer.subList(lastVideoIndex, maxAvailableAds);
                } else {
                    for (int i = lastVideoIndex; i < maxAvailableAds; i++) {
                        merged.add(videosServer.get(i));
                    }
                }
            }
            // With no next image page no later merge places the queued videos: they follow now.
            if (!canLoadMorePhoto) {
                merged.addAll(videoQueue);
                videoQueue = CollectionsKt.emptyList();
            }
            return merged;
        } else if (!videosServer.isEmpty()) {
            return videosServer;
        } else {
            return images;
        }
    }

    /**
     * Refilters from allItems rather than from the shown list, so items dropped by an earlier
     * filter come back.
     */
    public final void setFilter(final FilterMode filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        filterMode = filter;
        super.setData(applyFilterMode(allItems));
    }

    @Override
    public void setMediaVisible(final boolean visible) {
        // Sets both flags together, so the MIX, PHOTO and VIDEO cases then all pass the same value
        // to the base adapter.
        showVideos = visible;
        showPhotos = visible;
        super.setMediaVisible(visible);
    }

    @Override
    public void setData(List<WallpaperModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        allItems.clear();
        allItems.addAll(data);
        super.setData(applyFilterMode(data));
    }

    /**
     * Empties the results for a new query: the unfiltered list, the queued videos and the paging
     * flags.
     */
    public final void clear() {
        allItems.clear();
        videoQueue = CollectionsKt.emptyList();
        canLoadMorePhoto = true;
        canLoadMoreVideo = true;
        super.setData(CollectionsKt.emptyList());
    }

    /**
     * The same query again: the shown results are redrawn.
     */
    public final void refreshList() {
        notifyDataSetChanged();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The view model is reset: the results are emptied as for a new query.
     */
    public final void reset() {
        clear();
    }

    /**
     * The search screen is shown again: the ad settings are read again.
     */
    public final void onShown() {
        refreshAdConfig();
    }

    /**
     * The search screen is left: the scroll depth reached is logged.
     */
    public final void onHidden(ListSource source, boolean isHashtag) {
        logScrollEvent(source, isHashtag);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so two equal items give the same id.
        return items.get(position).hashCode();
    }

    public enum FilterMode {
        MIX, PHOTO, VIDEO
    }
}
