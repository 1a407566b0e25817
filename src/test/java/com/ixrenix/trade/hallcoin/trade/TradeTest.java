package com.ixrenix.trade.hallcoin.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.charge.activity.NewChargeActivity;
import com.ixrenix.trade.hallcoin.TradeCoinStorage;
import com.ixrenix.trade.hallcoin.dialog.InputDialog;
import com.ixrenix.trade.newadd.activity.LeverApplyActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.user.setting.SetTradePwdActivity;
import com.ixrenix.trade.wallet.data.AssetSummary;

import exchange.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Trade tab: coin drawer, buy and sell pages, open orders, history. */
public class TradeTest extends AppTest {

    /** Price, depth rows and balances of the first coin; another coin picked in the drawer. */
    @Test
    public void showsCoinDepthAndBalances() {
        MainActivity main = startApp();
        login(main);
        View buy = trade(main, 0);
        // price, depth and wallet each come in their own reply
        waitFor(() -> text(buy, R.id.availableAmountText).equals("100000.00") && text(buy, R.id.currentPriceText).equals("42000.00")
                && text(buy, R.id.salePrice1).equals("42084.00") && buy.findViewById(R.id.login_prompt_container).getVisibility() == View.GONE);
        assertEquals("41916.00", text(buy, R.id.buyPrice6));
        assertEquals("300000.00", text(buy, R.id.totalValueText)); // level 3: three times the money

        main.findViewById(R.id.leftButton).performClick();
        ListView coins = TradeFragment.currentInstance.getView().findViewById(R.id.left_drawer);
        coins.performItemClick(null, 1, 1);
        waitFor(() -> text(buy, R.id.currentPriceText).equals("380.00"));
        waitFor(() -> text(page(1), R.id.availableAmountText).equals("50.0000"));
        waitFor(() -> text(buy, R.id.salePrice1).equals("380.76"));
        buy.findViewById(R.id.salePrice1).performClick();
        assertEquals("380.76", text(buy, R.id.quantityInput));
        assertEquals("LTC Trade", text(main, R.id.title));
    }

