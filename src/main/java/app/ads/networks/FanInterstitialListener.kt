package app.ads.networks

import app.ads.InterstitialListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

/**
 * Hands a failed load to the handler; on dismissal tells the handler, then loads the manager's
 * interstitial again so that the next show has one.
 */
class FanInterstitialListener(
    private val fanManager: FanManager,
    private val handler: InterstitialListener
) : InterstitialAdListener {
    /**
     * A successful load needs no action; the ad is kept until shown.
     */
    override fun onAdLoaded(ad: Ad) {}

    override fun onError(ad: Ad, adError: AdError) {
        handler.onFailed(adError.errorMessage)
    }

    override fun onInterstitialDismissed(ad: Ad) {
        handler.onClosed()
        // Reuses this listener so the reloaded ad reports its next failure and dismissal here too;
        // reloads the manager's newest interstitial.
        fanManager.interstitial?.let { it.loadAd(it.buildLoadAdConfig().withAdListener(this).build()) }
    }
}
