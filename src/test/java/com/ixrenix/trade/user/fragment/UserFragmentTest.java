/*
 * Checks the main screen's Me tab: showing a login and ending it, and switching the app's
 * language. After login, the main screen is paused and resumed before its labels are read.
 * chooseLanguage() picks a language from the dialog and returns the new MainActivity started for
 * it, which the next step must use.
 */
package com.ixrenix.trade.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Instrumentation;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserFragmentTest extends AppTest {

    /** Logout: the Me tab shows the logged-in user; its button logs out, and the rows then ask for a login. */
    @Test
    public void logsOutFromTheMeTab() {
        MainActivity main = startApp();
        login(main);
        // Takes the main screen through pause and resume after login, and idleFor lets pending
        // work run before the labels are checked.
        new Instrumentation().callActivityOnPause(main);
        new Instrumentation().callActivityOnResume(main);
        idleFor(100);
        assertEquals("alice", text(main, R.id.user_name));
        assertEquals(main.getString(R.string.user_logout), text(main, R.id.user_login));

        // While logged in, the same row logs out; its effects are asserted straight after the
        // click.
        main.findViewById(R.id.user_login).performClick();
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertEquals(main.getString(R.string.user_not_logged_in), text(main, R.id.user_name));
        assertEquals(main.getString(R.string.user_login), text(main, R.id.user_login));
        // Logged out, the security row opens the login screen.
        main.findViewById(R.id.user_safe).performClick();
        opened(main, LoginActivity.class);
    }

    /** A language chosen on the Me tab restarts the main screen in that language. */
    @Test
    public void choosesTheLanguageOnTheMeTab() {
        MainActivity main = chooseLanguage(startApp(), R.id.language_chinese);
        assertEquals("首页", text(main, R.id.tab_home));
        // Chooses again from the restarted screen, since the earlier one has been replaced.
        main = chooseLanguage(main, R.id.language_english);
        assertEquals("Home", text(main, R.id.tab_home));
    }

    private static MainActivity chooseLanguage(MainActivity main, int language) {
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(R.id.user_language).performClick();
        // The language choices are views inside the latest dialog and are found there by id.
        ShadowDialog.getLatestDialog().findViewById(language).performClick();
        return opened(main, MainActivity.class);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
