// Stand-in for the MoPub SDK's native ads: a request answers at once, with no network; an ad unit id
// of 32 hex digits fills with a plain NativeAd, any other fails.
package com.mopub.nativeads

import android.content.Context
import com.mopub.mobileads.fills

class NativeAd internal constructor()

class NativeErrorCode(private val message: String) {
    override fun toString() = message
}

class MoPubNative(context: Context, private val adUnitId: String, private val listener: MoPubNativeNetworkListener) {
    fun makeRequest() {
        if (fills(adUnitId)) listener.onNativeLoad(NativeAd())
        else listener.onNativeFail(NativeErrorCode("No fill for ad unit id $adUnitId"))
    }

    interface MoPubNativeNetworkListener {
        fun onNativeLoad(nativeAd: NativeAd)

        fun onNativeFail(errorCode: NativeErrorCode)
    }
}
