/*
 * Callbacks the listeners in this package invoke; both bundles carry an int type and a resultMsg
 * string.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import android.os.Bundle;

import com.android.volley.VolleyError;

public interface ForgetPwdView {

    void onCheckSuccess(Bundle msgBundle);

    void onNetworkError(VolleyError error);

    void onCheckFailed(Bundle msgBundle);
}
