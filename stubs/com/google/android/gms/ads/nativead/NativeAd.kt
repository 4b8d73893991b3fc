// Stand-in for the Google Mobile Ads (AdMob) SDK's native ad: a plain ad object that AdLoader hands on.
package com.google.android.gms.ads.nativead

class NativeAd internal constructor() {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
