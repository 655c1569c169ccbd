/*
 * Builds and refreshes the home feed of video and photo wallpapers, and downloads a video when its
 * item is tapped. fetchWallpapers starts an RxJava chain that refreshes hashtags and then loads
 * wallpapers on the io scheduler, and hands the page to consumers on the main thread.
 * buildPageItems turns one batch into adapter rows: it places a photo after every third video and
 * may insert hashtag rows. It keeps the unused photos, videos and tags in fields so the next page
 * can use them. Page loads are tracked in the inherited disposables, downloads in
 * compositeDisposable, and a forced refresh clears both along with the paging state.
 */
package com.hd.hdvideo.wallpaper.ui.main.fragment;

import app.rxbus.RxBus;
import app.wallpaper.media.DataFileExtractor;
import app.util.device.AppVisibility;
import app.ui.bindingadapter.AppExtensionsKt;
import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import app.config.AppConfig;
import app.settings.AppSettings;
import app.viewmodel.WallpaperViewModel;
import app.main.transform.HashTagsRefreshMapper;
import app.main.transform.HomeAdapter;
import app.main.transform.HomePageLoadConsumer;
import app.main.transform.LoadErrorRetryConsumer;
import app.main.transform.LoadWallpapersFunction;
import app.main.transform.RemoveItemConsumer;
import app.main.transform.RemoveLoadingIdConsumer;
import app.main.transform.ThumbDownloadMapper;
import app.main.transform.WallpaperAdapter;
import app.wallpaper.list.ListSource;

