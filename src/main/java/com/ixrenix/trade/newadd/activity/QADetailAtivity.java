/*
 * Shows the thread of one support question and posts replies to it. initViews binds the list to an
 * adapter over an initially empty details list. initData then reads the "questionid" extra, 0 if
 * absent, and queues a signed getQuestionDetail GET with it. The reply button queues a signed
 * question.html GET carrying the reply text, questionName and parentId. Load results and reply
 * results go to separate listener pairs built with this activity, and the header view takes focus
 * so the reply box starts unfocused.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.adapter.QuestionDetailAdapter;
import com.ixrenix.trade.newadd.model.QuestionDetailModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class QADetailAtivity extends BaseActivity implements View.OnClickListener {
	private View headerView;
	private EditText etReply;
	private Button btnReply;
	Context context;
	
	private ListView listView;
	
	Handler handler = new QADetailHandler(this);
	
	List<QuestionDetailModel> details;
	QuestionDetailAdapter adapter;
	String parentId;
	String questionName;
	int questionId;
	
	private SortedMap<String, String> params;

	private void initViews(){
		headerView = findViewById(R.id.header);
		listView = (ListView) findViewById(R.id.lv_question_detail);
		etReply = (EditText) findViewById(R.id.et_reply);
		btnReply = (Button) findViewById(R.id.btn_reply);
		btnReply.setOnClickListener(this);
		headerView.setOnClickListener(this);
		
		// Focus moves to the header, which is made focusable below, so the reply box does not hold
		// focus when the screen opens.
		etReply.clearFocus();
		headerView.setFocusable(true);  
		headerView.setFocusableInTouchMode(true);
		
		details = new ArrayList<QuestionDetailModel>();
		adapter = new QuestionDetailAdapter(context, details);
		listView.setAdapter(adapter);
	}
	
	private void initData(){
		setTitle(getResources().getString(R.string.questionma_detail_title));
		if(getIntent() != null){
			questionId = getIntent().getIntExtra("questionid", 0);
		}
		initRequestQueue(true);
		// questionId+"" turns the int id into the qid string, so an id of 42 becomes "42" and a
		// missing extra gives "0".
		addToQueue(requestDetail(questionId+""));
	}
	
	/**
	 * The sign covers content, question and pid, but not accessKey and created; content is signed
	 * raw and goes into the URL encoded.
	 */
	public JsonRequest<JSONObject> submitReply(String reply, String que, String parentId){
		params = new TreeMap<String, String>();
		params.put("content", reply);
		params.put("question", CommonUtil.asString(que));
		params.put("pid", CommonUtil.asString(parentId));
		String sign = SignUtils.sign(SessionManager.getInstance()
				.getAccessKey(), SessionManager.getInstance().getSecretKey(),
				params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		// put on an existing TreeMap key replaces the raw value, so no remove is needed and the
		// sign computed above stays unchanged.
		params.put("content", CommonUtil.urlEncodeUtf8(reply));
		String url = ServerConfig.getInstance().getUrl(
				String.format("/app/v1/question.html?%s",
						CommonUtil.buildQueryString(params)));		
		// The new-question submit in OnlineQAActivity uses POST, but a reply goes to the same
		// endpoint by GET.
		JsonRequest<JSONObject> request = new JsonObjectRequest(
				Request.Method.GET, url,
				new QADetailResponseListener(this),
				new QADetailErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;		
	}
	
	public JsonRequest<JSONObject> requestDetail(String questionid){
		params = new TreeMap<String, String>();
		// Signs qid alone, a string that initData builds from the int id.
		params.put("qid", CommonUtil.asString(questionid));
		String sign = SignUtils.sign(SessionManager.getInstance()
				.getAccessKey(), SessionManager.getInstance().getSecretKey(),
				params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		String url = ServerConfig.getInstance().getUrl(
				String.format("/app/v1/getQuestionDetail.html?%s",
						CommonUtil.buildQueryString(params)));		
		JsonRequest<JSONObject> request = new JsonObjectRequest(
				Request.Method.GET, url,
				new QADetailLoadListener(this),
				new QADetailListErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;		
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.btn_reply:
			String content = etReply.getText().toString();
			// A blank reply shows a toast; otherwise the request is queued without a loading
			// indicator.
			if(TextChecker.isBlank(content)){
				ToastUtil.showToast(context, getResources().getString(R.string.hint_input_question));
			}else{
				addToQueue(submitReply(content, questionName, parentId));
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_qa_detail);
		context = this;

		initViews();
		initData();
	}
	
}
