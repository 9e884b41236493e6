/*
 * Holds three identity strings, each defaulting to empty, and serializes them into a JSON object
 * string under the keys appId, udi and uid.
 */
package com.bravavik.android.bridge;

import org.json.JSONObject;

public class AppIdentity {

    public String appId = "";
    public String udi = "";
    public String uid = "";

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", appId);

            jsonObject.put("udi", udi);

            jsonObject.put("uid", uid);

            return jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

    }

}
