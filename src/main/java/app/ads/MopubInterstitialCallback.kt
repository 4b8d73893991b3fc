package app.ads

class MopubInterstitialCallback : InterstitialListener {

    override fun onFailed(msg: String) {
        if (q.a.a.b() > 0) {
            q.a.a.d.d(null, msg)
        }
        // Fallback moves to the network after MOPUB; no layout or context is needed.
        AdManager.loadAd(
                AdManager.instance,
                AdFormat.INTER,
                "MOPUB")
    }

    override fun onClosed() {
        // A null shared handler makes the close a no-op.
        AdManager.interstitialHandler?.handleClose()
    }

}
