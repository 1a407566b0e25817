/*
 * Drives password recovery from the login screen. ForgetPwdActivity first takes an account and,
 * for a known account, reveals the new-password fields, plus an SMS code field for an account that
 * shows one. The same confirm button serves both steps, so what a click does depends on which
 * fields are showing. The first test resets bob's password without SMS and carol's with a code,
 * then logs carol in with her new password. The second test opens the screen straight from an
 * intent to check the local refusals.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdTest extends AppTest {

    /** The account is checked, then a new password is set (with the SMS code the server sent to a bound
     *  phone); the new one logs in. */
    @Test
    public void resetsAForgottenPassword() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(R.id.user_login).performClick();
        LoginActivity login = opened(main, LoginActivity.class);
        // Pauses 501 ms before clicking the link, as the second round does again below.
        sleep(501);
        login.findViewById(R.id.login_forgetText).performClick();
        ForgetPwdActivity forget = opened(login, ForgetPwdActivity.class);

        type(forget, R.id.forget_input_account, "nobody@example.com");
        forget.findViewById(R.id.forget_button_confirm).performClick();
        // An unknown account stays on the first step and shows the server's message.
        waitFor(() -> "no such account".equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.forget_input_account, "bob@example.com");
        forget.findViewById(R.id.forget_button_confirm).performClick();
        waitFor(() -> forget.findViewById(R.id.forget_input_new).getVisibility() == View.VISIBLE);
        // For this account no Google code field appears; only the new password and its repeat are
        // asked for.
        assertEquals(View.GONE, forget.findViewById(R.id.forget_input_google_code).getVisibility());
        type(forget, R.id.forget_input_new, "newpass1");
        type(forget, R.id.forget_input_confirm_new, "newpass1");
        forget.findViewById(R.id.forget_button_confirm).performClick();
        waitFor(forget::isFinishing);
        assertEquals("password reset, please log in", ShadowToast.getTextOfLatestToast());
        // The server now holds the new password exactly as typed.
        assertEquals("newpass1", server.state().user("bob@example.com").password);

        // The login screen is still open under the closed recovery screen, so the link is clicked
        // on it again.
        sleep(501);
        login.findViewById(R.id.login_forgetText).performClick();
        ForgetPwdActivity phone = opened(login, ForgetPwdActivity.class);
        type(phone, R.id.forget_input_account, "carol@example.com");
        phone.findViewById(R.id.forget_button_confirm).performClick();
        // For carol the SMS code field appears, so a code must be requested before submitting.
        waitFor(() -> phone.findViewById(R.id.forget_input_get_code).getVisibility() == View.VISIBLE);
        phone.findViewById(R.id.get_code_btn).performClick();
        waitFor(AppTest::codeSent);
        type(phone, R.id.forget_input_new, "carolnew1");
        type(phone, R.id.forget_input_confirm_new, "carolnew1");
        // A wrong code is refused by the server and leaves the screen open for the real one.
        type(phone, R.id.forget_input_get_code, "000000");
        phone.findViewById(R.id.forget_button_confirm).performClick();
        waitFor(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        // Types the code the server issued for this request and submits again.
        type(phone, R.id.forget_input_get_code, server.state().smsCode(4, 0));
        phone.findViewById(R.id.forget_button_confirm).performClick();
        waitFor(phone::isFinishing);
        // Logging in with the new password on the still-open login screen shows that the reset
        // took effect.
        submitLogin(login, "carol@example.com", "carolnew1");
        waitFor(() -> SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertEquals("carol", SessionManager.getInstance().getUserInfo().getUserName());
    }

    /** The screen refuses a short or unrepeated new password before asking the server. */
    @Test
    public void refusesBadNewPasswords() {
        // Started straight from an intent, with no login and no login screen before it.
        ForgetPwdActivity forget = (ForgetPwdActivity) open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        forget.findViewById(R.id.forget_button_confirm).performClick();
        // An empty account is refused before any request.
        assertEquals(forget.getString(R.string.login_accounts_empty_error), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_input_account, "bob@example.com");
        forget.findViewById(R.id.forget_button_confirm).performClick();
        waitFor(() -> forget.findViewById(R.id.forget_input_new).getVisibility() == View.VISIBLE);
        // The short password is refused locally before the repeat field, still empty, is compared.
        type(forget, R.id.forget_input_new, "short");
        forget.findViewById(R.id.forget_button_confirm).performClick();
        assertEquals(forget.getString(R.string.string_login_pwd_short), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_input_new, "newpass1");
        type(forget, R.id.forget_input_confirm_new, "newpass2");
        forget.findViewById(R.id.forget_button_confirm).performClick();
        // Two different new passwords are refused locally.
        assertEquals(forget.getString(R.string.pwd_not_repwd), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly on the EditText, with no key events.
     */
    private static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
