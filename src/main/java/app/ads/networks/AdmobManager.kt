/*
 * The interstitial and nativeAd fields are the state shared with the other ad code.
 * AdmobInterstitialListener reloads whatever interstitial holds, so getInterstitialHolder must run
 * before a show or reload can act. Each native load overwrites nativeAd only on success.
 */
package app.ads.networks

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.BannerListener
import app.ads.InterstitialListener
import app.ads.adConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Makes AdMob's banner and interstitial holders and loads its native ads.
 */
class AdmobManager(private val context: Context) {

    /** The interstitial that getInterstitialHolder made last. */
    var interstitial: InterstitialAd? = null

    /** The native ad loaded last, for the app to show. */
    var nativeAd: NativeAd? = null

    /**
     * Returns a bare AdView on adLayout's context; no ad unit id, size or listener is set here.
     */
    fun getBannerHolder(adLayout: LinearLayoutCompat, fallback: BannerListener) = AdView(adLayout.context)

    fun getInterstitialHolder(handler: InterstitialListener) =
        InterstitialAd(context).also { interstitial = it }

    /**
     * Checks isLoaded before showing, so false means nothing was shown, including when no
     * interstitial exists yet.
     */
    fun showInterstitial(): Boolean {
        val loaded = interstitial?.isLoaded == true
        if (loaded) interstitial?.show()
        return loaded
    }

    /**
     * The native ad unit id is read from adConfig at each call, and the request carries no
     * keywords.
     */
    fun loadAd(context: Context, onError: (String) -> Unit) {
        AdLoader.Builder(context, adConfig.admobNativeId)
            .forNativeAd { nativeAd = it }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onError(error.message)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
