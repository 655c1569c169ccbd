package app.ui.main;

import c.w.c.j_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

/**
 * Emits the remote configs string. A failed fetch or an empty value becomes an error instead.
 */
public final class FirebaseConfigListener implements b.h.b.d.l.d {
    public final m.a.p_2 emitter;
    public final MainViewModel viewModel;

    @Override
    public final void a(b.h.b.d.l.i_2 task) {
        m.a.p_2 emitter = this.emitter;
        MainViewModel this$0 = this.viewModel;
        j_2.e(emitter, "$it");
        j_2.e(this$0, "this$0");
        j_2.e(task, "config");
        m.a.x.e.e.a.a_2 createEmitter = (m.a.x.e.e.a.a_2) emitter;
        // Nothing is done when a() is true.
        if (!createEmitter.a()) {
            Throwable error = null;
            if (task.n()) {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                StringBuilder sb = new StringBuilder();
                sb.append("configs_");
                String packageName = App.getInstance().getPackageName();
                j_2.d(packageName, "App.instance.packageName");
                sb.append(c.b0.g.s(packageName, ".", "_", false, 4));
                String configs = remoteConfig.getString(sb.toString());
                j_2.d(configs, "getInstance()\n                            .getString(getFirebaseRemoteKey(\"configs\"))");
                // An empty configs value counts as an error, just like a failed fetch.
                if ((configs.length() > 0 ? 1 : 0) != 0) {
                    createEmitter.b(configs);
                    return;
                }
                Throwable emptyError = new Throwable();
                // When c rejects the error, it goes to m.a.y.a.p2 instead of being lost.
                if (createEmitter.c(emptyError)) {
                    return;
                }
                error = emptyError;
            } else {
                Throwable failedError = new Throwable();
                if (!createEmitter.c(failedError)) {
                    error = failedError;
                } else {
                    return;
                }
            }
            m.a.y.a.p2(error);
        }
    }

    public FirebaseConfigListener(m.a.p_2 emitter, MainViewModel mainViewModel) {
        this.emitter = emitter;
        this.viewModel = mainViewModel;
    }
}
