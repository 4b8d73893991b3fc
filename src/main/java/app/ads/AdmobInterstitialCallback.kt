/*
 * Sends an Admob interstitial failure to the next network in the order and a close to
 * AdManager.interstitialHandler, if one is set.
 */
package app.ads

import timber.log.Timber

class AdmobInterstitialCallback : InterstitialListener {
    override fun onFailed(msg: String) {
        if (Timber.treeCount() > 0) {
            Timber.d(msg)
        }
        AdManager.loadAd(AdManager.instance, AdFormat.INTER, "ADMOB")
    }

    override fun onClosed() {
        AdManager.interstitialHandler?.handleClose()
    }
}
