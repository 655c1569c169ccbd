/*
 * Builds and holds the app's dependency graph for Dagger Hilt. A root component creates the
 * app-wide objects lazily, once each: the database, the shared storage, the HTTP client, Retrofit
 * and the API client. Nested service, retained, activity and fragment components hang off it. An
 * integer-keyed SwitchingProvider turns each root binding into a Provider, so factories receive
 * providers instead of built objects. Injecting the App registers the worker factories in a
 * HiltWorkerFactory, while activity and fragment components expose a HiltViewModelFactory backed
 * by one map of view model factory providers per activity. The single storage object is pushed
 * into the app, the main activity, the live wallpaper service and several fragments and dialogs.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cache.database.DatabaseMigrations;
import app.cache.database.dao.CacheDao;
import app.cache.preferences.AppStorage;
import app.cache.preferences.PreferenceStorage;
import app.collection.CategoryFragment;
import app.collection.CollectionViewModelFactory;
import app.detail.DetailFragment;
import app.detail.DetailViewModelFactory;
import app.dialog.ConfirmDialogFragment;
import app.dialog.RatingDialog;
import app.dialog.SuccessDialogFragment;
import app.main.transform.HomeFragment;
import app.main.transform.ViewModelFactory;
import app.network.RemoteApi;
import app.network.RequestInterceptor;
import app.notification.worker.ClearDataWorkerFactory;
import app.notification.worker.DownloadNotificationDataWorkerFactory;
import app.notification.worker.FcmWorkerFactory;
import app.notification.worker.LastTimeChangedWorkerFactory;
import app.notification.worker.LoggerWorkerFactory;
import app.notification.worker.NotificationHashTagsWorkerFactory;
import app.notification.worker.NotificationOnlineWorkerFactory;
import app.notification.worker.NotificationWorkerFactory;
import app.notification.worker.PeriodicWallpaperChangeWorkerFactory;
import app.notification.worker.TopDeviceWorkerFactory;
import app.playlist.PlaylistViewModelFactory;
import app.request.RequestFragment;
import app.request.RequestViewModelFactory;
import app.search.SearchFragment;
import app.search.SearchViewModelFactory;
import app.settings.SettingsFragment;
import app.splash.SplashFragment;
import app.splash.SplashViewModelFactory;
import app.suggestion.AppSuggestionViewModelFactory;
import app.ui.bindingadapter.AppExtensionsKt;
import app.ui.bindingadapter.ConfigModule;
import app.ui.main.MainViewModelFactory;
import app.wallpaper.EditorViewModelFactory;
import app.wallpaper.WallpaperFragment;
import app.wallpaper.list.ListWallpaperFragment;
import app.wallpaper.list.WallpaperViewModelFactory;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Memoization is per instance: a second AppComponent2 would build its own database, storage and
 * API client, so the objects are shared only within one component.
 */
public final class AppComponent2 extends BaseScreenComponent {
    /**
     * Supplies the application Context, read through
     * ApplicationContextModule_ProvideContextFactory each time the database, the preferences or
     * the Application are needed.
     */
    public final ApplicationContextModule contextModule;

    /**
     * Each memo field starts as its own MemoizedSentinel, which is both the "not built yet" marker
     * and the lock for that field's first build. The field is volatile so later lock-free reads
     * see a fully built object, and once set it keeps the real value for the component's lifetime.
     */
    public volatile Object databaseName = new MemoizedSentinel();

    /**
     * Holds the database after the first provideAppDatabase call; read again by the cacheDao build
     * and by SwitchingProvider id 1.
     */
    public volatile Object appDatabase = new MemoizedSentinel();

    /**
     * Passed unchanged to AppExtensionsKt.buildDatabase together with the Context and the database
     * name.
     */
    public final DatabaseMigrations databaseModule;

    public final ConfigModule configModule;

    /**
     * Holds the preferences name after the first provideCacheConfig call.
     */
    public volatile Object configName = new MemoizedSentinel();

    /**
     * Holds the single storage object returned by provideCache; every injection method below that
     * assigns storage goes through provideCache.
     */
    public volatile Object cache = new MemoizedSentinel();

