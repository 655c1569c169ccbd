/*
 * Fills the premium plans screen from a map of product id to SkuDetails each time the observed
 * value changes. For the monthly and yearly ids it shows the price, then looks up the free-trial
 * period in IsoPeriodDays.daysByPeriod. A known period fills that plan's header with the days-free
 * text, and an unknown one hides the header. When yearly details exist, it works out how much the
 * yearly plan saves against twelve monthly payments and either shows or clears the save text. The
 * activity's binding must be set before the first update.
 */
package app.dialog2;

import android.view.View;
import android.widget.TextView;

import app.common.IsoPeriodDays;
import app.databinding.PremiumPlansBinding;

import com.android.billingclient.api.SkuDetails;
import com.hd.hdvideo.wallpaper.R;
import com.tp.inappbilling.ui.IAPActivity;

import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SkuDetailsObserver implements Observer<Object> {
    public final IAPActivity activity;

    @Override
    public final void onChanged(Object response) {
        IAPActivity iapActivity = this.activity;
        // The value is cast to a map of product id to SkuDetails. An id the map lacks skips that
        // plan's whole block and leaves its views as they were.
        HashMap<String, SkuDetails> details = (HashMap) response;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(iapActivity, "this$0");
        final SkuDetails monthlySkuDetails = details.get("com.tp.produce.one_month");
        SkuDetails skuDetails = monthlySkuDetails;
        String period;
        if (skuDetails != null) {
            PremiumPlansBinding premiumPlansBinding = iapActivity.binding;
            if (premiumPlansBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getPrice is the library's already formatted price string and is shown unchanged.
            premiumPlansBinding.monthlyPrice.setText(skuDetails.getPrice());
            IsoPeriodDays isoPeriodDays = IsoPeriodDays.instance;
            // Days come from a lookup keyed by the period string the library reports, so a period
            // missing from daysByPeriod counts as no trial.
            Integer trialDays = (Integer) IsoPeriodDays.daysByPeriod.get(skuDetails.getFreeTrialPeriod());
            if (trialDays != null) {
                PremiumPlansBinding trialBinding = iapActivity.binding;
                if (trialBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = trialBinding.monthHeader;
                String format = iapActivity.getString(R.string.format_days_free);
                Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.format_days_free)");
                period = String.format(format, Arrays.copyOf(new Object[]{trialDays}, 1));
                Intrinsics.checkNotNullExpressionValue(period, "java.lang.String.format(format, *args)");
                textView.setText(period);
                PremiumPlansBinding buttonBinding = iapActivity.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the monthly trial changes the purchase button label; the yearly branch
                // leaves the label as it is.
                buttonBinding.purchaseVipButton.setText(iapActivity.getString(R.string.start_trial));
            } else {
                PremiumPlansBinding noTrialBinding = iapActivity.binding;
                if (noTrialBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                noTrialBinding.monthHeader.setVisibility(View.GONE);
            }
        }
        final SkuDetails yearlySkuDetails = details.get("com.tp.produce.one_year");
        SkuDetails yearlyDetails = yearlySkuDetails;
        if (yearlyDetails != null) {
            PremiumPlansBinding premiumPlansBinding = iapActivity.binding;
            if (premiumPlansBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            premiumPlansBinding.yearlyPrice.setText(yearlyDetails.getPrice());
            IsoPeriodDays isoPeriodDays = IsoPeriodDays.instance;
            Integer yearlyTrialDays = (Integer) IsoPeriodDays.daysByPeriod.get(yearlyDetails.getFreeTrialPeriod());
            if (yearlyTrialDays != null) {
                PremiumPlansBinding trialBinding = iapActivity.binding;
                if (trialBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView yearTrialText = trialBinding.yearHeader;
                String yearlyFormat = iapActivity.getString(R.string.format_days_free);
                Intrinsics.checkNotNullExpressionValue(yearlyFormat, "getString(R.string.format_days_free)");
                period = String.format(yearlyFormat, Arrays.copyOf(new Object[]{yearlyTrialDays}, 1));
                Intrinsics.checkNotNullExpressionValue(period, "java.lang.String.format(format, *args)");
                yearTrialText.setText(period);
            } else {
                PremiumPlansBinding noTrialBinding = iapActivity.binding;
                if (noTrialBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                noTrialBinding.yearHeader.setVisibility(View.GONE);
            }
            // percentage saved by the yearly plan against twelve monthly payments
            int savePercent;
            // Without monthly details there is nothing to compare against, so the saving is 0 and
            // the save text is cleared below.
            if (monthlySkuDetails == null) {
                savePercent = 0;
            } else {
                // This is the yearly price as a percentage of twelve monthly prices, in micros.
                // For example, yearly 60,000,000 against monthly 10,000,000 gives 6e9 / 1.2e8 =
                // 50, so the saving is 100 - 50 = 50.
                double ratio = yearlyDetails.getPriceAmountMicros() * 100.0
                        / (skuDetails.getPriceAmountMicros() * 12.0);
                // When both prices are zero, 0/0 gives NaN and the code throws. A zero monthly
                // price alone gives Infinity, which is clamped to Integer.MAX_VALUE and makes the
                // saving negative.
                if (Double.isNaN(ratio)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // The ratio is rounded and clamped to int range before the subtraction. A yearly
                // plan that costs more than twelve months gives a ratio above 100 and so a
                // negative saving.
                savePercent = 100 - (ratio > Integer.MAX_VALUE ? Integer.MAX_VALUE
                        : ratio < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(ratio));
            }
            // Only a positive saving is shown; zero or a negative value clears the text but leaves
            // the view visible.
            if (savePercent > 0) {
                PremiumPlansBinding saveBinding = iapActivity.binding;
                if (saveBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView saveText = saveBinding.yearSaveText;
                String saveFormat = iapActivity.getString(R.string.save_subscribe_one_year);
                Intrinsics.checkNotNullExpressionValue(saveFormat, "getString(R.string.save_subscribe_one_year)");
                // Each literal "60" in the string resource is replaced, case-sensitively, by the
                // computed percent.
                saveText.setText(StringsKt.replace(saveFormat, "60", String.valueOf(savePercent), false));
                return;
            }
            PremiumPlansBinding noSaveBinding = iapActivity.binding;
            if (noSaveBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            noSaveBinding.yearSaveText.setText("");
        }
    }

    public SkuDetailsObserver(IAPActivity activity) {
        this.activity = activity;
    }
}
