/*
 * Checks the deposit screen opened from the Trade tab after login. For BTC, LTC and ETH it waits
 * until each tab shows the server's deposit address for user 1. It then decodes that tab's QR
 * image and expects the same address. The title-bar button must open records for the selected
 * coin, or the CNY records on the CNY tab. A separate test follows the help link into a WebView.
 */
package com.ixrenix.trade.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.activity.WebViewActivity;
import com.ixrenix.trade.wallet.activity.ChargeCoinRecordActivity;
import com.ixrenix.trade.wallet.activity.ChargeCoinTest;
import com.ixrenix.trade.wallet.activity.RechargeRecordActivity;

import org.junit.Test;

public class NewChargeTest extends AppTest {

    /** Each coin tab shows the user's deposit address as text and QR code; the title-bar button
     *  opens the records of the tab's coin, or the CNY records on the CNY tab. */
    @Test
    public void tradeTabDepositShowsAnAddressPerCoin() {
        NewChargeActivity charge = openDeposit();
        // The array order makes coin id 1, 2, 3 match tabs index coin-1: BTC, LTC, ETH.
        Fragment[] tabs = {charge.btcFragment, charge.ltcFragment, charge.ethFragment};
        for (int coin = 1; coin <= 3; coin++) {
            Fragment tab = tabs[coin - 1];
            String address = server.state().depositAddress(1, coin);
            // The address arrives asynchronously, so the test polls the TextView instead of
            // reading it at once.
            waitFor(() -> address.equals(((TextView) tab.getView().findViewById(R.id.tv_address_value)).getText().toString()));
            assertEquals(address, ChargeCoinTest.decode((ImageView) tab.getView().findViewById(R.id.iv_qr_view)));
        }
        charge.findViewById(R.id.tab_ltc).performClick();
        charge.findViewById(R.id.rightButton).performClick();
        ChargeCoinRecordActivity records = opened(charge, ChargeCoinRecordActivity.class);
        // With LTC selected, the records screen gets COIN_ID 2, matching the tab's coin id above.
        assertEquals(2, records.getIntent().getIntExtra("COIN_ID", 0));

        // On the CNY tab the same button opens RechargeRecordActivity, with no coin id.
        charge.findViewById(R.id.tab_rmb).performClick();
        charge.findViewById(R.id.rightButton).performClick();
        opened(charge, RechargeRecordActivity.class);
    }

    /** The CNY tab's help link opens the recharge help page with JavaScript on. */
    @Test
    public void helpLinkOpensTheWebPage() {
        NewChargeActivity charge = openDeposit();
        charge.findViewById(R.id.confirm_recharge_help).performClick();
        WebViewActivity help = opened(charge, WebViewActivity.class);
        WebView web = (WebView) help.findViewById(R.id.web_view);
        assertEquals("https://www.exchange.example/about/index.html?id=44", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shownTexts(help).contains("Notice"));
    }

    /**
     * Log in before opening the deposit screen.
     */
    private NewChargeActivity openDeposit() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.tab_trade).performClick();
        main.findViewById(R.id.depositButton).performClick();
        return opened(main, NewChargeActivity.class);
    }
}
