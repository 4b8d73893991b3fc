/*
 * FAN ad objects take their placement id when constructed, read from adConfig at that moment. A
 * later adConfig change therefore affects only holders made afterwards. The interstitial field is
 * what FanInterstitialListener reloads after a dismissal.
 */
package app.ads.networks

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.BannerListener
import app.ads.InterstitialListener
import app.ads.adConfig
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

/**
 * Makes FAN's banner and interstitial holders and loads its native ads.
 */
class FanManager(private val context: Context) {

    /** The interstitial that getInterstitialHolder made last. */
    var interstitial: InterstitialAd? = null

    /** The native ad loaded last, for the app to show. */
    var nativeAd: NativeAd? = null

    fun getBannerHolder(adLayout: LinearLayoutCompat, fallback: BannerListener) =
        AdView(adLayout.context, adConfig.fanBannerId, AdSize.BANNER_HEIGHT_50)

    /**
     * Replaces any earlier interstitial in the field; no listener is attached and no load is
     * started here.
     */
    fun getInterstitialHolder(handler: InterstitialListener) =
        InterstitialAd(context, adConfig.fanInterstitialId).also { interstitial = it }

    /**
     * A missing interstitial gives false; otherwise the result is whatever FAN's show() returns.
     */
    fun showInterstitial() = interstitial?.show() == true

    /**
     * A failure leaves nativeAd at its previous value; only onAdLoaded replaces it, with fanNative
     * itself.
     */
    fun loadAd(context: Context, onError: (String) -> Unit) {
        val fanNative = NativeAd(context, adConfig.fanNativeId)
        fanNative.loadAd(
            fanNative.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onAdLoaded(ad: Ad) {
                        nativeAd = fanNative
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                        // The explicit invoke calls the lambda parameter, not this listener's own
                        // onError method of the same name.
                        onError.invoke(adError.errorMessage)
                    }
                })
                .build()
        )
    }
}
