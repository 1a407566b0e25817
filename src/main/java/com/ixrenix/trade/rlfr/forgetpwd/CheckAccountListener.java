/*
 * Parses a JSON reply whose resultCode picks the outcome. Code 10000 builds a type-1 Bundle
 * holding a success text and two binding flags read from JSON nested in resultMsg, then calls
 * onCheckSuccess. Code 10001 passes the server's resultMsg to onCheckFailed. Each case replaces
 * the presenter's shared bundle field before calling the view.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.R;
import com.ixrenix.trade.util.DebugLog;

import org.json.JSONObject;

class CheckAccountListener implements Response.Listener<JSONObject> {

    final ForgetPwdPresenter presenter;

    CheckAccountListener(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            int result = response.getInt("resultCode");
            DebugLog.logDebug("requestCheckAccountV", response.toString());
            // Codes other than 10000 and 10001 match no case, so the view receives no callback at
            // all.
            switch (result) {
                case 10000:
                    //核对成功
                    JSONObject msgObject = new JSONObject(response.getString("resultMsg"));
                    presenter.bundle = new Bundle();
                    presenter.bundle.putInt("type", 1);
                    // The success text comes from app resources, not from the server, because
                    // resultMsg here holds data rather than a message.
                    presenter.bundle.putString("resultMsg", presenter.context.getResources().getString(R.string.string_request_server_success));
                    presenter.bundle.putBoolean("isgoolebind", msgObject.getBoolean("isgetFgoogleBind"));
                    presenter.bundle.putBoolean("isphonebind", msgObject.getBoolean("isTelephoneBind"));
                    presenter.view.onCheckSuccess(presenter.bundle);
                    break;
                case 10001:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putInt("type", 1);
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.view.onCheckFailed(presenter.bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
