// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves. Sign-in
// stand-in: no Alipay account can be reached here, so every authorisation is refused
// (resultStatus 6001, not the 9000 of an authorisation given).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** The outcome of the authorisation: resultStatus, result and memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "授权未完成");
        return result;
    }
}
