/*
 * Keeps the last MoPub interstitial for MopubInterstitialListener to reload after a dismissal, and
 * the last native ad that loaded. Each native load reads its id from adConfig at call time.
 */
package app.ads.networks

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.BannerListener
import app.ads.InterstitialListener
import app.ads.adConfig
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode

/**
 * Makes MoPub's banner and interstitial holders and loads its native ads.
 */
class MopubManager(private val context: Context) {

    /** The interstitial that getInterstitialHolder made last. */
    var interstitial: MoPubInterstitial? = null

    /** The native ad loaded last, for the app to show. */
    var nativeAd: NativeAd? = null

    /**
     * Returns a bare MoPubView; no ad unit id or banner listener is set here.
     */
    fun getBannerHolder(adLayout: LinearLayoutCompat, fallback: BannerListener) = MoPubView(adLayout.context)

    /**
     * Unlike the other managers, the interstitial's id comes from the caller, not from adConfig.
     */
    fun getInterstitialHolder(adUnitId: String, handler: InterstitialListener) =
        MoPubInterstitial(context, adUnitId).also { interstitial = it }

    /**
     * A missing interstitial gives false; otherwise the result is MoPub's show() result.
     */
    fun showInterstitial() = interstitial?.show() == true

    fun loadAd(context: Context, onError: (String) -> Unit) {
        MoPubNative(context, adConfig.mopubNativeId, object : MoPubNative.MoPubNativeNetworkListener {
            override fun onNativeLoad(nativeAd: NativeAd) {
                // The qualified this is needed because the callback's nativeAd parameter shadows
                // the property.
                this@MopubManager.nativeAd = nativeAd
            }

            override fun onNativeFail(errorCode: NativeErrorCode) {
                // A failure leaves the earlier nativeAd in place.
                onError(errorCode.toString())
            }
        }).makeRequest()
    }
}
