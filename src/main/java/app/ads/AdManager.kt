/*
 * Picks the ad network that serves each banner, interstitial and native ad, and moves down the
 * configured network order when one fails. init must run first: it builds the per-network
 * managers, which live in the companion object and so are shared by every instance, and it starts
 * the first native load. Public load calls go to the first network in the order. Each network's
 * failure callback then calls loadAd with its own name, which sends the same format to the next
 * network. Interstitial closes reach the app through interstitialHandler.
 */
package app.ads

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import app.BuildConfig
import app.ads.networks.AdmobAdSizes
import app.ads.networks.AdmobBannerListener
import app.ads.networks.AdmobInterstitialListener
import app.ads.networks.AdmobManager
import app.ads.networks.FanBannerListener
import app.ads.networks.FanInterstitialListener
import app.ads.networks.FanManager
import app.ads.networks.MopubBannerListener
import app.ads.networks.MopubInterstitialListener
import app.ads.networks.MopubManager
import app.data.session.SessionManager
import app.ui.callback.AdCloseHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.mopub.mobileads.MoPubView

class AdManager {

    companion object {

        /**
         * The three interstitial callbacks call handleClose on this when an interstitial closes;
         * while it is null, close events are dropped.
         */
        @JvmStatic var interstitialHandler : AdCloseHandler? = null

        /**
         * Set by init; reading it earlier throws, so Admob loads and showInterstitial require init
         * to have run.
         */
        private lateinit var admobManager: AdmobManager

        /**
         * Same init requirement as admobManager, for every Fan load and for showInterstitial.
         */
        private lateinit var fanManager: FanManager

        /**
         * Set by init; every Mopub load method checks it and does nothing while it is null.
         */
        private var mopubManager: MopubManager? = null

        private var sessionManager: SessionManager? = null

        /**
         * Shared instance that the fallback and callback classes pass back into loadAd, since they
         * hold no AdManager of their own.
         */
        @JvmStatic val instance: AdManager = AdManager()

        // Falls back to the network that follows the failed one in the configured order
        @JvmStatic
        fun loadAd(adManager: AdManager,
                   adFormat: AdFormat,
                   network: String,
                   adLayout: LinearLayoutCompat? = null,
                   context: Context? = null) {
            // Example: with order FAN, ADMOB, MOPUB, a failed FAN banner matches index 0 and loads
            // an Admob banner into the same layout. A failed MOPUB ad sits at the last index and
            // has no successor, so nothing more loads. A network name missing from the order also
            // loads nothing.
            adConfig.networkOrder.forEachIndexed { index, item ->
                if (item == network) {
                    if (index + 1 <  adConfig.networkOrder.size) {
                        val nextPartner =  adConfig.networkOrder[index + 1]
                        // An empty successor loads nothing and does not return, so the scan goes
                        // on; this only matters if the same network name appears again later.
                        if (nextPartner.isNotEmpty()) {
                            when (nextPartner) {
                                "ADMOB" -> {
                                    // Banner fallbacks must pass adLayout and native fallbacks
                                    // must pass context; the !! throws if they are null.
                                    when (adFormat) {
                                        AdFormat.BANNER -> {
                                            adManager.loadAdmobBanner(adLayout!!)
                                        }
                                        AdFormat.INTER -> {
                                            adManager.loadAdmobInterstitial()
                                        }
                                        AdFormat.NATIVE -> {
                                            adManager.loadAdmobNative(context!!)
                                        }
                                    }
                                }
                                "FAN" -> {
                                    when (adFormat) {
                                        AdFormat.BANNER -> {
                                            adManager.loadFanBanner(adLayout!!)
                                        }
                                        AdFormat.INTER -> {
                                            adManager.loadFanInterstitial()
                                        }
                                        AdFormat.NATIVE -> {
                                            adManager.loadFanNative(context!!)
                                        }
                                    }
                                }
                                "MOPUB" -> {
                                    when (adFormat) {
                                        AdFormat.BANNER -> {
                                            adManager.loadMopubBanner(adLayout!!)
                                        }
                                        AdFormat.INTER -> {
                                            adManager.loadMopubInterstitial()
                                        }
                                        AdFormat.NATIVE -> {
                                            adManager.loadMopubNative(context!!)
                                        }
                                    }
                                }
                            }
                            // Exits loadAd itself, not just the lambda, after the first dispatch,
                            // so a network listed twice cannot start two loads. An unrecognised
                            // successor name also returns here with nothing loaded.
                            return
                        }
                    }
                }
            }
        }

    }

