/*
 * Shows a short toast for a request error code, mapping the codes 27 to 31 sent by
 * RequestErrorHandler.dispatchError to their string resources.
 */
package com.ixrenix.trade.error;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.ToastUtil;

public class ErrorToaster {

    // what: error codes sent by RequestErrorHandler.dispatchError
    public static void showErrorToast(Context context, Dialog dialog, int what) {
        switch (what) {
            case 27: // timeout
                // Appending an empty string turns the resource's CharSequence into a String.
                ToastUtil.showToast(context, context.getResources().getText(R.string.err_timeout) + "", Toast.LENGTH_SHORT);
                break;
            case 28: // network error
                ToastUtil.showToast(context, context.getResources().getText(R.string.err_network) + "", Toast.LENGTH_SHORT);
                break;
            case 29: // auth failure
                ToastUtil.showToast(context, context.getResources().getText(R.string.err_auth_failed) + "", Toast.LENGTH_SHORT);
                break;
            case 30: // server error
                ToastUtil.showToast(context, context.getResources().getText(R.string.err_server) + "", Toast.LENGTH_SHORT);
                break;
            case 31: // any other error
                ToastUtil.showToast(context, context.getResources().getText(R.string.err_unknown) + "", Toast.LENGTH_SHORT);
                break;
            // Codes outside 27 to 31 show nothing.
            default:
                break;

        }
    }

}
