/*
 * Parses JSON replies that carry an integer resultCode and a resultMsg, and reports each one to a
 * Handler as one Message. The Message's what value (14, 15, 16, 18, 19, 20, 21 or 24) marks which
 * reply it was, and a Bundle holds the code and text. Code 10000 is handled as success and 10001
 * as a failure with a text message. Asset and feedback lists go into the OrderStore and
 * FeedbackManager singletons rather than into the Bundle. Every method catches all exceptions and
 * does nothing, so a missing field or malformed JSON means no message is sent.
 */
package com.ixrenix.trade.error;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.rlfr.AppConfig;
import com.ixrenix.trade.user.model.FeedbackInfo;
import com.ixrenix.trade.user.model.FeedbackManager;
import com.ixrenix.trade.util.DebugLog;
import com.ixrenix.trade.wallet.model.OrderModel;
import com.ixrenix.trade.wallet.model.OrderStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Only codes 10000 and 10001 send a message, both as what 14 with code and text; any other
     * code sends nothing.
     */
    public static void sendOperationResult(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");

            switch (resultCode) {
                case 10000:
                    Message message0 = handler.obtainMessage();
                    message0.what = 14;

                    Bundle bundle0 = new Bundle();
                    bundle0.putInt("resultCode", response.getInt("resultCode"));
                     bundle0.putString("resultMsg", response.getString("resultMsg"));

                    message0.setData(bundle0);
                    handler.sendMessage(message0);
                    break;
                case 10001:
                    Message message1 = handler.obtainMessage();
                    message1.what = 14;

                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("resultCode", response.getInt("resultCode"));
                    bundle1.putString("resultMsg", response.getString("resultMsg"));

                    message1.setData(bundle1);
                    handler.sendMessage(message1);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like sendOperationResult but sends what 15, so a handler can tell the two replies
     * apart.
     */
    public static void sendOperationResultAlt(Handler handler,JSONObject response){
        try {
            int resultCode = response.getInt("resultCode");

            switch (resultCode) {
                case 10000:
                    Message message0 = handler.obtainMessage();
                    message0.what = 15;

                    Bundle bundle0 = new Bundle();
                    bundle0.putInt("resultCode", response.getInt("resultCode"));
                    bundle0.putString("resultMsg", response.getString("resultMsg"));

                    message0.setData(bundle0);
                    handler.sendMessage(message0);
                    break;
                case 10001:
                    Message message1 = handler.obtainMessage();
                    message1.what = 15;

                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("resultCode", response.getInt("resultCode"));
                    bundle1.putString("resultMsg", response.getString("resultMsg"));

                    message1.setData(bundle1);
                    handler.sendMessage(message1);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends what 16 for any resultCode that parses; which extra keys the Bundle holds depends on
     * the code.
     */
    public static void sendAssetTotals(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");
            Message message = handler.obtainMessage();
            message.what = 16;

            //bundle传值用
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", response.getInt("resultCode"));
            DebugLog.logDebug("property ",response.toString());

            switch (resultCode) {
                case 10000:
                    // On success resultMsg is itself a JSON object inside a string, so it is
                    // parsed a second time. A missing total key throws, and no message is sent.
                    JSONObject json = new JSONObject(response.getString("resultMsg"));

                    double totalBank = json.getDouble("totalBank");
                    double totalCapital = json.getDouble("totalCapital");
                    double totalRmb = json.getDouble("totalRmb");

                    bundle.putDouble("totalBank", totalBank);
                    bundle.putDouble("totalCapital", totalCapital);
                    bundle.putDouble("totalRmb", totalRmb);

                    break;

                case 10001:

                    // On 10001 the Bundle carries the code and the error text; any other code
                    // carries only the code.
                    bundle.putString("resultMsg", response.getString("resultMsg"));
                    break;

                default:
                    break;

            }//end switch
            message.setData(bundle);
            handler.sendMessage(message);

        } catch (Exception e) {
        }

    }

    /**
     * Sends what 18 for any code, but first sets the update state to 1 when the code is 10000.
     */
    public static void handleUpdateResult(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");
            switch (resultCode) {
                case 10000:
                    AppConfig.getInstance().getSettings().setUpdateState(1);
                    break;

                default:
                    break;
            }
            Message message = handler.obtainMessage();
            message.what = 18;

            //bundle传值用
            Bundle bundle = new Bundle();
            // resultMsg is read after the state change, so if it is missing the state stays at 1
            // while no message is sent.
            bundle.putInt("resultCode", response.getInt("resultCode"));
            bundle.putString("resultMsg", response.getString("resultMsg"));
            message.setData(bundle);

            handler.sendMessage(message);

        } catch (Exception e) {
        }
    }

    /**
     * On success rebuilds the asset list in OrderStore, then sends what 19; the list itself is not
     * put in the Bundle.
     */
    public static void parseCoinList(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");

            Message message = handler.obtainMessage();
            message.what = 19;

            //bundle传值用
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", resultCode);
            DebugLog.logDebug("property",response.toString());
            switch (resultCode) {

                case 10000:

                    // The store is cleared only on success and before parsing. A bad entry partway
                    // through leaves the store partly filled, and the caught exception means no
                    // message is sent.
                    OrderStore.getInstance().clear();

                    JSONArray json = new JSONArray(response.getString("resultMsg"));

                    for (int i = 0; i < json.length(); i++) {
                        // The cast throws if an element is not a JSON object, which ends the parse
                        // the same way.
                        JSONObject obj = (JSONObject) json.get(i);
                        int localId=obj.getInt("id");
                        //id为零的是人民币资产
                        if (localId == 0) {
                            // The id-0 entry always becomes an order, with short name "cny", zero
                            // prices and no image url. Its total and frozen values also go to
                            // setTotalIncome and setTotalExpense.
                            int currency_id=obj.getInt("id");
                            double bank_value = obj.getDouble("total");
                            double over_balance_value = obj.getDouble("frozen");
                            String coinName=obj.getString("name");
                            OrderStore.getInstance().setTotalIncome(bank_value);
                            OrderStore.getInstance().setTotalExpense(over_balance_value);
                            OrderStore.getInstance()
                            .addOrder(new OrderModel(
                                    currency_id,
                                    coinName,
                                    "cny",
                                    bank_value,
                                    over_balance_value,
                                    0.00,
                                    0.00,
                                    ""
                            ));
                        } else {
                            //解析数字货币资产
                            int id=obj.getInt("id");
                            String url=obj.getString("url");
                            String name=obj.getString("name");
                            String shortName=obj.getString("shortName");
                            double total=obj.getDouble("total");
                            double frozen=obj.getDouble("frozen");
                            double dealprize=obj.getDouble("dealprize");
                            double allprize=obj.getDouble("allprize");

                            //可用量或冻结量大于零才显示
                            if (!(total <= 0 && frozen <= 0)) {
                                // An entry is kept when total or frozen is above zero. Total 0
                                // with frozen 0.5 is added; total 0 with frozen 0, or total -1
                                // with frozen 0, is dropped.
                                OrderStore.getInstance()
                                        .addOrder(new OrderModel(
                                                id,
                                                name,//币种名称
                                                shortName,//币种简称
                                                total,//可用量
                                                frozen,//冻结量
                                                dealprize,
                                                allprize,
                                                url//图片url
                                        ));
                            }
                        }//end else
                    }//end for

                    break;//end case success
                case 10001:
                    // On 10001 the store keeps whatever it held before this call.
                    bundle.putString("resultMsg", response.getString("resultMsg"));
                    break;

                default:

                    break;

            }//end switch
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (Exception e) {
        }

    }

    /**
     * Sends what 20 and, on success, fills FeedbackManager's list from the resultMsg array.
     */
    public static void parseFeedbackList(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");

            // The list is cleared before the code is checked, so 10001 or any other code leaves it
            // empty.
            FeedbackManager.getInstance().clear();
            Message message = handler.obtainMessage();
            message.what = 20;

            //bundle传值用
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", resultCode);

            switch (resultCode) {

                case 10000:
                    JSONArray json = new JSONArray(response.getString("resultMsg"));

                    for (int i = 0; i < json.length(); i++) {
                        JSONObject obj = (JSONObject) json.get(i);

                        String createTime = obj.getString("fcreateTime");
                        String endTime = obj.getString("fsolveTime");
                        String reply = obj.getString("fanswer");
                        String description = obj.getString("fdesc");
                        // Arguments follow the constructor's order: reply, create time,
                        // description, solve time.
                        FeedbackManager.getInstance().addFeedback(new FeedbackInfo(reply, createTime, description, endTime));
                    }

                    break;//end case success

                case 10001:

                    bundle.putString("resultMsg", response.getString("resultMsg"));
                    break;

                default:

                    break;

            }//end switch
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (Exception e) {
        }
    }

    /**
     * The switch has only a default, so every resultCode that parses sends what 21 with code and
     * text.
     */
    public static void sendDefaultResult(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");

            switch (resultCode) {

                default:
                    Message message = handler.obtainMessage();
                    message.what = 21;

                    //bundle传值用
                    Bundle bundle = new Bundle();
                    bundle.putInt("resultCode", response.getInt("resultCode"));
                    bundle.putString("resultMsg", response.getString("resultMsg"));
                    message.setData(bundle);
                    handler.sendMessage(message);
                    break;
            }//end switch
        } catch (Exception e) {

        }

    }

    /**
     * Sends what 24 with the code, the raw resultMsg, and the isupdate and version strings read
     * from it.
     */
    public static void parseVersionInfo(Handler handler, JSONObject response){
        try{
            int resultCode=response.getInt("resultCode");
            // resultMsg is parsed before the code is checked. For any code, a resultMsg that is
            // not a JSON object with both keys throws, and no message is sent.
            JSONObject json=new JSONObject(response.getString("resultMsg"));

            String isupdate=json.getString("isupdate");
            String version=json.getString("version");

            Message message = handler.obtainMessage();
            message.what = 24;

            //bundle传值用
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", resultCode);
            bundle.putString("resultMsg", response.getString("resultMsg"));
            bundle.putString("isupdate",isupdate );
            bundle.putString("version",version );
            message.setData(bundle);
            handler.sendMessage(message);

            switch(resultCode){
                default:
                    break;
            }//end switch

        }catch(Exception e){
        }
    }
}
