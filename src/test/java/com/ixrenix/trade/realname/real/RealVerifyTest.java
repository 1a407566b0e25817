/*
 * Covers real-name verification on two screens: RealVerifyActivity, reached from a row on the main
 * screen, and ToRealActivity, which login starts next for an unverified user. loginUnverified()
 * logs in and takes that ToRealActivity intent off Robolectric's queue, so a later opened() finds
 * the row's screen. openRow() clicks a row and returns the screen it started. Each test makes the
 * screen's local checks refuse first and then meets the server's answer. Last, it reads the server
 * state and the SessionManager to confirm verification or logout.
 */
package com.ixrenix.trade.realname.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.newadd.activity.HaveRealActivity;
import com.ixrenix.trade.newadd.activity.ToRealActivity;
import com.ixrenix.trade.rlfr.SessionManager;

import exchange.State.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RealVerifyTest extends AppTest {

    /** Without SMS, then the result screen: a mismatched name confirmation is refused; the form sets name, ID and trade password. */
    @Test
    public void verifiesWithoutSmsThenShowsTheResult() {
        MainActivity main = loginUnverified("bob@example.com", "bob12345");
        RealVerifyActivity real = openRow(main, R.id.user_real, RealVerifyActivity.class);
        // For this account the SMS block is hidden, so submitting needs no code.
        assertEquals(View.GONE, real.findViewById(R.id.layout_sms_verify).getVisibility());
        // The name and its confirmation differ, so the screen refuses before any request; the
        // toast is therefore checked without waiting.
        fill(real, "李博", "李波", "110101199202022222", "112233", "112233");
        real.findViewById(R.id.btn_submit).performClick();
        assertEquals(real.getString(R.string.real_nameConfirmNotMatch), ShadowToast.getTextOfLatestToast());
        type(real, R.id.et_name_confirm, "李博");
        real.findViewById(R.id.btn_submit).performClick();
        // Closing the screen is the signal the test waits for; the server state is read only after
        // it.
        waitFor(real::isFinishing);
        User bob = server.state().user("bob@example.com");
        assertTrue(bob.realvalidate);
        // Joins the three stored fields into one string so a single assertion checks name, ID
        // number and trade password together.
        assertEquals("李博 110101199202022222 112233", bob.realname + " " + bob.cardnum + " " + bob.tradePassword);

        HaveRealActivity result = openRow(main, R.id.user_real, HaveRealActivity.class);
        assertTrue(shownTexts(result).containsAll(java.util.Arrays.asList("李博", "2")));
    }

    /** With SMS: a user with a bound phone gets the code the server sent and verifies with it. */
    @Test
    public void verifiesWithSms() {
        MainActivity main = loginUnverified("carol@example.com", "carol123");
        RealVerifyActivity real = openRow(main, R.id.user_real, RealVerifyActivity.class);
        real.findViewById(R.id.btn_sendSms).performClick();
        // The toast names the phone number the server holds for this account.
        waitFor(() -> "code sent to 13800000004".equals(ShadowToast.getTextOfLatestToast()));
        // After a code is sent, the send button stays disabled; the test reads it through the
        // screen's sendSmsButton field.
        assertFalse(real.sendSmsButton.isEnabled());
        fill(real, "Carol Wu", "Carol Wu", "110101199303033333", "445566", "445566");
        type(real, R.id.et_sms_authcode, server.state().smsCode(4, 1));
        real.findViewById(R.id.btn_submit).performClick();
        waitFor(real::isFinishing);
        assertTrue(server.state().user("carol@example.com").realvalidate);
        // The local session must show the verification too, not only the server.
        assertEquals(1, SessionManager.getInstance().getUserInfo().getRealValidate());
    }

    /** Right after login an unverified user verifies on ToRealActivity and returns to the main screen. */
    @Test
    public void verifiesRightAfterLogin() {
        MainActivity main = startApp();
        login(main, "bob@example.com", "bob12345");
        // Login has started ToRealActivity from the main screen; open() builds that screen from
        // the queued intent.
        ToRealActivity toReal = (ToRealActivity) open(shadowOf(main).getNextStartedActivity());
        type(toReal, R.id.id_auth_name, "李博");
        type(toReal, R.id.id_auth_no, "110101199202022222");
        // Here the agreement is ticked through ll_agree; the next test uses iv_agree.
        toReal.findViewById(R.id.ll_agree).performClick();
        toReal.findViewById(R.id.submit).performClick();
        waitFor(toReal::isFinishing);
        // Finishing brings the main screen back, which opened() checks.
        opened(toReal, MainActivity.class);
        assertTrue(server.state().user("bob@example.com").realvalidate);
        assertEquals("李博", SessionManager.getInstance().getUserInfo().getRealName());
    }

    /** ToRealActivity refuses a blank name or ID number and a missing agreement, shows the server's refusal,
     *  and on a lost session (10002) logs out and closes. */
    @Test
    public void toRealChecksAndSessionLoss() {
        MainActivity main = startApp();
        login(main, "bob@example.com", "bob12345");
        ToRealActivity toReal = (ToRealActivity) open(shadowOf(main).getNextStartedActivity());
        // With every field blank, each click meets the next local check in turn: name, then ID
        // number, then the agreement.
        toReal.findViewById(R.id.submit).performClick();
        assertEquals(toReal.getString(R.string.need_name), ShadowToast.getTextOfLatestToast());
        type(toReal, R.id.id_auth_name, "李博");
        toReal.findViewById(R.id.submit).performClick();
        assertEquals(toReal.getString(R.string.need_id_card_number), ShadowToast.getTextOfLatestToast());
        type(toReal, R.id.id_auth_no, "110101199001011234");
        toReal.findViewById(R.id.submit).performClick();
        assertEquals(toReal.getString(R.string.need_to_agree), ShadowToast.getTextOfLatestToast());
        toReal.findViewById(R.id.iv_agree).performClick();
        toReal.findViewById(R.id.submit).performClick();
        // The server refuses this ID number as already in use, and the screen shows that message
        // as a toast.
        waitFor(() -> "ID number already in use".equals(ShadowToast.getTextOfLatestToast()));
        // The server's state is reset, so the session the app still holds is no longer known and
        // the next submit is answered as a lost session.
        server.reset();
        toReal.findViewById(R.id.submit).performClick();
        waitFor(toReal::isFinishing);
        assertEquals(toReal.getString(R.string.login_out), ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
    }

    /** RealVerifyActivity with SMS refuses a missing code and an unrepeated trade password, shows a wrong
     *  code refused by the server, and Cancel logs the user out. */
    @Test
    public void realVerifyChecksAndCancel() {
        MainActivity main = loginUnverified("carol@example.com", "carol123");
        RealVerifyActivity real = openRow(main, R.id.user_real, RealVerifyActivity.class);
        // The trade passwords differ, but with no SMS code typed the code check is the one that
        // fires first.
        fill(real, "Carol Wu", "Carol Wu", "110101199303033333", "445566", "445567");
        real.findViewById(R.id.btn_submit).performClick();
        assertEquals(real.getString(R.string.smsAuthCode), ShadowToast.getTextOfLatestToast());
        // Any non-empty code passes the local check; "1" goes to the server only once the
        // passwords match.
        type(real, R.id.et_sms_authcode, "1");
        real.findViewById(R.id.btn_submit).performClick();
        assertEquals(real.getString(R.string.tradePwdNotMatch), ShadowToast.getTextOfLatestToast());
        type(real, R.id.et_tradePwd_confirm, "445566");
        real.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the user unverified on the server.
        assertFalse(server.state().user("carol").realvalidate);
        real.findViewById(R.id.btn_cancel).performClick();
        // Cancel's effects are asserted straight after the click, with no waiting.
        assertTrue(real.isFinishing());
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
    }

    /** Logs in a user whom the login sends to ToRealActivity, and leaves that screen with Back. */
    private static MainActivity loginUnverified(String account, String pwd) {
        MainActivity main = startApp();
        login(main, account, pwd);
        // getNextStartedActivity removes the queued ToRealActivity intent, which is why callers
        // can then find the row's screen with opened().
        assertEquals(ToRealActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    /**
     * Clicks a row on the main screen and returns the activity it started, as the given class.
     */
    private static <T extends Activity> T openRow(MainActivity main, int row, Class<T> screen) {
        main.findViewById(row).performClick();
        return opened(main, screen);
    }

    /**
     * Sets the five form fields; the name and the trade password each have a confirmation field.
     */
    private static void fill(Activity a, String name, String nameAgain, String idNo, String pwd, String pwdAgain) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_name_confirm, nameAgain);
        type(a, R.id.et_idNo, idNo);
        type(a, R.id.et_tradePwd, pwd);
        type(a, R.id.et_tradePwd_confirm, pwdAgain);
    }

    /**
     * Sets the text directly on the EditText, with no key events.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
