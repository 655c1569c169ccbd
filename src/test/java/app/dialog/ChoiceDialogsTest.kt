/*
 * Shows each choice dialog used when setting a wallpaper inside a themed FragmentActivity. It
 * clicks the dialog's buttons through the views the dialog holds, then checks the values handed to
 * its callback and that the dialog has left the FragmentManager. The main looper is idled after
 * each show and after closing clicks, because fragment transactions such as show and dismiss run
 * as posted work.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hd.hdvideo.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The choice dialogs of setting a wallpaper: each button reports its choice and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class ChoiceDialogsTest {
    // The dialogs' Material widgets need a MaterialComponents theme.
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
        // The theme is set on the created activity before setup() drives it through its lifecycle.
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup().get()
    private val fm = activity.supportFragmentManager

    /**
     * Runs all pending main-looper work, including queued fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun videoDialogReportsOkAndSkip() {
        val results = mutableListOf<Boolean>()
        // OK reports true and removes the dialog. A new instance under the same tag then reports
        // false for Skip, so the list ends as [true, false].
        SetVideoDialog().also { it.onResult = { ok -> results += ok } }.show(fm, "video")
        idle()
        (fm.findFragmentByTag("video") as SetVideoDialog).rootView!!.findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertNull(fm.findFragmentByTag("video"))
        SetVideoDialog().also { it.onResult = { ok -> results += ok } }.show(fm, "video")
        idle()
        (fm.findFragmentByTag("video") as SetVideoDialog).rootView!!.findViewById<View>(R.id.btnSkip).performClick()
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun soundDialogReportsTheCheckedChoice() {
        var sound: Boolean? = null
        SetSoundDialog().also { it.onSoundChanged = { on -> sound = on } }.show(fm, "sound")
        idle()
        val root = (fm.findFragmentByTag("sound") as SetSoundDialog).rootView!!
        // One click turns the sound checkbox on. Next then reports that state as true and
        // dismisses the dialog.
        root.findViewById<View>(R.id.chkBtnSound).performClick()
        root.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(true, sound)
        idle()
        assertNull(fm.findFragmentByTag("sound"))
    }

    @Test
    fun wallpaperTargetDialogMapsTheTappedTarget() {
        val targets = mutableListOf<Int>()
        // Clears the companion's stored instance before show, so the dialog found by tag below is
        // the one this test created.
        SetWallpaperDialog.instance = null
        SetWallpaperDialog.show(fm, onConfirm = { targets += it })
        idle()
        val dialog = fm.findFragmentByTag("SetWallpaperDialog") as SetWallpaperDialog
        // The lock-screen option is looked up in the dialog's window. Clicking it reports target
        // 1.
        dialog.dialog!!.findViewById<View>(R.id.dialogConfirmLock).performClick()
        idle()
        assertEquals(listOf(1), targets)
        // isAdded is false, showing that the dialog closed itself after confirming.
        assertFalse(dialog.isAdded)
    }
}
