package app.splash;

import androidx.lifecycle.Observer;

/**
 * Splash gate: once the config-loaded flag turns true the splash moves on (navigatorNext checks
 * the flag itself).
 */
public final class ResultObserver implements Observer<Boolean> {
    public final SplashFragment fragment;

    public ResultObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loaded) {
        if (Boolean.TRUE.equals(loaded)) {
            fragment.navigatorNext();
        }
    }
}
