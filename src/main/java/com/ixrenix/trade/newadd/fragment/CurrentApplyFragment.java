/*
 * Shows the user's current lever applications and fetches their warning value. onCreateView only
 * builds the views; onResume calls refresh(), which clears historyList and queues two signed GET
 * requests, /app/v1/leverdetail.html and /app/v1/leverwarning.html. CurrentApplySuccessListener
 * parses the detail reply into historyList and posts message 0. The warning reply sets
 * warningValue and is posted as message 1. Both replies go to the same handler, and the two
 * requests may complete in either order.
 */
package com.ixrenix.trade.newadd.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.activity.LeverApplyActivity;
import com.ixrenix.trade.newadd.adapter.CurrentLeverApplyAdapter;
import com.ixrenix.trade.newadd.model.CurrentLeverApplyModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class CurrentApplyFragment extends Fragment {
    TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;


    private LeverApplyActivity activity;
    private ListView listView;


    Context context;

    /**
     * Created along with the fragment; both success listeners and both error listeners post their
     * results to it.
     */
    Handler handler = new CurrentApplyHandler(this);
    CurrentLeverApplyAdapter adapter;
    /**
     * Shared with the adapter: createDetailRequest clears it, and CurrentApplySuccessListener
     * appends to it.
     */
    List<CurrentLeverApplyModel> historyList;



    private RequestQueue requestQueue;
    private JsonRequest<JSONObject> request;

    private SortedMap<String, String> params;

    private View rootView;
    LinearLayout noticeView;

    /**
     * Set from the warning reply's warningValue string; it stays null until a warning reply with
     * code 10000 arrives.
     */
    String warningValue;




    /**
     * Queues the same pair of requests as refresh().
     */
    private void refreshAll() {
        requestQueue.add(createDetailRequest());
        requestQueue.add(createWarningRequest());

    }


    private void initViews(View rootView) {
        // Runs on each onCreateView and replaces the queue, the list and the adapter, so earlier
        // rows are dropped with the old list.
        requestQueue = Volley.newRequestQueue(context);

        firstTextView = (TextView) rootView.findViewById(R.id.first_text_view);
        secondTextView = (TextView) rootView.findViewById(R.id.second_text_view);
        thirdTextView = (TextView) rootView.findViewById(R.id.forth_text_view);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        noticeView=(LinearLayout)rootView.findViewById(R.id.view_notice);
        historyList = new ArrayList<>();
        // The third argument is 1 here, where ApplyHistoryFragment passes 2 to the same adapter.
        adapter = new CurrentLeverApplyAdapter(context, historyList, 1);
        listView.setAdapter(adapter);


    }


    public JsonRequest<JSONObject> createDetailRequest() {
        // The list is cleared when the request is built, not when its reply arrives, so it shows
        // empty while the request is pending and each refresh starts from zero rows.
        historyList.clear();
        adapter.notifyDataSetChanged();

        params = new TreeMap<>();
        //生成签名

        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5");
        // As in the other requests, the sign covers the map while it is empty; sign, accessKey and
        // created are added after it.
        params.put("sign", sign);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String s = CommonUtil.buildQueryString(params);

        String  url = String.format("/app/v1/leverdetail.html?%s", s);
        url = ServerConfig.getInstance().getUrl(url);
        // This field is overwritten by createWarningRequest in the same refresh; the queued
        // request is held by the queue, not through this field.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new CurrentApplySuccessListener(this), new CurrentApplyErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


    /**
     * 创建获取用户当前杠杆预警值的请求
     */
    public JsonRequest<JSONObject> createWarningRequest() {
        params = new TreeMap<>();
        //生成签名

        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5");
        params.put("sign", sign);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String s = CommonUtil.buildQueryString(params);

        String url = String.format("/app/v1/leverwarning.html?%s", s);
        url = ServerConfig.getInstance().getUrl(url);
        // The warning reply goes to its own listeners, which post what 1 instead of 0; that value
        // is how the handler tells the two replies apart.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new CurrentApplyWarningSuccessListener(this), new CurrentApplyWarningErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as ApplyHistoryFragment. No request is queued here; the first load
        // comes from onResume.
        rootView = inflater.inflate(R.layout.fragment_apply_history, null);
        context = getActivity();
        // The host must be a LeverApplyActivity, or this cast throws ClassCastException.
        activity = (LeverApplyActivity) getActivity();
        initViews(rootView);
        return rootView;
    }




    /**
     * Public, so the host can trigger a reload; each call queues another pair of requests even if
     * an earlier pair is still pending.
     */
    public void refresh() {
        requestQueue.add(createDetailRequest());
        requestQueue.add(createWarningRequest());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onResume() {
        // refresh runs before super.onResume on every resume, including the first one after
        // onCreateView, so returning to the fragment reloads both the list and the warning value.
        refresh();
        super.onResume();
    }
}
