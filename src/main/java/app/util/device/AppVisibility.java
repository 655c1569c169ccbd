/*
 * Tracks two things app-wide: whether any activity is started, and whether the device is online.
 * register stores the application context, hooks INSTANCE into the activity callbacks and seeds
 * networkState. It then listens for networks coming and going, while isOnline reads the active
 * network on demand.
 */
package app.util.device;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the app has a started activity (it is in the foreground) and whether the device is
 * online. App registers it for the activity callbacks in onCreate.
 */
public final class AppVisibility implements Application.ActivityLifecycleCallbacks {
    /**
     * The one callbacks object that register hands to the application, so startedCount is counted
     * in one place.
     */
    public static final AppVisibility INSTANCE = new AppVisibility();

    /** Started activities; the app is visible while this is above zero. */
    public static int startedCount;

    /**
     * Stays null until register runs; until then isOnline returns false.
     */
    public static Context appContext;

    /** The network state (isOnline), told again whenever a network comes or goes. */
    public static final MutableLiveData<Boolean> networkState = new MutableLiveData<>();

    /**
     * appContext must be set before isOnline is called here, or the first networkState value would
     * be false. setValue is the LiveData main-thread setter, so register runs on the main thread.
     */
    public static void register(Application application) {
        appContext = application;
        application.registerActivityLifecycleCallbacks(INSTANCE);
        networkState.setValue(isOnline());
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // An empty NetworkRequest matches any network, so the callback hears about every
            // network that comes or goes.
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkStateCallback());
        }
    }

    static final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            // Uses postValue because these callbacks arrive off the main thread, where setValue is
            // not allowed.
            networkState.postValue(true);
        }

        @Override
        public void onLost(Network network) {
            // Losing one network does not mean being offline, since another may still be active,
            // so the state is read again instead of posting false.
            networkState.postValue(isOnline());
        }
    }

    public static boolean isVisible() {
        // For example, two activities started and one stopped leaves the count at 1, so the app is
        // still visible.
        return startedCount > 0;
    }

    public static boolean isAppVisible() {
        return isVisible();
    }

    public static boolean isOnline() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isOnline();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at zero or above, even if a stop arrives with no matching
        // start counted.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
