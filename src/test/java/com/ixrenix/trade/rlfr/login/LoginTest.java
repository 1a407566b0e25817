package com.ixrenix.trade.rlfr.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.ScoreManager;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /** A wrong password is refused with the server's message, the right one fills the session. */
    @Test
    public void logsInFromTheMeTab() {
        LoginActivity login = openLogin();

        submitLogin(login, "alice@example.com", "wrong-password");
        waitFor(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());

        submitLogin(login, "alice@example.com", "alice123");
        // Success also loads Alice's score level (3) before the screen closes.
        waitFor(() -> login.isFinishing() && ScoreManager.getInstance().getLevel() == 3);
        assertEquals("alice", SessionManager.getInstance().getUserInfo().getUserName());
        assertTrue(SessionManager.getInstance().getAccessKey().length() > 0);
    }

    /** The EN station switches the server and currency; leaving with Back restores the first one. */
    @Test
    public void stationChoiceIsUndoneByBack() {
        LoginActivity login = openLogin();

        sleep(501);
        // The EN station sets currency type 1, puts URLs under /en/, and saves station_type 1.
        login.findViewById(R.id.text_second).performClick();
        assertEquals(1, ServerConfig.getInstance().getCurrencyType());
        assertTrue(ServerConfig.getInstance().getUrl("/x").endsWith("/en/x"));
        assertEquals(1, PrefsUtil.getPreference(login, "station_type", 0));

        // Back must undo the choice both in memory and in preferences.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, ServerConfig.getInstance().getCurrencyType());
        assertEquals(0, PrefsUtil.getPreference(login, "station_type", 0));
    }

    /** The station a user logged in on is the one the app talks to after a restart. */
    @Test
    public void stationIsKeptAcrossARestart() {
        LoginActivity login = openLogin();
        sleep(501);
        login.findViewById(R.id.text_second).performClick();
        submitLogin(login, "alice@example.com", "alice123");
        waitFor(login::isFinishing);

        ServerConfig.getInstance().resetBaseUrl(0); // a new process starts on the CN station
        // Runs the application's start-up again; the station must come back from what the login
        // saved.
        RuntimeEnvironment.getApplication().onCreate();
        startApp();
        assertEquals(1, ServerConfig.getInstance().getCurrencyType());
        assertTrue(ServerConfig.getInstance().getUrl("/x").endsWith("/en/x"));
    }

    /** The login screen from the Me tab. */
    private static LoginActivity openLogin() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(R.id.user_login).performClick();
        return opened(main, LoginActivity.class);
    }
}
