/*
 * Stores preloaded ads by posid, a later ad replacing the earlier one.
 */
package selviria.ad.loader.cache

import selviria.ad.data.AdConfig

/**
 * Preloaded ads by posid.
 */
val cachedAds = HashMap<String, Any>()

fun putCachedAd(config: AdConfig, ad: Any) {
    cachedAds[config.posid] = ad
}
