/*
 * Lets the user submit a support question under a chosen type. On create it sets up the views and
 * a LoadToast placed a quarter of the screen height down, then fetches the question types with a
 * signed GET. The type row hands the current types to QuestionTypeActivity, and onActivityResult
 * stores the picked id and shows its name. Submit needs a shown type and content of at least 10
 * characters, then sends a signed POST to question.html. The header image opens the records view
 * and a tap on the content area hides the keyboard, both through listener objects that hold this
 * activity.
 */
package com.ixrenix.trade.newadd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.model.QuestionTypeModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class OnlineQAActivity extends BaseActivity implements View.OnClickListener {
	Context context;
	
	private RelativeLayout rlQuestionType;
	private EditText etContent;
	private Button btnSubmit;
	TextView tvQuestionType;
	/**
	 * Created empty in initViews as an ArrayList, which is what lets onClick pass it to the picker
	 * as a Serializable.
	 */
	List<QuestionTypeModel> questionTypes;
	/**
	 * Set from the picker's "questionid" result and null until a type has been picked.
	 */
	String questionId;
	String title;
	Intent intent = null;
	
	Handler handler = new OnlineQAHandler(this);
	
	private Bundle bundle;
	
	net.steamcrafted.loadtoast.LoadToast loadToast;
	
	private SortedMap<String, String> params;
	
	private void initViews(){
		rlQuestionType = (RelativeLayout) findViewById(R.id.rl_question_type);
		tvQuestionType = (TextView) findViewById(R.id.tv_question_type);
		etContent = (EditText) findViewById(R.id.et_content);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		
		rlQuestionType.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		
		questionTypes = new ArrayList<QuestionTypeModel>();
		loadToast = new net.steamcrafted.loadtoast.LoadToast(context);
		loadToast.setText(getResources().getString(R.string.loading));
		loadToast.setBackgroundColor(getResources().getColor(R.color.font_color_green));
		loadToast.setProgressColor(getResources().getColor(R.color.font_color_red));
		loadToast.setTextColor(getResources().getColor(R.color.red));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);	
		int height = dm.heightPixels;
		// Integer division of the pixel height, so a 1920-pixel-tall screen moves the toast down
		// 480 pixels.
		loadToast.setTranslationY(height / 4);
		
		setTitle(getResources().getString(
				R.string.location_online_qa_action_bar_title));
		setBackButtonVisible(true);
		setHeaderImage(OnlineQAActivity.this.getResources().getDrawable(
				R.mipmap.ic_records));
		
		// headerImage comes from the base class and is given its drawable by setHeaderImage just
		// above, so this line has to follow that call.
		headerImage
				.setOnClickListener(new OnlineQAOpenRecordsClickListener(this));	
		
		findViewById(R.id.content).setOnClickListener(new OnlineQAHideKeyboardListener(this));
	}
	
	
	private void initData(){
		initRequestQueue(true);
		addToQueue(requestQuestionTypes());
		showLoading("");
	}
	
	/**
	 * pid is signed as an empty string here, whereas QADetailAtivity fills it with a parent id
	 * when replying.
	 */
	public JsonRequest<JSONObject> submitQuestion(String content, String que){
		params = new TreeMap<String, String>();
		params.put("content", content);
		params.put("pid", "");
		params.put("question", CommonUtil.asString(que));
		String sign = SignUtils.sign(SessionManager.getInstance()
				.getAccessKey(), SessionManager.getInstance().getSecretKey(),
				params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		// the sign is computed over the raw content, the url carries it encoded
		params.remove("content");
		// If this catch ran, the content key would be missing from the URL after the remove above;
		// the Java platform always supports UTF-8, so it does not run.
		try {
			params.put("content", URLEncoder.encode(content, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = ServerConfig.getInstance().getUrl(
				String.format("/app/v1/question.html?%s",
						CommonUtil.buildQueryString(params)));		
		JsonRequest<JSONObject> request = new JsonObjectRequest(
				Request.Method.POST, url,
				new OnlineQASubmitSuccessListener(this),
				new OnlineQASubmitErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;		
	}
	
	/**
	 * Signs an empty map and, unlike submitQuestion, sends a GET.
	 */
	public JsonRequest<JSONObject> requestQuestionTypes(){
		params = new TreeMap<String, String>();
		String sign = SignUtils.sign(SessionManager.getInstance()
				.getAccessKey(), SessionManager.getInstance().getSecretKey(),
				params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		String url = ServerConfig.getInstance().getUrl(
				String.format("/app/v1/getQuestionType.html?%s",
						CommonUtil.buildQueryString(params)));
		JsonRequest<JSONObject> request = new JsonObjectRequest(
				Request.Method.GET, url,
				new OnlineQAQuestionTypeSuccessListener(this),
				new OnlineQAQuestionTypeErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}
	
	
	/* 回掉传参 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1000 is the request code onClick uses when it opens QuestionTypeActivity; a cancelled
		// pick leaves the previous id and label in place.
		if (requestCode == 1000) {
			if (resultCode == Activity.RESULT_OK) {
				questionId = data.getStringExtra("questionid");
				String question =  data.getStringExtra("question");
				tvQuestionType.setText(question);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_question_type:
			intent = new Intent(context, QuestionTypeActivity.class);
			bundle = new Bundle();
			// The cast holds because questionTypes is the ArrayList created in initViews.
			bundle.putSerializable("data", (Serializable)questionTypes);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1000);
			break;
		case R.id.btn_submit:
			String type = tvQuestionType.getText().toString();
			String content = etContent.getText().toString();
			// An empty type label makes the tap do nothing. With a type chosen, content shorter
			// than 10 characters, such as 9, gets a toast instead of a request.
			if(!TextChecker.isBlank(type)){
				if(TextChecker.isBlank(content) || content.length()<10){
					ToastUtil.showToast(context, getResources().getString(R.string.wallet_charge_nok));
				}else{
					addToQueue(submitQuestion(content, questionId));
					showLoading("");
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_online_qa);
		context = this;

		initViews();
		
		initData();
	}
}