    //region public methods

    fun init(context: Context) {
        sessionManager = SessionManager(context)

        admobManager = AdmobManager(context)

        fanManager = FanManager(context)

        // From here on the Mopub load methods stop being no-ops.
        mopubManager = MopubManager(context)

        // Runs last because it needs the managers created above.
        loadFirstNativeAd(context)
    }

    // The first network in the order gets the banner and interstitial requests; later ones are
    // reached through the fallbacks.
    fun loadBanner(adLayout: LinearLayoutCompat) {
        // An empty order throws here. A first name other than the three below loads nothing, so no
        // fallback chain starts.
        when (adConfig.networkOrder[0]) {
            "ADMOB" -> loadAdmobBanner(adLayout)
            "FAN" -> loadFanBanner(adLayout)
            "MOPUB" -> loadMopubBanner(adLayout)
        }
    }

    fun loadInterstitial() {
        // Same first-network dispatch as loadBanner; the chosen network's callback passes a
        // failure on to loadAd.
        when (adConfig.networkOrder[0]) {
            "ADMOB" -> loadAdmobInterstitial()
            "FAN" -> loadFanInterstitial()
            "MOPUB" -> loadMopubInterstitial()
        }
    }

    /**
     * Shows the interstitial that a network holds loaded, and says whether one was shown.
     */
    fun showInterstitial(): Boolean {
        // || short-circuits, so Admob is asked first, then Fan, then Mopub, and the first manager
        // that returns true ends the chain; a null mopubManager counts as false.
        return admobManager.showInterstitial() ||
            fanManager.showInterstitial() ||
            mopubManager?.showInterstitial() == true
    }

    //endregion

    //region Private methods

    private fun loadAdmobBanner(adLayout: LinearLayoutCompat) {
        // An empty configured id skips the load, so neither the listener nor the fallback runs and
        // no later network is tried.
        if (adConfig.admobBannerId.isNotEmpty()) {
            // The same fallback goes to the holder and to the listener; its onFailed restarts the
            // chain on this layout after ADMOB.
            val fallback = AdmobBannerFallback(adLayout)

            val admobBanner = admobManager.getBannerHolder(
                adLayout,
                fallback
            )

            // AdmobAdSizes.adSize is used when set; otherwise the standard banner size is used.
            admobBanner.adSize = AdmobAdSizes.adSize ?: AdSize.BANNER
            // Debug builds load the fixed unit id below instead of the configured one.
            admobBanner.adUnitId = if (BuildConfig.DEBUG) {
                "ca-app-pub-3940256099942544/6300978111"
            } else {
                adConfig.admobBannerId
            }

            // Each banner request carries the five configured keywords.
            val adRequest = AdRequest.Builder()
                .addKeyword(adConfig.keyword1)
                .addKeyword(adConfig.keyword2)
                .addKeyword(adConfig.keyword3)
                .addKeyword(adConfig.keyword4)
                .addKeyword(adConfig.keyword5)
                .build()

            // The listener is set before loadAd so it is in place for the result of this load.
            admobBanner.adListener = AdmobBannerListener(adLayout, admobBanner, fallback)
            admobBanner.loadAd(adRequest)
        }
    }

    private fun loadFanBanner(adLayout: LinearLayoutCompat) {
        if (adConfig.fanBannerId.isNotEmpty()) {
            val fallback = FanBannerFallback(adLayout)

            val fanBanner = fanManager.getBannerHolder(adLayout, fallback)

            // FAN takes its listener inside the load config rather than as a property of the view.
            fanBanner.loadAd(
                fanBanner.buildLoadAdConfig()
                    .withAdListener(
                        FanBannerListener(fallback, adLayout, fanBanner)
                    )
                    .build()
            )
        }
    }

