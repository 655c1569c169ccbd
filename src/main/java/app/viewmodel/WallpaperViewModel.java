/*
 * Base view model holding state shared by screens: a disposable bag cleared with the model, live
 * data carrying progress configurations, live data carrying one-off events, and a subject for
 * wallpaper lists. Progress is shown by posting a configuration whose first flag is true, and
 * hidden by posting one whose flags are all false.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.dialog.ProgressDialogFragment;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class WallpaperViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final MutableLiveData<ProgressDialogFragment.Configuration> resultLiveData;
    public final MutableLiveData<Object> eventLiveData;
    public final long oneDayMillis = 86400000L;
    public final PublishSubject<List<WallpaperModel>> wallpapersSubject;

    public WallpaperViewModel() {
        super();
        this.disposables = new CompositeDisposable();
        this.resultLiveData = new MutableLiveData();
        this.eventLiveData = new MutableLiveData();
        this.wallpapersSubject = PublishSubject.create();
    }

    @Override
    public void onCleared() {
        // Disposing the bag stops every subscription added to it, so their callbacks end once the
        // model's owner is gone.
        this.disposables.dispose();
    }

    public final void postEvent(Object any) {
        this.eventLiveData.postValue(any);
    }

    public void onReset() {
    }

    // Each set bit of mask resets the matching flag to its default value
    public static void postState$default(WallpaperViewModel viewModel, boolean hasLabel, boolean isDismissible, int mask, Object unused) {
        // Example: mask 3 clears both flags, so the call posts a configuration of true, false,
        // false.
        if ((mask & 1) != 0) {
            hasLabel = false;
        }

        if ((mask & 2) != 0) {
            isDismissible = false;
        }

        viewModel.resultLiveData.postValue(new ProgressDialogFragment.Configuration(true, hasLabel, isDismissible));
    }

    public void resetState() {
        this.resultLiveData.postValue(new ProgressDialogFragment.Configuration(false, false, false));
    }

    /** Ends the loading state: resetState under the name the completion actions call. */
    public void hideLoading() {
        resetState();
    }
}