import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.hd.hdvideo.wallpaper.data.model.ErrorResponse;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class MainFragmentViewModel extends WallpaperViewModel {
    public static final MainFragmentViewModel NONE = null;
    /**
     * Static, so this list is shared by every instance and outlives any single view model.
     */
    public static List<WallpaperModel> sharedWallpapers = new ArrayList<>();

    public final RemoteApi apiClient;
    public final AppStorage localStorage;

    public final HomeAdapter wallpaperAdapter;
    public final app.main.transform.LoadFailCounter loadFailCounter = new app.main.transform.LoadFailCounter();
    /**
     * Photos not yet placed in the feed: buildPageItems stores here the list it consumed from the
     * front.
     */
    public List<WallpaperModel> pendingPhotos;
    /**
     * Videos that did not fit in the last page built by buildPageItems.
     */
    public List<WallpaperModel> remainingItems;
    /**
     * Hashtags not yet placed as rows, carried over from one page to the next.
     */
    public List<HashTags> hashTagsPool;
    public final int pageSize;
    /**
     * With pageSize 10 and insertInterval 3, one page takes up to 30 videos, with a photo after
     * every third video.
     */
    public final int insertInterval;

    public final AppDatabase database;
    public final MutableLiveData<Boolean> isLoaded;
    /**
     * Both load-more flags are set to false by a forced refresh.
     */
    public boolean canLoadMorePhotos;
    public boolean canLoadMoreVideos;
    public final CompositeDisposable compositeDisposable;
    /**
     * Item id to model for each download in flight; a second tap on the same item is ignored while
     * its entry exists, and a forced refresh empties it.
     */
    public final Map<String, WallpaperModel> pendingDownloads;
    /**
     * Set at the start of every fetchWallpapers call, forced or not.
     */
    public long lastRefreshTime;

    public MainFragmentViewModel(RemoteApi apiClient, AppStorage localStorage, AppDatabase database) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(database, "database");
        this.apiClient = apiClient;
        this.localStorage = localStorage;
        this.database = database;
        this.pendingPhotos = CollectionsKt.emptyList();
        this.remainingItems = CollectionsKt.emptyList();
        this.hashTagsPool = CollectionsKt.emptyList();
        this.pageSize = 10;
        this.insertInterval = 3;
        this.isLoaded = new MutableLiveData<>();
        this.compositeDisposable = new CompositeDisposable();
        this.pendingDownloads = new LinkedHashMap<>();
        this.wallpaperAdapter = new HomeAdapter(null, new WallpaperAdapter.Listener() {
            @Override
            public void onRetry() {
                // Retry is not forced, so the network check is skipped and the current paging
                // state is kept.
                MainFragmentViewModel.this.fetchWallpapers(false);
            }

            @Override
            public void onWallpaperClick(final WallpaperModel model) {
                Intrinsics.checkNotNullParameter(model, "model");
                final MainFragmentViewModel mainFragmentViewModel = MainFragmentViewModel.this;
                String itemId = model.getId();
                if (mainFragmentViewModel.pendingDownloads.get(itemId) != null) {
                    return;
                }
                // A video that already has a temp file in the cache gets that path at once and the
                // adapter is redrawn, with no download.
                String tempFileName = mainFragmentViewModel.tempVideoFileName(model);
                File tempFile = DataFileExtractor.AppInitializer.getCacheFile(tempFileName);

                if (tempFile.exists()) {
                    model.setPathCacheVideo(tempFile.getPath());
                    mainFragmentViewModel.wallpaperAdapter.refresh();
                    return;
                } else {
                    // The id is recorded before the download starts, so a repeat tap during the
                    // download returns early at the check above.
                    mainFragmentViewModel.pendingDownloads.put(itemId, model);
                    // The download runs on the io scheduler and its result or error is handled on
                    // the main thread; the error consumer receives itemId.
                    mainFragmentViewModel.compositeDisposable.add(
                      Single.just(model)
                      .<Object>flatMap(new ThumbDownloadMapper(mainFragmentViewModel))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new RemoveItemConsumer(mainFragmentViewModel),
                        new RemoveLoadingIdConsumer(mainFragmentViewModel, itemId)
                      )
                    );
                }
            }
        }, 1);
    }

    @Override
    public void onCleared() {
        // Disposes page loads and downloads before releasing the adapter's request manager and the
        // adapter.
        disposables.dispose();
        compositeDisposable.dispose();
        wallpaperAdapter.getRequestManager().onDestroy();
        wallpaperAdapter.onDestroy();
    }

    /**
     * With forceRefresh true the feed starts over, but only when the network is available;
     * otherwise an ErrorResponse is posted on RxBus and all state stays as it was.
     */
    public final void fetchWallpapers(boolean forceRefresh) {
        if (forceRefresh) {
            boolean isNetworkAvailable = AppVisibility.isNetworkAvailable();
            if (!isNetworkAvailable) {
                RxBus.INSTANCE.post(new ErrorResponse(-1, null, null, isNetworkAvailable, ""), 0L);
                return;
            }
            // Clears the carried-over photos, videos and load-more flags, and cancels downloads;
            // clear keeps compositeDisposable usable, unlike dispose.
            pendingPhotos = CollectionsKt.emptyList();
            remainingItems = CollectionsKt.emptyList();
            canLoadMorePhotos = false;
            canLoadMoreVideos = false;
            compositeDisposable.clear();
            pendingDownloads.clear();
        }

        // Cancels any page load still running, so results from an older request cannot arrive
        // after this one.
        disposables.clear();
        lastRefreshTime = System.currentTimeMillis();
        // The forceRefresh value goes first to HashTagsRefreshMapper, then to
        // LoadWallpapersFunction; subscribeOn puts that work on io, and observeOn sends the result
        // or error to the consumers on the main thread.
        disposables.add(Single.just(Boolean.valueOf(forceRefresh))
          .flatMap(new HashTagsRefreshMapper(this))
          .flatMap(new LoadWallpapersFunction(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(
            new HomePageLoadConsumer(this),
            new LoadErrorRetryConsumer(this)
          )
        );
    }

    /**
     * Takes up to 30 videos, or all of them when loadAll is true, and removes photos from the
     * front of the photos list as it places them. The caller's photos list is therefore changed,
     * and must be mutable whenever it is not empty. Example with 7 videos and 2 photos: index
     * becomes 1 to 7, and the photos go after videos 3 and 6, giving v1 v2 v3 p1 v4 v5 v6 p2 v7
     * with nothing left over.
     */
    public final List<WallpaperModel> buildPageItems(List<WallpaperModel> photos, List<WallpaperModel> videos, boolean loadAll) {
        List<WallpaperModel> result = new ArrayList<>();
        int videoCount = videos.size();
        int limit = loadAll ? videoCount : pageSize * insertInterval;
        int itemsToTake = Math.min(limit, videoCount);
        List<WallpaperModel> remaining = new ArrayList<>();

        int index = 0;
        for (Object item : videos) {
            // Throws only if the counter passes the int range.
            if (index++ < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WallpaperModel video = (WallpaperModel) item;
            // index was already incremented, so index - 1 is the video's zero-based position.
            if (index - 1 < itemsToTake) {
                result.add(video);
                int photosLeft = photos.size();
                if (index % insertInterval == 0 && photosLeft > 0) {
                    WallpaperModel photo = photos.remove(0);
                    result.add(photo);
                }
            } else {
                remaining.add(video);
            }
        }

        // Leftover videos and photos are kept for the next page.
        remainingItems = remaining;
        pendingPhotos = photos;

        // In lite mode or on an unsupported device no hashtag rows are added, and hashTagsPool
        // stays untouched.
        if (AppSettings.ScreenMetrics.isLiteMode() || !AppConfig.deviceSupport.isSupportedDevice()) {
            return result;
        }

        // Hashtag rows go to every ninth position starting at 7, alternating three-tag and one-tag rows
        List<HashTags> hashTagsLeft = CollectionsKt.toMutableList(hashTagsPool);
        boolean tripleRow = true;
        // count is read again after each insert, so positions are counted in the growing list.
        // With the 9 rows above, a three-tag row goes in at 7, the size becomes 10, and the next
        // position, 16, ends the loop.
        for (int i = 7, count = result.size(); i < count; i += 9, count = result.size()) {
            ArrayList hashTagsList = (ArrayList) hashTagsLeft;
            if (tripleRow) {
                // A three-tag row needs three tags; with fewer the loop stops, even if a one-tag
                // row could still fit.
                if (hashTagsList.size() < 3) {
                    break;
                }

                WallpaperModel model = new WallpaperModel();
                // Takes the first three tags off the pool, in order.
                IntRange range = RangesKt.until(0, 3);
                ArrayList<HashTags> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator rangeIterator = range.iterator();

                while (rangeIterator.hasNext()) {
                    ((kotlin.collections.IntIterator) rangeIterator).nextInt();
                    tags.add((HashTags) CollectionsKt.removeFirst(hashTagsLeft));
                }

                model.setListHashTags(tags);
                result.add(i, model);
                tripleRow = false;
            } else {
                if (hashTagsList.isEmpty()) {
                    break;
                }

                WallpaperModel model = new WallpaperModel();
                model.setListHashTags(
                  CollectionsKt.mutableListOf(CollectionsKt.removeFirst(hashTagsLeft))
                );
                result.add(i, model);
                tripleRow = true;
            }
        }

        // Unused tags are saved so the next page continues from them.
        hashTagsPool = hashTagsLeft;

        return result;
    }

    /**
     * Reads the cached image list from images.json; a null read becomes an empty string, and any
     * exception during reading or parsing gives a new empty list.
     */
    public final List<WallpaperModel> readImagesCache() {
        try {
            String rawJson = AppExtensionsKt.readTextFile("images.json");
            if (rawJson == null) rawJson = "";
            // The type token is needed because the element type of a generic List is erased at
            // runtime.
            return (List<WallpaperModel>)
              (new Gson())
                .fromJson(rawJson, new ImageListTypeToken().getType());
        } catch (Exception ignored) {
            return new ArrayList<>();
        }
    }

    /**
     * Same as readImagesCache, but reads videos.json.
     */
    public final List<WallpaperModel> readVideosCache() {
        try {
            String rawJson = AppExtensionsKt.readTextFile("videos.json");
            if (rawJson == null) rawJson = "";
            return (List<WallpaperModel>)
              (new Gson())
                .fromJson(rawJson, new VideoListTypeToken().getType());
        } catch (Exception ignored) {
            return new ArrayList<>();
        }
    }

    /**
     * Uses the file name from the URL, or the id plus ".mp4" when the URL is null; an id of 42
     * with no URL gives "temp_video_42.mp4".
     */
    public final String tempVideoFileName(WallpaperModel model) {
        String videoFileName = model.getUrl();

        if (videoFileName == null) {
            videoFileName = model.getId() + ".mp4";
        } else {
            videoFileName = DataFileExtractor.AppInitializer.fileNameFromUrl(model.getUrl());
        }

        return "temp_video_" + videoFileName;
    }

    /** The first page is shown: the loading state ends (resetState). */
    public final void onLoadFinished() {
        resetState();
    }
}
