// Stand-in for the com.superad.dsp2 ad SDK's ad types: cache() reports the ad as cached.
package com.superad.dsp2.ad.types

import com.superad.dsp2.ad.types.linsteners.FullScreenVideoAdInteractionListener
import com.superad.dsp2.ad.types.linsteners.InterstitialAdInteractionListener

class FullScreenAd {
    private var listener: FullScreenVideoAdInteractionListener? = null

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    fun cache() {
        listener?.onCached(this)
    }
}

class InterstitialAd {
    private var listener: InterstitialAdInteractionListener? = null

    fun setInterstitialAdInteractionListener(listener: InterstitialAdInteractionListener) {
        this.listener = listener
    }

    fun cache() {
        listener?.onCached(this)
    }
}
