package app.ads.admob

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The ad chain against the AdMob stand-in: every load ends in no fill, so nothing is shown. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Test
    fun loadsRetryThenEndInNoFillAndNothingShows() {
        // The state of a fresh process (other tests may have run the ads already).
        AdManager.interstitialFailCount = 0
        AdManager.rewardFailCount = 0
        AdManager.interFinalFailed = false
        AdManager.rewardLoadedOnce = false
        AdManager.interstitialLoading = false
        AdManager.rewardLoading = false
        AdManager.INSTANCE.loadInterstitial()
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((AdManager.rewardFailCount < 3 || AdManager.nativeAdDisposable != null) && System.currentTimeMillis() < deadline)

        // Three interstitial requests, then the rewarded chain with its three requests and the native load.
        assertEquals(3, AdManager.interstitialFailCount)
        assertEquals(3, AdManager.rewardFailCount)
        assertTrue(AdManager.rewardLoadedOnce)
        assertNull(AdManager.interstitialAd)
        assertNull(AdManager.rewardedAd)
        assertNull(AdManager.nativeAdLiveData.value)
        assertNull(AdManager.nativeAdDisposable)

        AdManager.activityRef = WeakReference(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertFalse(AdManager.INSTANCE.showInterstitial(true, "detail"))
        assertFalse(AdManager.INSTANCE.showRewarded("detail"))
    }
}
