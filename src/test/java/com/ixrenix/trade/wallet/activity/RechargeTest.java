/*
 * Robolectric tests drive the recharge flow through clicks, typed text and synthetic touches, then
 * check screen text, toasts and the server state. Each test starts with openRecharge, which logs
 * in and walks from the main screen through the wallet to the recharge screen, waiting at each
 * step for loaded data. Robolectric does not deliver a child screen's result on its own, so the
 * tests pass each result code and intent back with receiveResult. last() reads the newest stored
 * recharge, and pull with drag give the pull-to-refresh list a finger gesture that pages or
 * reloads the records.
 */
package com.ixrenix.trade.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;

import exchange.State;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTest {

    /** By bank transfer: an empty amount is refused; the chosen bank's account and the exact sum
     *  are shown with the available CNY; the submitted transfer opens the records and closes both screens. */
    @Test
    public void rechargesByBankTransfer() {
        RechargeActivity recharge = openRecharge();
        // The hint is captured before anything is typed; the payable sum and the stored order must
        // both be the typed amount followed by exactly this text.
        String cents = text(recharge, R.id.submit_result_hint);
        // Nothing has been typed yet, so the screen must refuse the submit itself with a toast.
        recharge.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());

        recharge.findViewById(R.id.choice_bank_name).performClick();
        ChoiceBankActivity choice = opened(recharge, ChoiceBankActivity.class);
        ListView banks = (ListView) choice.findViewById(R.id.lv_bank);
        // Position 1 is picked without a row view; the test expects that position to hold Bank of
        // Communications.
        banks.performItemClick(null, 1, 1);
        // The chooser's result reaches the recharge screen only when it is handed over here.
        shadowOf(recharge).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("Bank of Communications", text(recharge, R.id.choice_bank_name));
        ((EditText) recharge.findViewById(R.id.amount)).setText("500");
        recharge.findViewById(R.id.btn_submit).performClick();

        // The remittance screen opens only after the server answers the submit, so replied first
        // waits for any started activity.
        RemittanceActivity remittance = replied(recharge, RemittanceActivity.class);
        assertEquals("6222600200005678", text(remittance, R.id.bank_number));
        assertEquals("500" + cents, text(remittance, R.id.you_should_pay));
        assertEquals("100000.0", text(remittance, R.id.balance));
        remittance.findViewById(R.id.btn_submit).performClick();
        SubmitRemittanceActivity submit = opened(remittance, SubmitRemittanceActivity.class);
        assertEquals("alice", text(submit, R.id.payee_name));
        ((EditText) submit.findViewById(R.id.choice_bank_name)).setText("工商银行");
        ((EditText) submit.findViewById(R.id.account_number)).setText("6222000011112222");
        submit.findViewById(R.id.btn_submit).performClick();
        // String.valueOf turns a missing toast into the text "null", so startsWith cannot throw
        // while the submit is still in flight.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("submitted"));
        opened(submit, RechargeRecordActivity.class);
        // Both screens must be finishing once the records open.
        assertTrue(remittance.isFinishing() && submit.isFinishing());

        State.Recharge order = last();
        assertEquals("500" + cents, order.money);
        assertEquals("Bank of Communications", order.bank.bankName);
        // Four payer fields are joined with "/" so that a single assertion checks them together.
        assertEquals("工商银行/6222000011112222/13800000001/Pending",
                order.payerBank + "/" + order.account + "/" + order.phone + "/" + order.status);
    }

    /** By Alipay: the single Alipay account needs no choice; the form asks for the Alipay account. */
    @Test
    public void rechargesByAlipay() {
        RechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.tab_second).performClick();
        // The second tab selects Alipay; the bank row must be hidden before an amount is typed.
        waitFor(() -> recharge.bankRowLayout.getVisibility() == View.GONE);
        ((EditText) recharge.findViewById(R.id.amount)).setText("200");
        recharge.findViewById(R.id.btn_submit).performClick();

        RemittanceActivity remittance = replied(recharge, RemittanceActivity.class);
        assertEquals("pay@exchange.example", text(remittance, R.id.bank_number));
        assertFalse(remittance.findViewById(R.id.ll_choice_type).isShown());
        remittance.findViewById(R.id.btn_submit).performClick();
        SubmitRemittanceActivity submit = opened(remittance, SubmitRemittanceActivity.class);
        assertEquals("Alipay", text(submit, R.id.choice_bank_name));
        submit.findViewById(R.id.btn_submit).performClick();
        // The account is still empty, so the submit is refused with the second account hint.
        assertEquals(submit.getString(R.string.remittance_bankAccount_hint2), ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.account_number)).setText("13800000001");
        submit.findViewById(R.id.btn_submit).performClick();
        // This waits on the stored order instead of a toast, which proves that the server accepted
        // the submit.
        waitFor(() -> "Pending".equals(last().status));
        assertEquals("Alipay/13800000001", last().bank.bankName + "/" + last().account);
    }

    /** Newest first, a page at a time: pull up adds the next page, pull down reloads page 1. */
    @Test
    public void recordsArePaged() {
        RechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.record).performClick();
        RechargeRecordActivity records = opened(recharge, RechargeRecordActivity.class);
        // The first page holds five records.
        waitFor(() -> records.adapter.getCount() == 5);
        List<String> shown = shownTexts(records);
        assertEquals(List.of("150.00", "Alipay", "6", "Finished"), shown.subList(0, 4));
        // Pulling up at the end loads the next page, which adds one record (5 to 6).
        pull(records.listView, true);
        waitFor(() -> records.adapter.getCount() == 6);
        // Pulling down reloads page 1, which replaces the list instead of appending to it, so the
        // count falls back to 5.
        pull(records.listView, false);
        waitFor(() -> records.adapter.getCount() == 5);
    }

    /** A refusal from the server is shown; an expired session logs out and closes the records. */
    @Test
    public void serverRefusalAndExpiredSession() {
        RechargeActivity recharge = openRecharge();
        ((EditText) recharge.findViewById(R.id.amount)).setText("0");
        recharge.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "the amount must be at least 1".equals(ShadowToast.getTextOfLatestToast()));

        // From here on the test expects the server to report the session as expired.
        server.reset();
        recharge.findViewById(R.id.record).performClick();
        RechargeRecordActivity records = opened(recharge, RechargeRecordActivity.class);
        waitFor(records::isFinishing);
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
    }

    private RechargeActivity openRecharge() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity wallet = opened(main, WalletActivity.class);
        // Waiting for the loaded balance keeps the wallet's own request from overlapping the later
        // steps.
        waitFor(() -> text(wallet, R.id.available_blance_text).equals("￥100000.00"));
        wallet.findViewById(R.id.recharge_layout).performClick();
        RechargeActivity recharge = opened(wallet, RechargeActivity.class);
        // The hint is filled after loading; three characters is the loaded state that
        // rechargesByBankTransfer reads as the cents text.
        waitFor(() -> text(recharge, R.id.submit_result_hint).length() == 3);
        return recharge;
    }

    /**
     * This requires at least one stored recharge for user 1; an empty list makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static State.Recharge last() {
        List<State.Recharge> all = server.state().recharges(1);
        return all.get(all.size() - 1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T replied(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return opened(from, expected);
    }

    /** A finger pulls the list down at its top or up at its end, first scrolling there as a user would. */
    static void pull(PullToRefreshListView v, boolean up) {
        ListView l = v.getRefreshableView();
        // Up: drag until the last visible position reaches count - 2. For example, with 7 rows it
        // stops once position 5 is visible. Down: drag until position 0 is visible.
        while (up ? l.getLastVisiblePosition() < l.getCount() - 2 : l.getFirstVisiblePosition() > 0) {
            drag(v, up);
        }
        // One more drag, made at the edge, is the one that pulls the list and triggers the
        // refresh.
        drag(v, up);
    }

    private static void drag(View v, boolean up) {
        long t = android.os.SystemClock.uptimeMillis();
        // The finger moves 10 px per step from the centre; up uses -10 so the finger travels
        // toward the top and pulls from the end.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, d = up ? -10 : 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 100; i++) {
            // 100 moves of 10 px give a 1000 px drag, one millisecond apart.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + d * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 101, MotionEvent.ACTION_UP, x, y + d * 100, 0));
        // Lets the scroll and refresh callbacks run before the caller checks positions again.
        idleFor(100);
    }
}
