/*
 * Turns Volley request failures into short toast messages and gives news requests a common retry
 * policy. showVolleyError maps the error's class to a local numeric code, and showErrorMessage
 * maps that code to a string resource shown through ToastUtil. The codes mean nothing outside
 * these two methods.
 */
package com.ixrenix.trade.news;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

public class NewsErrorHelper {

	/**
	 * Ids 27 to 31 each pick one message resource, and any other id shows nothing. getText returns
	 * a CharSequence, so appending an empty string makes the String that ToastUtil takes.
	 */
	public static void showErrorMessage(Context context, int errorId) {
		switch (errorId) {
		case 27:
			ToastUtil.showToast(context, context.getResources()
					.getText(R.string.msg_timeout_error) + "", Toast.LENGTH_SHORT);
			break;
		case 28:
			ToastUtil.showToast(context, context.getResources()
					.getText(R.string.msg_network_error) + "", Toast.LENGTH_SHORT);
			break;
		case 29:
			ToastUtil.showToast(context, context.getResources()
					.getText(R.string.msg_authe_error) + "", Toast.LENGTH_SHORT);
			break;
		case 30:
			ToastUtil.showToast(context, context.getResources()
					.getText(R.string.msg_server_error) + "", Toast.LENGTH_SHORT);
			break;
		case 31:
			ToastUtil.showToast(context, context.getResources()
					.getText(R.string.msg_parse_error) + "", Toast.LENGTH_SHORT);
			break;
		default:
			break;
		}
	}

	public static void showVolleyError(Context context, VolleyError error) {
		// The checks run in a fixed order and the first matching class wins. An error that matches
		// none of the four classes, such as a parse failure, gets code 31 and the parse message.
		if (error instanceof TimeoutError) {
			NewsErrorHelper.showErrorMessage(context, 27);
		} else if (error instanceof NetworkError) {
			NewsErrorHelper.showErrorMessage(context, 28);
		} else if (error instanceof ServerError) {
			NewsErrorHelper.showErrorMessage(context, 30);
		} else if (error instanceof AuthFailureError) {
			NewsErrorHelper.showErrorMessage(context, 29);
		} else {
			NewsErrorHelper.showErrorMessage(context, 31);
		}
	}

	// 30 s timeout, no retries
	public static void setRetryPolicy(JsonRequest<JSONObject> request) {
		// The third argument, the backoff multiplier, has no effect while the retry count is zero.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
	}
}
