/*
 * Drives sign-up from start to finish under Robolectric. It opens login from the Me tab, switches
 * to the register screen, asks for a code for a phone number, reads that code back from the test
 * server's state, and submits matching passwords. It then logs in with the new credentials.
 * Success is judged by the toast, by each screen finishing in turn, and by the phone kept in the
 * SessionManager session.
 */
package com.ixrenix.trade.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.newadd.activity.ToRealActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    /** A phone is registered with the code the server sent, then logs in (and meets the identity step). */
    @Test
    public void registersAndLogsIn() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(R.id.user_login).performClick();
        LoginActivity login = opened(main, LoginActivity.class);
        sleep(501);
        login.findViewById(R.id.login_registerButton).performClick();
        RegisterActivity reg = opened(login, RegisterActivity.class);
        // Opening registration closes the login screen, so after sign-up a fresh LoginActivity
        // must be opened from the register screen.
        assertTrue(login.isFinishing());

        type(reg, R.id.register_input_phone, "13900000009");
        reg.findViewById(R.id.register_get_code_btn).performClick();
        // The code is read from server state only after the sent toast appears, so the read comes
        // after the request has been answered.
        waitFor(() -> "code sent to 13900000009".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.register_input_phone_code, server.state().regCode("13900000009"));
        type(reg, R.id.register_input_pwd, "carl1234");
        type(reg, R.id.register_input_confirm_pwd, "carl1234");
        reg.findViewById(R.id.register_register_btn).performClick();
        waitFor(reg::isFinishing);
        assertEquals(reg.getString(R.string.registe_success), ShadowToast.getTextOfLatestToast());

        LoginActivity again = opened(reg, LoginActivity.class);
        submitLogin(again, "13900000009", "carl1234");
        waitFor(again::isFinishing);
        // After a successful login the identity-step screen opens, not the main screen.
        opened(again, ToRealActivity.class);
        assertEquals("13900000009", SessionManager.getInstance().getUserInfo().getPhone());
    }

    /**
     * Sets the text with setText, with no key events; the id must name an EditText, or the cast
     * throws ClassCastException.
     */
    private static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
