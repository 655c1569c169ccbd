/*
 * Runnable that postShowCheck posts to refill ads: while the app is visible it requests a rewarded
 * load, then an interstitial load.
 */
package app.ads.admob;

import app.util.device.AppVisibility;

public final class PreloadTask implements Runnable {
    public static final PreloadTask INSTANCE = new PreloadTask();

    @Override
    public final void run() {
        if (!AppVisibility.isAppVisible()) {
            return;
        }
        AdManager adManager2 = AdManager.INSTANCE;
        adManager2.loadRewarded();
        adManager2.loadInterstitial();
    }
}
