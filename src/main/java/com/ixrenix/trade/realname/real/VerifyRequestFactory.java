/*
 * Builds the Volley JSON requests for identity verification and wires in the caller's listeners;
 * the SMS variant adds the user's SMS code. Callers queue the returned request themselves.
 */
package com.ixrenix.trade.realname.real;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

public interface VerifyRequestFactory {
    /**
     * idenType is the value the activity chooses from the currency type, 4 or 0.
     */
    public JsonRequest<JSONObject> buildIdentityRequest (String realName,String idNo,
                                                 String tradePwd, int idenType, Response.Listener<JSONObject> listener,
                                                 Response.ErrorListener errorListener);

    public JsonRequest<JSONObject> buildIdentitySmsRequest (String realName,String idNo,
                                                    String tradePwd, String smsCode, int idenType, Response.Listener<JSONObject> listener,
                                                    Response.ErrorListener errorListener);


}
