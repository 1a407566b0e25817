/*
 * Runs the shared password form in mode 2: setting a trade password, with no old-password field.
 */
package com.ixrenix.trade.user.setting;

/**
 * 设置交易密码
 */
public class SetTradePwdActivity extends UserMPwdActivity {

	public SetTradePwdActivity() {
		type = 2;
	}
}
