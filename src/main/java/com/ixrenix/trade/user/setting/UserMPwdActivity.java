/*
 * Drives one password form in three modes chosen by the type field, which subclass constructors
 * set before onCreate runs. The mode picks the title, whether the old-password field is shown, and
 * the endpoint path. A click validates the fields, shows the loading dialog and queues a signed
 * POST. PwdResponseListener and PwdErrorListener post the result to handler, where PwdHandler
 * hides the dialog and reacts.
 */
package com.ixrenix.trade.user.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改登录密码; 子类: 修改交易密码(type 1), 设置交易密码(type 2, 无原密码)
 */
public class UserMPwdActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Indexed by type, like TITLES, so both arrays must keep the order 0, 1, 2. Each %s receives
	 * the query string built in createRequest.
	 */
	private static final String[] PATHS = { "/app/v1/modifyLoginPwd.html?%s", "/app/v1/modifyTradePwd.html?%s", "/app/v1/setTradePwd.html?%s" };
	private static final int[] TITLES = { R.string.user_modify_login_pwd, R.string.user_modify_trade_pwd, R.string.set_trade_pwd };

	// 0 登录密码, 1 交易密码, 2 设置交易密码
	int type = 0;
	/**
	 * Set to this in onCreate; PwdHandler uses it for its toasts.
	 */
	Context context;
	private EditText oldPwdEdit, newPwdEdit, renewPwdEdit;
	/**
	 * Created during construction, so it binds to the constructing thread's looper, normally the
	 * main thread, where PwdHandler's UI calls must run.
	 */
	Handler handler = new PwdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		context = this;
		// Relies on subclass constructors having set type before the framework calls onCreate;
		// type must be 0, 1 or 2 to index TITLES and PATHS.
		setTitle(getResources().getString(TITLES[type]));
		oldPwdEdit = (EditText) findViewById(R.id.modify_pwd_input_old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.modify_pwd_input_new_pwd);
		renewPwdEdit = (EditText) findViewById(R.id.modify_pwd_input_new_repwd);
		if (type == 2) {
			oldPwdEdit.setVisibility(View.GONE);
		}
		findViewById(R.id.modify_pwd_ok).setOnClickListener(this);
		initRequestQueue(true);
	}

	@Override
	public void onClick(View v) {
		String oldPwd = oldPwdEdit.getText().toString();
		String newPwd = newPwdEdit.getText().toString();
		// Mode 2 has no old password, so only modes 0 and 1 require it; blank means empty or
		// whitespace only.
		if (type != 2 && TextChecker.isBlank(oldPwd)) {
			ToastUtil.showToast(this, getResources().getString(R.string.login_password_empty_error));
		} else if (newPwd.length() < 6) {
			ToastUtil.showToast(this, getResources().getString(R.string.string_login_pwd_short));
		} else if (!newPwd.equals(renewPwdEdit.getText().toString())) {
			ToastUtil.showToast(this, getResources().getString(R.string.pwd_not_repwd));
		} else {
			showLoading(getResources().getString(R.string.rlfr_submitting));
			addToQueue(createRequest(oldPwd, newPwd));
		}
	}

	private JsonRequest<JSONObject> createRequest(String oldPwd, String newPwd) {
		SortedMap<String, String> params = new TreeMap<String, String>();
		// The old password is signed and sent only in the modes that show its field.
		if (type != 2) {
			params.put("oldPwd", oldPwd);
		}
		params.put("newPwd", newPwd);
		// The signature covers only the keys present at this point: newPwd, plus oldPwd when
		// present. accessKey and created are added afterwards and stay outside it.
		params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		// TreeMap keeps keys sorted. In mode 2 with newPwd abc123 the path becomes
		// /app/v1/setTradePwd.html?accessKey=K&created=T&newPwd=abc123&sign=S, appended to the
		// base URL.
		String url = ServerConfig.getInstance().getUrl(String.format(PATHS[type], CommonUtil.buildQueryString(params)));
		// Method 1 is Volley's Request.Method.POST; the parameters travel in the URL query.
		JsonRequest<JSONObject> request = new JsonObjectRequest(1, url, new PwdResponseListener(this), new PwdErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}
}
