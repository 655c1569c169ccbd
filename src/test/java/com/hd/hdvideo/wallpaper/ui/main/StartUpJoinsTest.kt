package com.hd.hdvideo.wallpaper.ui.main

import android.view.View
import android.view.ViewGroup
import app.dialog.FeedbackDialog
import app.dialog.InviteRateDialogFragment
import app.dialog.RatingDialog
import app.dialog.RatingDialogFragment
import app.ui.dialog.BaseDialogFragment
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.StartRunner
import com.hd.hdvideo.wallpaper.ui.custom.RatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's start-up joins, from the launcher: the rate invite, the ads, the metrics upload. */
@RunWith(RobolectricTestRunner::class)
class StartUpJoinsTest {
    private val runner = StartRunner()
    private var launches = 0

    @After
    fun tearDown() = runner.stop()

    private fun launchToMainScreen() {
        if (launches++ > 0) runner.controller.pause().stop().destroy()
        runner.launch()
        assertTrue(runner.runUntil { runner.mainScreenShown() })
    }

    private fun shown(type: Class<out BaseDialogFragment>): BaseDialogFragment? {
        runner.runUntil(5_000) { runner.activity.supportFragmentManager.findFragmentByTag(type.name) != null }
        return runner.activity.supportFragmentManager.findFragmentByTag(type.name) as BaseDialogFragment?
    }

    /** Like on the invite, then the given stars and submit; returns the dialog that follows. */
    private fun rate(stars: Int, next: Class<out BaseDialogFragment>): BaseDialogFragment? {
        launchToMainScreen()
        shown(InviteRateDialogFragment::class.java)!!.rootView!!.findViewById<View>(R.id.btnLikeInvite).performClick()
        val rating = shown(RatingDialog::class.java)!!.rootView!!
        rating.findViewById<RatingBar>(R.id.ratingBar).getChildAt(stars - 1).performClick()
        rating.findViewById<View>(R.id.ratingButton).performClick()
        return shown(next)
    }

    @Test
    fun rateInviteFromTheSecondLaunchLeadsToFeedbackOrThePlayStore() {
        runner.startServer()
        launchToMainScreen()
        assertNull(shown(InviteRateDialogFragment::class.java))

        assertTrue(rate(3, FeedbackDialog::class.java)!!.rootView!!.findViewById<View>(R.id.editText).isShown)
        rate(5, RatingDialogFragment::class.java)!!.rootView!!.findViewById<View>(R.id.ratingButton).performClick()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=com.hd.hdvideo.wallpaper", store.dataString)

        launchToMainScreen()
        assertNull(shown(InviteRateDialogFragment::class.java))
    }

    @Test
    fun adsEndInNoFillAndTheRunsMetricsAreUploaded() {
        runner.startServer()
        launchToMainScreen()
        val banner = runner.activity.findViewById<ViewGroup>(R.id.bannerAdView)
        assertTrue(runner.runUntil(5_000) { banner.visibility == View.GONE && banner.childCount == 1 })

        // Collection is opened; after the 30 s flush interval its back-to-top tap sends what was collected.
        val collection = runner.activity.findViewById<View>(R.id.collection_btn)
        collection.performClick()
        runner.runUntil(31_000) { false }
        // The flush timer runs from the start: the user taps again until a flush sends the tap.
        val sent = { runner.server.metrics.joinToString("\n") }
        assertTrue(runner.runUntil(35_000) { collection.performClick(); sent().contains("e2_click_back_to_top") })
        val upload = sent()
        // The interstitial and rewarded loads ended in no fill; the tap is counted too.
        for (event in listOf("e1_load_ads d.INTER_AD=loadFail", "e1_load_ads d.REWARD_AD=loadFail", "e2_click_back_to_top")) {
            assertTrue(upload, upload.contains(event))
        }
    }
}
