/*
 * Checks ServiceBridge with a local service on port 18765: authorize for a granted code, a refused
 * empty code and a stopped service, delivery of track, and the order of ResultCallback.send's two
 * calls. It also checks AppIdentity.toJson defaults and that a BinderWrapper is its own live
 * binder. send's first call runs on the calling thread and the second on the main looper, so
 * Recorder stores calls in a synchronized list and idles the Robolectric main looper while it
 * waits.
 */
package com.bravavik.android.bridge

import android.os.Looper
import com.bravavik.android.binder.BinderWrapper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServiceServer
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ServiceBridgeTest {

    private val service = ServiceServer(18765)

    @After
    fun stopService() = service.stop()

    /** Records each call as "name isPu timeout code data @thread". */
    private class Recorder : ServiceBridge.ResultCallback() {
        // Synchronized because callback adds from a worker thread while the test thread reads.
        val calls: MutableList<String> = Collections.synchronizedList(ArrayList())

        override fun callback(isPu: Boolean, timeout: String, code: String, data: Any) {
            calls.add("callback $isPu $timeout $code $data @${Thread.currentThread().name}")
        }

        override fun callbackInUI(isPu: Boolean, timeout: String, code: String, data: Any) {
            calls.add("callbackInUI $isPu $timeout $code $data @${Thread.currentThread().name}")
        }

        override fun getQid() = "q1"

        fun await(): List<String> {
            repeat(500) {
                // The main looper runs queued work only when idled, so callbackInUI arrives
                // through this call.
                shadowOf(Looper.getMainLooper()).idle()
                // Two entries mean one send has delivered both its calls.
                if (calls.size == 2) return calls
                Thread.sleep(10)
            }
            throw AssertionError("callbacks: $calls")
        }
    }

    private fun authorize(code: String): List<String> {
        val recorder = Recorder()
        val identity = AppIdentity().apply { appId = "app" }
        ServiceBridge.authorize(true, RuntimeEnvironment.getApplication(), identity, code, recorder)
        return recorder.await()
    }

    @Test
    fun authorizeIsGrantedRefusedOrReportsTheServiceDown() {
        val main = Thread.currentThread().name
        val granted = authorize("c0de")
        // The first call's worker thread name varies, so only the prefix is checked; callbackInUI
        // must run on the test thread, which is the main looper thread here.
        assertTrue(granted[0], granted[0].startsWith("callback true false c0de {\"granted\":true} @"))
        assertEquals("callbackInUI true false c0de {\"granted\":true} @$main", granted[1])

        // An empty code is refused, and the empty code field leaves two spaces in the record.
        assertTrue(authorize("")[0].startsWith("callback true false  {\"granted\":false}"))

        service.stop()
        val down = authorize("c0de")
        // With the service stopped the connection is refused, so timeout is "true" and data
        // carries the exception text.
        assertTrue(down[0], down[0].startsWith("callback true true c0de java.net.ConnectException"))
        assertTrue(down[1].startsWith("callbackInUI true true"))
    }

    @Test
    fun trackReachesTheService() {
        ServiceBridge.track("{\"event\":\"open\"}")
        repeat(500) {
            if (service.tracked.contains("{\"event\":\"open\"}")) return
            Thread.sleep(10)
        }
        throw AssertionError("tracked: ${service.tracked}")
    }

    @Test
    fun sendCallsBackFirstThenOnTheMainThread() {
        val recorder = Recorder()
        val worker = Thread({ recorder.send(false, "false", "7", "data") }, "worker")
        worker.start()
        worker.join()
        // Right after send returns only callback has run; callbackInUI waits for the main looper.
        assertEquals(listOf("callback false false 7 data @worker"), recorder.calls.toList())
        val calls = recorder.await()
        assertEquals("callbackInUI false false 7 data @${Thread.currentThread().name}", calls[1])
    }

    @Test
    fun appIdentityGivesEmptyStringsForUnsetFields() {
        val json = JSONObject(AppIdentity().apply { uid = "u1" }.toJson())
        assertEquals("", json.getString("appId"))
        assertEquals("", json.getString("udi"))
        assertEquals("u1", json.getString("uid"))
    }

    @Test
    fun binderWrapperGivesItselfAsALiveBinder() {
        val wrapper = object : BinderWrapper() {}
        val binder = wrapper.toBinder()
        assertSame(wrapper, binder)
        assertTrue(binder.pingBinder())
    }
}
