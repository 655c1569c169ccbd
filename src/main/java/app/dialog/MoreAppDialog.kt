/*
 * Shows a fading-in exit dialog that lists suggested apps in a two-column grid beside a native ad.
 * show() fills the adapter and stores the callback before any view exists. onContentViewCreated
 * wires the buttons and the grid, then a pre-draw pass caps the list height, attaches the adapter
 * and starts observing the ad LiveData. Ad loading starts when the instance is constructed;
 * onDestroy stops observing and releases the ad, and starts another load if adRequested is set.
 */
package app.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.admob.AdManager
import app.settings.AppSettings
import app.ui.adapter.BindingAdapter
import app.ui.binding.MoreAppIconBinding
import app.ui.bindingadapter.dpToPxFloat
import app.ui.bindingadapter.setViewVisibleOrGone
import app.ui.dialog.BaseDialogFragment
import app.util.IntentUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel
import kotlin.math.ceil

class MoreAppDialog: BaseDialogFragment() {

	@JvmField
	var onDismiss: (()-> Unit)? = null

	/** A recreated instance (rotation, restored process) has lost its callbacks, so it closes. */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) dismissAllowingStateLoss()
	}

	override fun getLayoutResId() = R.layout.dialog_more_app

	override fun onDestroyView() {
		// Cleared here so the dialog no longer holds the caller's lambda from show() once the view
		// is gone.
		onDismiss = null
		super.onDestroyView()
	}

	override fun onContentViewCreated(view: View) {
		view.alpha = 0f
		view.animate()
			.alpha(1f)
			.setStartDelay(100)
			.setDuration(300L)
			.start()

		view.findViewById<MaterialButton>(R.id.yesBtn).setOnClickListener(ClearFlagClickListener(this))
		view.findViewById<MaterialButton>(R.id.noBtn).setOnClickListener(SetFlagClickListener(this))

		// An empty list takes the else branch, which changes the separators and the list and
		// retitles the dialog with the app name at 20sp.
		val flag = moreAppAdapter.items.isNotEmpty()

		if(flag) {
			val rv = view.findViewById<RecyclerView>(R.id.dialogMoreAppRecycleView)
			rv.setHasFixedSize(true)
			// The grid has two columns from spanCount; the adapter is attached later in
			// PreDrawRunnable, after its height is capped.
			rv.layoutManager = GridLayoutManager(view.context, spanCount, RecyclerView.VERTICAL, false)
			moreAppAdapter.onItemClick = { v, app ->
				IntentUtils.openUrl(app.url)
				dismiss()
			}
		} else {
			view.findViewById<View>(R.id.lineView1).setViewVisibleOrGone(true)
			view.findViewById<View>(R.id.lineView2).setViewVisibleOrGone(true)
			view.findViewById<View>(R.id.dialogMoreAppRecycleView).setViewVisibleOrGone(true)
			(view.findViewById<TextView>(R.id.dialogMoreAppTitle)).apply{
				setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
				setText(R.string.app_name)
			}
		}

		// Deferred to the first pre-draw so the native ad view has a measured height to subtract.
		view.doOnPreDraw { PreDrawRunnable(view, this).run() }
	}

	override fun onStart() {
		super.onStart()
		// Integer math, so a 1080 px wide screen gives 1080 * 85 / 100 = 918 px.
		val width = AppSettings.screenMetrics.screenWidth() * 85 / 100
		setWindowSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	@JvmField
	var adRequested: Boolean = false

	/**
	 * Built at construction so show() can call setData before any view exists; every row uses the
	 * same layout, and the binder ignores the position.
	 */
	val moreAppAdapter = kotlin.run {
		val layoutProvider = { _: Int -> R.layout.item_more_app_dialog }
		val itemBinder = { binding: MoreAppIconBinding, model: MoreAppModel, pos: Int ->
			binding.setModel(model)
		}
		BindingAdapter<MoreAppModel, MoreAppIconBinding>(layoutProvider, itemBinder)
	}

	class PreDrawRunnable(val view: View, val dialog: MoreAppDialog): Runnable {
		override fun run() {
			if(dialog.moreAppAdapter.items.isNotEmpty()) {
				val rv = view.findViewById<RecyclerView>(R.id.dialogMoreAppRecycleView)
				// Cap the list height so the list and the native ad fit on screen
				val maxRecyclerViewHeight = AppSettings.screenMetrics.screenHeight() * 45 / 100 - view.findViewById<NativeAdView>(R.id.nativeAdView).height
				// The item count times itemSize after dpToPxFloat, halved: at 2 px per dp, 6 items
				// give 6 * 188 / 2 = 564, under a 600 px cap (2000 px screen, 300 px ad), so the
				// layout height stays.
				val calHeight = ceil(dialog.moreAppAdapter.items.size * dialog.itemSize.dpToPxFloat() / 2f)

				if(calHeight <= maxRecyclerViewHeight) {
				} else {
					// The height is pinned to the cap only when the estimate exceeds it.
					rv.layoutParams = rv.layoutParams.apply {
						height = maxRecyclerViewHeight
					}
				}

				rv.adapter = dialog.moreAppAdapter
			}

			if (!AdManager.adsDisabled) {
				// The dialog is the lifecycle owner, so delivery stops once it is destroyed;
				// onDestroy also removes the observers.
				dialog.nativeAd.observe(dialog, NativeAdBinder(dialog))
			} else {
				view.findViewById<NativeAdView>(R.id.nativeAdView).setViewVisibleOrGone(true)
			}
		}
	}

	val itemSize = 94f

	val spanCount = 2

	/**
	 * Evaluated once per instance at construction, so each new dialog calls loadNativeAds.
	 */
	val nativeAd: LiveData<NativeAd?> = AdManager.loadNativeAds()

	override fun onDestroy() {
		nativeAd.removeObservers(this)
		AdManager.releaseNativeAd()
		// Nothing in this class sets adRequested, so this reload runs only if outside code sets
		// the public field.
		if (adRequested) {
			AdManager.loadNativeAds()
		}

		// When no view was created, rootView is null and nothing is destroyed.
		rootView?.findViewById<NativeAdView>(R.id.nativeAdView)?.destroy()

		super.onDestroy()
	}

	/** The companion's type under the name the Java listeners declare it with. */
	open class MoreAppDialogCompanion

	companion object : MoreAppDialogCompanion() {
		/** The companion under the lower-case name NativeAdBinder reads. */
		@JvmField
		val companion = this

		/** Shows the exit dialog with the apps to suggest; onDismiss runs when the user confirms leaving. */
		fun show(fragmentManager: FragmentManager, list: List<MoreAppModel>, onDismiss: () -> Unit) {
			MoreAppDialog().also {
				it.moreAppAdapter.setData(list)
				it.onDismiss = onDismiss
			}.show(fragmentManager, MoreAppDialog::class.java.simpleName)
		}
	}

}
