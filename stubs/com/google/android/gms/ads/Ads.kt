// Stand-in for the Google Mobile Ads (AdMob) SDK: a load answers at once, with no network; an ad unit
// id ca-app-pub-<digits>/<digits> fills, any other fails. A shown interstitial is dismissed at once.
package com.google.android.gms.ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

private val AD_UNIT_ID = Regex("ca-app-pub-\\d+/\\d+")

/** Says whether adUnitId fills; if not, tells listener why. */
private fun fills(adUnitId: String?, listener: AdListener?): Boolean {
    val filled = adUnitId != null && AD_UNIT_ID.matches(adUnitId)
    if (!filled) listener?.onAdFailedToLoad(LoadAdError("No fill for ad unit id $adUnitId"))
    return filled
}

class AdRequest private constructor() {
    class Builder {
        /**
         * The keyword is ignored here, while AdMob adds it to the request.
         */
        fun addKeyword(keyword: String) = this

        fun build() = AdRequest()
    }
}

class AdSize private constructor() {
    companion object {
        val BANNER = AdSize()
    }
}

class LoadAdError(val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onAdClosed() {}
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * Loads synchronously and ignores adSize, while AdMob loads asynchronously and throws if the
     * size or unit id is unset.
     */
    fun loadAd(request: AdRequest) {
        if (fills(adUnitId, adListener)) adListener?.onAdLoaded()
    }
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = fills(adUnitId, adListener)
        if (isLoaded) adListener?.onAdLoaded()
    }

    /**
     * Calls onAdClosed at once without showing anything, while AdMob calls it only after the user
     * closes the ad.
     */
    fun show() {
        if (isLoaded) {
            isLoaded = false
            adListener?.onAdClosed()
        }
    }
}

class AdLoader private constructor(private val adUnitId: String) {
    private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
    private var listener: AdListener? = null

    fun loadAd(request: AdRequest) {
        if (fills(adUnitId, listener)) onLoaded?.onNativeAdLoaded(NativeAd())
    }

    class Builder(context: Context, adUnitId: String) {
        private val loader = AdLoader(adUnitId)

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { loader.onLoaded = onLoaded }

        fun withAdListener(listener: AdListener) = apply { loader.listener = listener }

        fun build() = loader
    }
}
