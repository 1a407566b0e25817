/*
 * Handles the JSON reply of the no-SMS identity request by mapping its resultCode to a view
 * callback, each with bundle type 2. Code 10000 also marks the session user as real-name
 * validated. Codes 10001 and 10002 go to the SMS send and SMS verify callbacks, and other codes
 * produce no callback.
 */
package com.ixrenix.trade.realname.real;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.rlfr.SessionManager;

import org.json.JSONObject;

class NoSmsVerifyListener implements Response.Listener<JSONObject> {
    final VerifyPresenterImpl presenter;

    NoSmsVerifyListener(VerifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject json) {
        try {
            int resultCode = json.getInt("resultCode");
            // Type 2 makes the activity's onVerifyResult store the entered name and ID number and
            // close the screen; for the SMS callbacks it only shows the message.
            switch (resultCode) {
                case 10000:
                    SessionManager.getInstance().getUserInfo().setRealValidate(1);
                    presenter.resultBundle = new Bundle();
                    presenter.resultBundle.putInt("type", 2);
                    presenter.resultBundle.putString("resultMsg", json.getString("resultMsg"));
                    presenter.view.onVerifyResult(presenter.resultBundle);
                    break;
                case 10001:
                    presenter.resultBundle = new Bundle();
                    presenter.resultBundle.putInt("type", 2);
                    presenter.resultBundle.putString("resultMsg", json.getString("resultMsg"));
                    presenter.view.onSmsSendResult(presenter.resultBundle);
                    break;
                case 10002:
                    presenter.resultBundle = new Bundle();
                    presenter.resultBundle.putInt("type", 2);
                    presenter.resultBundle.putString("resultMsg", json.getString("resultMsg"));
                    presenter.view.onSmsVerifyResult(presenter.resultBundle);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
