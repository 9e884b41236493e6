/*
 * Requests a full-screen video ad from the DSP2 SDK using the loader's ad slot. It then caches the
 * first ad returned and stores it with putCachedAd under the current AdConfig. loadAd must run
 * first, because it stores the AdConfig and preapply count that every callback later reads through
 * adConfig(). On success, the loader sets cache state 2, clears loading and reports pre-apply
 * success. An empty response, cache error, SDK error or timeout each set fail state 7 with a code
 * and message, report them through reportPreFail and call onLoadFailed.
 */
package com.bravavik.android.ad

import com.superad.dsp2.DSP2AdSDKManager
import com.superad.dsp2.ad.types.FullScreenAd
import com.superad.dsp2.ad.types.linsteners.FullScreenVideoAdInteractionListener
import com.superad.dsp2.ad.types.linsteners.FullScreenVideoAdRequestListener
import selviria.ad.data.AdConfig
import selviria.ad.loader.BaseAdLoader
import selviria.ad.loader.cache.putCachedAd
import selviria.ad.repository.AdConfigManager

class FullScreenVideoLoader :BaseAdLoader(){
    fun requestFullScreenVideo() {
        DSP2AdSDKManager.createAdNative()
            .requestFullScreenVideoAd(adSlot(),
                object : FullScreenVideoAdRequestListener {
                    override fun onAdResponse(ads: List<FullScreenAd>) {
                        if (ads.isNotEmpty()) {
                            // Only the first ad is cached and any further ads in the response go
                            // unused. onCached still reports ads.size, so a response of three ads
                            // reports 3.
                            val ad = ads[0]
                            ad.setFullScreenVideoAdInteractionListener(object :
                                FullScreenVideoAdInteractionListener {
                                override fun onCached(ad: FullScreenAd) {
                                    setCacheState(2)
                                    setLoading(false)
                                    AdConfigManager.reportPreApplySuccess(ads.size,adConfig().posid, adConfig().adtype,adConfig().reportData)
                                    putCachedAd(adConfig(), ad)
                                }

                                override fun onCachedError(
                                    ad: FullScreenAd,
                                    msg: String
                                ) {
                                    // The code and message are set before reportPreFail because
                                    // the report reads them back through errorCode() and
                                    // errorMessage(). Swapping the order would report the previous
                                    // values.
                                    setFailState( 7)
                                    setErrorCode(-404)
                                    setErrorMessage(msg)
                                    AdConfigManager.reportPreFail( errorCode(), errorMessage(),adConfig().posid, adConfig().adtype,adConfig().reportData)
                                    onLoadFailed()
                                }
                            })
                            // The interaction listener is attached above, before cache() is
                            // called, so the cache callbacks have a receiver when caching
                            // finishes.
                            ad.cache()
                        } else {
                            setFailState( 7)
                            setErrorCode(-404)
                            setErrorMessage("")
                            AdConfigManager.reportPreFail( errorCode(), errorMessage(),adConfig().posid, adConfig().adtype,adConfig().reportData)
                            onLoadFailed()
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        setFailState( 7)
                        setErrorCode(code)
                        setErrorMessage(message)
                        AdConfigManager.reportPreFail( errorCode(), errorMessage(),adConfig().posid, adConfig().adtype,adConfig().reportData)
                        onLoadFailed()
                    }

                    override fun onTimeOut() {
                        super.onTimeOut()
                        setFailState( 7)
                        setErrorCode(-404)
                        setErrorMessage("time out")
                        AdConfigManager.reportPreFail( errorCode(), errorMessage(),adConfig().posid, adConfig().adtype,adConfig().reportData)
                        onLoadFailed()
                    }
                })
    }
    override fun loadAd(contentObj: AdConfig) {
        super.loadAd(contentObj)
        setAdConfig(contentObj)
        // A null preapply value is stored as 0.
        setPreapplyCount(contentObj.preapply?:0)
        requestFullScreenVideo()
    }
}
