package app.ads

import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Banner failure handler that logs the message and tries the network after FAN.
 */
class FanBannerFallback(private val adLayout: LinearLayoutCompat) : BannerListener {
    override fun onFailed(msg: String) {
        if (q.a.a.b() > 0) {
            q.a.a.d.d(null, msg)
        }
        AdManager.loadAd(
                AdManager.instance,
                AdFormat.BANNER,
                "FAN",
                adLayout)
    }
}
