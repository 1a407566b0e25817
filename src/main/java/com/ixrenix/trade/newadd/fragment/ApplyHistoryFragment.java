/*
 * Shows the user's lever history in a list. onCreateView builds the views and an adapter over
 * historyList, then queues one signed GET to /app/v1/leverhistory.html.
 * ApplyHistorySuccessListener fills historyList from the reply and posts message 0 to the handler,
 * which refreshes the adapter and hides the notice when rows arrived. historyList, adapter,
 * noticeView, context and handler are package-private and used directly by those listener and
 * handler classes.
 */
package com.ixrenix.trade.newadd.fragment;

import android.content.Context;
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

public class ApplyHistoryFragment extends Fragment {
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;

    private ListView listView;
    private LinearLayout emptyView;


    Context context;
    /**
     * Created along with the fragment; the success and error listeners post their results to it.
     */
    Handler handler = new ApplyHistoryHandler(this);
    CurrentLeverApplyAdapter adapter;
    /**
     * Filled only by ApplyHistorySuccessListener; the adapter holds this same list object, so
     * appended rows appear once the handler calls notifyDataSetChanged.
     */
    List<CurrentLeverApplyModel> historyList;



    private RequestQueue requestQueue;
    private JsonRequest<JSONObject> request;

    private SortedMap<String, String> params;
    private String url;

    private View rootView;
    LinearLayout noticeView;

    /**
     * Called from each onCreateView, after initViews has created the queue, the list and the
     * adapter that the reply will use.
     */
    private void loadHistory() {
        requestQueue.add(createHistoryRequest());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apply_history, null);
        context = getActivity();
        initViews(rootView);
        loadHistory();
        return rootView;
    }


    private void initViews(View rootView) {
        requestQueue = Volley.newRequestQueue(context);
        emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
        firstTextView = (TextView) rootView.findViewById(R.id.first_text_view);
        secondTextView = (TextView) rootView.findViewById(R.id.second_text_view);
        thirdTextView = (TextView) rootView.findViewById(R.id.forth_text_view);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        noticeView=(LinearLayout)rootView.findViewById(R.id.view_notice);
        // The empty view is hidden here and never shown again in this class; with no rows, the
        // handler leaves noticeView as the layout set it.
        emptyView.setVisibility(View.GONE);
        historyList = new ArrayList<>();

        // This fragment passes 2 as the adapter's third argument, where CurrentApplyFragment
        // passes 1 to the same adapter.
        adapter = new CurrentLeverApplyAdapter(context, historyList, 2);
        listView.setAdapter(adapter);

    }


    public JsonRequest<JSONObject> createHistoryRequest() {
        params = new TreeMap<>();
        //生成签名

        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5");
        // The sign is computed from the keys and the map while it is still empty; sign, accessKey
        // and created are put in afterwards.
        params.put("sign", sign);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        // Because TreeMap sorts its keys, iterating params yields accessKey, created, sign in that
        // order.
        params.put("created", CommonUtil.currentTimestamp());
        String s = CommonUtil.buildQueryString(params);

        url = String.format("/app/v1/leverhistory.html?%s", s);
        url = ServerConfig.getInstance().getUrl(url);
        // Method 0 is GET in Volley's Request.Method, so the query string built above carries all
        // parameters; the retry policy is set before the request is returned for queueing.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new ApplyHistorySuccessListener(this), new ApplyHistoryErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


}
