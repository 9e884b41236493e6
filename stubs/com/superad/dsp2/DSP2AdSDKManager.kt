// Stand-in for the com.superad.dsp2 ad SDK (outside code that is not served): only the members
// that the ad loaders call. It answers from the slot itself: a blank posid gets onError, any other
// gets as many ads as the slot asks for.
package com.superad.dsp2

import com.superad.dsp2.ad.types.FullScreenAd
import com.superad.dsp2.ad.types.InterstitialAd
import com.superad.dsp2.ad.types.linsteners.FullScreenVideoAdRequestListener
import com.superad.dsp2.ad.types.linsteners.InterstitialAdRequestListener

const val ERROR_BLANK_POSID = 40001

class AdSlot(val posId: String, val adCount: Int)

object DSP2AdSDKManager {
    fun createAdNative() = AdNative()
}

class AdNative {
    fun requestFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdRequestListener) {
        if (slot.posId.isBlank()) listener.onError(ERROR_BLANK_POSID, "posid is blank")
        else listener.onAdResponse(List(slot.adCount) { FullScreenAd() })
    }

    fun requestInterstitialAd(slot: AdSlot, listener: InterstitialAdRequestListener) {
        if (slot.posId.isBlank()) listener.onError(ERROR_BLANK_POSID, "posid is blank")
        else listener.onAdResponse(List(slot.adCount) { InterstitialAd() })
    }
}
