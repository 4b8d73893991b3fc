package app.ads.networks

import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.BannerListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Shows a loaded AdMob banner in adLayout, or hands the failure to the fallback.
 */
class AdmobBannerListener(
    private val adLayout: LinearLayoutCompat,
    private val admobBanner: AdView,
    private val fallback: BannerListener
) : AdListener() {
    override fun onAdLoaded() {
        // The layout is cleared first so it holds only this banner, replacing a banner from
        // another network or an earlier load.
        adLayout.removeAllViews()
        adLayout.addView(admobBanner)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the message text is passed on; the error's other fields are dropped.
        fallback.onFailed(error.message)
    }
}
