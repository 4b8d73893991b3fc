/*
 * Runs under Robolectric against the stub SDKs, whose loads answer synchronously, so results can
 * be checked right after each call. adConfig and interstitialHandler are global, so they are reset
 * after every test.
 */
package app.ads

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.mopub.mobileads.MoPubView
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of AdManager.loadAd's fallback chain and of the loads that the jobs start. */
@RunWith(RobolectricTestRunner::class)
class AdManagerLoadAdTest {

    private val context = RuntimeEnvironment.getApplication()
    private val layout = LinearLayoutCompat(context)

    @Before
    fun init() {
        AdManager.instance.init(context)
    }

    @After
    fun reset() {
        adConfig = AdConfig()
        AdManager.interstitialHandler = null
    }

    /**
     * Calls loadAd as if network had just failed, then returns the layout's first child: the next
     * network's banner, or null.
     */
    private fun bannerAfter(network: String): View? {
        AdManager.loadAd(AdManager.instance, AdFormat.BANNER, network, layout)
        return layout.getChildAt(0)
    }

    @Test
    fun onlyTheEntryAfterTheFirstMatchIsTried() {
        adConfig = adConfig.copy(networkOrder = listOf("FAN", "ADMOB", "FAN", "MOPUB"))
        // The first FAN is at index 0, so ADMOB follows it; the later FAN is never consulted.
        assertTrue(bannerAfter("FAN") is com.google.android.gms.ads.AdView)
    }

    @Test
    fun mopubAfterFanLoadsTheMopubBanner() {
        // In the default order ADMOB, FAN, MOPUB, the entry after FAN is MOPUB.
        assertTrue(bannerAfter("FAN") is MoPubView)
    }

    @Test
    fun lastAbsentOrEmptyNextEntryEndsTheChain() {
        // MOPUB is last and UNKNOWN is absent, so neither leads to any load.
        assertNull(bannerAfter("MOPUB"))
        assertNull(bannerAfter("UNKNOWN"))

        // The entry after ADMOB is empty, which also ends the chain before FAN.
        adConfig = adConfig.copy(networkOrder = listOf("ADMOB", "", "FAN"))
        assertNull(bannerAfter("ADMOB"))
    }

    @Test
    fun emptyBannerIdLoadsNothingAndCallsNoFallback() {
        adConfig = adConfig.copy(admobBannerId = "")
        // Expects AdMob to be skipped outright, so not even FAN, the next network, adds a banner.
        AdManager.instance.loadBanner(layout)
        assertNull(layout.getChildAt(0))
    }

    @Test
    fun dismissalWithNoHandlerIsIgnoredAndTheInterstitialReloads() {
        AdManager.instance.loadInterstitial()
        // A second true shows that dismissing the first reloaded the interstitial, even with no
        // handler set.
        assertTrue(AdManager.instance.showInterstitial())
        assertTrue(AdManager.instance.showInterstitial())
    }
}
