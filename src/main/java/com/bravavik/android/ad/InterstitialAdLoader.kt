/*
 * Requests an interstitial ad from the DSP2 SDK with the loader's ad slot, caches the first ad
 * returned and stores it with putCachedAd under the current AdConfig. loadAd stores the config and
 * preapply count first, since every callback reads them through adConfig(). Once the first ad has
 * its listener, reportGGYZJHC is sent before caching starts. onCached then sets cache state 2,
 * clears loading and reports pre-apply success. Empty responses, cache errors, SDK errors and
 * timeouts all set fail state 7 and record a code and message. They then report these with
 * reportPreFail and end in onLoadFailed.
 */
package com.bravavik.android.ad

import com.superad.dsp2.DSP2AdSDKManager
import com.superad.dsp2.ad.types.InterstitialAd
import com.superad.dsp2.ad.types.linsteners.InterstitialAdInteractionListener
import com.superad.dsp2.ad.types.linsteners.InterstitialAdRequestListener
import selviria.ad.data.AdConfig
import selviria.ad.loader.BaseAdLoader
import selviria.ad.loader.cache.putCachedAd
import selviria.ad.repository.AdConfigManager

class InterstitialAdLoader :BaseAdLoader(){
    fun requestInterstitialAd() {
        DSP2AdSDKManager.createAdNative()
            .requestInterstitialAd(adSlot(),
            object : InterstitialAdRequestListener {
                override fun onAdResponse(ads: List<InterstitialAd>) {
                    if (ads.isNotEmpty()) {
                        val ad = ads[0]
                        ad.setInterstitialAdInteractionListener(object :
                            InterstitialAdInteractionListener {
                            // This reports ads.size rather than 1, so a response of two ads
                            // reports 2 even though only ads[0] was cached.
                            override fun onCached(ad: InterstitialAd) {
                                setCacheState(2)
                                setLoading(false)
                                AdConfigManager.reportPreApplySuccess(ads.size,adConfig().posid, adConfig().adtype,adConfig().reportData)
                                putCachedAd(adConfig(), ad)
                            }

                            override fun onCachedError(
                                ad: InterstitialAd,
                                msg: String
                            ) {
                                setFailState( 7)
                                setErrorCode(-404)
                                setErrorMessage(msg)
                                AdConfigManager.reportPreFail( errorCode(), errorMessage(),adConfig().posid, adConfig().adtype,adConfig().reportData)
                                onLoadFailed()
                            }
                        })
                        // This is sent after the listener is attached and before cache(). It
                        // therefore fires for every non-empty response, whether caching later
                        // succeeds or fails.
                        AdConfigManager.reportGGYZJHC(  adConfig().posid, adConfig().adtype,adConfig().reportData)
                        ad.cache()//预加载
                    } else {
                        // An empty list uses code -404 and an empty message. The SDK error path
                        // instead passes the SDK's own code and message through.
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
        setPreapplyCount(contentObj.preapply?:0)
        requestInterstitialAd()
    }
}
