/*
 * Receives a network's error text when its banner fails to load.
 */
package app.ads

interface BannerListener {
    fun onFailed(msg: String)
}
