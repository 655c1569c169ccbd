package app.splash;

import androidx.lifecycle.Observer;

/**
 * Moves the splash on when the tracker reports ready (navigatorNext still waits for the config).
 */
public final class MoreAppsObserver implements Observer<Boolean> {
    public final SplashFragment fragment;

    public MoreAppsObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean ready) {
        if (Boolean.TRUE.equals(ready)) {
            fragment.navigatorNext();
        }
    }
}
