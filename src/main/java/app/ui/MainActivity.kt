package app.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AdManager
import app.ui.callback.AdCloseHandler
import timber.log.Timber

/**
 * The app's screen: shows the banner, and shows the loaded interstitial before it closes.
 */
class MainActivity : Activity(), AdCloseHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A debug tree is planted only once, so recreating the activity does not log every line
        // twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
        val adLayout = LinearLayoutCompat(this)
        setContentView(adLayout)

        // Set before the loads start, so a dismissal reported during them reaches this activity.
        AdManager.interstitialHandler = this
        AdManager.instance.init(this)
        AdManager.instance.loadBanner(adLayout)
        AdManager.instance.loadInterstitial()
    }

    // Leaving waits for the interstitial to be dismissed, when one is loaded.
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        if (!AdManager.instance.showInterstitial()) {
            finish()
        }
    }

    /**
     * Runs once the interstitial shown on back is dismissed, which completes the back press.
     */
    override fun handleClose() {
        finish()
    }
}
