/*
 * Success listener shared by more than one step. The type given at construction is copied into the
 * Bundle, so the view's single onCheckSuccess/onCheckFailed pair can tell which step answered.
 * Code 10000 goes to success and 10001 to failure; both carry the server's resultMsg.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import android.os.Bundle;

import com.android.volley.Response;

import org.json.JSONObject;

class ForgetPwdListener implements Response.Listener<JSONObject> {

    final ForgetPwdPresenter presenter;
    //2 发送短信验证码, 3 重置密码
    final int type;

    ForgetPwdListener(ForgetPwdPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            int result = response.getInt("resultCode");
            // Any other resultCode matches no case and produces no view callback.
            switch (result) {
                case 10000:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.bundle.putInt("type", type);
                    presenter.view.onCheckSuccess(presenter.bundle);
                    break;
                case 10001:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.bundle.putInt("type", type);
                    presenter.view.onCheckFailed(presenter.bundle);
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
