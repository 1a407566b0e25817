/*
 * Fills BindBankCardActivity.bankInfos from a JSON reply whose resultMsg is itself a JSON array
 * string; each element yields a BankInfosModel with bankName and id.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.BankInfosModel;

import org.json.JSONArray;
import org.json.JSONObject;

class BankTypeSuccessListener implements Response.Listener<JSONObject> {
    final BindBankCardActivity activity;

    BankTypeSuccessListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            if (response.getInt("resultCode") == 10000) {
                JSONArray array = new JSONArray(response.getString("resultMsg"));

                // Items are appended without clearing bankInfos first, so a repeated reply adds
                // the same entries again. An element missing bankName or id throws, and the items
                // already added are kept.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = array.getJSONObject(i);
                    BankInfosModel item = new BankInfosModel();
                    item.setBankName(temp.getString("bankName"));
                    item.setId(temp.getInt("id"));
                    activity.bankInfos.add(item);
                }

            } else {
                // Codes other than 10000 only toast resultMsg; bankInfos is left as it was.
                ToastUtil.showToast(activity.context, response.getString("resultMsg"));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
