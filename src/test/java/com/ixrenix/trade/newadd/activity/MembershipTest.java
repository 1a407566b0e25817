package com.ixrenix.trade.newadd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.ScoreManager;
import com.ixrenix.trade.rlfr.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MembershipTest extends AppTest {

    private static <T extends Activity> T fromMe(MainActivity main, int row, Class<T> screen) {
        main.findViewById(row).performClick();
        return opened(main, screen);
    }

    /** Opens the promotions from the account screen and waits for its first page of {@code rows}. */
    private static HuoDongActivity promotions(MainActivity main, int rows) {
        NewProperActivity proper = fromMe(main, R.id.user_property, NewProperActivity.class);
        proper.findViewById(R.id.ll_activity).performClick();
        HuoDongActivity huodong = opened(proper, HuoDongActivity.class);
        waitFor(() -> huodong.activities.size() == rows);
        return huodong;
    }

    private static void redeem(HuoDongActivity huodong, String code, String expected) {
        ((EditText) huodong.findViewById(R.id.exchange_code)).setText(code);
        huodong.findViewById(R.id.exchange).performClick();
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static VIPActivity vip(MainActivity main) {
        LevelActivity level = fromMe(main, R.id.user_level, LevelActivity.class);
        level.findViewById(R.id.reward_layout).performClick();
        return opened(level, VIPActivity.class);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Level, points, and the verifications done (real name, phone, email) and first deposit ticked. */
    @Test
    public void levelShowsPointsAndDoneVerifications() {
        MainActivity main = startApp();
        login(main);
        LevelActivity level = fromMe(main, R.id.user_level, LevelActivity.class);
        waitFor(() -> shownTexts(level).contains("VIP3"));
        assertTrue(shownTexts(level).contains(" / 320"));
        for (TextView done : new TextView[]{level.realNameText, level.phoneVerifyText, level.emailVerifyText, level.firstRechargeText}) {
            assertEquals("已完成", text(done));
        }
        assertEquals("完成谷歌认证，即送500积分", text(level.googleVerifyText));
    }

    /** For a new user: level 0, and each open step offers its own reward. */
    @Test
    public void levelOffersTheOpenSteps() {
        MainActivity main = startApp();
        login(main, "bob@example.com", "bob12345");
        LevelActivity level = fromMe(main, R.id.user_level, LevelActivity.class);
        waitFor(() -> shownTexts(level).contains("VIP0"));
        assertEquals(" / 0", text(level.rewardText));
        assertEquals("注册实名认证，即送500积分", text(level.realNameText));
        assertEquals("完成手机认证，即送500积分", text(level.phoneVerifyText));
        assertEquals("完成首次充值，即送1000积分", text(level.firstRechargeText));
    }

    /** The VIP screen from the level screen; a tap only hints, and at level 6 the button is off. */
    @Test
    public void vipButtonHintsBelowLevelSix() {
        MainActivity main = startApp();
        login(main);
        VIPActivity vip = vip(main);
        vip.findViewById(R.id.btn_confirm_go).performClick();
        assertEquals(vip.getString(R.string.hint_upload), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.user_login).performClick();
        login(main, "maker", "maker123");
        waitFor(() -> ScoreManager.getInstance().getLevel() == 6);
        VIPActivity top = vip(main);
        int shown = ShadowToast.shownToastCount();
        top.findViewById(R.id.btn_confirm_go).performClick();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /** Promotions from the account screen; a code credits its reward once and the list reloads. */
    @Test
    public void redeemsACodeOnce() {
        MainActivity main = startApp();
        login(main);
        HuoDongActivity huodong = promotions(main, 2);
        assertTrue(shownTexts(huodong).contains("Registration gift"));

        redeem(huodong, "WELCOME100", "Welcome gift: 100 CNY credited");
        waitFor(() -> huodong.activities.size() == 3);
        idleFor(100);
        assertTrue(shownTexts(huodong).contains("100 CNY"));
        assertEquals(100100, server.state().balance(1, 0)[0], 1e-9);

        redeem(huodong, "WELCOME100", "code already used");
        assertEquals(100100, server.state().balance(1, 0)[0], 1e-9);
    }

    /** Promotions ten a page: a page that failed to load is asked for again on the next pull-up. */
    @Test
    public void pagesThePromotions() {
        for (int i = 0; i < 10; i++) {
            server.state().reward(1, "Daily gift " + i, "1 CNY", true, System.currentTimeMillis() - 3600000);
        }
        MainActivity main = startApp();
        login(main);
        HuoDongActivity huodong = promotions(main, 10);
        HuoDongRefreshListener pull = new HuoDongRefreshListener(huodong);
        offline("Network error", () -> pull.onPullUpToRefresh(huodong.activityListView));
        pull.onPullUpToRefresh(huodong.activityListView);
        waitFor(() -> huodong.activities.size() == 12);
    }

    /** A blank code is refused on the phone, an unknown one by the server. */
    @Test
    public void redeemRefusesBlankAndUnknownCodes() {
        MainActivity main = startApp();
        login(main);
        HuoDongActivity huodong = promotions(main, 2);
        redeem(huodong, " ", huodong.getString(R.string.activity_exchange_tip1));
        redeem(huodong, "NOSUCHCODE", "unknown code");
        assertEquals(100000, server.state().balance(1, 0)[0], 1e-9);
    }

    /** A session the server no longer knows: the level and question-type screens log the user out. */
    @Test
    public void expiredSessionLogsOut() {
        MainActivity main = startApp();
        expire(main, R.id.user_level, LevelActivity.class);
        expire(main, R.id.user_qa, OnlineQAActivity.class);
    }

    private static void expire(MainActivity main, int row, Class<? extends Activity> screen) {
        login(main);
        server.reset();
        fromMe(main, row, screen);
        waitFor(() -> !SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertEquals(main.getString(R.string.login_out), ShadowToast.getTextOfLatestToast());
    }
}
