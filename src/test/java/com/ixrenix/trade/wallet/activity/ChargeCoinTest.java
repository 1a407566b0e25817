/*
 * Exercises the deposit screen reached from the wallet. It checks the shown address and its QR
 * code for the first coin and for another picked from the drawer list. It also covers the share
 * panel in both modes, paged deposit records, and logout on an expired session. decode() reads the
 * QR image back with zxing, so the server's address is compared with what the code holds as well
 * as with the label.
 */
package com.ixrenix.trade.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChargeCoinTest extends AppTest {

    /** The first coin's deposit address as text and QR code, another coin from the drawer, the share panel. */
    @Test
    public void showsTheDepositAddressAndSharesIt() {
        ChargeCoinActivity coin = openChargeCoin();
        String btc = server.state().depositAddress(1, 1);
        // Waits until the screen's qrContent equals the server's address for the first coin, then
        // checks the label and the image.
        waitFor(() -> btc.equals(coin.qrContent));
        assertEquals(btc, RechargeTest.text(coin, R.id.tv_charge_coin_title));
        assertEquals(btc, decode(coin.qrCodeImage));

        ((ListView) coin.findViewById(R.id.lv_no_render_top)).performItemClick(null, 2, 2);
        String eth = server.state().depositAddress(1, 3);
        waitFor(() -> eth.equals(RechargeTest.text(coin, R.id.tv_charge_coin_title)));
        assertEquals(eth, decode(coin.qrCodeImage));

        View panel = coin.findViewById(R.id.ll_wechat_share_panel);
        // Each of the four mode and target pairs opens the panel with the mode button and closes
        // it with the share button.
        for (int mode : new int[] {R.id.btn_charge_coin_text_mode, R.id.btn_charge_coin_qrcode_mode}) {
            for (int target : new int[] {R.id.ib_wechat_share_session, R.id.ib_wechat_share_moments}) {
                coin.findViewById(mode).performClick();
                assertEquals(View.VISIBLE, panel.getVisibility());
                coin.findViewById(target).performClick(); // no WeChat here: the request is not sent
                assertEquals(View.INVISIBLE, panel.getVisibility());
            }
        }
    }

    /** From the record icon: the coin's deposits a page at a time; pull down starts again at page 1. */
    @Test
    public void depositRecordsArePaged() {
        ChargeCoinActivity coin = openChargeCoin();
        // Waits for coin 1 to be selected before opening its records.
        waitFor(() -> coin.coinId == 1);
        coin.recordImageView.performClick();
        ChargeCoinRecordActivity records = opened(coin, ChargeCoinRecordActivity.class);
        // The first page holds five records.
        waitFor(() -> records.adapter.getCount() == 5);
        // Texts 1 to 3 on the records screen are the first record's status, amount and address.
        assertEquals(java.util.List.of("Confirming", "0.2", server.state().depositAddress(1, 1)),
                shownTexts(records).subList(1, 4));
        // A pull with true adds the next page (6 rows); a pull with false reloads from page 1 (5
        // rows); the third pull shows paging starting over.
        RechargeTest.pull(records.listView, true);
        waitFor(() -> records.adapter.getCount() == 6);
        RechargeTest.pull(records.listView, false);
        waitFor(() -> records.adapter.getCount() == 5);
        RechargeTest.pull(records.listView, true);
        waitFor(() -> records.adapter.getCount() == 6);
    }

    /** An expired session logs out and closes the deposit screen. */
    @Test
    public void expiredSessionLogsOut() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity wallet = opened(main, WalletActivity.class);
        // The server is reset before the deposit screen opens, so the screen's first request meets
        // an expired session.
        server.reset();
        wallet.findViewById(R.id.cashing_layout1).performClick();
        ChargeCoinActivity coin = opened(wallet, ChargeCoinActivity.class);
        waitFor(coin::isFinishing);
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("session expired, please log in again"));
    }

    /**
     * Logs in and opens the deposit screen from the wallet's first cashing row.
     */
    private ChargeCoinActivity openChargeCoin() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_wallet).performClick();
        WalletActivity wallet = opened(main, WalletActivity.class);
        wallet.findViewById(R.id.cashing_layout1).performClick();
        return opened(wallet, ChargeCoinActivity.class);
    }

    /** The text the QR code shown in the image decodes to (zxing core). */
    public static String decode(ImageView image) {
        // The image must hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        if (shadowOf(b).getCreatedFromMatrix() != null) { // a scaled copy: Robolectric keeps the pixels in its source
            b = shadowOf(b).getCreatedFromBitmap();
        }
        // Reads every pixel into one ARGB array with a stride equal to the width, the layout
        // RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            // A failed decode becomes an assertion failure that carries the zxing exception.
            throw new AssertionError(e);
        }
    }
}
