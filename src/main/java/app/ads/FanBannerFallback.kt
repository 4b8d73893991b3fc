/*
 * On a Fan banner failure, logs the message when a Timber tree is planted, then has AdManager load
 * the next network's banner into the same layout.
 */
package app.ads

import androidx.appcompat.widget.LinearLayoutCompat
import timber.log.Timber

class FanBannerFallback(private val adLayout: LinearLayoutCompat) : BannerListener {
    override fun onFailed(msg: String) {
        if (Timber.treeCount() > 0) {
            Timber.d(msg)
        }
        AdManager.loadAd(
                AdManager.instance,
                AdFormat.BANNER,
                "FAN",
                adLayout)
    }
}
