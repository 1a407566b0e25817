package com.ixrenix.trade.charge.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.newadd.activity.ChoiceCoinAddressActivity;
import com.ixrenix.trade.wallet.activity.CashingRecordActivity;
import com.ixrenix.trade.wallet.activity.VtrCoinTXRecordsActivity;

import exchange.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AllCashTest extends AppTest {

    /** From the Me tab's withdraw row, CNY to a card picked from the list (a Chinese branch address); a wrong ID number is
     *  refused by the server, the right one freezes the amount and the records follow. */
    @Test
    public void withdrawsCnyToAPickedCard() {
        AllCashActivity cash = allCash();
        View cny = cnyForm(cash);
        assertTrue(shownTexts(cash).contains("6222020000001234567"));
        type(cny, R.id.rmb_cash_cardid_edit, "110101199001019999");
        cny.findViewById(R.id.button_confirm_withdraw).performClick();
        waitFor(() -> "wrong ID number".equals(ShadowToast.getTextOfLatestToast()));

        type(cny, R.id.rmb_cash_cardid_edit, "110101199001011234");
        cny.findViewById(R.id.button_confirm_withdraw).performClick();
        waitFor(() -> "withdrawal submitted".equals(ShadowToast.getTextOfLatestToast()));
        CashingRecordActivity records = opened(cash, CashingRecordActivity.class);
        waitFor(() -> shownTexts(records).contains("500.0") && shownTexts(records).contains("processing"));
        assertArrayEquals(new double[] {99500, 500}, server.state().balance(1, 0), 0);
        new Instrumentation().callActivityOnDestroy(cash); // left while the code's countdown runs
        idleFor(2000);
    }

    /** Leaving the screen in the second between a CNY withdrawal and its records opening. */
    @Test
    public void leavesRightAfterACnyWithdrawal() {
        AllCashActivity cash = allCash();
        View cny = cnyForm(cash);
        type(cny, R.id.rmb_cash_cardid_edit, "110101199001011234");
        cny.findViewById(R.id.button_confirm_withdraw).performClick();
        waitFor(() -> "withdrawal submitted".equals(ShadowToast.getTextOfLatestToast()));
        new Instrumentation().callActivityOnDestroy(cash);
        idleFor(2000);
    }

    /** The BTC tab shows its balance and refuses more; the address list shows the server's refusal; a saved address is
     *  chosen, the coin is withdrawn once with a type 5 code and its records open. */
    @Test
    public void withdrawsCoinToAChosenSavedAddress() {
        AllCashActivity cash = allCash();
        cash.findViewById(R.id.tab_cash_btc).performClick();
        View btc = cash.btcFragment.getView();
        // the pager's slide to the tab needs frames drawn: the page's own views are read
        assertEquals("Available: 2.0", ((TextView) btc.findViewById(R.id.coin_cash_coin_count)).getText().toString());
        State.Coin delisted = server.state().coins.remove(1); // meanwhile: the address list's refusal is shown
        btc.findViewById(R.id.scan_address).performClick();
        opened(cash, ChoiceCoinAddressActivity.class);
        waitFor(() -> "no such coin".equals(ShadowToast.getTextOfLatestToast()));
        server.state().coins.put(1, delisted);
        btc.findViewById(R.id.scan_address).performClick();
        ChoiceCoinAddressActivity choice = opened(cash, ChoiceCoinAddressActivity.class);
        ListView list = (ListView) choice.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(cash).receiveResult(new Intent(cash, ChoiceCoinAddressActivity.class),
                shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", ((EditText) btc.findViewById(R.id.address)).getText().toString());

        type(btc, R.id.amount, "3");
        type(btc, R.id.password, "135790");
        btc.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> server.state().smsCode(1, 5) != null && codeSent());
        type(btc, R.id.sms_code, server.state().smsCode(1, 5));
        btc.findViewById(R.id.submit_button).performClick();
        assertEquals("Invalid amount", ShadowToast.getTextOfLatestToast());

        type(btc, R.id.amount, "1");
        btc.findViewById(R.id.submit_button).performClick();
        btc.findViewById(R.id.submit_button).performClick(); // tapped again before the reply: not sent again
        waitFor(() -> "withdrawal submitted".equals(ShadowToast.getTextOfLatestToast()));
        VtrCoinTXRecordsActivity records = opened(cash, VtrCoinTXRecordsActivity.class);
        waitFor(() -> shownTexts(records).contains("1BoatSLRHtKNngkdXEeobR76b53LETtpyT"));
        assertArrayEquals(new double[] {1, 1}, server.state().balance(1, 1), 0);
        quiet();
        assertFalse(ShadowToast.showedToast("wrong SMS code"));
    }

    private static AllCashActivity allCash() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_cash).performClick();
        AllCashActivity cash = opened(main, AllCashActivity.class);
        waitFor(() -> cash.btcId == 1 && cash.coinTotal != null);
        return cash;
    }

    /** The CNY tab with a card picked from the list, 500 typed and the SMS code sent and typed. */
    private static View cnyForm(AllCashActivity cash) {
        View cny = cash.viewPager.getChildAt(0);
        cny.findViewById(R.id.text_bank_list).performClick();
        BankListActivity list = opened(cash, BankListActivity.class);
        waitFor(() -> list.bankAdapter.getCount() == 1);
        ListView lv = list.findViewById(R.id.lv_bank_list);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        assertEquals("北京市北京市西城区金融街支行", shadowOf(list).getResultIntent().getStringExtra("address"));
        shadowOf(cash).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        type(cny, R.id.rmb_withdraw_edit, "500");
        cny.findViewById(R.id.text_send_code).performClick();
        waitFor(() -> server.state().smsCode(1, 4) != null && codeSent());
        type(cny, R.id.edit_phone_code, server.state().smsCode(1, 4));
        return cny;
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
