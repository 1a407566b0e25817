/*
 * Shows one lever loan's repayment figures and sends a repayment. The launching intent carries a
 * serialized CurrentLeverApplyModel under "data". initData writes its type, repay, poundage and
 * remaining-repay values into the views, using the plain getters for CNY and the *num getters for
 * other types, records the lever id, and then queues a signed wallet_details request. The repay
 * button queues a signed repaylever request with the typed amount and that id, and shows a loading
 * indicator. Responses go to listener objects built with this activity.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.model.CurrentLeverApplyModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class LeverReturnActivity extends BaseActivity implements View.OnClickListener{

	Context context;
	private TextView tvLeverType;
	private TextView tvLeverTitle;
	private TextView tvRepay;
	private TextView tvPoundage;
	private TextView tvRestRepay;
	private EditText etAmount;
	private Button btnSubmit;
	
	/**
	 * Given to the wallet-details success and error listeners; the repay listeners are built
	 * without it.
	 */
	Handler handler = new LeverReturnHandler(this);
	
	/**the request url*/
	private String url;
	
	/**
	 * request, params and url are overwritten by each request builder, so they hold whichever
	 * request was built last.
	 */
	private JsonRequest<JSONObject> request;
	private SortedMap<String, String> params;
	TextView tvAmount;
	private String leverId;
	CurrentLeverApplyModel leverApply;
	double fee;
	String leverType;
	
	private void initViews(){
		tvLeverType = (TextView) findViewById(R.id.tv_value2);
		tvLeverTitle = (TextView) findViewById(R.id.tv_lever_name);
		tvRepay = (TextView) findViewById(R.id.tv_value4);
		tvPoundage = (TextView) findViewById(R.id.tv_value5);
		tvRestRepay = (TextView) findViewById(R.id.tv_value6);
		tvAmount = (TextView) findViewById(R.id.tv_value7);
		etAmount = (EditText) findViewById(R.id.et_amount);
		btnSubmit = (Button) findViewById(R.id.btn_repay);
		btnSubmit.setOnClickListener(this);
		
		setTitle(getResources().getString(R.string.action_lever_return));

	}
	
	private void initData(){
		leverApply = new CurrentLeverApplyModel();
		// Replaces the blank model created on the line above with the one passed in the extras
		// under "data".
		leverApply = (CurrentLeverApplyModel) getIntent().getExtras().getSerializable("data");
		leverType = leverApply.getFleverType();
		
		if(leverApply != null){
			tvLeverTitle.setText(leverApply.getFleverType()+getResources().getString(R.string.lever_title_return));
			// A CNY lever shows the plain amount getters and any other type shows the *num
			// variants, each followed by the type name; a remaining repay of 100 on a CNY lever
			// displays as "100CNY".
			if(leverApply.getFleverType().equals("CNY")){
				tvRepay.setText(leverApply.getFrepay()+leverApply.getFleverType());
				tvPoundage.setText(leverApply.getFpoundage()+leverApply.getFleverType());
				tvRestRepay.setText(leverApply.getFrestrepay()+leverApply.getFleverType());
			}else{
				tvRepay.setText(leverApply.getFrepaynum()+leverApply.getFleverType());
				tvPoundage.setText(leverApply.getFpoundagenum()+leverApply.getFleverType());
				tvRestRepay.setText(leverApply.getFrestrepaynum()+leverApply.getFleverType());
			}
	
			tvLeverType.setText(leverApply.getFleverType());
			// Kept as a string because requestRepay puts it straight into the parameter map.
			leverId = ""+leverApply.getFid();
		}
	
		
		initRequestQueue(true);
		// Queued only after initRequestQueue has created the queue on the line above.
		addToQueue(requestWalletDetails(handler));
	}
	
	/**
	 * The sign is computed while the map is still empty, so sign, accessKey and created are added
	 * afterwards and are not among the signed parameters; all of them travel in the query string
	 * of a POST.
	 */
	public JsonRequest<JSONObject> requestWalletDetails(Handler handler){
		params = new TreeMap<String, String>();
		String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), 
				SessionManager.getInstance().getSecretKey(), params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		url = ServerConfig.getInstance().getUrl(String.format("/app/v1/wallet_details.html?%s", CommonUtil.buildQueryString(params)));
		request = new JsonObjectRequest(Request.Method.POST, url, 
				new LeverReturnSuccessListener(this, handler), 
				new LeverReturnErrorListener(this, handler));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}
	
	/**
	 * Only frest and leverid are in the map when the sign is computed; sign, accessKey and created
	 * are added afterwards. The amount goes into the URL query string, not a request body.
	 */
	public JsonRequest<JSONObject> requestRepay(String rest, String leverId){
		params = new TreeMap<String, String>();
		params.put("frest", rest);
		params.put("leverid", leverId);
		String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), 
				SessionManager.getInstance().getSecretKey(), params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		url = ServerConfig.getInstance().getUrl(String.format("/app/v1/repaylever.html?%s", CommonUtil.buildQueryString(params)));
		request = new JsonObjectRequest(Request.Method.POST, url, 
				new LeverReturnSuccessListener2(this), 
				new LeverReturnErrorListener2(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;		
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lever_return);

		context = this;
		// Views must be bound before initData writes the lever figures into them.
		initViews();
		initData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_repay:
			String amount = etAmount.getText().toString();
			// A blank amount only shows a toast; any non-blank text is passed unchanged as frest.
			if(TextChecker.isBlank(amount)){
				ToastUtil.showToast(context, getResources().getString(R.string.hint_input_amount));
			}else{

				addToQueue(requestRepay(amount, leverId));
				// The loading indicator is shown only for the repay request, not for the wallet
				// request started in initData.
				showLoading(getResources().getString(R.string.loading_label));
			}
			break;
		default:
			break;
		}
	}

}
