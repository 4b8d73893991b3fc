package app.ads.networks

import com.google.android.gms.ads.AdSize

/**
 * The size that every AdMob banner takes; null until the app sets one.
 */
object AdmobAdSizes {
    /**
     * One shared value, so setting it changes it for every later reader.
     */
    var adSize: AdSize? = null
}
