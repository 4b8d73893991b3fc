/*
 * On a Mopub native error, loads a native ad from the next network; the message is ignored.
 */
package app.ads

import android.content.Context

class MopubNativeErrorHandler(private val context: Context) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        AdManager.loadAd(AdManager.instance, AdFormat.NATIVE, "MOPUB", context = context)
    }
}
