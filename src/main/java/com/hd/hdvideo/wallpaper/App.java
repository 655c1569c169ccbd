package com.hd.hdvideo.wallpaper;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.base.AppComponent2;
import app.base.BaseScreenComponent;
import app.cache.database.DatabaseMigrations;
import app.cache.preferences.AppStorage;
import app.ui.bindingadapter.ConfigModule;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.ui.bindingadapter.AppExtensionsKt;
import app.util.device.AppVisibility;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Application. It plays the role of Hilt's generated base: it creates the app-wide component
 * (AppComponent2) once, injects itself and hands WorkManager the component's worker factory.
 */
public class App extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {
    /** The running App; Kotlin callers read it as App.instance. */
    public static App instance;

    /** Creates the app-wide component once, on first use. */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent2(new ApplicationContextModule(App.this), new ConfigModule(), new DatabaseMigrations());
        }
    });

    /** Despite the name, the WorkManager worker factory, set by the component's inject(App). */
    public HiltWorkerFactory viewModelFactory;

    /** The app-wide storage, set by the component's inject(App). */
    public AppStorage storage;

    public static App getInstance() {
        return instance;
    }

    public static App instance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context context() {
        return instance;
    }

    public AppStorage getLocalStorage() {
        return storage;
    }

    public AppStorage getPreferences() {
        return storage;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        instance = this;
        ((BaseScreenComponent) generatedComponent()).inject(this);
        super.onCreate();
        AppPreferences.INSTANCE.initialize(storage);
        AppExtensionsKt.setAppContext(this);
        AppVisibility.register(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        if (viewModelFactory != null) {
            builder.setWorkerFactory(viewModelFactory);
        }
        return builder.build();
    }
}
