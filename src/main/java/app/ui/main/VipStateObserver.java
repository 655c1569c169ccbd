/*
 * LiveData observer that applies the VIP flag to MainActivity. It shows or hides the left menu's
 * vipView and lineView3. When the flag differs from AdManager.adsDisabled, it also updates that
 * static flag, stores the premium state and refreshes premium views.
 */
package app.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ads.admob.AdManager;
import app.ui.bindingadapter.AppExtensionsKt;
import app.ui.binding.MainLayoutBinding;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VipStateObserver implements Observer {
    public final MainActivity activity;

    public VipStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        // Unboxing the Boolean throws NullPointerException if the LiveData posts null.
        boolean isVip = (Boolean) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        LinearLayout linearLayout = (LinearLayout) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.vipView);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "dataBinding.leftMenu.vipView");
        AppExtensionsKt.setViewVisibleOrGone(linearLayout, isVip);
        View findViewById = ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.lineView3);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dataBinding.leftMenu.lineView3");
        AppExtensionsKt.setViewVisibleOrGone(findViewById, isVip);
        // Repeated posts of the same value only touch visibility. Example: with adsDisabled false,
        // posting true runs all three updates, and posting true again runs none.
        if (isVip != AdManager.adsDisabled) {
            Intrinsics.checkNotNullParameter(new Object[]{"BillingManager", isVip}, "objects");
            AdManager.adsDisabled = isVip;
            mainActivity.getAppStorage().setPremium(isVip);
            mainActivity.updatePremiumViews();
        }
    }
}
