/*
 * Maps a raw config string to a Single of ConfigModel. A parsed model with common info is saved to
 * local storage and emitted at once. Otherwise the code falls back to a Single built by
 * RemoteConfigSubscriber and parses that result with ParseConfigFunction.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.data.model.ConfigModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigModelMapper implements Function<Object, Single> {
    public final MainViewModel viewModel;

    public ConfigModelMapper(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Single apply(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "res");
        ConfigModel newInstance = ConfigModel.Companion.newInstance(str);
        // A null common-info section is what selects the fallback, and in that case nothing is
        // saved here.
        if (newInstance.getCommonInfo() != null) {
            mainViewModel.localStorage.saveConfig(newInstance);
            return new SingleJust<>(newInstance);
        }
        // SingleCreate is lazy, so the fallback source does no work until the returned Single is
        // subscribed.
        Single remoteConfig = new SingleCreate<>(new RemoteConfigSubscriber(mainViewModel));
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "create {\n            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { config ->\n                if (!it.isDisposed) {\n                    if (config.isSuccessful) {\n                        val res = FirebaseRemoteConfig.getInstance()\n                            .getString(getFirebaseRemoteKey(\"configs\"))\n                        if (res.isNotEmpty()) {\n                            it.onSuccess(res)\n                        } else {\n                            it.onError(Throwable())\n                        }\n                    } else {\n                        it.onError(Throwable())\n                    }\n                }\n            }\n        }");
        // The fallback string is parsed by ParseConfigFunction, so both branches hand downstream
        // the same kind of value.
        return remoteConfig.map(new ParseConfigFunction(mainViewModel));
    }
}
