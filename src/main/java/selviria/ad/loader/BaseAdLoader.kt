/*
 * Keeps one loader's ad position, preload count and load outcome behind plain getters and setters;
 * loadAd sets the loading flag and onLoadFailed clears it.
 */
package selviria.ad.loader

import com.superad.dsp2.AdSlot
import selviria.ad.data.AdConfig

/**
 * Load state shared by the ad loaders.
 */
open class BaseAdLoader {
    /**
     * adSlot and adConfig throw until setAdConfig has been called.
     */
    private lateinit var config: AdConfig
    private var preapply = 0
    private var cache = 0
    private var loading = false
    private var fail = 0
    private var code = 0
    private var message = ""

    open fun loadAd(contentObj: AdConfig) {
        loading = true
    }

    /**
     * Uses the count from setPreapplyCount, 0 if it was never set.
     */
    fun adSlot() = AdSlot(config.posid, preapply)

    fun onLoadFailed() {
        loading = false
    }

    fun adConfig() = config
    fun setAdConfig(config: AdConfig) { this.config = config }
    fun setPreapplyCount(count: Int) { preapply = count }
    fun cacheState() = cache
    fun setCacheState(state: Int) { cache = state }
    fun isLoading() = loading
    fun setLoading(loading: Boolean) { this.loading = loading }
    fun failState() = fail
    fun setFailState(state: Int) { fail = state }
    fun errorCode() = code
    fun setErrorCode(code: Int) { this.code = code }
    fun errorMessage() = message
    fun setErrorMessage(message: String) { this.message = message }
}
