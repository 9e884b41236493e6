// Stand-in for the com.superad.dsp2 ad SDK's listeners.
package com.superad.dsp2.ad.types.linsteners

import com.superad.dsp2.ad.types.FullScreenAd
import com.superad.dsp2.ad.types.InterstitialAd

interface FullScreenVideoAdRequestListener {
    fun onAdResponse(ads: List<FullScreenAd>)
    fun onError(code: Int, message: String) {}
    fun onTimeOut() {}
}

interface InterstitialAdRequestListener {
    fun onAdResponse(ads: List<InterstitialAd>)
    fun onError(code: Int, message: String) {}
    fun onTimeOut() {}
}

interface FullScreenVideoAdInteractionListener {
    fun onCached(ad: FullScreenAd)
    fun onCachedError(ad: FullScreenAd, msg: String)
}

interface InterstitialAdInteractionListener {
    fun onCached(ad: InterstitialAd)
    fun onCachedError(ad: InterstitialAd, msg: String)
}
