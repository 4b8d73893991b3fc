package app.ads

/**
 * The app's ad settings: the order in which networks are tried, each network's ad ids and the
 * keywords sent with AdMob requests.
 */
data class AdConfig(
    val networkOrder: List<String> = listOf("ADMOB", "FAN", "MOPUB"),
    val admobBannerId: String = "ca-app-pub-3940256099942544/6300978111",
    val admobInterstitialId: String = "ca-app-pub-3940256099942544/1033173712",
    val admobNativeId: String = "ca-app-pub-3940256099942544/2247696110",
    val fanBannerId: String = "100000000000001_200000000000001",
    val fanInterstitialId: String = "100000000000001_200000000000002",
    val fanNativeId: String = "100000000000001_200000000000003",
    val mopubBannerId: String = "0123456789abcdef0123456789abcd01",
    val mopubInterstitialId: String = "0123456789abcdef0123456789abcd02",
    val mopubNativeId: String = "0123456789abcdef0123456789abcd03",
    val keyword1: String = "",
    val keyword2: String = "",
    val keyword3: String = "",
    val keyword4: String = "",
    val keyword5: String = ""
)

/**
 * Every load reads this at call time, so replacing it changes later loads only. The tests expect a
 * network's fallback to be the entry after its first match in networkOrder.
 */
var adConfig = AdConfig()
