/*
 * Callbacks the presenter's listeners use to report verification, SMS send and SMS verify outcomes
 * or errors.
 */
package com.ixrenix.trade.realname.real;

import android.os.Bundle;

import com.android.volley.VolleyError;

public interface VerifyView {
    void onVerifyResult(Bundle bundle);

    void onVerifyError(VolleyError error);

    void onSmsSendResult(Bundle bundle);

    void onSmsVerifyResult(Bundle bundle);
}
