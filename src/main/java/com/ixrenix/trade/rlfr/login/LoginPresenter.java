/*
 * Single entry point that starts a login with an account, a password and a numeric login type.
 */
package com.ixrenix.trade.rlfr.login;

public interface LoginPresenter {

    void login(String accounts, String password, int loginType);

}
