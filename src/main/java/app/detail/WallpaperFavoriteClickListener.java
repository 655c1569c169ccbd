/*
 * Toggles the favorite flag of the wallpaper on the current pager page. The flag is flipped in
 * memory first, then saved on the IO scheduler by updating the existing row or inserting the
 * model. WallpaperLoadedLambda receives the model on success or null on failure. When the new
 * state is favorite, the view model is notified, a remote favorite url is fetched once per id and
 * media type, and analytics events are sent.
 */
package app.detail;

import android.view.View;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.FavoriteEvent;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.ui.binding.PreviewBinding;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperFavoriteClickListener implements View.OnClickListener {

    public final DetailFragment fragment;

    public WallpaperFavoriteClickListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        DetailViewModel viewModel = (DetailViewModel) fragment.getViewModel();
        int currentItem = ((PreviewBinding) fragment.getDataBinding()).previewPager.getCurrentItem();
        WallpaperLoadedLambda callback = new WallpaperLoadedLambda(fragment);

        Intrinsics.checkNotNullParameter(callback, "completion");

        // When no wallpaper is returned for this position, the click has no effect.
        WallpaperModel wallpaper = viewModel.pagerAdapter.getValidWallpaper(currentItem);
        if (wallpaper != null) {
            wallpaper.setFavorite(!wallpaper.isFavorite());
            // Disposing the earlier save keeps only the newest one subscribed. The in-memory flag
            // has already flipped on each click, so the latest write carries the current state.
            Disposable previous = viewModel.favoriteDisposable;
            if (previous != null) {
                previous.dispose();
            }
            // subscribeOn applies upstream wherever it appears in the chain, so the database work
            // runs on io while the callbacks run on the main thread.
            Completable completable = Observable.just(wallpaper).flatMapCompletable(new FavoriteUpdateFunction(viewModel)).observeOn(AndroidSchedulers.mainThread());
            Scheduler io = Schedulers.io();
            Disposable disposable = completable.subscribeOn(io).doOnSubscribe(FavoriteSubscribeConsumer.INSTANCE).doFinally(FavoriteFinallyAction.INSTANCE).subscribe(new FavoriteCompleteAction(callback, wallpaper), new FavoriteErrorConsumer(callback));
            Intrinsics.checkNotNullExpressionValue(disposable,
                    "just(model).flatMapCompletable {\n            val first = getWallpaperFromDatabase(it.id)\n            if (first != null) {\n                database.wallpaper().updateFavorite(it.id, it.isFavorite)\n            } else {\n                database.wallpaper().insert(it)\n            }\n        }.observeOn(AndroidSchedulers.mainThread())\n            .subscribeOn(Schedulers.io())\n            .doOnSubscribe { }\n            .doFinally { }\n            .subscribe({\n                completion.invoke(model)\n            }, {\n                completion.invoke(null)\n            })");
            // Kept on the view model so that the next click can dispose it.
            viewModel.favoriteDisposable = disposable;

            // Unfavoriting only saves the cleared flag; no notification, remote call or event
            // follows.
            if (wallpaper.isFavorite()) {
                viewModel.onFavoriteSet(wallpaper);
                if (wallpaper.isFavorite()) {
                    String id = wallpaper.getRealId();
                    // Empty ids and models loaded from local storage are not reported remotely.
                    if (id.length() != 0 && !wallpaper.isFromLocalStorage()) {
                        boolean video = wallpaper.isVideo();
                        // Report each favorite only once per id and media type
                        if (DetailViewModel.loggedWallpaperIds.addIfAbsent(Intrinsics.stringPlus(id, video))) {
                            // The key is the id followed by the boolean, for example "42true" for
                            // a video and "42false" for an image. The set is static, so it is
                            // shared by every DetailViewModel. This call goes into disposables,
                            // not favoriteDisposable, so a later click does not dispose it.
                            viewModel.disposables.add(Single.just(AppPreferences.INSTANCE.favoriteUrl(video, id, viewModel.storage.getGender(), true))
                                    .flatMap(new UrlFetchFunction(viewModel)).subscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(FavoriteLogConsumer.INSTANCE, SilentErrorConsumer.INSTANCE));
                        }
                    }
                }
                // These events are sent on every favorite, unlike the deduplicated remote report
                // above.
                EventReporter.instance.trackSimpleEvent(FavoriteEvent.FavoriteWallpaper);
                AnalyticsTracker.instance.logWallpaperViewOnce("e2_favorite_wallpaper", wallpaper);
            }
        }
    }
}
