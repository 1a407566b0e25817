/*
 * The "me" tab: shows the login state, routes each row to its screen and handles the language
 * choice. When logged out, every row and the login button open LoginActivity; when logged in, the
 * login button logs out instead. The language row opens a dialog whose options are handled by the
 * same onClick, which saves the choice and restarts MainActivity. onResume refreshes the header
 * each time the fragment comes back.
 */
package com.ixrenix.trade.user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.charge.activity.AllCashActivity;
import com.ixrenix.trade.newadd.activity.HaveRealActivity;
import com.ixrenix.trade.newadd.activity.LevelActivity;
import com.ixrenix.trade.newadd.activity.NewProperActivity;
import com.ixrenix.trade.newadd.activity.NewUserSafeActivity;
import com.ixrenix.trade.newadd.activity.OnlineQAActivity;
import com.ixrenix.trade.realname.real.RealVerifyActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.wallet.activity.MgeFiclMattersActivity;
import com.ixrenix.trade.wallet.activity.WalletActivity;

/**
 * 我: 登录状态, 进入钱包、账户、提现、等级、安全、理财和客服; 语言设置
 */
public class UserFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private TextView userNameText;
	private Button loginButton;
	/**
	 * Kept so chooseLanguage can dismiss it. It is set only when the language row is clicked, and
	 * option clicks come only from that dialog.
	 */
	private Dialog languageDialog;

	/**
	 * Parallel to ROW_SCREENS: both must keep the same length and order. Index 2, user_cash, opens
	 * AllCashActivity.
	 */
	private static final int[] ROW_IDS = { R.id.user_wallet, R.id.user_property, R.id.user_cash, R.id.user_level,
			R.id.user_safe, R.id.user_real, R.id.user_matters, R.id.user_qa };
	private static final Class<?>[] ROW_SCREENS = { WalletActivity.class, NewProperActivity.class, AllCashActivity.class,
			LevelActivity.class, NewUserSafeActivity.class, HaveRealActivity.class, MgeFiclMattersActivity.class,
			OnlineQAActivity.class };
	/** language_choice 1 简体, 2 繁体, 3 英文 */
	private static final int[] LANGUAGE_IDS = { R.id.language_chinese, R.id.language_chinese_tw, R.id.language_english };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_user, container, false);
		userNameText = (TextView) rootView.findViewById(R.id.user_name);
		loginButton = (Button) rootView.findViewById(R.id.user_login);
		loginButton.setOnClickListener(this);
		for (int id : ROW_IDS) {
			rootView.findViewById(id).setOnClickListener(this);
		}
		rootView.findViewById(R.id.user_language).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		showUser();
	}

	/**
	 * Reads SessionManager on each call, so a login or logout done elsewhere shows once the
	 * fragment resumes.
	 */
	private void showUser() {
		if (SessionManager.getInstance().getUserInfo().isLoggedIn()) {
			userNameText.setText(SessionManager.getInstance().getUserInfo().getUserName());
			loginButton.setText(getResources().getString(R.string.user_logout));
		} else {
			userNameText.setText(getResources().getString(R.string.user_not_logged_in));
			loginButton.setText(getResources().getString(R.string.user_login));
		}
	}

	@Override
	public void onClick(View v) {
		// Checked before the login state, so the language can be changed while logged out.
		if (v.getId() == R.id.user_language) {
			languageDialog = new Dialog(getActivity());
			languageDialog.setContentView(R.layout.dialog_language);
			for (int id : LANGUAGE_IDS) {
				languageDialog.findViewById(id).setOnClickListener(this);
			}
			languageDialog.show();
			return;
		}
		// Option clicks from the dialog reach this method because onClick is their listener too.
		for (int i = 0; i < LANGUAGE_IDS.length; i++) {
			if (v.getId() == LANGUAGE_IDS[i]) {
				chooseLanguage(i + 1);
				return;
			}
		}
		boolean loggedIn = SessionManager.getInstance().getUserInfo().isLoggedIn();
		// The login button logs out only when signed in. Logged out, it falls through and opens
		// LoginActivity.
		if (v.getId() == R.id.user_login && loggedIn) {
			SessionManager.getInstance().logout();
			showUser();
			return;
		}
		// LoginActivity stays the target unless the user is logged in and the id matches a row.
		// The loop body runs only when loggedIn is true.
		Class<?> screen = LoginActivity.class;
		for (int i = 0; i < ROW_IDS.length && loggedIn; i++) {
			if (v.getId() == ROW_IDS[i]) {
				screen = ROW_SCREENS[i];
			}
		}
		Intent intent = new Intent(getActivity(), screen);
		// 未实名: 实名认证, 绑定了手机的用短信验证码 (flag 0)
		if (screen == HaveRealActivity.class && SessionManager.getInstance().getUserInfo().getRealValidate() == 0) {
			intent.setClass(getActivity(), RealVerifyActivity.class).putExtra("flag", SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 1 ? 0 : 1);
		}
		startActivity(intent);
	}

	// 保存语言, 重启主界面并应用 (不再检查版本)
	private void chooseLanguage(int choice) {
		// Dismissed before leaving, so the dialog does not outlive the screen that starts
		// MainActivity.
		languageDialog.dismiss();
		PrefsUtil.putPreference(getActivity(), "language_choice", choice);
		// This is the top-level com.ixrenix.trade.AppConfig, not the rlfr singleton.
		// versionChecked is set to 1 before MainActivity restarts.
		AppConfig.versionChecked = 1;
		Intent intent = new Intent(getActivity(), MainActivity.class);
		// Activities above an existing MainActivity in the task are closed, so the restart returns
		// to MainActivity with the language extra.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("language", 1);
		startActivity(intent);
	}
}
