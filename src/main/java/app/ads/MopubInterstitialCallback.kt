/*
 * Sends a Mopub interstitial failure, logged when a Timber tree is planted, to the next network in
 * the order, and a close to AdManager.interstitialHandler, if one is set.
 */
package app.ads

import timber.log.Timber

class MopubInterstitialCallback : InterstitialListener {

    override fun onFailed(msg: String) {
        if (Timber.treeCount() > 0) {
            Timber.d(msg)
        }
        AdManager.loadAd(
                AdManager.instance,
                AdFormat.INTER,
                "MOPUB")
    }

    override fun onClosed() {
        AdManager.interstitialHandler?.handleClose()
    }

}
