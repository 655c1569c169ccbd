/*
 * Pairs a native ad with a numeric id and a mutable counter that starts at zero.
 */
package com.hd.hdvideo.wallpaper.data.model

import com.google.android.gms.ads.nativead.NativeAd

class AdsModel(
    var ads: NativeAd,
    var id: Long = 0
) {
    var count = 0
}
