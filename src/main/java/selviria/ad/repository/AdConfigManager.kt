/*
 * Builds a JSON event for preload success, preload failure or reportGGYZJHC, adds the ad position
 * fields, and sends the text through ServiceBridge.track.
 */
package selviria.ad.repository

import com.bravavik.android.bridge.ServiceBridge
import org.json.JSONObject

/**
 * Ad reports, each sent as one tracking event.
 */
object AdConfigManager {

    fun reportPreApplySuccess(count: Int, posid: String, adtype: Int, reportData: String?) {
        report(JSONObject().put("event", "reportPreApplySuccess").put("count", count), posid, adtype, reportData)
    }

    fun reportPreFail(code: Int, message: String, posid: String, adtype: Int, reportData: String?) {
        report(JSONObject().put("event", "reportPreFail").put("code", code).put("message", message), posid, adtype, reportData)
    }

    fun reportGGYZJHC(posid: String, adtype: Int, reportData: String?) {
        report(JSONObject().put("event", "reportGGYZJHC"), posid, adtype, reportData)
    }

    private fun report(event: JSONObject, posid: String, adtype: Int, reportData: String?) {
        // A null reportData leaves that key out, since JSONObject.put with a null value removes
        // the key.
        ServiceBridge.track(
            event.put("posid", posid).put("adtype", adtype).put("reportData", reportData).toString()
        )
    }
}
