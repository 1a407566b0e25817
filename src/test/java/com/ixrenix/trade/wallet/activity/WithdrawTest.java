/*
 * Drives the app's wallet screens end to end under Robolectric, against the in-process exchange
 * server, to check both withdrawal flows: CNY to the bound bank card, and coin to an address. Each
 * test logs in, opens the wallet, fills a form and checks three things: the toast the app shows,
 * the screen it opens next, and the {available, frozen} balance the server holds for uid 1. The
 * private helpers at the bottom do the shared navigation and typing: startLoggedIn, then cashing
 * or coinWithdraw. The qrImage helper builds a real QR code image, so the scanner can decode an
 * address from a picked photo.
 */
package com.ixrenix.trade.wallet.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

/**
 * The helpers used here without qualification (startApp, login, opened, waitFor, idleFor,
 * shownTexts, codeSent and the server field) come from AppTest.
 */
public class WithdrawTest extends AppTest {

    /**
     * A 34-character address. The short-address test cuts it to 30 characters to fall on the
     * refused side of the length rule.
     */
    static final String BTC_ADDRESS = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2";

    /** The bound card is shown; a wrong trade password is refused by the server, the right one
     *  freezes the amount and the records open with it. */
    @Test
    public void withdrawsCnyToTheBoundCard() {
        CashingActivity cashing = cashing(startLoggedIn());
        waitFor(() -> shownTexts(cashing).contains("6222020000001234567"));
        type(cashing, R.id.cashing_num, "1000");
        type(cashing, R.id.cashing_pwd, "000000");
        cashing.findViewById(R.id.btn_sendcode).performClick();
        // The test waits until the server holds an SMS code for uid 1 and use 4. It then types
        // that exact code, so the request reaches the server and the server does the password
        // check.
        waitFor(() -> server.state().smsCode(1, 4) != null && codeSent());
        type(cashing, R.id.cashing_code, server.state().smsCode(1, 4));
        cashing.findViewById(R.id.btn_cashing_submit).performClick();
        waitFor(() -> "wrong trade password".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password changes nothing. All 100000 CNY are still available and none is
        // frozen.
        assertArrayEquals(new double[] {100000, 0}, server.state().balance(1, 0), 0);

        type(cashing, R.id.cashing_pwd, "135790");
        cashing.findViewById(R.id.btn_cashing_submit).performClick();
        // The same form is submitted again with only the password changed. The code typed earlier
        // stays in its field.
        waitFor(() -> "withdrawal submitted".equals(ShadowToast.getTextOfLatestToast()));
        CashingRecordActivity records = opened(cashing, CashingRecordActivity.class);
        assertTrue(cashing.isFinishing());
        // The amount is shown as a double, so "1000" typed comes back as "1000.0".
        waitFor(() -> shownTexts(records).contains("1000.0"));
        // The record names the bank and the last four digits of the card number that was shown on
        // the form.
        assertTrue(shownTexts(records).contains("工商银行（4567）"));
        // The withdrawal moves the amount from available to frozen: 100000 − 1000 = 99000
        // available, 0 + 1000 = 1000 frozen.
        assertArrayEquals(new double[] {99000, 1000}, server.state().balance(1, 0), 0);
    }

    /** The header icon opens the records, ten a page; the page after the last says so; a refused reload shows none. */
    @Test
    public void cnyRecordsPageUntilNoMore() {
        CashingActivity cashing = cashing(startLoggedIn());
        cashing.headerImage.performClick();
        CashingRecordActivity records = opened(cashing, CashingRecordActivity.class);
        waitFor(() -> records.adapter.getCount() == 10);
        // The listener is built directly on the records activity, so the test can trigger pulls
        // without touch gestures.
        CashingRecordRefreshListener pull = new CashingRecordRefreshListener(records);
        pull.onPullUpToRefresh(records.listView);
        // The first page holds 10 and the second page adds 1, so the seed has 11 CNY withdrawals
        // for this user.
        waitFor(() -> records.adapter.getCount() == 11);
        pull.onPullUpToRefresh(records.listView);
        waitFor(() -> "No more data".equals(ShadowToast.getTextOfLatestToast()));
        // The empty page adds nothing, so the count stays 11.
        assertEquals(11, records.adapter.getCount());
        server.reset(); // the session is gone: the pull-down reload is refused and none is shown
        pull.onPullDownToRefresh(records.listView);
        waitFor(() -> !SessionManager.getInstance().getUserInfo().isLoggedIn());
        // After logout the test idles briefly, so that any late list update would have been drawn
        // before the test checks that no record text is shown.
        idleFor(100);
        assertFalse(shownTexts(records).contains("工商银行（4567）"));
    }

    /** Rules: blank amount and password are refused on the phone; a lost session logs out and
     *  closes the form (no bank card screen was opened). */
    @Test
    public void cnyFormChecksInputAndLogsOutOnLostSession() {
        CashingActivity cashing = cashing(startLoggedIn());
        cashing.findViewById(R.id.btn_cashing_submit).performClick();
        // Both blank-field checks happen on the phone without a request, so the toast can be
        // asserted at once instead of waited for.
        assertEquals("Please enter the withdrawal amount", ShadowToast.getTextOfLatestToast());
        type(cashing, R.id.cashing_num, "10");
        cashing.findViewById(R.id.btn_cashing_submit).performClick();
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());

        type(cashing, R.id.cashing_pwd, "135790");
        type(cashing, R.id.cashing_code, "123456");
        // The reset drops the server's sessions, so the next submit carries a session key the
        // server no longer knows.
        server.reset();
        cashing.findViewById(R.id.btn_cashing_submit).performClick();
        waitFor(() -> "Session expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
        assertTrue(cashing.isFinishing());
    }

    /** The address is read from a QR image picked in the scanner; the withdrawal freezes the
     *  coin and its records open. */
    @Test
    public void withdrawsCoinToAddressReadFromQrImage() throws Exception {
        VtrCoinTiXianActivity withdraw = coinWithdraw(startLoggedIn());
        // the phone on silent: no beep is loaded (the host can't open its raw file descriptor)
        ((AudioManager) withdraw.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        withdraw.findViewById(R.id.scan_button).performClick();
        MipcaCaptureActivity scanner = opened(withdraw, MipcaCaptureActivity.class);
        // The right button on the scanner's action bar starts an image pick, not the camera. The
        // next started intent is that pick request.
        scanner.getActionBarView().findViewById(R.id.rightButton).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // a gallery app answers the picked photo's file path
        Uri image = Uri.parse("content://com.example.gallery/photos/7");
        // A cursor for the content URI with one row, whose DATA column is the path of the
        // generated PNG. This resolves the gallery URI to a file the scanner can decode.
        RoboCursor gallery = new RoboCursor();
        gallery.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        gallery.setResults(new Object[][] {{qrImage(BTC_ADDRESS)}});
        shadowOf(scanner.getContentResolver()).setCursor(image, gallery);
        // The gallery's answer is delivered to the scanner. Decoding the image should end the
        // scanner with its result, which the next assert checks.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(scanner.isFinishing());
        // Robolectric does not route one activity's result to another by itself. The scanner's
        // result code and intent are handed to the withdraw form by hand, under an intent naming
        // the scanner class.
        shadowOf(withdraw).receiveResult(new Intent(withdraw, MipcaCaptureActivity.class),
                shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(BTC_ADDRESS, text(withdraw, R.id.address_input));

        type(withdraw, R.id.amount_input, "1");
        type(withdraw, R.id.fund_password_input, "135790");
        withdraw.findViewById(R.id.send_code).performClick();
        waitFor(() -> server.state().smsCode(1, 1) != null && codeSent());
        type(withdraw, R.id.sms_code_input, server.state().smsCode(1, 1));
        withdraw.findViewById(R.id.submit_button).performClick();
        waitFor(() -> "withdrawal submitted".equals(ShadowToast.getTextOfLatestToast()));
        VtrCoinTXRecordsActivity records = opened(withdraw, VtrCoinTXRecordsActivity.class);
        waitFor(() -> shownTexts(records).contains(BTC_ADDRESS));
        // Coin 1 starts at 2 available. Withdrawing 1 leaves 1 available and freezes 1.
        assertArrayEquals(new double[] {1, 1}, server.state().balance(1, 1), 0);
    }

    /** Rules: an address of 30 characters or fewer is refused on the phone; a wrong password is
     *  refused by the server; nothing is frozen. */
    @Test
    public void coinWithdrawRefusesShortAddressAndWrongPassword() {
        VtrCoinTiXianActivity withdraw = coinWithdraw(startLoggedIn());
        // The first 30 of the 34 characters, which the phone refuses as too short.
        type(withdraw, R.id.address_input, BTC_ADDRESS.substring(0, 30));
        type(withdraw, R.id.amount_input, "1");
        type(withdraw, R.id.fund_password_input, "000000");
        withdraw.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter the withdrawal address", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.address_input, BTC_ADDRESS);
        // The address is now full length but no SMS code was typed, so this submit is refused on
        // the phone too.
        withdraw.findViewById(R.id.submit_button).performClick(); // no code: refused on the phone
        assertEquals("Please enter the SMS code", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.sms_code_input, "123456");
        withdraw.findViewById(R.id.submit_button).performClick();
        waitFor(() -> "wrong trade password".equals(ShadowToast.getTextOfLatestToast()));
        // Every attempt was refused, so coin 1 is still all available (2) with nothing frozen.
        assertArrayEquals(new double[] {2, 0}, server.state().balance(1, 1), 0);
    }

    /** The coin chosen in the drawer gives the records of that coin, ten a page; the last page
     *  says there are no more. */
    @Test
    public void coinRecordsOfTheChosenCoinPageToTheLast() {
        VtrCoinTiXianActivity withdraw = coinWithdraw(startLoggedIn());
        withdraw.getActionBarView().findViewById(R.id.leftButton).performClick();
        ((ListView) withdraw.findViewById(R.id.listView)).performItemClick(null, 1, 0);
        waitFor(() -> shownTexts(withdraw).contains("Available Litecoin：50.0000"));
        withdraw.getActionBarView().findViewById(R.id.rightButton).performClick();
        VtrCoinTXRecordsActivity records = opened(withdraw, VtrCoinTXRecordsActivity.class);
        waitFor(() -> records.adapter.getCount() == 10);
        new VtrCoinTXRecordsPullListener(records).onPullUpToRefresh(records.listView);
        waitFor(() -> "No more records".equals(ShadowToast.getTextOfLatestToast()));
        // The records are those of the chosen coin: 10 on the first page plus 1 on the next, 11 in
        // all.
        assertEquals(11, records.adapter.getCount());
        // Stopping and restarting the activity must neither reload nor duplicate the list, so the
        // count must still be 11.
        Instrumentation life = new Instrumentation(); // home, and back to the records
        life.callActivityOnStop(records);
        life.callActivityOnRestart(records);
        assertEquals(11, records.adapter.getCount());
    }

    /**
     * Starts the app, logs in and taps the wallet entry. The WalletActivity it starts is picked up
     * afterwards by cashing or coinWithdraw through opened.
     */
    private static MainActivity startLoggedIn() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_wallet).performClick();
        return main;
    }

    private static CashingActivity cashing(MainActivity main) {
        WalletActivity wallet = opened(main, WalletActivity.class);
        wallet.findViewById(R.id.cashing_layout).performClick();
        return opened(wallet, CashingActivity.class);
    }

    private static VtrCoinTiXianActivity coinWithdraw(MainActivity main) {
        WalletActivity wallet = opened(main, WalletActivity.class);
        wallet.findViewById(R.id.vtrcashing_layout).performClick();
        VtrCoinTiXianActivity withdraw = opened(wallet, VtrCoinTiXianActivity.class);
        // Waiting for the Bitcoin balance line means the form has loaded its data before any test
        // types or taps.
        waitFor(() -> shownTexts(withdraw).contains("Available Bitcoin：2.0000"));
        return withdraw;
    }

    /**
     * Sets the text directly, without key events. Only the field's content changes.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** A PNG file holding the QR code of {@code text}, as a photo in the gallery. */
    private static String qrImage(String text) throws Exception {
        // The QR code is encoded at 200 by 200, the same size as the image, so each matrix cell
        // maps to one pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // A set cell becomes a black pixel (0) and an unset one a white pixel (0xffffff),
                // giving dark modules on a light ground.
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // The temporary file is removed when the JVM exits, so test runs leave no images behind.
        file.deleteOnExit();
        ImageIO.write(img, "png", file);
        // The path is returned, not the image, because the fake gallery cursor answers file paths
        // in its DATA column.
        return file.getPath();
    }
}