    /**
     * Holds the DAO taken from the database; written only inside provideOkHttpClient, so it stays
     * a sentinel until the first API client is built.
     */
    public volatile Object cacheDao = new MemoizedSentinel();

    /**
     * Holds the Retrofit instance; set only while the API client is being built, under the
     * apiClient lock as well as its own.
     */
    public volatile Object retrofit = new MemoizedSentinel();

    /**
     * Holds the RemoteApi implementation created from the memoized Retrofit; returned by
     * SwitchingProvider id 4.
     */
    public volatile Object apiClient = new MemoizedSentinel();

    /**
     * Provider fields start null and are filled on first use without locking. Ids 1, 3 and 4
     * delegate to memoized fields, so even if two threads each create a provider, both return the
     * same object.
     */
    public volatile Provider<AppDatabase> appDatabaseProvider;

    /**
     * Worker factory providers are created in inject(App); each get() call on them builds a new
     * factory object.
     */
    public volatile Provider<ClearDataWorkerFactory> clearDataWorkerProvider;

    public volatile Provider<AppStorage> cacheProvider;

    public volatile Provider<DownloadNotificationDataWorkerFactory> downloadNotificationDataWorkerProvider;

    public volatile Provider<RemoteApi> apiClientProvider;

    public volatile Provider<FcmWorkerFactory> fcmWorkerProvider;

    public volatile Provider<LastTimeChangedWorkerFactory> lastTimeChangedWallpaperWorkerProvider;

    public volatile Provider<LoggerWorkerFactory> loggerWorkerProvider;

    public volatile Provider<NotificationHashTagsWorkerFactory> notificationHashTagsWorkerProvider;

    public volatile Provider<NotificationOnlineWorkerFactory> notificationOnlineWorkerProvider;

    public volatile Provider<TopDeviceWorkerFactory> notificationTopTenDeviceWorkerProvider;

    public volatile Provider<NotificationWorkerFactory> notificationWorkerProvider;

    public volatile Provider<PeriodicWallpaperChangeWorkerFactory> periodicWallpaperChangeWorkerProvider;

    /**
     * Only stores the modules; nothing is built until a provider or injection method asks for it.
     */
    public AppComponent2(
            ApplicationContextModule contextModule,
            ConfigModule configModule,
            DatabaseMigrations databaseModule) {
        this.contextModule = contextModule;
        this.configModule = configModule;
        this.databaseModule = databaseModule;

    }

