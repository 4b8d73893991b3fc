// Stand-in for the Audience Network (FAN) SDK: a load answers at once, with no network; a placement id
// <digits>_<digits> fills, any other fails. A shown interstitial is dismissed at once.
package com.facebook.ads

import android.content.Context
import android.view.View

private val PLACEMENT_ID = Regex("\\d+_\\d+")

/** Tells the listener of config whether placementId filled. */
private fun load(ad: Ad, placementId: String, config: LoadAdConfig<*>) {
    val listener = config.listener
    if (PLACEMENT_ID.matches(placementId)) listener?.onAdLoaded(ad)
    else listener?.onError(ad, AdError("No fill for placement id $placementId"))
}

interface Ad

class AdError(val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)

    fun onAdLoaded(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDismissed(ad: Ad)
}

interface NativeAdListener : AdListener

enum class AdSize {
    BANNER_HEIGHT_50
}

/** An ad's load config, which is also its own builder. */
class LoadAdConfig<L : AdListener> internal constructor() {
    internal var listener: L? = null

    fun withAdListener(listener: L) = apply { this.listener = listener }

    fun build() = this
}

/**
 * adSize is ignored in this stub; the real AdView uses it for the banner's height.
 */
class AdView(context: Context, private val placementId: String, adSize: AdSize) : View(context), Ad {
    fun buildLoadAdConfig() = LoadAdConfig<AdListener>()

    fun loadAd(config: LoadAdConfig<*>) {
        load(this, placementId, config)
    }
}

class InterstitialAd(context: Context, private val placementId: String) : Ad {
    private var config: LoadAdConfig<*>? = null
    var isAdLoaded = false
        private set

    fun buildLoadAdConfig() = LoadAdConfig<InterstitialAdListener>()

    fun loadAd(config: LoadAdConfig<*>) {
        this.config = config
        isAdLoaded = PLACEMENT_ID.matches(placementId)
        load(this, placementId, config)
    }

    fun show(): Boolean {
        if (!isAdLoaded) return false
        isAdLoaded = false
        (config?.listener as? InterstitialAdListener)?.onInterstitialDismissed(this)
        return true
    }
}

class NativeAd(context: Context, private val placementId: String) : Ad {
    fun buildLoadAdConfig() = LoadAdConfig<NativeAdListener>()

    fun loadAd(config: LoadAdConfig<*>) {
        load(this, placementId, config)
    }
}
