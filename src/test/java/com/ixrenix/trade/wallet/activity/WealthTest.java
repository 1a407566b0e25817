package com.ixrenix.trade.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.SystemClock;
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

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WealthTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Start: the Me tab's wealth row, logged in; waits for the balances and products. */
    private static MgeFiclMattersActivity openWealth(MainActivity main) {
        main.findViewById(R.id.user_matters).performClick();
        MgeFiclMattersActivity wealth = opened(main, MgeFiclMattersActivity.class);
        waitFor(() -> text(wealth, R.id.first_label_namer).equals("Available(CNY)"));
        idleFor(300);
        return wealth;
    }

    /** The coin deposit screen (Me tab, wallet, coin deposit), which fetches the user's platform address. */
    private static void visitDeposit(MainActivity main) {
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity wallet = opened(main, WalletActivity.class);
        wallet.findViewById(R.id.cashing_layout1).performClick();
        opened(wallet, ChargeCoinActivity.class);
        waitFor(() -> SessionManager.getInstance().getUserInfo().getAddressIsPlatform() == 1);
    }

    /** Taps product {@code row}, types into its dialog and taps Buy; returns the dialog. */
    private static Dialog buy(MgeFiclMattersActivity wealth, int row, String amount, String password, String toast) {
        ListView list = ((PullToRefreshListView) wealth.findViewById(R.id.lv_matters)).getRefreshableView();
        list.performItemClick(list.getChildAt(row + 2), row + 2, row + 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coin_address_text)).setText(amount);
        ((EditText) dialog.findViewById(R.id.password_text)).setText(password);
        dialog.findViewById(R.id.buttonUnSet).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return dialog;
    }

    /** Scrolls a list to its end and drags it up, as a user asks for the next page. */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(200);
            idleFor(20);
        }
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 20;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 400, 0));
        idleFor(1000);
    }

    private static int rows(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** After the deposit screen has given the user a platform address, a product is bought. */
    @Test
    public void buysAProduct() {
        MainActivity main = startApp();
        login(main);
        visitDeposit(main);
        MgeFiclMattersActivity wealth = openWealth(main);
        assertTrue(shownTexts(wealth).containsAll(Arrays.asList("100000.0000", "10200.0000", "Growth", "6.00%", "90 days")));
        buy(wealth, 1, "1000", "135790", "Updated");
        waitFor(() -> text(wealth, R.id.first_value_namer).equals("99000.0000") && text(wealth, R.id.second_value_namer).equals("11200.0000"));
        assertEquals(99000, server.state().balance(1, 0)[0], 1e-9);
        assertEquals(13, server.state().purchases(1).size());
    }

    /** Rules: no purchase without a platform address, a bad amount, more than the balance or a wrong
     *  trade password; an expired session logs out and closes the screen. */
    @Test
    public void purchaseRefusals() {
        MainActivity main = startApp();
        login(main);
        MgeFiclMattersActivity wealth = openWealth(main);
        assertFalse(buy(wealth, 0, "1000", "135790", "Ordinary accounts cannot buy this product").isShowing());
        visitDeposit(main);
        buy(wealth, 0, "", "135790", "Please enter a valid amount and password");
        assertTrue(buy(wealth, 0, "100001", "135790", "Insufficient balance").isShowing());
        buy(wealth, 0, "1000", "111111", "wrong trade password");
        assertEquals(12, server.state().purchases(1).size());
        assertEquals(100000, server.state().balance(1, 0)[0], 1e-9);

        server.reset();
        buy(wealth, 0, "1000", "135790", "Session expired, please log in again");
        assertTrue(wealth.isFinishing());
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
    }

    /** The header icon opens the purchase records, newest first, ten a page; pulling up loads the last page; a failed pull-down reload leaves none shown. */
    @Test
    public void pagesThePurchaseRecords() {
        MainActivity main = startApp();
        login(main);
        MgeFiclMattersActivity wealth = openWealth(main);
        wealth.findViewById(R.id.rightButton).performClick();
        MgeFicMatRecordsActivity records = opened(wealth, MgeFicMatRecordsActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.pg_wallet_log);
        waitFor(() -> rows(list) == 10);
        idleFor(300);
        assertTrue(shownTexts(records).containsAll(Arrays.asList("Term365天理财", "2500.0000", "200.0000", "Not redeemable")));
        pullUp(list);
        waitFor(() -> rows(list) == 12 && "This is the last page".equals(ShadowToast.getTextOfLatestToast()));
        offline("Network error", () -> RechargeTest.pull(list, false));
        assertFalse(shownTexts(records).contains("2500.0000")); // the reload failed: the cleared list shows no rows
        Instrumentation life = new Instrumentation(); // home, and back to the records
        life.callActivityOnStop(records);
        life.callActivityOnRestart(records);
        waitFor(() -> rows(list) == 10);
    }
}
