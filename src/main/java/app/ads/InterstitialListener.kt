/*
 * Told an interstitial's load failure with its reason, and told of its dismissal.
 */
package app.ads

interface InterstitialListener {
    fun onFailed(msg: String)

    fun onClosed()
}
