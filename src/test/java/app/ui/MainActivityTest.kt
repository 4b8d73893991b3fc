/*
 * Drives MainActivity through Robolectric against the stub SDKs, whose loads answer at once. A
 * test makes a network fail by putting a malformed id into adConfig and then checks which network
 * filled.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.ads.AdConfig
import app.ads.AdManager
import app.ads.adConfig
import app.ads.networks.AdmobManager
import app.ads.networks.FanManager
import app.ui.callback.AdCloseHandler
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new test instance per method, so this starts false in each test.
     */
    private var closed = false

    @After
    fun reset() {
        adConfig = AdConfig()
        AdManager.interstitialHandler = null
    }

    /**
     * setup runs onCreate, so the banner, interstitial and native loads have all answered before
     * start returns.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads the first child of the LinearLayoutCompat that MainActivity sets as content; this is
     * null when no banner was placed.
     */
    private fun MainActivity.banner(): View? =
        (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)

    /**
     * Overrides the handler that onCreate registers, so this must be called after start.
     */
    private fun recordClose(then: () -> Unit = {}) {
        AdManager.interstitialHandler = object : AdCloseHandler {
            override fun handleClose() {
                closed = true
                then()
            }
        }
    }

    /**
     * get(null) works only for a static field; the unchecked cast fails only where the result is
     * used.
     */
    private fun <T> manager(name: String) =
        AdManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as T

    @Test
    fun startShowsBannerThenInterstitialBeforeFinishing() {
        val activity = start()
        assertTrue(activity.banner() is com.google.android.gms.ads.AdView)

        recordClose { activity.handleClose() }
        // The stub dismisses the interstitial at once, so closed is already set when this returns.
        activity.onBackPressed()
        assertTrue(closed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerFallsBackToNextNetwork() {
        // "not-an-id" fails AdMob's id pattern, so the banner comes from FAN, the next network.
        adConfig = adConfig.copy(admobBannerId = "not-an-id")
        assertTrue(start().banner() is com.facebook.ads.AdView)
    }

    @Test
    fun interstitialFallsBackToNextNetwork() {
        adConfig = adConfig.copy(admobInterstitialId = "not-an-id")
        start()
        assertTrue(manager<FanManager>("fanManager").interstitial!!.isAdLoaded)

        recordClose()
        assertTrue(AdManager.instance.showInterstitial())
        assertTrue(closed)
    }

    @Test
    fun nativeAdLoadsThenFallsBackToNextNetwork() {
        start()
        assertNotNull(manager<AdmobManager>("admobManager").nativeAd)

        adConfig = adConfig.copy(admobNativeId = "not-an-id")
        // A second activity is started because the native loads run only during onCreate.
        start()
        assertNotNull(manager<FanManager>("fanManager").nativeAd)
    }
}
