package app.ads.networks

import app.ads.InterstitialListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

/**
 * Hands a failed load to the handler; on dismissal tells the handler, then loads the manager's
 * interstitial again so that the next show has one.
 */
class MopubInterstitialListener(
    private val mopubManager: MopubManager,
    private val handler: InterstitialListener
) : MoPubInterstitial.InterstitialAdListener {
    override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {
        handler.onFailed(errorCode.toString())
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
        // The handler hears of the close before the reload starts.
        handler.onClosed()
        // Does nothing when no interstitial exists, and reloads the manager's newest one, not
        // necessarily the one dismissed.
        mopubManager.interstitial?.load()
    }
}
