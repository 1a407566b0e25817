/*
 * Shows a paged list of activities in a pull-to-refresh list and lets the user redeem an exchange
 * code. onCreate runs initViews and then initData, which queues page 1 and shows the loading
 * indicator. Pulls at either end go to HuoDongRefreshListener. Both requests are signed GETs whose
 * results go to their own success and error listener classes.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.adapter.HuoDongAdapter;
import com.ixrenix.trade.newadd.model.HuoDongModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 活动页面
 */
public class HuoDongActivity extends BaseActivity implements View.OnClickListener {


    PullToRefreshListView activityListView;

    private LinearLayout hideKeyboardLayout;
    private TextView focusHolder;
    private EditText exchangeCodeInput;
    private Button exchangeButton;
    private SortedMap<String, String> requestParams;

    List<HuoDongModel> activities;
    HuoDongAdapter activityAdapter;
    /**
     * Starts at 1, the same page initData requests first.
     */
    int currentPage = 1;

    Handler activityHandler = new HuoDongHandler(this);
    Context context;


    /**
     * Sets up the views and starts the request queue. It must run before initData, which
     * queues the first request.
     */
    private void initViews() {

        hideKeyboardLayout = (LinearLayout) findViewById(R.id.layout);
        focusHolder = (TextView) findViewById(R.id.textView);
        exchangeCodeInput = (EditText) findViewById(R.id.exchange_code);
        exchangeButton = (Button) findViewById(R.id.exchange);
        activityListView = (PullToRefreshListView) findViewById(R.id.activity_list);
        setTitle(getResources().getString(R.string.activity));

        activities = new ArrayList<>();
        activityAdapter = new HuoDongAdapter(context, activities);
        // Making this TextView focusable, including in touch mode, gives focus a place to rest
        // besides the code input.
        focusHolder.setFocusable(true);
        focusHolder.setFocusableInTouchMode(true);
        // The queue must exist before initData calls addToQueue.
        initRequestQueue(true);
        activityListView.setAdapter(activityAdapter);
        // BOTH turns on pulling from the top and the bottom. The (false, true) proxies set the end
        // labels and the (true, false) proxies set the start labels.
        activityListView.setMode(PullToRefreshBase.Mode.BOTH);
        activityListView.getLoadingLayoutProxy(false, true).setPullLabel(context.getResources().getString(R.string.pull_refresh_from_start));
        activityListView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getResources().getString(R.string.pull_refresh_release_label));
        activityListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getResources().getString(R.string.pull_refresh_refreshing));
        activityListView.getLoadingLayoutProxy(true, false).setPullLabel(context.getResources().getString(R.string.pull_to_refresh));
        activityListView.getLoadingLayoutProxy(true, false).setReleaseLabel(context.getResources().getString(R.string.pull_refresh_release_label));
        activityListView.getLoadingLayoutProxy(true, false).setRefreshingLabel(context.getResources().getString(R.string.pull_refresh_up_refreshing));
        activityListView.setOnRefreshListener(new HuoDongRefreshListener(this));
        exchangeButton.setOnClickListener(this);
        hideKeyboardLayout.setOnClickListener(this);
    }


    private void initData() {

        addToQueue(requestActivities(1));
        showLoading("");
    }

    /**
     * Only currentPage is signed, with page turned into text (for example 2 becomes "2"). sign,
     * accessKey and created are added after signing, and method 0 makes it a GET.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestActivities(int page) {

        requestParams = new TreeMap<>();
        requestParams.put("currentPage", page + "");
        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), requestParams, "MD5");
        requestParams.put("sign", sign);
        requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        requestParams.put("created", CommonUtil.currentTimestamp());
        String requestUrl = ServerConfig.getInstance().getUrl(String.format("/app/v1/activity/index.html?%s", CommonUtil.buildQueryString(requestParams)));
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(0, requestUrl, new HuoDongSuccessListener(this), new HuoDongErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }

    /**
     * Signed the same way as requestActivities, with code as the only signed key. Its result goes
     * to the HuoDongAction listeners instead of the list listeners.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> exchangeCode(String code) {

        requestParams = new TreeMap<>();
        requestParams.put("code", code);
        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), requestParams, "MD5");
        requestParams.put("sign", sign);
        requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        requestParams.put("created", CommonUtil.currentTimestamp());
        String requestUrl = ServerConfig.getInstance().getUrl(String.format("/app/v1/activity/exchange.html?%s", CommonUtil.buildQueryString(requestParams)));
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(0, requestUrl, new HuoDongActionSuccessListener(this), new HuoDongActionErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.exchange:
                String code = exchangeCodeInput.getText().toString();
                // A blank code shows a toast and queues nothing.
                if (TextChecker.isBlank(code)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.activity_exchange_tip1));
                    return;
                }
                addToQueue(exchangeCode(code));

                break;
            case R.id.layout:
                // Tapping the outer layout hides the soft keyboard for that view's window.
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        context = this;
        initViews();
        initData();
    }
}
