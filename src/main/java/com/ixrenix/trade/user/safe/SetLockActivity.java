/*
 * Lets the signed-in user type a lock password twice and stores it locally. A click checks that
 * the first field is not blank and that both fields match, and shows a toast for either failure.
 * Otherwise it writes the value to preferences keyed by the user id. When the screen was started
 * with extra islock equal to 1, it opens the main screen before finishing.
 */
package com.ixrenix.trade.user.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

/**
 * 设置锁屏密码; islock 1 为从登录来, 设置后进入主页
 */
public class SetLockActivity extends BaseActivity implements View.OnClickListener {

	private EditText lockInput;
	private EditText lockConfirm;
	private int isLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		setTitle(getResources().getString(R.string.text_insert_lock));
		// Defaults to 0 when the extra is absent, so only an explicit 1 leads on to the main
		// screen.
		isLock = getIntent().getIntExtra("islock", 0);
		lockInput = (EditText) findViewById(R.id.lock_pattern);
		lockConfirm = (EditText) findViewById(R.id.lock_confirm);
		findViewById(R.id.forget_pass).setVisibility(View.GONE);
		findViewById(R.id.lock_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String lock = lockInput.getText().toString();
		if (TextChecker.isBlank(lock)) {
			ToastUtil.showToast(this, getResources().getString(R.string.text_insert_lock));
		} else if (!lock.equals(lockConfirm.getText().toString())) {
			ToastUtil.showToast(this, getResources().getString(R.string.pwd_not_repwd));
		} else {
			// The user id serves as both the preferences file name and the key: id 42 gives file
			// "42" holding key "42".
			String uid = "" + SessionManager.getInstance().getUserInfo().getUserId();
			// commit writes synchronously on the UI thread, before the success toast appears.
			getSharedPreferences(uid, MODE_PRIVATE).edit().putString(uid, lock).commit();
			ToastUtil.showToast(this, getResources().getString(R.string.text_setting_sucess));
			if (isLock == 1) {
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("isLock", isLock);
				// CLEAR_TOP brings an existing main screen forward and drops the activities above
				// it, rather than stacking a second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			finish();
		}
	}
}
