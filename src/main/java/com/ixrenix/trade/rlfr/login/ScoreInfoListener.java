/*
 * On resultCode 10000, reads fscore, flevel and firstcharge from the JSON text in resultMsg and
 * stores them in the ScoreManager singleton; other codes change nothing.
 */
package com.ixrenix.trade.rlfr.login;

import com.android.volley.Response;
import com.ixrenix.trade.rlfr.ScoreManager;

import org.json.JSONObject;

//积分接口监听
class ScoreInfoListener implements Response.Listener<JSONObject> {

    final LoginActivity activity;

    ScoreInfoListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("resultCode") == 10000) {
                response.getString("resultMsg");
                JSONObject scoreObject = new JSONObject(response.getString("resultMsg"));
                int score = scoreObject.getInt("fscore");
                int level = scoreObject.getInt("flevel");
                int firstCharge = scoreObject.getInt("firstcharge");
                // The setters run only after all three reads succeed, so a missing key leaves the
                // earlier score state whole, and the exception is only printed.
                ScoreManager.getInstance().setLevel(level);
                ScoreManager.getInstance().setScore(score);
                ScoreManager.getInstance().setFirstCharge(firstCharge);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
