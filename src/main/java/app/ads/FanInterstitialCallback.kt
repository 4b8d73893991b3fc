package app.ads

class FanInterstitialCallback : InterstitialListener {
    override fun onFailed(msg: String) {
        if (q.a.a.b() > 0) {
            q.a.a.d.d(null, msg)
        }
        // Fallback moves to the network after FAN in the configured order.
        AdManager.loadAd(AdManager.instance, AdFormat.INTER, "FAN")
    }

    override fun onClosed() {
        // A null shared handler makes the close a no-op.
        AdManager.interstitialHandler?.handleClose()
    }
}
