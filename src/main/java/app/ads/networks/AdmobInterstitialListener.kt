package app.ads.networks

import app.ads.InterstitialListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Hands a failed load to the handler; on dismissal tells the handler, then loads the manager's
 * interstitial again with the same request so that the next show has one.
 */
class AdmobInterstitialListener(
    private val admobManager: AdmobManager,
    private val handler: InterstitialListener,
    private val adInterstitialRequest: AdRequest
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        handler.onFailed(error.message)
    }

    override fun onAdClosed() {
        // The handler hears of the close before the reload starts, so a handler that finishes the
        // screen does so first.
        handler.onClosed()
        // Does nothing when the manager holds no interstitial, and reloads the one made last,
        // which may not be the one dismissed.
        admobManager.interstitial?.loadAd(adInterstitialRequest)
    }
}