    /** Logged out: a login prompt, and the login screen from each gated control. */
    @Test
    public void loggedOutControlsOpenLogin() {
        MainActivity main = startApp();
        View buy = trade(main, 0);
        waitFor(() -> text(buy, R.id.currentPriceText).equals("42000.00"));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.login_prompt_container).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.buyButton).getVisibility());
        for (int id : new int[] {R.id.login_prompt_container, R.id.depositButton, R.id.leverApplyButton}) {
            buy.findViewById(id).performClick();
            assertStarted(main, LoginActivity.class);
        }
        tab(R.id.entrustBtn).performClick();
        assertStarted(main, LoginActivity.class);
        tab(R.id.tradeBtn).performClick();
        assertStarted(main, LoginActivity.class);
    }

    /** A buy is matched against the book, the rest frozen; the page shows the new balance. */
    @Test
    public void placesBuyOrder() {
        MainActivity main = startApp();
        login(main);
        View buy = trade(main, 0);
        loaded(buy, "100000.00");
        enter(buy, "42100", "0.5");
        assertEquals("21050.0000", text(buy, R.id.lastPriceText));
        confirm("135790");
        waitFor(() -> text(buy, R.id.availableAmountText).equals("78956.40"));
        State.Order o = server.state().orders(1).get(0);
        assertTrue(o.buy);
        assertEquals(0.4, o.filled, 1e-9); // 0.4 from the 42084 ask, 0.1 rests at 42100
        assertEquals(4210, server.state().balance(1, 0)[1], 1e-9);
        waitFor(() -> text(buy, R.id.buyPrice6).equals("42100.00")); // the rest is the best bid
    }

    /** A sell on the sell page, matched against the best bid; with no connection it shows the network error. */
    @Test
    public void placesSellOrder() {
        MainActivity main = startApp();
        login(main);
        trade(main, 0);
        tab(R.id.sellBtn).performClick();
        View sell = page(1);
        loaded(sell, "2.0000");
        enter(sell, "41900", "1");
        offline("Network unavailable", () -> confirm("135790"));
        enter(sell, "41900", "1");
        confirm("135790");
        waitFor(() -> text(sell, R.id.availableAmountText).equals("1.0000"));
        State.Order o = server.state().orders(1).get(0);
        assertFalse(o.buy);
        assertEquals(0.4, o.filled, 1e-9);
        assertEquals(0.6, server.state().balance(1, 1)[1], 1e-9);
        waitFor(() -> text(sell, R.id.salePrice1).equals("41900.00"));
    }

    /** Checks: empty, zero and too-large inputs, short and wrong trade passwords. */
    @Test
    public void refusesBadOrders() {
        MainActivity main = startApp();
        login(main);
        View buy = trade(main, 0);
        waitFor(() -> text(buy, R.id.availableAmountText).equals("100000.00"));
        String[][] cases = {{"", "1", "Please enter the price"}, {"42000", "", "Please enter the amount"},
                {"0", "1", "Price must be greater than 0"}, {".", "1", "Price must be greater than 0"},
                {"42000", "0", "Amount must be greater than 0"},
                {"42000", "3", "Insufficient available balance"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            enter(buy, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        enter(buy, "42000", "0.1");
        confirm("123");
        assertEquals("Please enter the trade password", ShadowToast.getTextOfLatestToast());
        enter(buy, "42000", "0.1");
        confirm("000000");
        waitFor(() -> "wrong trade password".equals(ShadowToast.getTextOfLatestToast()));

        tab(R.id.sellBtn).performClick();
        View sell = page(1);
        waitFor(() -> text(sell, R.id.availableAmountText).equals("2.0000"));
        ShadowToast.reset();
        enter(sell, "41900", "2.5");
        assertEquals("Insufficient available balance", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().orders(1).isEmpty());
    }

    /** The lever amount follows the user's level: 5 and 6 give five times the money. */
    @Test
    public void leverAmountFollowsLevel() {
        server.state().user("alice@example.com").flevel = 6;
        MainActivity main = startApp();
        login(main);
        View buy = trade(main, 0);
        waitFor(() -> text(buy, R.id.totalValueText).equals("500000.00"));
    }

    /** A new user (level 0, no trade password): no lever amount, and buying asks to set a password. */
    @Test
    public void newUserIsSentToSetTradePassword() {
        MainActivity main = startApp();
        login(main, "bob@example.com", "bob12345");
        AssetSummary none = TradeCoinStorage.getInstance().getSelectedDetail(); // a fresh start shows 0.00 too
        View buy = trade(main, 0);
        waitFor(() -> TradeCoinStorage.getInstance().getSelectedDetail() != none && text(buy, R.id.availableAmountText).equals("0.00"));
        assertEquals("0.00", text(buy, R.id.totalValueText));
        enter(buy, "42000", "1");
        assertStarted(main, SetTradePwdActivity.class);
    }

    /** Session expiry (10002) on a trade call logs the user out with a notice. */
    @Test
    public void expiredSessionLogsOut() {
        MainActivity main = startApp();
        login(main);
        View buy = trade(main, 0);
        waitFor(() -> text(buy, R.id.availableAmountText).equals("100000.00"));
        server.reset();
        enter(buy, "42000", "0.1");
        waitFor(() -> "Session expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
    }

    /** Open orders, ten a page (pull up for more); cancelling one unfreezes it. */
    @Test
    public void listsAndCancelsOpenOrders() {
        MainActivity main = startApp();
        login(main, "maker@example.com", "maker123");
        trade(main, 0);
        tab(R.id.entrustBtn).performClick();
        PullToRefreshListView list = page(2).findViewById(R.id.pull_refresh_list);
        waitFor(() -> rows(list) == 10);
        quiet(); // the tab and the page change each load page 1
        list.getRefreshableView().setSelection(10); // scrolled to the end
        idleFor(0);
        pull(list);
        waitFor(() -> rows(list) == 12);
        quiet(); // the refreshing list's frames ran the clock on by minutes: the tab's 5 s refresh fired again and again
        View row = list.getRefreshableView().getAdapter().getView(1, null, list.getRefreshableView());
        State.Order first = server.state().orders(3).stream().filter(o -> o.status == State.OPEN && o.coin == 1
                && text(row, R.id.manage_item_commission_price).equals(String.format("%.2f", o.price))).findFirst().get();
        double[] held = server.state().balance(3, first.buy ? 0 : 1);
        double frozen = held[1];
        row.findViewById(R.id.manage_item_entrust_cancel).performClick();
        assertEquals("Request submitted, processing", ShadowToast.getTextOfLatestToast());
        waitFor(() -> first.status == State.CANCELLED && rows(list) == 10);
        assertEquals(frozen - (first.buy ? first.price : 1) * first.count, held[1], 1e-6);
    }

    /** Finished orders with their type, no cancel button. */
    @Test
    public void listsHistory() {
        MainActivity main = startApp();
        login(main, "maker@example.com", "maker123");
        trade(main, 0);
        tab(R.id.tradeBtn).performClick();
        PullToRefreshListView list = page(3).findViewById(R.id.pull_refresh_list);
        waitFor(() -> rows(list) == 2);
        View row = list.getRefreshableView().getAdapter().getView(1, null, list.getRefreshableView());
        assertEquals("Cancelled", text(row, R.id.manage_item_commission_type));
        assertEquals("43500.00", text(row, R.id.manage_item_commission_price));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.manage_item_entrust_cancel).getVisibility());
    }

    /** Logged in, the deposit and lever buttons open their screens. */
    @Test
    public void depositAndLeverOpenTheirScreens() {
        MainActivity main = startApp();
        login(main);
        View buy = trade(main, 0);
        loaded(buy, "100000.00"); // the coin's name comes with its price
        buy.findViewById(R.id.depositButton).performClick();
        assertStarted(main, NewChargeActivity.class);
        buy.findViewById(R.id.leverApplyButton).performClick();
        Intent lever = assertStarted(main, LeverApplyActivity.class);
        assertEquals(1, lever.getIntExtra("id", 0));
        assertEquals("BTC", lever.getStringExtra("name"));
    }

    /** Opens the Trade tab (the first coin after half a second) and returns a page's view. */
    static View trade(MainActivity main, int page) {
        main.findViewById(R.id.tab_trade).performClick();
        idleFor(600);
        return page(page);
    }

    /** Waits for the first coin's price, depth and wallet on a page: each comes in its own reply. */
    static void loaded(View page, String available) {
        waitFor(() -> text(page, R.id.availableAmountText).equals(available) && text(page, R.id.currentPriceText).equals("42000.00")
                && text(page, R.id.salePrice1).equals("42084.00"));
    }

    static View page(int index) {
        return TradeFragment.currentInstance.getChildFragmentManager().getFragments().get(index).getView();
    }

    static View tab(int id) {
        return TradeFragment.currentInstance.getView().findViewById(id);
    }

    static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Types the price (first field) and amount and taps the order button. */
    static void enter(View page, String price, String amount) {
        ((TextView) page.findViewById(R.id.quantityInput)).setText(price);
        ((TextView) page.findViewById(R.id.priceInput)).setText(amount);
        page.findViewById(R.id.buyButton).performClick();
    }

    /** Waits for the trade password dialog, types the password and confirms. */
    static void confirm(String pwd) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputDialog && ShadowDialog.getLatestDialog().isShowing());
        InputDialog d = (InputDialog) ShadowDialog.getLatestDialog();
        d.getInput().setText(pwd);
        d.findViewById(R.id.positiveButton).performClick();
    }

    static Intent assertStarted(Activity from, Class<?> expected) {
        idleFor(100);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static int rows(PullToRefreshListView list) {
        return list.getRefreshableView().getAdapter().getCount() - 2; // header and footer
    }

    /** Drags the list up past its end and lets go. */
    static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }
}
