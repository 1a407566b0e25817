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

public class UserFragmentTest extends AppTest {

    /** Logout: the Me tab shows the logged-in user; its button logs out, and the rows then ask for a login. */
    @Test
    public void logsOutFromTheMeTab() {
        MainActivity main = startApp();
        login(main);
        new Instrumentation().callActivityOnPause(main);
        new Instrumentation().callActivityOnResume(main);
        idleFor(100);
        assertEquals("alice", text(main, R.id.user_name));
        assertEquals(main.getString(R.string.user_logout), text(main, R.id.user_login));

        main.findViewById(R.id.user_login).performClick();
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertEquals(main.getString(R.string.user_not_logged_in), text(main, R.id.user_name));
        assertEquals(main.getString(R.string.user_login), text(main, R.id.user_login));
        main.findViewById(R.id.user_safe).performClick();
        opened(main, LoginActivity.class);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
