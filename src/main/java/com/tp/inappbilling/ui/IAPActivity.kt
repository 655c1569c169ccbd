/*
 * Runs the premium plans screen: it binds the layout, fills the unlock line from the "type" extra,
 * colours the app title, mirrors selectedPeriod onto the monthly and yearly views through
 * periodObserver, hands clicks to listener classes and observes SKU details from BillingManager.
 * BillingManager.instance must exist before onCreate and before onDestroy, or they throw. On
 * destroy the screen pushes its SKU list and chosen period back into the manager and detaches its
 * callbacks.
 */
package com.tp.inappbilling.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import app.billing.BillingManager
import app.databinding.PremiumPlansBinding
import app.dialog2.CloseClickListener
import app.dialog2.MonthlyClickListener
import app.dialog2.PurchaseClickListener
import app.dialog2.SkuDetailsObserver
import app.dialog2.WebsiteClickListener
import app.dialog2.YearlyClickListener
import com.hd.hdvideo.wallpaper.R
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.util.Locale

class IAPActivity : AppCompatActivity() {

    lateinit var loadingController: LoadingController
    lateinit var binding: PremiumPlansBinding
    @JvmField
    var selectedPeriod = ObservableField(DEFAULT_PERIOD)
    /**
     * Sets isSelected on exactly one layout and its radio so the active plan shows as chosen; a
     * null value matches neither branch and leaves the views as they were.
     */
    val periodObserver = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (selectedPeriod.get()) {
                BillingPeriod.MONTHLY -> {
                    binding.yearLayout.isSelected = false
                    binding.monthLayout.isSelected = true
                    binding.yearRadio.isSelected = false
                    binding.monthRadio.isSelected = true
                }
                BillingPeriod.YEARLY -> {
                    binding.yearLayout.isSelected = true
                    binding.monthLayout.isSelected = false
                    binding.yearRadio.isSelected = true
                    binding.monthRadio.isSelected = false
                }
            }
        }
    }

    @JvmField
    val skuList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingController = LoadingController(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap)
        setContentView(binding.root)

        // A missing "type" extra becomes an empty string; for example "Ringtones" is inserted as
        // "ringtones", lower-cased in the device locale.
        binding.unlockText.text =
            String.format(
                getString(R.string.unlock_all_ringtones),
                intent.getStringExtra("type").orEmpty().toLowerCase(Locale.getDefault())
            )

        // Registered before notifyChange() so its change notification already reaches the observer.
        selectedPeriod.addOnPropertyChangedCallback(periodObserver)
        selectedPeriod.notifyChange()

        val billingManager = BillingManager.instance
            ?: throw Exception("BillingManager has not initialized yet")

        val fullText = "${billingManager.appName} PRO"
        val spannableText = SpannableString(fullText)
        // This is the index where " PRO" starts: appName "Tunes" gives "Tunes PRO" of length 9, so
        // startSpan is 5 and the colour covers " PRO" together with its leading space.
        val startSpan = fullText.length - " PRO".length
        val color = ForegroundColorSpan(IAPActivity.PRO_COLOR)
        spannableText.setSpan(color, startSpan, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.titleText.text = spannableText

        with(binding) {
            yearLayout.setOnClickListener(YearlyClickListener(this@IAPActivity))
            monthLayout.setOnClickListener(MonthlyClickListener(this@IAPActivity))
            closeButton.setOnClickListener(CloseClickListener(this@IAPActivity))
            termsText.setOnClickListener(WebsiteClickListener(this@IAPActivity))
            startTrialButton.setOnClickListener(PurchaseClickListener(this@IAPActivity))
        }

        // Tied to this activity's lifecycle, so SkuDetailsObserver gets updates only while the
        // screen is started and is dropped when it is destroyed.
        billingManager.skuDetailsMap.observe(this, SkuDetailsObserver(this))
    }

    override fun onDestroy() {
        val billingManager = BillingManager.instance
            ?: throw Exception("BillingManager has not initialized yet")
        // A copy is posted: the list is cleared right below, before stopped observers read it.
        billingManager.purchasedSkus.value = ArrayList(skuList)
        skuList.clear()
        super.onDestroy()
        loadingController.active = false
        selectedPeriod.removeOnPropertyChangedCallback(periodObserver)
        billingManager.listener = null
        // A null selection is stored as MONTHLY.
        val period = selectedPeriod.get() ?: DEFAULT_PERIOD
        billingManager.selectedPlan = period
    }

    override fun onResume() {
        super.onResume()
        // active stays true from here until onStop or onDestroy sets it false.
        loadingController.active = true
    }

    override fun onStop() {
        super.onStop()
        loadingController.active = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private val DEFAULT_PERIOD = BillingPeriod.MONTHLY
        /**
         * Parsed once and shared by every title span.
         */
        private val PRO_COLOR = Color.parseColor("#FFDD44")
    }

    enum class BillingPeriod { MONTHLY, YEARLY }
}

/** Lower case in the given locale, under the first commit's name (the standard one is retired). */
private fun String.toLowerCase(locale: Locale): String = lowercase(locale)
