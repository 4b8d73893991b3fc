package app.ads.networks

import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.BannerListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView

/**
 * Shows a loaded MoPub banner in adLayout, or hands the failure to the fallback.
 */
class MopubBannerListener(
    private val adLayout: LinearLayoutCompat,
    private val fallback: BannerListener
) : MoPubView.BannerAdListener {
    override fun onBannerLoaded(banner: MoPubView) {
        // The layout is cleared first so it holds only this banner, replacing a banner from
        // another network or an earlier load.
        adLayout.removeAllViews()
        adLayout.addView(banner)
    }

    override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
        // The error code's text becomes the message given to the fallback.
        fallback.onFailed(errorCode.toString())
    }
}
