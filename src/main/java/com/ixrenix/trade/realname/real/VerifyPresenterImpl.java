/*
 * Turns submitted form data into identity requests through IdentityRequestFactory and queues them
 * on its own Volley RequestQueue. Replies go to the four listener classes. These read the
 * package-private view and resultBundle fields to call back into the VerifyView.
 */
package com.ixrenix.trade.realname.real;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.rlfr.SessionManager;

import org.json.JSONObject;

public class VerifyPresenterImpl implements VerifyPresenter {

    @Override
    public void submitVerify(String realName,String idNo, String tradePwd, int idenType) {
        JsonRequest<JSONObject> request = requestFactory.buildIdentityRequest(
                realName, idNo, tradePwd, idenType, new NoSmsVerifyListener(this), new NoSmsErrorListener(this));
        // Applies the retry policy again to the factory-built request before queueing it.
        com.ixrenix.trade.hallcoin.ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }
    @Override
    public void submitVerifySms(String realName,String idNo, String tradePwd, String smsCode, int idenType) {
        JsonRequest<JSONObject> request = requestFactory.buildIdentitySmsRequest(
                realName, idNo, tradePwd, smsCode, idenType, new SmsVerifyListener(this), new SmsErrorListener(this));
        com.ixrenix.trade.hallcoin.ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }
    private Context context;
    private SessionManager appSession;
    private RequestQueue requestQueue;
    private VerifyRequestFactory requestFactory;
    /**
     * Shared with the listeners; resultBundle is replaced on each reply, so it holds only the
     * latest result.
     */
    VerifyView view;
    Bundle resultBundle;

    public VerifyPresenterImpl(VerifyView view, Context context) {
        this.view = view;
        appSession = SessionManager.getInstance();
        requestFactory = new IdentityRequestFactory();
        this.context = context;
        // A new queue for each presenter, created from the context passed in.
        requestQueue = Volley.newRequestQueue(this.context);
    }


}
