package app.splash;

/**
 * Injector of the splash screen, implemented by the fragment component (like the other screens'
 * injectors); BaseLaunchFragment casts its component to it.
 */
public interface LaunchFragmentInjector {
    void injectCache(SplashFragment splashFragment);
}
