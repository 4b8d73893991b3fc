// Stand-in for the MoPub SDK's banners and interstitials: a load answers at once, with no network; an
// ad unit id of 32 hex digits fills, any other fails. A shown interstitial is dismissed at once.
package com.mopub.mobileads

import android.content.Context
import android.view.View

/** Says whether adUnitId is a well-formed ad unit id, which fills. */
internal fun fills(adUnitId: String?) = adUnitId != null && Regex("[0-9a-fA-F]{32}").matches(adUnitId)

class MoPubErrorCode(private val message: String) {
    override fun toString() = message
}

private fun noFill(adUnitId: String?) = MoPubErrorCode("No fill for ad unit id $adUnitId")

class MoPubView(context: Context) : View(context) {
    var adUnitId: String? = null
    var bannerAdListener: BannerAdListener? = null

    // Both setters do nothing in this stub; the real view applies the size and the autorefresh
    // setting.
    fun setAdSize(adSize: MoPubAdSize) {}

    fun setAutorefreshEnabled(enabled: Boolean) {}

    fun loadAd() {
        if (fills(adUnitId)) bannerAdListener?.onBannerLoaded(this)
        else bannerAdListener?.onBannerFailed(this, noFill(adUnitId))
    }

    enum class MoPubAdSize {
        HEIGHT_50
    }

    interface BannerAdListener {
        fun onBannerLoaded(banner: MoPubView)

        fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode)
    }
}

class MoPubInterstitial(context: Context, private val adUnitId: String) {
    var interstitialAdListener: InterstitialAdListener? = null
    var isReady = false
        private set

    fun load() {
        isReady = fills(adUnitId)
        if (!isReady) interstitialAdListener?.onInterstitialFailed(this, noFill(adUnitId))
    }

    fun show(): Boolean {
        if (!isReady) return false
        isReady = false
        interstitialAdListener?.onInterstitialDismissed(this)
        return true
    }

    interface InterstitialAdListener {
        fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode)

        fun onInterstitialDismissed(interstitial: MoPubInterstitial)
    }
}
