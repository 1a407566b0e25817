/*
 * The screen checks the typed lock password against the one stored in a private preferences file
 * named by the current user's id. A match closes the screen. A mismatch clears the input and shows
 * a toast.
 */
package com.ixrenix.trade.user.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.util.ToastUtil;

/**
 * 解锁: 输入用户设置的锁屏密码; 忘记时退出登录并重新登录
 */
public class LockActivity extends Activity implements View.OnClickListener {

	private EditText lockInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		lockInput = (EditText) findViewById(R.id.lock_pattern);
		// Only the single lock_pattern entry is read here, so the confirm field is hidden.
		findViewById(R.id.lock_confirm).setVisibility(View.GONE);
		findViewById(R.id.lock_ok).setOnClickListener(this);
		findViewById(R.id.forget_pass).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 锁屏密码存在以用户id命名的文件中, 键也是用户id
		String uid = "" + SessionManager.getInstance().getUserInfo().getUserId();
		if (v.getId() == R.id.forget_pass) {
			//忘记锁屏密码: 清除后重新登录
			getSharedPreferences(uid, MODE_PRIVATE).edit().remove(uid).commit();
			SessionManager.getInstance().logout();
			startActivity(new Intent(this, LoginActivity.class).putExtra("islock", 1));
			// Finishing keeps this lock screen from staying under the login screen.
			finish();
			return;
		}
		// With nothing stored, the empty default is returned, so only an input equal to that
		// default unlocks.
		String lock = getSharedPreferences(uid, MODE_PRIVATE).getString(uid, "");
		if (lock.equals(lockInput.getText().toString())) {
			finish();
		} else {
			lockInput.setText("");
			ToastUtil.showToast(this, getResources().getString(R.string.lock_wrong));
		}
	}

	/**
	 * Not calling super swallows back, so the screen closes only on a correct password or the
	 * forgot path.
	 */
	@Override
	public void onBackPressed() {
		//不能跳过解锁
	}
}
