package app.ui.main;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Source of a Single that starts a Firebase Remote Config fetch-and-activate on each subscription
 * and hands the emitter and view model to FirebaseConfigListener, which receives the task's
 * completion.
 */
public final class RemoteConfigSubscriber implements SingleOnSubscribe {
    public final MainViewModel viewModel;

    public RemoteConfigSubscriber(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void subscribe(final SingleEmitter remoteConfigSubscriber) {
        MainViewModel viewModel = this.viewModel;
        // No value is emitted in this method; the emitter is passed on to the listener.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new FirebaseConfigListener(remoteConfigSubscriber, viewModel));
    }
}
