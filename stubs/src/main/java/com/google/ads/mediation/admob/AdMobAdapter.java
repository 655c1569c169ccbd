// Stand-in for the Google Mobile Ads SDK's AdMob adapter class (play-services-ads): the app only names it as the key
// of a request's network extras (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
