/*
 * Shows a result dialog in one of two layouts, chosen from isVip and isSuccessful. When neither is
 * true, a full-screen layout gets close and VIP buttons, and a native ad is observed from a
 * runnable after the first pre-draw. Otherwise a compact layout at 90% width gets an OK button,
 * plus a success animation and message when isSuccessful is true. isSuccessful must be set before
 * the view exists, because getLayoutResId, onContentViewCreated and onResume all read it;
 * onDismiss fires from onDestroy.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LiveData
import app.ads.admob.AdManager
import app.settings.AppSettings
import app.cache.preferences.AppStorage
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R

class SuccessDialogFragment : HiltDialogBase() {

    /** The companion's type under the name the Java listeners declare it with. */
    open class SuccessDialogFragmentCompanion

    companion object : SuccessDialogFragmentCompanion() {

    }

    /**
     * This is read once at construction, so a later change to AdManager.adsDisabled does not
     * change this instance's layout.
     */
    private var isVip = AdManager.adsDisabled
    @JvmField
    val nativeAdLiveData: LiveData<NativeAd> = AdManager.loadNativeAds()
    @JvmField
    var onDismiss: (() -> Unit)? = null


    @JvmField
    var isSuccessful : Boolean = false

    var listener : AppStorage? = null

    /** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onContentViewCreated(view: View) {
        if(!isVip && !isSuccessful){

            view.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener (
                ActionClickListener(this)
            )
            view.findViewById<MaterialButton>(R.id.btnInviteVip).setOnClickListener (
                VipSetClickListener(this)
            )

            // Ad observation waits for the view's first pre-draw. The listener then removes
            // itself, so this runs once per view.
            OneShotPreDrawListener.add(view, ObserveAdRunnable(view, this))

        }
        else {
            if(isSuccessful){
                view.findViewById<LottieAnimationView>(R.id.ivSuccessful).setAnimation("set_video.json")
                view.findViewById<TextView>(R.id.subtitle).setText(getString(R.string.msg_down_wall_successful));
            }

            view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener (
                ConditionalClickListener(this)
            )
        }
    }


    override fun onDestroy() {
        // This fires on each destroy, whatever closed the dialog. onDetach nulls the callback
        // afterwards.
        onDismiss?.invoke()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // full screen, or 90% of screen width for VIP users and successful results
        val displayMetrics = AppSettings.ScreenMetrics.displayMetrics()
        val width = displayMetrics.widthPixels
        // The full layout uses MATCH_PARENT both ways. The compact one uses 90% of the width (1080
        // px gives 972) and wrapped height.
        val height  = if(isVip || isSuccessful) WRAP_CONTENT else MATCH_PARENT
        var widthRect = MATCH_PARENT
        if(isVip || isSuccessful) {
            val percent = 0.9
            widthRect = (width.toDouble() * percent).toInt()
        }
        val heightRect = height
        setWindowSize(widthRect, heightRect)
    }

    override fun getLayoutResId(): Int {
        val layoutRes : Int = if(!isVip && !isSuccessful) R.layout.dialog_set_success_wall_no_vip else R.layout.dialog_set_successful_wall
        return layoutRes;
    }

    override fun onDestroyView() {
        // This removes observers registered with the fragment itself as owner, then calls
        // AdManager.releaseNativeAd.
        nativeAdLiveData.removeObservers(this)
        AdManager.releaseNativeAd()
        super.onDestroyView()
    }
    override fun onDetach() {
        super.onDetach()
        this.onDismiss = null
    }

}
