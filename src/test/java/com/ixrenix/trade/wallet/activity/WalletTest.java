/*
 * Robolectric tests of the wallet area cover the totals, the balance and assets lists, the bound
 * bank card, card binding with an SMS code, and logout on an expired session. Most tests start
 * from wallet(), which logs alice in, writes a frozen amount straight into the server state and
 * waits for the wallet totals to include it. fill and tapBelowMiddle drive the bank chooser and
 * the province wheel of the bind form. Child screens' results are handed back by hand with
 * receiveResult, because Robolectric does not deliver them.
 */
package com.ixrenix.trade.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.wallet.model.OrderModel;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    /** Logs alice in (500 CNY frozen besides 100000 available) and opens the wallet from the Me tab. */
    private WalletActivity wallet() {
        return wallet(startApp());
    }

    private WalletActivity wallet(MainActivity main) {
        login(main);
        // Writes 500 into slot 1 of the array that the server state returns for user 1 and coin 0.
        // The test relies on that array being the live state, and the write comes before the
        // wallet opens so that the first load sees it: 100000 available + 500 frozen = ￥100500.00.
        server.state().balance(1, 0)[1] = 500;
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity w = opened(main, WalletActivity.class);
        waitFor(() -> text(w, R.id.total_balance).equals("￥100500.00"));
        return w;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Totals, available CNY and the card count from the server. */
    @Test
    public void walletShowsTotals() {
        WalletActivity w = wallet();
        assertEquals("￥100000.00", text(w, R.id.available_blance_text));
        // The spaces around 1 make the check match a card count of one, not a 1 inside another
        // number.
        assertTrue(text(w, R.id.reward_text).contains(" 1 "));
    }

    /** The balance row shows the CNY total to two decimals. */
    @Test
    public void balanceRowShowsCny() {
        WalletActivity w = wallet();
        w.findViewById(R.id.balance_layout).performClick();
        BalanceActivity b = opened(w, BalanceActivity.class);
        assertEquals("￥100500.00", text(b, R.id.balance_text));
    }

    /** The CNY header and one row per coin held (ANS, not held, is left out). */
    @Test
    public void assetsListCoinsHeld() {
        WalletActivity w = wallet();
        w.findViewById(R.id.property_layout).performClick();
        PropertyActivity p = opened(w, PropertyActivity.class);
        // Four rows are expected: the CNY header plus BTC, LTC and ETH.
        waitFor(() -> p.adapter.getCount() == 4);
        assertTrue(shownTexts(p).containsAll(List.of("$100000.00", "Frozen: 500.00")));
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < 4; i++) codes.append(((OrderModel) p.adapter.getItem(i)).getCode()).append(' ');
        // Each code is followed by a space, so the expected text ends with one.
        assertEquals("cny BTC LTC ETH ", codes.toString());
    }

    /** The bound card from the wallet's bank row. */
    @Test
    public void bankRowShowsBoundCard() {
        WalletActivity w = wallet();
        w.findViewById(R.id.bank_layout).performClick();
        BankActivity b = opened(w, BankActivity.class);
        // The card arrives after a request, so the test waits for the number before reading the
        // other fields.
        waitFor(() -> text(b, R.id.account_number_text).equals("6222020000001234567"));
        // The test expects the bank name under holder_name_text and the holder's name under
        // bank_type_text.
        assertEquals("工商银行", text(b, R.id.holder_name_text));
        assertEquals("王丽", text(b, R.id.bank_type_text));
        assertEquals("北京市北京市西城区金融街支行", text(b, R.id.address_text));
    }

    /** Bind a card with bank, province and city picked; an empty number and a wrong SMS code are refused;
     *  the bank screen then shows the new card. */
    @Test
    public void bindCardFromBankScreen() {
        WalletActivity w = wallet();
        w.findViewById(R.id.bank_layout).performClick();
        BankActivity bank = opened(w, BankActivity.class);
        waitFor(() -> text(bank, R.id.account_number_text).length() > 0);
        bank.findViewById(R.id.bind_button).performClick();
        BindBankCardActivity bind = opened(bank, BindBankCardActivity.class);
        // The account is left empty so that the first submit checks the missing-number message.
        fill(bind, "建设银行", "", 2);
        bind.findViewById(R.id.bind_button).performClick();
        assertEquals(bind.getString(R.string.permission_need_account_number), ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.account_edit)).setText("6217000000000001111");
        bind.findViewById(R.id.bind_button).performClick(); // no code: refused on the phone
        assertEquals(bind.getString(R.string.permission_need_vcode), ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.phone_code_edit)).setText("000000");
        // With a code filled in, the request reaches the server, which rejects it; the card count
        // stays at 1.
        bind.findViewById(R.id.bind_button).performClick();
        waitFor(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().cards(1).size());

        bind.findViewById(R.id.send_code).performClick();
        // Both the code stored by the server and codeSent() must be ready before the code is typed
        // in.
        waitFor(() -> server.state().smsCode(1, 10) != null && codeSent());
        ((EditText) bind.findViewById(R.id.phone_code_edit)).setText(server.state().smsCode(1, 10));
        bind.findViewById(R.id.bind_button).performClick();
        waitFor(() -> "bank card bound".equals(ShadowToast.getTextOfLatestToast()));
        // The form is expected to finish only after a delay following the success toast.
        idleFor(1000);
        assertTrue(bind.isFinishing());
        shadowOf(bank).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> text(bank, R.id.account_number_text).equals("6217000000000001111"));
        assertEquals("建设银行", text(bank, R.id.holder_name_text));
        // The address is the province two wheel steps down, with its city and district, followed
        // by the branch typed by fill.
        assertEquals("广东省广州市越秀区天河路支行", text(bank, R.id.address_text));
    }

    /** Picks the bank in the chooser and the province some steps down the wheel, types the number and branch. */
    public static void fill(BindBankCardActivity bind, String bankName, String account, int provinceSteps) {
        // Waits for all six banks to load, so that the chooser opens with the full list.
        waitFor(() -> bind.bankInfos.size() == 6);
        bind.findViewById(R.id.bank_name_text).performClick();
        ChoiceBankActivity choice = opened(bind, ChoiceBankActivity.class);
        ListView banks = choice.findViewById(R.id.lv_bank);
        // Every position whose name matches is clicked; if no name matches, nothing is clicked and
        // the form keeps its earlier bank.
        for (int i = 0; i < choice.bankList.size(); i++)
            if (choice.bankList.get(i).getBankName().equals(bankName))
                banks.performItemClick(banks.getChildAt(i), i, i);
        shadowOf(bind).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        ((EditText) bind.findViewById(R.id.account_edit)).setText(account);
        bind.findViewById(R.id.area_layout).performClick();
        View wheel = bind.findViewById(R.id.province);
        // Each tap below the wheel's middle is expected to move the selection one row down.
        for (int i = 0; i < provinceSteps; i++) tapBelowMiddle(wheel);
        bind.findViewById(R.id.confirm).performClick();
        ((EditText) bind.findViewById(R.id.address_edit)).setText("天河路支行");
    }

    static void tapBelowMiddle(View wheel) {
        long t = SystemClock.uptimeMillis();
        // Three quarters of the height is below the middle; if the view has not been laid out, the
        // height and y are 0.
        float y = wheel.getHeight() * 0.75f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // DOWN and UP at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Without a card: the add-card prompt, which opens the bind form; once bound, the card is shown. */
    @Test
    public void bankRowWithoutCardPrompts() {
        MainActivity main = startApp();
        login(main, "bob@example.com", "bob12345");
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity w = opened(main, WalletActivity.class);
        // Both conditions together mean the wallet has finished loading, with zero cards, before
        // the bank row is tapped.
        waitFor(() -> text(w, R.id.reward_text).contains(" 0 ") && !w.loadingDialog.isShowing());
        w.findViewById(R.id.bank_layout).performClick();
        BankActivity b = opened(w, BankActivity.class);
        // Without a card the details are hidden and only the add-card prompt can be tapped.
        assertEquals(View.GONE, b.findViewById(R.id.bank_info_layout).getVisibility());
        b.findViewById(R.id.bank_content_layout).performClick();
        BindBankCardActivity bind = opened(b, BindBankCardActivity.class);
        fill(bind, "建设银行", "6217000000000002222", 2);
        ((EditText) bind.findViewById(R.id.name_edit)).setText("Bob"); // not verified: no name filled in
        bind.findViewById(R.id.bind_button).performClick();
        waitFor(() -> "bank card bound".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(1000);
        shadowOf(b).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> text(b, R.id.account_number_text).equals("6217000000000002222"));
        assertTrue(b.findViewById(R.id.bank_info_layout).isShown());
        assertFalse(b.findViewById(R.id.bank_content_layout).isShown());
    }

    /** An expired session (10002) on the bank card screen and on the wallet logs out and closes the screen. */
    @Test
    public void expiredSessionLogsOut() {
        MainActivity main = startApp();
        WalletActivity w = wallet(main);
        // After the reset the next request is expected to come back as an expired session.
        server.reset();
        w.findViewById(R.id.bank_layout).performClick();
        BankActivity b = opened(w, BankActivity.class);
        waitFor(b::isFinishing);
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        // The bank screen shows the relogin text.
        assertEquals(b.getString(R.string.relogin), ShadowToast.getTextOfLatestToast());

        login(main);
        // A second login and reset check the same path on the wallet itself, which shows the
        // other_login text instead.
        server.reset();
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity expired = opened(main, WalletActivity.class);
        waitFor(expired::isFinishing);
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertEquals(b.getString(R.string.other_login), ShadowToast.getTextOfLatestToast());
    }
}
