/*
 * Turns Volley request failures into handler messages whose what codes, 27 to 31, mark the kind of
 * failure for ErrorToaster. Also sets the retry policy used for JSON requests.
 */
package com.ixrenix.trade.error;

import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

public class RequestErrorHandler {

    // sends 27 timeout, 28 network, 30 server, 29 auth failure, 31 anything else
    public static void dispatchError(Handler handler, VolleyError error) {
        // Each branch sends exactly one message. Subclasses of NetworkError, such as Volley's
        // NoConnectionError, also send 28. Types such as ParseError reach the final branch and
        // send 31.
        if (error instanceof TimeoutError) {
            Message message = handler.obtainMessage();
            message.what = 27;
            handler.sendMessage(message);
        } else if (error instanceof NetworkError) {
            Message message = handler.obtainMessage();
            message.what = 28;
            handler.sendMessage(message);
        } else if (error instanceof ServerError) {
            Message message = handler.obtainMessage();
            message.what = 30;
            handler.sendMessage(message);

        } else if (error instanceof AuthFailureError) {
            Message message = handler.obtainMessage();
            message.what = 29;
            handler.sendMessage(message);
        } else{
            Message message = handler.obtainMessage();
            message.what = 31;
            handler.sendMessage(message);
        }
    }

    public static void applyRetryPolicy(JsonRequest<JSONObject> request) {

        // Arguments are a 30000 ms timeout, zero retries and a zero backoff multiplier. Each
        // request is tried once and fails if no answer comes within 30 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));

    }
}
