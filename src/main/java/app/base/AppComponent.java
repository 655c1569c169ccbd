package app.base;


import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-fragment component: injects every injected fragment and dialog of the app and gives
 * the fragment's view-model factory.
 */
public abstract class AppComponent implements FragmentComponent, GeneratedComponent, ViewModelFactoryEntryPoint,
        app.detail.FragmentInjector,
        app.collection.FragmentInjector,
        app.main.transform.FragmentInjector,
        app.wallpaper.FragmentInjector,
        app.home.TrendingNavigator,
        app.request.HiltComponentInjector,
        app.search.FragmentAttachListener,
        app.settings.HiltFragmentInjector,
        app.dialog.DialogAttacher,
        app.dialog.DialogReadyListener,
        app.dialog.FeedbackCallback,
        app.wallpaper.list.ListFragmentBinder,
        app.splash.LaunchFragmentInjector {
}
