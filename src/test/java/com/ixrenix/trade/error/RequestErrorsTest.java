/*
 * Checks two error-reporting paths for Volley failures. RequestErrorHandler.dispatchError posts a
 * message whose what field is a numeric code, and ErrorToaster turns that code into a toast.
 * ErrorHandler.showVolleyError toasts straight from the error, with partly different wording for
 * network and unknown errors. The five arrays run in parallel by index.
 */
package com.ixrenix.trade.error;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.hallcoin.ErrorHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RequestErrorsTest extends AppTest {

    /** Network failures become codes 27 timeout, 28 network, 29 auth, 30 server, 31 other, each with its own toast. */
    @Test
    public void volleyErrorsMapToCodesAndToasts() {
        Application app = RuntimeEnvironment.getApplication();
        VolleyError[] errors = {new TimeoutError(), new NetworkError(), new AuthFailureError(), new ServerError(), new VolleyError()};
        int[] codes = {27, 28, 29, 30, 31};
        String[] handlerToasts = {"Request timed out", "Network error", "Authentication failed", "Server error", "Unknown error"};
        String[] tradeToasts = {"Request timed out", "Network unavailable", "Authentication failed", "Server error", "Request failed"};
        // A one-element array lets the anonymous Handler record the last code it received.
        final int[] what = new int[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        };
        for (int i = 0; i < errors.length; i++) {
            RequestErrorHandler.dispatchError(handler, errors[i]);
            // Runs the posted message on the main looper, so what[0] is set before the check.
            idleFor(0);
            assertEquals(codes[i], what[0]);
            // The code captured from the handler is fed back in, linking the two steps.
            ErrorToaster.showErrorToast(app, null, what[0]);
            assertEquals(handlerToasts[i], ShadowToast.getTextOfLatestToast());
            ErrorHandler.showVolleyError(app, errors[i]);
            assertEquals(tradeToasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
