// Stand-in for GravityEngine's SDK object (cn.gravity.android.GravityEngineSDK), which the app
// reaches through its utils.GravityEngineHelper. Analytics are off here: events are dropped and
// there is no client id.
package cn.gravity.android;

import android.content.Context;

import org.json.JSONObject;

public class GravityEngineSDK {
    private static final GravityEngineSDK INSTANCE = new GravityEngineSDK();

    public static GravityEngineSDK sharedInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(String clientId) {
    }

    public void user_set(JSONObject properties) {
    }

    public String getCurrentClientId() {
        return "";
    }

    public void trackPayEvent(int amount, String currency, String orderId, String itemName, String payMethod) {
    }

    public void trackRegisterEvent() {
    }

    public void trackViewScreen(Object page) {
    }
}
