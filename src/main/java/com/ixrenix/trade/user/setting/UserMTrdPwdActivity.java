package com.ixrenix.trade.user.setting;

/**
 * 修改交易密码
 */
public class UserMTrdPwdActivity extends UserMPwdActivity {

	/**
	 * type 1 is set here, before onCreate uses it to pick the title and the path.
	 */
	public UserMTrdPwdActivity() {
		type = 1;
	}
}