    /**
     * Registers ten worker factory providers under the workers' class names and hands the app its
     * worker factory and storage. Providers that already exist are reused, so a second call builds
     * an equal map around the same provider objects.
     */
    @Override
    public void inject(App app) {
        // Sized for the ten entries put below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(10);
        Provider clearDataWorkerProvider = this.clearDataWorkerProvider;
        if(clearDataWorkerProvider == null) {
            // This method uses SwitchingProvider ids 0, 2 and 5 to 12; ids 1, 3 and 4 belong to
            // the database, storage and API getters further down.
            clearDataWorkerProvider = new SwitchingProvider(0);
            this.clearDataWorkerProvider = clearDataWorkerProvider;
        }
        // The key must equal the worker class name the worker factory is asked to create; a worker
        // whose name is not a key is not built through these providers.
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.ClearDataWorker",clearDataWorkerProvider);
        Provider downloadNotificationDataWorkerProvider = this.downloadNotificationDataWorkerProvider;
        if(downloadNotificationDataWorkerProvider == null) {
            downloadNotificationDataWorkerProvider = new SwitchingProvider(2);
            this.downloadNotificationDataWorkerProvider = downloadNotificationDataWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.DownloadNotificationDataWorker",downloadNotificationDataWorkerProvider);
        Provider fcmWorkerProvider = this.fcmWorkerProvider;
        if(fcmWorkerProvider == null) {
            fcmWorkerProvider = new SwitchingProvider(5);
            this.fcmWorkerProvider = fcmWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.FCMWorker",fcmWorkerProvider);
        Provider lastTimeChangedWallpaperWorkerProvider = this.lastTimeChangedWallpaperWorkerProvider;
        if(lastTimeChangedWallpaperWorkerProvider == null) {
            lastTimeChangedWallpaperWorkerProvider = new SwitchingProvider(6);
            this.lastTimeChangedWallpaperWorkerProvider = lastTimeChangedWallpaperWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.LastTimeChangedWallpaperWorker",lastTimeChangedWallpaperWorkerProvider);
        Provider loggerWorkerProvider = this.loggerWorkerProvider;
        if(loggerWorkerProvider == null) {
            loggerWorkerProvider = new SwitchingProvider(7);
            this.loggerWorkerProvider = loggerWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.LoggerWorker",loggerWorkerProvider);
        Provider notificationHashTagsWorkerProvider = this.notificationHashTagsWorkerProvider;
        if(notificationHashTagsWorkerProvider == null) {
            notificationHashTagsWorkerProvider = new SwitchingProvider(8);
            this.notificationHashTagsWorkerProvider = notificationHashTagsWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker",notificationHashTagsWorkerProvider);
        Provider notificationOnlineWorkerProvider = this.notificationOnlineWorkerProvider;
        if(notificationOnlineWorkerProvider == null) {
            notificationOnlineWorkerProvider = new SwitchingProvider(9);
            this.notificationOnlineWorkerProvider = notificationOnlineWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker",notificationOnlineWorkerProvider);
        Provider notificationTopTenDeviceWorkerProvider = this.notificationTopTenDeviceWorkerProvider;
        if(notificationTopTenDeviceWorkerProvider == null) {
            notificationTopTenDeviceWorkerProvider = new SwitchingProvider(10);
            this.notificationTopTenDeviceWorkerProvider = notificationTopTenDeviceWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.NotificationTopTenDeviceWorker",notificationTopTenDeviceWorkerProvider);
        Provider notificationWorkerProvider = this.notificationWorkerProvider;
        if(notificationWorkerProvider == null) {
            notificationWorkerProvider = new SwitchingProvider(11);
            this.notificationWorkerProvider = notificationWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.NotificationWorker",notificationWorkerProvider);
        Provider periodicWallpaperChangeWorkerProvider = this.periodicWallpaperChangeWorkerProvider;
        if(periodicWallpaperChangeWorkerProvider == null) {
            periodicWallpaperChangeWorkerProvider = new SwitchingProvider(12);
            this.periodicWallpaperChangeWorkerProvider = periodicWallpaperChangeWorkerProvider;
        }
        mapBuilder.put("com.hd.hdvideo.wallpaper.services.worker.PeriodicWallpaperChangeWorker",periodicWallpaperChangeWorkerProvider);
        // Building the map calls no provider, so no factory or dependency exists yet; they are
        // created only when a worker is requested.
        Map map = mapBuilder.build();
        // The field receives the worker factory built from the map above.
        app.viewModelFactory = new HiltWorkerFactory(map);
        // The first call here builds the storage; later injections reuse the same object.
        app.storage = provideCache();
    }

    /**
     * Lazily builds the database once. Example: the first caller sees the sentinel, locks it,
     * re-reads the field, builds the database and stores it; later callers read the stored
     * database and skip the lock entirely.
     */
    public final AppDatabase provideAppDatabase() {
        Object local = appDatabase;
        if(local instanceof MemoizedSentinel) {
            // Locks the sentinel itself, so each memo field has its own lock, and building one
            // value does not block threads that need another.
            synchronized(local) {
                // Re-read under the lock because another thread may have finished the build while
                // this one waited.
                local = appDatabase;
                if(local instanceof MemoizedSentinel) {
                    // requireNonNull makes a null Context fail here rather than inside the
                    // database builder.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // provideDatabaseName takes the databaseName lock while this thread holds the
                    // appDatabase lock; the reverse nesting does not occur in this file.
                    local = AppExtensionsKt.buildDatabase(
                            databaseModule, context, provideDatabaseName());
                    // DoubleCheck.reentrantCheck throws if the field was set to a different object
                    // during this build, which would mean the build re-entered its own provider.
                    DoubleCheck.reentrantCheck(appDatabase,local);
                    // The volatile write publishes the finished database to lock-free readers.
                    appDatabase = local;
                }
            }
        }
        return (AppDatabase) local;
    }

    /**
     * Memoizes the fixed database file name with the same sentinel pattern; changing the string
     * points the app at a different database file.
     */
    public final String provideDatabaseName() {
        Object local = databaseName;
        if(local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = databaseName;
                if(local instanceof MemoizedSentinel) {
                    local = "my_database.db";
                    DoubleCheck.reentrantCheck(databaseName,local);
                    databaseName = local;
                }
            }
        }
        return (String) local;
    }

    /**
     * Returns the one storage object for this component, built on first call.
     */
    public final AppStorage provideCache() {
        Object local = cache;
        if(local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = cache;
                if(local instanceof MemoizedSentinel) {
                    // provideCacheConfig makes a new PreferenceStorage on every call, and
                    // memoizing it here is what makes the storage shared. The cast at the return
                    // requires PreferenceStorage to be an AppStorage.
                    local = provideCacheConfig();
                    DoubleCheck.reentrantCheck(cache,local);
                    cache = local;
                }
            }
        }
        return (AppStorage) local;
    }

    /**
     * Builds a new PreferenceStorage over the application Context and the memoized preferences
     * name; only provideCache memoizes the result.
     */
    public final PreferenceStorage provideCacheConfig() {
        // The Context is fetched on every call, before the name check.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        Object local = configName;
        if(local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = configName;
                if(local instanceof MemoizedSentinel) {
                    local = "config";
                    DoubleCheck.reentrantCheck(configName,local);
                    configName = local;
                }
            }
        }
        return new PreferenceStorage(context, (String) local);
    }

    /**
     * Builds a fresh HTTP client per call; in this file it is called only while building the
     * memoized Retrofit, so one client is made per component.
     */
    public final OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass requests through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The storage is built first, so its lock (and the preferences name lock inside it) is
        // taken and released before the cacheDao lock.
        AppStorage appStorage = provideCache();
        Object local = cacheDao;
        if(local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = cacheDao;
                if(local instanceof MemoizedSentinel) {
                    // The lock nesting here is cacheDao, then appDatabase, then databaseName.
                    AppDatabase database = provideAppDatabase();
                    local = database.cacheDao();
                    // A null DAO from the database fails here instead of later inside the
                    // interceptor.
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(cacheDao,local);
                    cacheDao = local;
                }
            }
        }
        // The interceptor receives the same storage object the rest of the app is given, plus the
        // memoized DAO.
        RequestInterceptor requestInterceptor = new RequestInterceptor(appStorage, (CacheDao) local);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before RequestInterceptor handles it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(requestInterceptor);
        builder.followRedirects(true);
        TimeUnit unit = TimeUnit.SECONDS;
        // connectTimeout limits opening a connection to 15 seconds, and callTimeout caps the whole
        // call, redirects included, at 15 seconds.
        builder.connectTimeout(15L, unit);
        builder.callTimeout(15L, unit);
        return builder.build();
    }

    /**
     * Returns a new builder per call; a service must be set on it before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder();
    }

    /**
     * The retained builder needs no input, so build() can be called directly on it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedBuilder();
    }

    /**
     * Lazily creates the provider for id 1; creation is unsynchronized, but any provider created
     * returns the memoized database.
     */
    public final Provider<AppDatabase> getAppDatabaseProvider() {
        Object obj = appDatabaseProvider;
        if(obj == null) {
            obj = new SwitchingProvider(1);
            appDatabaseProvider = ((Provider<AppDatabase>) obj);
        }
        return ((Provider<AppDatabase>) obj);
    }

    /**
     * Same pattern as above for id 3, the shared storage.
     */
    public final Provider<AppStorage> getCacheProvider() {
        Object obj = cacheProvider;
        if(obj == null) {
            obj = new SwitchingProvider(3);
            cacheProvider = ((Provider<AppStorage>) obj);
        }
        return ((Provider<AppStorage>) obj);
    }

    /**
     * Same pattern as above for id 4, the memoized API client.
     */
    public final Provider<RemoteApi> getApiClientProvider() {
        Object obj = apiClientProvider;
        if(obj == null) {
            obj = new SwitchingProvider(4);
            apiClientProvider = ((Provider<RemoteApi>) obj);
        }
        return ((Provider<RemoteApi>) obj);
    }

    /**
     * Collects the service for the service component; build() fails with a NullPointerException if
     * service() was not called first.
     */
    public final class ServiceBuilder implements ServiceComponentBuilder {
        public Service service;

        @Override
        public ServiceBuilder service(Service service) {
            // Passing null throws at once instead of at build time.
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Objects.requireNonNull(service, "Service must be set");
            // The injector created here only injects the live wallpaper, using this root
            // component's storage.
            return new LiveWallpaperInjector(service);
        }

    }

    /**
     * Maps an integer id to one binding so a single class can back every root-level Provider. Ids
     * 1, 3 and 4 return memoized singletons, and every other id builds a new factory on each
     * get(). Factories are handed providers, which defers building the database, storage or API
     * client until some code calls get() on them.
     */
    public final class SwitchingProvider<T> implements Provider<T> {
        public final int providerId;

        @Override
        public T get() {
            // Example: id 6 builds a LastTimeChangedWorkerFactory holding the storage provider;
            // the storage itself is not built by this call.
            int i = providerId;
            if(i == 0) {
                return (T) new ClearDataWorkerFactory(getAppDatabaseProvider());

            }

            if(i == 1) {
                return (T) provideAppDatabase();
            }

            if(i == 2) {
                return (T) new DownloadNotificationDataWorkerFactory(getCacheProvider(), getApiClientProvider());

            }

            if(i == 3) {
                return (T) provideCache();
            }

            if(i == 4) {
                // The API client is created once, from a Retrofit instance that is also built only once.
                Object local = apiClient;
                // While holding the apiClient lock, a thread may take the retrofit lock and then,
                // through provideOkHttpClient, the cache, preferences name, cacheDao, appDatabase
                // and databaseName locks, always nested in that order.
                if(local instanceof MemoizedSentinel) {
                    synchronized(local) {
                        local = apiClient;
                        if(local instanceof MemoizedSentinel) {
                            Object retrofitLocal = retrofit;
                            if(retrofitLocal instanceof MemoizedSentinel) {
                                synchronized(retrofitLocal) {
                                    retrofitLocal = retrofit;
                                    if(retrofitLocal instanceof MemoizedSentinel) {
                                        // buildRetrofit receives a freshly built HTTP client; this
                                        // is the only place in the file where one is built.
                                        retrofitLocal = AppExtensionsKt.buildRetrofit(provideOkHttpClient());
                                        DoubleCheck.reentrantCheck(retrofit,retrofitLocal);
                                        retrofit = retrofitLocal;
                                    }
                                }
                            }
                            // Retrofit.create returns a proxy implementing RemoteApi from its
                            // annotated methods.
                            local = ((Retrofit) retrofitLocal).create(RemoteApi.class);
                            DoubleCheck.reentrantCheck(apiClient,local);
                            apiClient = local;
                        }
                    }
                }
                return (T) local;

            }

            if(i == 5) {
                return (T) new FcmWorkerFactory(getCacheProvider(), getApiClientProvider());

            }

            if(i == 6) {
                return (T) new LastTimeChangedWorkerFactory(getCacheProvider());

            }

            if(i == 7) {
                return (T) new LoggerWorkerFactory(getCacheProvider());

            }

            if(i == 8) {
                return (T) new NotificationHashTagsWorkerFactory(getCacheProvider(), getApiClientProvider(), getAppDatabaseProvider());

            }

            if(i == 9) {
                return (T) new NotificationOnlineWorkerFactory(getCacheProvider(), getApiClientProvider());

            }

            if(i == 10) {
                return (T) new TopDeviceWorkerFactory(getCacheProvider());

            }

            if(i == 11) {
                return (T) new NotificationWorkerFactory(getCacheProvider());

            }

            if(i == 12) {
                return (T) new PeriodicWallpaperChangeWorkerFactory(getCacheProvider(), getAppDatabaseProvider());

            }

            // An id outside 0 to 12 is a wiring error, and the AssertionError carries the bad id.
            throw new AssertionError(providerId);
        }

        public SwitchingProvider(int i) {
            providerId = i;
        }
    }

    /**
     * Service-scope component; its inject gives the live wallpaper the same storage object the app
     * and the activities receive.
     */
    public final  class LiveWallpaperInjector extends BaseSheetComponent {
        public LiveWallpaperInjector(Service service) {

        }

        @Override
        public void inject(LiveWallpaper liveWallpaper) {
            liveWallpaper.storage = provideCache();
        }
    }

    /**
     * Builds the activity-retained component, which holds no per-instance state.
     */
    public final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        public RetainedBuilder() {}

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Retained-scope component; it creates a fresh activity builder on each request and stores
     * nothing itself.
     */
    public final  class ActivityRetainedComponentImpl extends BaseFragmentComponent {
        @Override
        public ActivityComponentBuilder createActivityBuilder() {
            return new ActivityBuilder();
        }


        /**
         * Collects the activity; build() throws a NullPointerException with a message if
         * activity() was not called.
         */
        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            @Override
            public ActivityBuilder activity(Activity activity) {
                this.activity = Objects.requireNonNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                Objects.requireNonNull(activity, "Activity must be set");
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * Activity-scope component. It holds the activity and, lazily, one view model factory
         * provider per view model class, shared by every fragment component built from it.
         */
        public final  class ActivityComponentImpl extends BaseActivityComponent {
            public final Activity activity;

            /**
             * Null until getViewModelProviderMap first runs; each provider builds a new view model
             * factory on every get().
             */
            public volatile Provider<AppSuggestionViewModelFactory> appSuggestionViewModelProvider;

            public volatile Provider<CollectionViewModelFactory> collectionViewModelProvider;

            public volatile Provider<DetailViewModelFactory> detailViewModelProvider;

            public volatile Provider<EditorViewModelFactory> editorViewModelProvider;

            public volatile Provider<WallpaperViewModelFactory> listWallpaperViewModelProvider;

            public volatile Provider<ViewModelFactory> mainFragmentViewModelProvider;

            public volatile Provider<MainViewModelFactory> mainViewModelProvider;

            public volatile Provider<PlaylistViewModelFactory> playlistViewModelProvider;

            public volatile Provider<RequestViewModelFactory> requestViewModelProvider;

            public volatile Provider<SearchViewModelFactory> searchViewModelProvider;

            public volatile Provider<SplashViewModelFactory> splashViewModelProvider;
            /**
             * Each call returns a new builder; fragment components built from it reach this
             * activity's providers through the enclosing instance.
             */
            @Override
            public FragmentComponentBuilder createFragmentBuilder() {
                return new FragmentBuilder();
            }

            /**
             * Returns one HiltViewModelFactory tied to this activity. View models whose class name
             * is a map key are built through their assisted factory, and others fall back to the
             * SavedStateViewModelFactory delegate; the activity's intent extras are the default
             * arguments.
             */
            @Override
            public Set<ViewModelProvider.Factory> getViewModelFactories() {
                Bundle bundle;
                // The Application comes from the context module, not from the activity.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(contextModule).getApplicationContext();
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviderMap = getViewModelProviderMap();
                    // The cast requires the activity to be a ComponentActivity; any other Activity
                    // fails here with a ClassCastException.
                    ComponentActivity componentActivity = (ComponentActivity) activity;
                    // An activity without an intent gets null default arguments.
                    if (activity.getIntent() != null) {
                        bundle = activity.getIntent().getExtras();
                    } else {
                        bundle = null;
                    }

                    return Collections.singleton(new HiltViewModelFactory(componentActivity, bundle, new SavedStateViewModelFactory(application, componentActivity, bundle), viewModelProviderMap));
                }
            }

            /**
             * Hands the main activity the shared storage.
             */
            @Override
            public void onActivityReady(MainActivity act) {
                act.storage = provideCache();
            }


            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }


            /**
             * Per-activity provider for ids 0 to 10, matching the order of entries in
             * getViewModelProviderMap. Each get() wraps the root providers in a new factory, so
             * the API client, storage and database behind them stay shared.
             */
            public final class ActivityViewModelProvider<T> implements Provider<T> {
                public final int providerId;

                @Override
                public T get() {
                    if (providerId == 0) {
                        return (T) new AppSuggestionViewModelFactory(
                                getApiClientProvider(), getCacheProvider());

                    }

                    else if (providerId == 1) {
                        return (T) new CollectionViewModelFactory(getApiClientProvider(), getCacheProvider());
                    }

                    else if (providerId == 2) {
                        return (T) new DetailViewModelFactory(
                                getApiClientProvider(), getAppDatabaseProvider(), getCacheProvider());

                    }

                    else if (providerId == 3) {
                        return (T) new EditorViewModelFactory(
                                getCacheProvider());

                    }

                    else if (providerId == 4) {
                        return (T) new WallpaperViewModelFactory(
                                getApiClientProvider(), getCacheProvider(), getAppDatabaseProvider());

                    }

                    else if (providerId == 5) {
                        return (T) new ViewModelFactory(
                                getApiClientProvider(), getCacheProvider(), getAppDatabaseProvider());

                    }

                    else if (providerId == 6) {
                        return (T) new MainViewModelFactory(
                                getApiClientProvider(), getCacheProvider(), getAppDatabaseProvider());

                    }

                    else if (providerId == 7) {
                        return (T) new PlaylistViewModelFactory(
                                getAppDatabaseProvider(), getCacheProvider());

                    }

                    else if (providerId == 8) {
                        return (T) new RequestViewModelFactory(
                                getApiClientProvider(), getCacheProvider());

                    }

                    else if (providerId == 9) {
                        return (T) new SearchViewModelFactory(
                                getApiClientProvider(), getCacheProvider(), getAppDatabaseProvider());

                    }

                    else if (providerId == 10) {
                        return (T) new SplashViewModelFactory(
                                getApiClientProvider(), getCacheProvider(), getAppDatabaseProvider());

                    }

                    // An id past 10 means a mismatch with getViewModelProviderMap, and the error
                    // carries that id.
                    throw new AssertionError(providerId);
                }

                public ActivityViewModelProvider(int providerId) {

                    this.providerId = providerId;
                }
            }
            /**
             * Collects the fragment; build() fails with a message if fragment() was not called
             * first.
             */
            public final  class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                @Override
                public FragmentBuilder fragment(Fragment fragment) {
                    this.fragment = Objects.requireNonNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    Objects.requireNonNull(fragment, "Fragment must be set");
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * Fragment-scope component. Its injection methods copy the shared storage into
             * fragments and dialogs, and its view model factory uses the fragment as the
             * saved-state owner.
             */
            public final  class FragmentComponentImpl extends AppComponent {
                public final Fragment fragment;

                @Override
                public void inject(DetailFragment detailFragment) {
                    detailFragment.localStorage = provideCache();
                }

                @Override
                public void injectFragment(SettingsFragment settingsFragment) {
                    settingsFragment.localStorage = provideCache();
                }

                @Override
                public void bindList(ListWallpaperFragment listWallpaperFragment) {
                }

                @Override
                public  void inject(WallpaperFragment wallpaperFragment) {

                }

                @Override
                public void inject(CategoryFragment categoryFragment) {
                    // The storage object is assigned to the field named presenter, so that field's
                    // type must accept an AppStorage.
                    categoryFragment.presenter = provideCache();
                }

                @Override
                public void inject(HomeFragment homeFragment) {
                    homeFragment.localStorage = provideCache();
                }

                @Override
                public void attachDialog(SuccessDialogFragment successDialogFragment) {
                    // The dialog gets the same shared storage through its setter as its listener.
                    successDialogFragment.setListener(provideCache());
                }

                @Override
                public void attachTo(ConfirmDialogFragment confirmDialogFragment) {
                    confirmDialogFragment.listener = provideCache();
                }


                @Override
                public void attachFeedback(RatingDialog ratingDialog) {
                    ratingDialog.ratingListener = provideCache();
                }

                /**
                 * Same as the activity version, except that the fragment is the saved-state owner
                 * and its arguments are the default arguments.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getViewModelFactories() {
                    Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(contextModule).getApplicationContext();
                    if (application == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    } else {
                        // Calls the enclosing activity component's map, so all fragments of one
                        // activity share that activity's provider objects.
                        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviderMap = getViewModelProviderMap();
                        Fragment fragment = this.fragment;
                        // getArguments returns null when no arguments were set, and the null is
                        // passed through as the default arguments.
                        Bundle args = fragment.getArguments();
                        return Collections.singleton(new HiltViewModelFactory(fragment,args, new SavedStateViewModelFactory(application, fragment, args), viewModelProviderMap));
                    }
                }

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void inject(app.home.HomeFragment homeFragment) {

                }

                @Override
                public void attachFragment(SearchFragment searchFragment) {

                }

                @Override
                public void inject(RequestFragment requestFragment) {

                }

                @Override
                public void injectCache(SplashFragment splashFragment) {
                    splashFragment.localStorage = provideCache();
                }
            }


            /**
             * Builds the class-name-to-provider map handed to HiltViewModelFactory. Providers are
             * created on the first call and reused afterwards, but a new map is built on each
             * call.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviderMap() {
                // Sized for the eleven entries put below.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);
                Object obj = appSuggestionViewModelProvider;
                if (obj == null) {
                    // Id 0 must match the AppSuggestionViewModelFactory branch in
                    // ActivityViewModelProvider.get, and each following id matches the next branch
                    // in the same order.
                    obj = new ActivityViewModelProvider(0);
                    appSuggestionViewModelProvider = ((Provider<AppSuggestionViewModelFactory>) obj);
                }
                // Keys are the view models' fully qualified class names. The factory looks up the
                // requested class by this name, so a renamed or moved view model needs its key
                // changed.
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.appsuggestion.AppSuggestionViewModel", (Provider) obj);
                obj = collectionViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(1);
                    collectionViewModelProvider = ((Provider<CollectionViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel", (Provider) obj);
                obj = detailViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(2);
                    detailViewModelProvider = ((Provider<DetailViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.details.DetailViewModel", (Provider) obj);
                obj = editorViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(3);
                    editorViewModelProvider = ((Provider<EditorViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel", (Provider) obj);
                obj = listWallpaperViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(4);
                    listWallpaperViewModelProvider = ((Provider<WallpaperViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel", (Provider) obj);
                obj = mainFragmentViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(5);
                    mainFragmentViewModelProvider = ((Provider<ViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel", (Provider) obj);
                obj = mainViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(6);
                    mainViewModelProvider = ((Provider<MainViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.main.MainViewModel", (Provider) obj);
                obj = playlistViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(7);
                    playlistViewModelProvider = ((Provider<PlaylistViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.playlist.PlaylistViewModel", (Provider) obj);
                obj = requestViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(8);
                    requestViewModelProvider = ((Provider<RequestViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.request.RequestViewModel", (Provider) obj);
                obj = searchViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(9);
                    searchViewModelProvider = ((Provider<SearchViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.search.SearchViewModel", (Provider) obj);
                obj = splashViewModelProvider;
                if (obj == null) {
                    obj = new ActivityViewModelProvider(10);
                    splashViewModelProvider = ((Provider<SplashViewModelFactory>) obj);
                }
                mapBuilder.put("com.hd.hdvideo.wallpaper.ui.splash.SplashViewModel", (Provider) obj);
                // The finished map holds only providers; no view model factory has been built
                // through them yet.
                return mapBuilder.build();
            }
        }
    }
}
