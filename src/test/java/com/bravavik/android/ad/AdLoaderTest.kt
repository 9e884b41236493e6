/*
 * Runs FullScreenVideoLoader and InterstitialAdLoader with a local service on port 18765 and
 * checks what each load leaves in the shared ad cache, in the loader's state and in the reports it
 * sends. Reports are sent asynchronously, so report polls the recorded bodies until one matches.
 * Successful loads must cache the ad by posid, set cacheState to the preload count and clear
 * loading; failures must set fail state 7 and report the same error code or message.
 */
package com.bravavik.android.ad

import com.superad.dsp2.ERROR_BLANK_POSID
import com.superad.dsp2.ad.types.FullScreenAd
import com.superad.dsp2.ad.types.InterstitialAd
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selviria.ad.data.AdConfig
import selviria.ad.loader.BaseAdLoader
import selviria.ad.loader.cache.cachedAds
import standin.ServiceServer

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    private val service = ServiceServer(18765)

    /**
     * Stopped after each test so the next test's server can take the same port.
     */
    @After
    fun stopService() = service.stop()

    /** The report with this event name and reportData, waited for up to five seconds. */
    private fun report(event: String, reportData: String): JSONObject {
        // repeat is inline, so the return below leaves report itself with the match.
        repeat(500) {
            // Matching reportData too keeps apart reports from other loads in the same test;
            // optString treats a missing key as empty.
            service.tracked.map(::JSONObject)
                .firstOrNull { it.getString("event") == event && it.optString("reportData") == reportData }
                ?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $event report for $reportData in ${service.tracked}")
    }

    @Test
    fun fullScreenVideoLoaderCachesTheAd() {
        val loader = FullScreenVideoLoader()
        loader.loadAd(AdConfig("video-1", 5, "video", 2))
        assertTrue(cachedAds["video-1"] is FullScreenAd)
        assertEquals(2, loader.cacheState())
        assertFalse(loader.isLoading())
        val success = report("reportPreApplySuccess", "video")
        assertEquals(2, success.getInt("count"))
        assertEquals("video-1", success.getString("posid"))
    }

    @Test
    fun interstitialLoaderCachesTheAd() {
        val loader = InterstitialAdLoader()
        loader.loadAd(AdConfig("inter-1", 3, "inter", 2))
        assertTrue(cachedAds["inter-1"] is InterstitialAd)
        assertEquals(2, loader.cacheState())
        assertFalse(loader.isLoading())
        assertEquals("inter-1", report("reportGGYZJHC", "inter").getString("posid"))
        assertEquals(2, report("reportPreApplySuccess", "inter").getInt("count"))
    }

    @Test
    fun noAdAndBlankPosidFailAndReport() {
        for (loader in listOf<BaseAdLoader>(FullScreenVideoLoader(), InterstitialAdLoader())) {
            val name = loader.javaClass.simpleName
            // The class name in reportData tells the two loaders' reports apart.
            loader.loadAd(AdConfig("none", 1, "none-$name", 0))
            assertEquals(-404, loader.errorCode())
            assertEquals(7, loader.failState())
            assertFalse(loader.isLoading())
            assertEquals(-404, report("reportPreFail", "none-$name").getInt("code"))

            // The same loader is loaded again, so its earlier -404 failure must be replaced by the
            // blank-posid code and message.
            loader.loadAd(AdConfig(" ", 1, "blank-$name", 1))
            assertEquals(7, loader.failState())
            assertEquals(ERROR_BLANK_POSID, loader.errorCode())
            assertEquals("posid is blank", loader.errorMessage())
            assertFalse(loader.isLoading())
            assertEquals("posid is blank", report("reportPreFail", "blank-$name").getString("message"))
        }
    }
}
