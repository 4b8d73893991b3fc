package app.ads

class AdmobInterstitialCallback : InterstitialListener {
    override fun onFailed(msg: String) {
        if (q.a.a.b() > 0) {
            q.a.a.d.d(null, msg)
        }
        // No layout or context is needed because interstitials load without a view.
        AdManager.loadAd(AdManager.instance, AdFormat.INTER, "ADMOB")
    }

    /**
     * Passes the dismissal to the shared handler; nothing happens while it is unset.
     */
    override fun onClosed() {
        val handler = AdManager.interstitialHandler
        handler?.handleClose()
    }
}
