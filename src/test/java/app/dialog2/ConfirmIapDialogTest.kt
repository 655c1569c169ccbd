/*
 * Shows ConfirmIapDialog under two tags with a listener that records each call as its kind plus
 * the dialog tag. It checks the texts each tag selects and clicks both buttons of each dialog. The
 * single calls list then shows which clicks reached the listener, in order.
 */
package app.dialog2

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.hd.hdvideo.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login/subscription state dialog: the tag picks the texts, the buttons reach the listener. */
@RunWith(RobolectricTestRunner::class)
class ConfirmIapDialogTest {
    @Test
    fun tagPicksTheTextsAndButtonsReachTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val listener = object : ConfirmIapDialog.ConfirmIapListener {
            override fun onConfirm(dialog: DialogFragment) { calls += "confirm ${dialog.tag}" }
            override fun onCancel(dialog: DialogFragment) { calls += "cancel ${dialog.tag}" }
        }
        // Local helper: creates the dialog with the listener, shows it under the tag, then idles
        // the looper so its binding exists before the test reads it.
        fun show(tag: String) = ConfirmIapDialog.newInstance(listener).also {
            it.show(activity.supportFragmentManager, tag)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val logOut = show("log_out")
        assertEquals(activity.getString(R.string.logout_app_msg), logOut.binding.descriptionView1.text.toString())
        assertEquals(activity.getString(R.string.logout_app), logOut.binding.yesButton.text.toString())
        // Under log_out both buttons reach the listener: Yes as confirm and No as cancel.
        logOut.binding.yesButton.performClick()
        logOut.binding.btnNo.performClick()

        // An expired VIP can only be bought again: its second button reports nothing.
        val expired = show("vip_expired")
        assertEquals(activity.getString(R.string.error_512_msg), expired.binding.descriptionView1.text.toString())
        expired.binding.btnNo.performClick()
        expired.binding.yesButton.performClick()

        // There are three entries, not four, because No under vip_expired adds none.
        assertEquals(listOf("confirm log_out", "cancel log_out", "confirm vip_expired"), calls)
    }
}
