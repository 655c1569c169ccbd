/*
 * Completes a Single with the app's remote configuration string once a Firebase Remote Config task
 * finishes. A successful task yields the value stored under a key built from the package name. A
 * non-empty value becomes the Single's success; an empty value or a failed task becomes a plain
 * Throwable error. The view model passed to the constructor is only null-checked here.
 */
package app.ui.main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirebaseConfigListener implements OnCompleteListener {
    public final SingleEmitter emitter;
    public final MainViewModel viewModel;

    @Override
    public final void onComplete(Task task) {
        SingleEmitter emitter = this.emitter;
        MainViewModel this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(emitter, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "config");
        SingleEmitter createEmitter = emitter;
        // A disposed emitter means no subscriber is waiting, so nothing is emitted or reported.
        if (!createEmitter.isDisposed()) {
            Throwable error = null;
            if (task.isSuccessful()) {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                StringBuilder sb = new StringBuilder();
                sb.append("configs_");
                String packageName = App.getInstance().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "App.instance.packageName");
                // Dots become underscores, so a package com.example.app gives the key
                // configs_com_example_app.
                sb.append(StringsKt.replace(packageName, ".", "_", false));
                String configs = remoteConfig.getString(sb.toString());
                Intrinsics.checkNotNullExpressionValue(configs, "getInstance()\n                            .getString(getFirebaseRemoteKey(\"configs\"))");
                if ((configs.length() > 0 ? 1 : 0) != 0) {
                    createEmitter.onSuccess(configs);
                    return;
                }
                Throwable emptyError = new Throwable();
                // tryOnError returns false when the Single can no longer accept the error; only
                // then is the error kept for the global handler below.
                if (createEmitter.tryOnError(emptyError)) {
                    return;
                }
                error = emptyError;
            } else {
                Throwable failedError = new Throwable();
                if (!createEmitter.tryOnError(failedError)) {
                    error = failedError;
                } else {
                    return;
                }
            }
            // Reached only when tryOnError refused the error, so the error goes to RxJava's global
            // error handler instead of being lost.
            RxJavaPlugins.onError(error);
        }
    }

    public FirebaseConfigListener(SingleEmitter emitter, MainViewModel mainViewModel) {
        this.emitter = emitter;
        this.viewModel = mainViewModel;
    }
}
