/*
 * Tests the security centre's password screens against the test server. securityCentre() logs in,
 * drops any identity screen that login started, and opens NewUserSafeActivity from the main
 * screen. The login-password, trade-password and set-trade-password screens share three field ids
 * and one OK button. That is why fill() and submit() serve all three, each typed as
 * UserMPwdActivity. Outcomes are checked in the server state, the session and the toasts.
 */
package com.ixrenix.trade.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.newadd.activity.NewUserSafeActivity;
import com.ixrenix.trade.rlfr.SessionManager;

import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PwdTest extends AppTest {

    /** The security centre shows the user's state and changes the login and trade passwords. */
    @Test
    public void changesPasswordsFromTheSecurityCentre() {
        NewUserSafeActivity safe = securityCentre("alice@example.com", "alice123");
        // The centre lists the real name, the bound phone and a masked entry.
        assertTrue(shownTexts(safe).containsAll(java.util.Arrays.asList("王丽", "13800000001", "********")));

        safe.findViewById(R.id.ll_modify_pwd).performClick();
        submit(opened(safe, UserMPwdActivity.class), "alice123", "alice456", "alice456");
        assertEquals("alice456", server.state().user("alice").password);

        safe.findViewById(R.id.ll_trade_pwd).performClick();
        // The trade password screen takes the current trade password first, in the same field
        // order as the login one.
        submit(opened(safe, UserMTrdPwdActivity.class), "135790", "246800", "246800");
        assertEquals("246800", server.state().user("alice").tradePassword);
    }

    /** A user without a trade password sets one (no current password asked). */
    @Test
    public void setsATradePassword() {
        NewUserSafeActivity safe = securityCentre("bob@example.com", "bob12345");
        // bob has no trade password, so the centre shows the not-set label and its row opens
        // SetTradePwdActivity.
        assertTrue(shownTexts(safe).contains(safe.getString(R.string.user_not_trade)));
        safe.findViewById(R.id.ll_trade_pwd).performClick();
        SetTradePwdActivity set = opened(safe, SetTradePwdActivity.class);
        assertFalse(set.findViewById(R.id.modify_pwd_input_old_pwd).isShown());
        // The current-password field is hidden here, so an empty string is passed for it.
        submit(set, "", "864200", "864200");
        assertEquals("864200", server.state().user("bob").tradePassword);
        // The session now reports the trade password as set.
        assertEquals(1, SessionManager.getInstance().getUserInfo().getTradePwdStatus());
    }

    /** Refused before the server: no current password, a short one, an unrepeated one; then the server's refusal. */
    @Test
    public void refusesBadInput() {
        UserMPwdActivity pwd = openLoginPwd();
        // Each case lists the old, new and repeated password, then the name of the expected string
        // resource. The three cases cover an empty current password, a short new one and a repeat
        // that differs.
        String[][] cases = {{"", "alice456", "alice456", "login_password_empty_error"}, {"alice123", "abc", "abc", "string_login_pwd_short"},
                {"alice123", "alice456", "alice789", "pwd_not_repwd"}};
        for (String[] c : cases) {
            fill(pwd, c[0], c[1], c[2]);
            pwd.findViewById(R.id.modify_pwd_ok).performClick();
            // getIdentifier turns the resource name into its id, so the cases can stay plain
            // strings.
            assertEquals(pwd.getString(pwd.getResources().getIdentifier(c[3], "string", pwd.getPackageName())), ShadowToast.getTextOfLatestToast());
        }
        // Valid input with a wrong current password reaches the server, which refuses it, leaving
        // the screen open and the stored password unchanged.
        fill(pwd, "wrong1", "alice456", "alice456");
        pwd.findViewById(R.id.modify_pwd_ok).performClick();
        waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        assertEquals("alice123", server.state().user("alice").password);
    }

    /** 10005: after the password was reset elsewhere the session ends: logged out, told so, screen closed. */
    @Test
    public void sessionEndedByAResetLogsOut() throws Exception {
        UserMPwdActivity pwd = openLoginPwd();
        // Calls the server's reset endpoints directly over HTTP, outside the app, so the app's
        // session is out of date at its next submit.
        new URL(server.baseUrl() + "/cn/app/v1/sendResetCode.html?accounts=alice").openStream().close();
        // The reset uses the code that the first request made the server issue.
        new URL(server.baseUrl() + "/cn/app/v1/resetPassword.html?accounts=alice&password=reset99&pcode="
                + server.state().smsCode(1, 0)).openStream().close();
        // The current password given is the new one, so the refusal comes from the ended session
        // and not from a wrong password.
        submit(pwd, "reset99", "alice456", "alice456");
        assertEquals(pwd.getString(R.string.err_expired_safety), ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertEquals("reset99", server.state().user("alice").password);
    }

    private static UserMPwdActivity openLoginPwd() {
        NewUserSafeActivity safe = securityCentre("alice@example.com", "alice123");
        safe.findViewById(R.id.ll_modify_pwd).performClick();
        return opened(safe, UserMPwdActivity.class);
    }

    private static NewUserSafeActivity securityCentre(String account, String pwd) {
        MainActivity main = startApp();
        login(main, account, pwd);
        shadowOf(main).getNextStartedActivity(); // the identity step after login (unverified users)
        main.findViewById(R.id.user_safe).performClick();
        return opened(main, NewUserSafeActivity.class);
    }

    /**
     * Fills the form, confirms, and waits for the screen to close, which callers take as success.
     */
    private static void submit(UserMPwdActivity screen, String old, String pwd, String again) {
        fill(screen, old, pwd, again);
        screen.findViewById(R.id.modify_pwd_ok).performClick();
        waitFor(screen::isFinishing);
    }

    /**
     * Sets the three fields directly; an empty string leaves a field blank.
     */
    private static void fill(Activity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.modify_pwd_input_old_pwd)).setText(old);
        ((EditText) a.findViewById(R.id.modify_pwd_input_new_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.modify_pwd_input_new_repwd)).setText(again);
    }
}
