/*
 * Shows the user's security settings, read from the session's UserInfo, and routes taps to the
 * matching screens. initViews runs once from onCreate and fills each name/status pair for real
 * name, bound phone, google authentication and trade password, showing a "not set" text when the
 * value is blank or its status is 0. The real-name, phone and google rows only show a toast. The
 * login-password row opens the password change screen, the trade-password row opens the modify or
 * the set screen depending on the status, and the gesture row opens the lock screen. The labels
 * are filled only in onCreate, because onResume does nothing beyond the superclass call.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.user.safe.SetLockActivity;
import com.ixrenix.trade.user.setting.SetTradePwdActivity;
import com.ixrenix.trade.user.setting.UserMPwdActivity;
import com.ixrenix.trade.user.setting.UserMTrdPwdActivity;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

public class NewUserSafeActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private TextView tvRealName;
	private TextView tvRealNameStatus;
	private TextView tvBindPhone;
	private TextView tvBindPhoneStatus;
	private TextView tvGoogleAuth;
	private TextView tvGoogleAuthStatus;
	private TextView tvLoginPwd;
	private TextView tvLoginPwdStatus;

	private UserInfo userInfo;
	private Intent intent;

	private void initViews() {
		findViewById(R.id.ll_real_name).setOnClickListener(this);
		findViewById(R.id.ll_bind_phone).setOnClickListener(this);
		findViewById(R.id.ll_gg).setOnClickListener(this);
		findViewById(R.id.ll_modify_pwd).setOnClickListener(this);
		findViewById(R.id.ll_trade_pwd).setOnClickListener(this);
		findViewById(R.id.user_safe_bg_gesture).setOnClickListener(this);

		tvRealName = (TextView) findViewById(R.id.tv_real_name);
		tvRealNameStatus = (TextView) findViewById(R.id.tv_real_name_status);
		tvBindPhone = (TextView) findViewById(R.id.tv_bind_phone);
		tvBindPhoneStatus = (TextView) findViewById(R.id.tv_bind_phone_status);
		tvGoogleAuth = (TextView) findViewById(R.id.tv_gg);
		tvGoogleAuthStatus = (TextView) findViewById(R.id.tv_gg_status);
		tvLoginPwd = (TextView) findViewById(R.id.tv_login_pwd);
		tvLoginPwdStatus = (TextView) findViewById(R.id.tv_login_pwd_status);

		userInfo = SessionManager.getInstance().getUserInfo();
		// A blank real name gives red "not set" text and an empty status; otherwise the name is
		// shown in the common color with the "set" label.
		if (!TextChecker.isBlank(userInfo.getRealName())){
			tvRealName.setText(userInfo.getRealName());
			tvRealName.setTextColor(getResources().getColor(R.color.font_color_common_5));
			tvRealNameStatus.setText(getResources().getString(R.string.user_safe_setted));
		}else{
			tvRealName.setText(getResources().getString(R.string.http_not_set));
			tvRealName.setTextColor(getResources().getColor(R.color.font_color_red));
			tvRealNameStatus.setText("");
		}
			

		// Status 0 means unbound; any other value shows the phone, and + "" turns whatever
		// getPhone returns into a string.
		if (userInfo.getPhoneBindStatus() == 0) {
			tvBindPhone.setText(getResources().getString(R.string.http_not_set));
			tvBindPhoneStatus.setText("");
		}else{
			tvBindPhone.setText(userInfo.getPhone()+"");
			tvBindPhoneStatus.setText(getResources().getString(R.string.user_safe_setted));
		}
			
		// The google row is red with an empty status in both cases; only its text changes, between
		// "not set" for status 0 and the option label for any other value.
		tvGoogleAuthStatus.setText("");
		tvGoogleAuth.setTextColor(getResources().getColor(R.color.font_color_red));
		if(userInfo.getGoogleBindStatus() == 0){
			tvGoogleAuth.setText(getResources().getString(R.string.http_not_set));
		}else{
			tvGoogleAuth.setText(getResources().getString(R.string.user_safe_option));
		}
		
		// The trade-password status fills the tvLoginPwd pair; when it is set, a fixed
		// eight-asterisk mask is shown instead of any value.
		if(userInfo.getTradePwdStatus() == 0){
			tvLoginPwd.setText(getResources().getString(R.string.user_not_trade));
			tvLoginPwdStatus.setText("");
		}else{
			tvLoginPwd.setText("********");
			tvLoginPwdStatus.setText(getResources().getString(R.string.user_safe_setted));
		}
			

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_real_name:
			// The real-name, phone and google rows all show the same title_function_no toast.
			ToastUtil.showToast(this, getResources().getText(R.string.title_function_no) + "", Toast.LENGTH_SHORT);
			break;
		case R.id.ll_bind_phone:
			ToastUtil.showToast(this, getResources().getText(R.string.title_function_no) + "", Toast.LENGTH_SHORT);
			break;
		case R.id.ll_gg:
			ToastUtil.showToast(this, getResources().getText(R.string.title_function_no) + "", Toast.LENGTH_SHORT);
			break;
		case R.id.ll_modify_pwd:
			intent = new Intent(context, UserMPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_trade_pwd:
			// Reads UserInfo from the session again at click time; status 1 opens the modify
			// screen and any other value opens the set screen.
			if(SessionManager.getInstance().getUserInfo().getTradePwdStatus() == 1){
				intent = new Intent(context, UserMTrdPwdActivity.class);
				startActivity(intent);
			}else{
				intent = new Intent(context, SetTradePwdActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.user_safe_bg_gesture:
			// 手势锁
			startActivity(new Intent(context, SetLockActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_user_safe_title);

		context = this;

		setTitle((String) getResources().getText(R.string.title_user_safe));

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
