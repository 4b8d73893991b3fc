/*
 * Names the three ad formats that AdManager.loadAd takes as an argument.
 */
package app.ads

enum class AdFormat {
    BANNER,
    INTER,
    NATIVE
}
