/*
 * Tests the app lock: a code is set in the security centre through SetLockActivity, and
 * LockActivity must appear when the app comes back from the background. leaveAndReturn imitates
 * the home key. It marks the process as background through the ActivityManager shadow, pauses and
 * stops the screen, waits, then marks it foreground and resumes it. The code is stored in
 * preferences file "1" under key "1". lockRule lowers the static AppConfig.rowLimit, and the After
 * method puts it back to 15.
 */
package com.ixrenix.trade.user.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.newadd.activity.NewUserSafeActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LockTest extends AppTest {

    /**
     * Used only to call activity lifecycle callbacks directly, in the order each test needs.
     */
    private static final Instrumentation LIFE = new Instrumentation();

    /** A lock code set in the security centre is asked for when the user comes back to the app. */
    @Test
    public void setLockIsAskedOnReturn() {
        MainActivity main = startApp();
        NewUserSafeActivity safe = setLock(main, "2580");
        // Finishing the security screen makes main the screen that comes back and must open the
        // lock.
        safe.finish();
        leaveAndReturn(main, 0);
        LockActivity lock = opened(main, LockActivity.class);
        // A wrong code shows the error toast and keeps the lock open; only the stored code
        // finishes it.
        type(lock, R.id.lock_pattern, "1111");
        lock.findViewById(R.id.lock_ok).performClick();
        assertEquals(lock.getString(R.string.lock_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        type(lock, R.id.lock_pattern, "2580");
        lock.findViewById(R.id.lock_ok).performClick();
        assertEquals(true, lock.isFinishing());
    }

    /** The lock rule: no lock set or an unrepeated code, no lock; the screen turned off locks too; a plain
     *  screen locks only after rowLimit seconds away. */
    @Test
    public void lockRule() {
        MainActivity main = startApp();
        login(main);
        // Logged in but with no code set, coming back starts no activity.
        leaveAndReturn(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.user_safe).performClick();
        NewUserSafeActivity safe = opened(main, NewUserSafeActivity.class);
        safe.findViewById(R.id.user_safe_bg_gesture).performClick();
        SetLockActivity set = opened(safe, SetLockActivity.class);
        type(set, R.id.lock_pattern, "2580");
        // Mismatched entry and confirmation are refused; the confirmation is then corrected and
        // saved.
        type(set, R.id.lock_confirm, "2581");
        set.findViewById(R.id.lock_ok).performClick();
        assertEquals(set.getString(R.string.pwd_not_repwd), ShadowToast.getTextOfLatestToast());
        type(set, R.id.lock_confirm, "2580");
        set.findViewById(R.id.lock_ok).performClick();

        // After the screen-off broadcast, a pause and resume alone, with no background step, must
        // open the lock.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleFor(100);
        cycle(main, true);
        opened(main, LockActivity.class);

        // Coming straight back (0 ms) with the default limit opens nothing; with rowLimit 0, being
        // away 1100 ms is enough.
        leaveAndReturn(safe, 0);
        assertNull(shadowOf(safe).getNextStartedActivity());
        AppConfig.rowLimit = 0;
        leaveAndReturn(safe, 1100);
        opened(safe, LockActivity.class);
    }

    /** A forgotten lock code: the lock is dropped, the user logged out and sent to log in, then to set a new code. */
    @Test
    public void forgottenLockLogsOut() {
        MainActivity main = startApp();
        setLock(main, "2580");
        leaveAndReturn(main, 0);
        LockActivity lock = opened(main, LockActivity.class);
        lock.findViewById(R.id.forget_pass).performClick();
        LoginActivity login = opened(lock, LoginActivity.class);
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        // The forgotten-code path empties the stored code as well as ending the session.
        assertEquals("", lock.getSharedPreferences("1", Context.MODE_PRIVATE).getString("1", ""));
        submitLogin(login, "alice@example.com", "alice123"); // logged in again, a new code is asked for
        opened(login, SetLockActivity.class);
    }

    @After
    public void restoreLimit() {
        // rowLimit is static, so without this reset the 0 set in lockRule would carry into later
        // tests.
        AppConfig.rowLimit = 15;
    }

    private static NewUserSafeActivity setLock(MainActivity main, String code) {
        login(main);
        main.findViewById(R.id.user_safe).performClick();
        NewUserSafeActivity safe = opened(main, NewUserSafeActivity.class);
        safe.findViewById(R.id.user_safe_bg_gesture).performClick();
        SetLockActivity set = opened(safe, SetLockActivity.class);
        type(set, R.id.lock_pattern, code);
        type(set, R.id.lock_confirm, code);
        set.findViewById(R.id.lock_ok).performClick();
        assertEquals(set.getString(R.string.text_setting_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(code, set.getSharedPreferences("1", Context.MODE_PRIVATE).getString("1", ""));
        return safe;
    }

    /** The home key: the app goes to the background and the screen stops; after a while it comes back. */
    private static void leaveAndReturn(Activity screen, long awayMillis) {
        // Order matters: the process is marked background before the pause and stop are delivered,
        // and foreground again before the resume, so the resume sees the app in front.
        foreground(false);
        LIFE.callActivityOnPause(screen);
        LIFE.callActivityOnStop(screen);
        sleep(awayMillis);
        foreground(true);
        cycle(screen, false);
    }

    private static void cycle(Activity screen, boolean pause) {
        // Screen-off uses cycle with a pause and no stop, as when the display turns off without
        // leaving the app.
        if (pause) {
            LIFE.callActivityOnPause(screen);
        }
        LIFE.callActivityOnResume(screen);
    }

    private static void foreground(boolean front) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo("com.ixrenix.trade", 1, null);
        // 100 is the foreground importance value and 400 a background one; the shadow then reports
        // this single process.
        p.importance = front ? 100 : 400;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(p));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
