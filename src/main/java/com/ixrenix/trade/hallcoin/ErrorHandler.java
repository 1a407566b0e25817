/*
 * Turns Volley request failures into short localized toasts and sets the timeout and retry policy
 * for JSON requests. showVolleyError sorts the error by its Volley subclass into an integer code
 * from 27 to 31 and passes it to showErrorToast, which looks up the matching string resource and
 * shows it. applyRetryPolicy works on its own and only changes how a request is timed and retried.
 */
package com.ixrenix.trade.hallcoin;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

/**
 * 错误处理器
 */
public class ErrorHandler {

    /**
     * errorCode: 27 超时, 28 网络错误, 29 认证失败, 30 服务器错误, 31 其他
     */
    public static void showErrorToast(Context context, int errorCode){
        // Codes outside 27–31 match no case and, with no default branch, show nothing.
        switch (errorCode){
            case 28:
                // getText returns a CharSequence, and appending "" turns it into the String that
                // ToastUtil receives.
                ToastUtil.showToast(context, context.getResources().getText(R.string.alert_network_off)+"", Toast.LENGTH_SHORT);
                break;
            case 27:
                ToastUtil.showToast(context, context.getResources().getText(R.string.alert_request_timeout)+"", Toast.LENGTH_SHORT);
                break;
            case 30:
                ToastUtil.showToast(context, context.getResources().getText(R.string.alert_server_error)+"", Toast.LENGTH_SHORT);
                break;
            case 29:
                ToastUtil.showToast(context, context.getResources().getText(R.string.alert_authentication_fail)+"", Toast.LENGTH_SHORT);
                break;
            case 31:
                ToastUtil.showToast(context, context.getResources().getText(R.string.alert_request_fail)+"", Toast.LENGTH_SHORT);
                break;
        }
    }

    public static void showVolleyError(Context context, VolleyError error){
        // A subclass of a tested type, such as Volley's NoConnectionError under NetworkError,
        // takes that type's branch. Anything untested, such as a ParseError or a plain
        // VolleyError, falls through to code 31.
        if(error instanceof TimeoutError){
            ErrorHandler.showErrorToast(context, 27);
        }
        else if(error instanceof NetworkError){
            ErrorHandler.showErrorToast(context, 28);
        }
        else if(error instanceof ServerError){
            ErrorHandler.showErrorToast(context, 30);
        }
        else if(error instanceof AuthFailureError){
            ErrorHandler.showErrorToast(context, 29);
        }
        else {
            ErrorHandler.showErrorToast(context, 31);
        }
    }

    public static void applyRetryPolicy(JsonRequest<JSONObject> request){
        // The arguments are a 30000 ms initial timeout, 0 retries and a 0 backoff multiplier. The
        // request is therefore sent once and fails with a TimeoutError after 30 seconds, which
        // showVolleyError reports as code 27.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F));
    }
}
