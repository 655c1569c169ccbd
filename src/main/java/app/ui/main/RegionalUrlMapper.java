/*
 * Decides, for a fetched config response, whether to use it or to fetch from a storage URL. An
 * empty response, or one containing "firebase", leads to a fetch of the preferences' origin URL,
 * rewritten for EU or Asia country codes. Any other response is wrapped and returned as it is.
 */
package app.ui.main;

import app.network.RemoteApi;
import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class RegionalUrlMapper implements Function {
    public final String countryCode;
    public final MainViewModel viewModel;

    public RegionalUrlMapper(MainViewModel mainViewModel, String countryCode) {
        this.viewModel = mainViewModel;
        this.countryCode = countryCode;
    }

    @Override
    public final Object apply(Object obj) {
        Single single;
        MainViewModel mainViewModel = this.viewModel;
        String code = this.countryCode;
        String response = (String) obj;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullParameter(code, "$it");
        Intrinsics.checkNotNullParameter(response, "res");
        // The contains check is case-sensitive (ignoreCase false), so "Firebase" with a capital F
        // does not lead to the fallback fetch.
        if (!(response.length() > 0) || StringsKt.contains(response, "firebase", false)) {
            RemoteApi remoteApi = mainViewModel.apiClient;
            String originUrl = AppPreferences.INSTANCE.originUrl;
            Intrinsics.checkNotNullParameter(code, "countryCode");
            Intrinsics.checkNotNullParameter(originUrl, "originUrl");
            // Lower-casing with the English locale keeps the match independent of the device
            // locale, since both region lists hold lowercase codes.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            String lowerCase = code.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            String storageUrl;
            String region;
            // Switch the config storage to the EU or Asia region for those country codes
            if (StringsKt.contains(",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,", lowerCase, false)) {
                // Example: a URL holding /configstorage/ and us-west-2 becomes one holding
                // /configstorageeu/ and eu-west-2. If either substring is absent, that part of the
                // URL stays unchanged.
                storageUrl = StringsKt.replace(originUrl, "/configstorage/", "/configstorageeu/", false);
                region = "eu-west-2";
                originUrl = StringsKt.replace(storageUrl, "us-west-2", region, false);
            } else {
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                String lowerCaseCode = code.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCaseCode, "(this as java.lang.String).toLowerCase(locale)");
                // Example: "JP" lowers to "jp", which is not in the EU list but is in this one, so
                // the Asia rewrite applies. A code in neither list, such as "br", leaves originUrl
                // untouched.
                if (StringsKt.contains(",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,", lowerCaseCode, false)) {
                    storageUrl = StringsKt.replace(originUrl, "/configstorage/", "/configstorageasia/", false);
                    region = "ap-southeast-1";
                    originUrl = StringsKt.replace(storageUrl, "us-west-2", region, false);
                }
            }
            // The fetch uses originUrl whether or not it was rewritten, so unmatched codes use the
            // origin URL from preferences as it is.
            single = remoteApi.fetchSingle(originUrl);
        } else {
            // A non-empty response without "firebase" is passed through with no second request.
            single = new SingleJust<>(response);
            Intrinsics.checkNotNullExpressionValue(single, "{\n                                Single.just(res)\n                            }");
        }
        return single;
    }
}
