/*
 * Login screen callbacks: failures and warnings receive a Bundle with resultMsg, and transport
 * errors receive the raw VolleyError.
 */
package com.ixrenix.trade.rlfr.login;

import android.os.Bundle;

import com.android.volley.VolleyError;

public interface LoginView {

    void onLoginSuccess();

    void onLoginFailed(Bundle msgBundle);

    void onRequestError(VolleyError exception);

    void onLoginWarning(Bundle msgBundle);


}
