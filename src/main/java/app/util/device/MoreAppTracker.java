package app.util.device;

import androidx.lifecycle.MutableLiveData;

/**
 * Readiness of the start-up extras the splash may wait for; observed by the splash.
 */
public final class MoreAppTracker extends MutableLiveData<Boolean> {
}
