/*
 * On an Admob native error, loads a native ad from the next network; the message is ignored.
 */
package app.ads

import android.content.Context

class AdmobNativeErrorHandler(private val context: Context) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        AdManager.loadAd(AdManager.instance, AdFormat.NATIVE, "ADMOB", context = context)
    }
}
