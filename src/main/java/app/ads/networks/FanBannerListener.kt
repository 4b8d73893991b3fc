package app.ads.networks

import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.BannerListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView

/**
 * Shows a loaded FAN banner in adLayout, or hands the failure to the fallback.
 */
class FanBannerListener(
    private val fallback: BannerListener,
    private val adLayout: LinearLayoutCompat,
    private val fanBanner: AdView
) : AdListener {
    override fun onAdLoaded(ad: Ad) {
        // The layout is cleared first so it holds only this banner, replacing a banner from
        // another network or an earlier load.
        adLayout.removeAllViews()
        adLayout.addView(fanBanner)
    }

    override fun onError(ad: Ad, adError: AdError) {
        // Only the error message is passed on to the fallback.
        fallback.onFailed(adError.errorMessage)
    }
}
