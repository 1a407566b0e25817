/*
 * Shows the question records for the session's access key: onCreate creates a Volley queue and the
 * loading dialog, initViews binds an adapter over an empty list, queues the signed GET built by
 * requestQuestionList and shows the dialog, and initListeners attaches the item-click listener.
 * The response, error and item-click listeners and QARecordsHandler are each built with this
 * activity, whose package-visible fields questionList, adapter, emptyView and loadingDialog are
 * reachable from them.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.adapter.QuestionRecordAdapter;
import com.ixrenix.trade.newadd.model.QuestionRecordModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class QARecordsAtivity extends BaseActivity{

    /**
     * Starts INVISIBLE, which unlike GONE keeps its space in the layout.
     */
    View emptyView;
    // Volley请求队列
    private com.android.volley.RequestQueue requestQueue;
    Context context;
    /**
     * Replaced by a new map on every requestQuestionList call.
     */
    private SortedMap<String, String> params;
    LoadingDialog loadingDialog;

    private ListView listView;
    /**
     * The adapter is given this same list instance in initViews, so the field must not be
     * reassigned afterwards or the adapter would keep the old list.
     */
    List<QuestionRecordModel> questionList;

    QuestionRecordAdapter adapter;


    // 需要使用的类类型
    Intent intent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        setContentView(R.layout.activity_qa_records);
        context = this;

        String title = context.getResources().getString(R.string.record_of_qa);
        setTitle(title);

        // 实例化 Volley请求队列
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);

        // The dialog must exist before initViews runs, because that method shows it right
        // after queuing the request.
        loadingDialog = new LoadingDialog(context, R.style.shareDialog);
        // Order matters: initViews creates listView, and initListeners attaches a listener to
        // it, so swapping these two calls would touch a null list.
        initViews();
        initListeners();
    }


    // 初始化列表并发起请求
    private void initViews() {
        emptyView = findViewById(R.id.box_empty_view);
        emptyView.setVisibility(View.INVISIBLE);
        // 初始化ListView控件
        listView = (ListView) findViewById(R.id.records_details_list);
        questionList = new ArrayList<QuestionRecordModel>();
        adapter = new QuestionRecordAdapter(context, questionList);


        listView.setAdapter(adapter);

        // Volley posts responses to the main thread, and this code runs on it, so no callback can
        // arrive before show() below in this same call.
        requestQueue.add(requestQuestionList());

        loadingDialog.show();
    }

    // 初始化点击监听器
    private void initListeners() {
        listView.setOnItemClickListener(new QARecordItemClickListener(this));
    }

    // 构建问答记录列表请求
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestQuestionList() {
        // A TreeMap iterates its keys in sorted order, so accessKey, created and sign come out
        // alphabetically wherever the map is walked.
        params = new TreeMap<String, String>();

        // Signing happens while the map is still empty, so accessKey and created are not yet in
        // the map handed to SignUtils.sign.
        params.put("sign", SignUtils.sign(SessionManager.getInstance()
                .getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));

        params.put("accessKey", SessionManager.getInstance()
                .getAccessKey());

        params.put("created", CommonUtil.currentTimestamp());


        String url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/getQuestionList.html?%s", CommonUtil
                        .buildQueryString(params)));

        // 0 为 GET 请求
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                0, url, new QARecordsResponseListener(this),
                new QARecordsErrorListener(this));

        // Set here so every request returned from this method already carries the retry policy.
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }


    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    Handler handler = new QARecordsHandler(this);






}
