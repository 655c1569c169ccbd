/*
 * Checks small rules of shared models and helpers, one test per rule. The rules are the map from
 * ISO 8601 trial periods to days, the reading of a Gson-parsed subscription record into a
 * SubscriptionStatus, a user segment's key, and a Parcel round trip of ClassifyUsers. The
 * remaining rules are the one-time delivery of SingleLiveEvent, the device name lookup backed by
 * SharedPreferences, and WallpaperViewModel's progress states and disposal. Robolectric supplies
 * the Parcel, Build values, preferences and main looper that these tests need.
 */
package app.common

import android.os.Parcel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.billing.model.SubscriptionStatus
import app.billing.model.UserSubscription
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.data.model.ClassifyUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import android.os.Looper
import app.ui.dialog.ProgressDialogFragment
import app.viewmodel.WallpaperViewModel
import io.reactivex.disposables.Disposables
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    @Test
    fun isoTrialPeriodsGiveDays() {
        // P3W means three weeks, so 3 × 7 = 21 days. P5D gives 5 directly. A one-month period has
        // no entry and yields null.
        assertEquals(21, IsoPeriodDays.daysByPeriod["P3W"])
        assertEquals(5, IsoPeriodDays.daysByPeriod["P5D"])
        assertNull(IsoPeriodDays.daysByPeriod["P1M"])
    }

    @Test
    fun subscriptionStatusFromServerRecord() {
        // This record has paymentState 2, autoRenewing true and isVIP true. The asserts read it as
        // active, renewing and a free trial, but not a local purchase.
        val json = """{"skuId":"com.tp.produce.one_year","purchaseToken":"t","expiryTimeMillis":99,
            "autoRenewing":true,"paymentState":2,"isVIP":true}"""
        val status = SubscriptionStatus.fromUserSubscription(Gson().fromJson(json, UserSubscription::class.java))
        assertEquals("com.tp.produce.one_year", status.sku)
        assertEquals("t", status.purchaseToken)
        assertEquals(99L, status.activeUntilMillisec)
        assertTrue(status.isEntitlementActive && status.willRenew && status.isFreeTrial)
        assertFalse(status.isLocalPurchase)

        // This record has isVIP absent, paymentState 1 and autoRenewing null, and all three flags
        // come out false.
        val lapsed = SubscriptionStatus.fromUserSubscription(Gson().fromJson("""{"paymentState":1,"autoRenewing":null}""", UserSubscription::class.java))
        assertFalse(lapsed.isEntitlementActive || lapsed.willRenew || lapsed.isFreeTrial)
    }

    @Test
    fun userSegmentsKeepTheirKeysAndClassifyUsersSurvivesAParcel() {
        assertEquals("user_2", UserSegment.DT02.key)
        val parcel = Parcel.obtain()
        ClassifyUsers("VN,US", "pixel").writeToParcel(parcel, 0)
        // Rewinds the parcel to position 0 so that createFromParcel reads from the start of what
        // was just written.
        parcel.setDataPosition(0)
        assertEquals(ClassifyUsers("VN,US", "pixel"), ClassifyUsers.createFromParcel(parcel))
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val owner = object : LifecycleOwner {
            // A minimal LifecycleOwner whose registry is moved straight to RESUMED, so each
            // observer is active as soon as it is added.
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(owner) { first.add(it) }
        event.value = "x"
        event.observe(owner) { second.add(it) }
        event.value = "y"
        // Concatenating the two lists checks that x and y each arrive exactly once in total. x is
        // delivered before the second observer exists, and y reaches only one of the two
        // observers.
        assertEquals(listOf("x", "y"), first + second)
    }

    @Test
    fun deviceNameIsTheCachedMarketNameElseTheCapitalisedModel() {
        val app = RuntimeEnvironment.getApplication()
        ShadowBuild.setDevice("x1")
        // With no cached entry, the model string is returned reformatted: pixel 7a becomes Pixel
        // 7A.
        ShadowBuild.setModel("pixel 7a")
        assertEquals("Pixel 7A", DeviceNames.getDeviceName(app))

        // The entry is stored under the codename and the model joined by a colon, matching the
        // values set above. Its market_name then wins over the model string.
        app.getSharedPreferences("device_names", 0).edit().putString("x1:pixel 7a",
            """{"manufacturer":"G","market_name":"Pixel Seven","codename":"x1","model":"pixel 7a"}""").commit()
        assertEquals("Pixel Seven", DeviceNames.getDeviceName(app))
    }

    @Test
    fun viewModelPostsLoadingStatesAndDisposesOnClear() {
        val vm = object : WallpaperViewModel() {}
        WallpaperViewModel.`postState$default`(vm, true, true, 1, null)
        // The state is read only after the main looper is idled, so a posted value has already
        // landed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProgressDialogFragment.Configuration(true, false, true), vm.resultLiveData.value)
        // resetState brings all three Configuration flags back to false.
        vm.resetState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProgressDialogFragment.Configuration(false, false, false), vm.resultLiveData.value)

        // An empty Disposable is put into the view model's container. onCleared has to dispose it,
        // which isDisposed confirms.
        val work = Disposables.empty().also { vm.disposables.add(it) }
        vm.onCleared()
        assertTrue(work.isDisposed)
    }
}