    private fun loadMopubBanner(adLayout: LinearLayoutCompat) {
        // Needs both a created manager and a configured id; without either, nothing loads and no
        // fallback fires.
        if (mopubManager != null) {
            if (adConfig.mopubBannerId.isNotEmpty()) {

                val fallback = MopubBannerFallback(adLayout)

                val mopubBanner = mopubManager!!.getBannerHolder(adLayout, fallback)

                mopubBanner.apply {
                    adUnitId = adConfig.mopubBannerId
                    setAdSize(MoPubView.MoPubAdSize.HEIGHT_50)
                    // With autorefresh off, the view fetches a new ad only when loadAd is called.
                    setAutorefreshEnabled(false)

                    bannerAdListener = MopubBannerListener(adLayout, fallback)

                    loadAd()
                }

            }
        }
    }

    private fun loadAdmobInterstitial() {
        // This callback sends a failure to the next network and a close to interstitialHandler; it
        // goes to both the holder and the listener.
        val handler = AdmobInterstitialCallback()
        admobManager.getInterstitialHolder(
            handler
        ).let { admobInterstitial ->
            admobInterstitial.adUnitId = if (BuildConfig.DEBUG) {
                "ca-app-pub-3940256099942544/1033173712"
            } else {
                // As with banners, debug builds use a fixed unit id.
                adConfig.admobInterstitialId
            }

            val adInterstitialRequest = AdRequest.Builder()
                .addKeyword(adConfig.keyword1)
                .addKeyword(adConfig.keyword2)
                .addKeyword(adConfig.keyword3)
                .addKeyword(adConfig.keyword4)
                .addKeyword(adConfig.keyword5)
                .build()

            // The listener also gets the manager and the same request that is loaded below.
            admobInterstitial.adListener = AdmobInterstitialListener(
                admobManager,
                handler,
                adInterstitialRequest
            )

            admobInterstitial.loadAd(adInterstitialRequest)
        }
    }


    private fun loadFanInterstitial() {
        // FanInterstitialCallback sends a failure down the order and a close to
        // interstitialHandler.
        val handler = FanInterstitialCallback()

        val fanInterstitial = fanManager.getInterstitialHolder(handler)

        fanInterstitial.loadAd(
            fanInterstitial.buildLoadAdConfig()
                .withAdListener(
                    FanInterstitialListener(
                        fanManager,
                        handler
                    )
                )
                .build()
        )
    }

    private fun loadMopubInterstitial() {
        if (mopubManager != null) {

            val handler = MopubInterstitialCallback()
            // The configured interstitial id goes to the holder when it is fetched, rather than
            // being set on it afterwards.
            mopubManager!!.getInterstitialHolder(adConfig.mopubInterstitialId, handler).let { mopubInterstitial ->
                mopubInterstitial.interstitialAdListener = MopubInterstitialListener(
                    mopubManager!!,
                    handler
                )

                mopubInterstitial.load()
            }
        }
    }

    private fun loadFirstNativeAd(context: Context) {
        // Called only from init. A native load starts here only when Admob or Fan is first and
        // that network's native id is not empty; any other first name loads nothing.
        when (adConfig.networkOrder[0]) {
            "ADMOB" -> {
                if (adConfig.admobNativeId.isNotEmpty()) {
                    loadAdmobNative(context)
                }
            }
            "FAN" -> {
                if (adConfig.fanNativeId.isNotEmpty()) {
                    loadFanNative(context)
                }
            }
        }
    }

    private fun loadAdmobNative(context: Context) {
        // The error handler sends a NATIVE failure to the network after ADMOB, using the same
        // context.
        admobManager.loadAd (
            context,
            AdmobNativeErrorHandler(context)
        )
    }

    private fun loadFanNative(context: Context) {
        fanManager.loadAd(context, FanNativeErrorHandler(context))
    }

    private fun loadMopubNative(context: Context) {
        // A null manager means no load and no fallback.
        if (mopubManager != null) {
            mopubManager!!.loadAd(
                context,
                MopubNativeErrorHandler(context)
            )
        }
    }

    //endregion
}
