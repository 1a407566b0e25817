/*
 * Drives the wallet address book through the app's screens against the test server. addressBook()
 * logs in and walks from the main screen through the assets screen to WalletAddressActivity, whose
 * three CoinAddressFragment tabs each hold a ListView that list() reads. One test checks what each
 * tab lists when the book opens. The other opens the add screen from the second tab's empty row,
 * sees a wrong SMS code refused, requests a real code and saves. It then hands the add screen's
 * result back to the book by hand so the book's lists reload.
 */
package com.ixrenix.trade.newadd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.charge.fragment.CoinAddressFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletAddressTest extends AppTest {

    /**
     * A Litecoin-format address typed on the LTC tab; its remark is later read back from the
     * server's list given by coinAddresses(1, 2).
     */
    static final String LTC_ADDRESS = "LVg2kJoFNg45Nbpy53h7Fe1wKyeXVRhMH9";

    /** From My assets, the address book loads each coin's saved addresses when it opens. */
    @Test
    public void listsEachCoinsAddressesOnOpen() {
        WalletAddressActivity book = addressBook();
        // The first and third tabs must each have loaded their one row before any texts are read;
        // the second tab stays empty.
        waitFor(() -> list(book.firstFragment).getCount() == 1 && list(book.thirdFragment).getCount() == 1);
        assertTrue(shownTexts(book).contains("1BoatSLRHtKNngkdXEeobR76b53LETtpyT"));
        assertTrue(shownTexts(book).contains("cold wallet"));
        assertEquals(0, list(book.secondFragment).getCount());
    }

    /** An address added on the LTC tab is saved with a type 8 code and then listed, the other
     *  lists reloaded as they were; a wrong code is refused by the server. */
    @Test
    public void addsAnAddressThenItIsListed() {
        WalletAddressActivity book = addressBook();
        waitFor(() -> list(book.firstFragment).getCount() == 1);
        book.findViewById(R.id.common_tab2_text).performClick();
        book.secondFragment.getView().findViewById(R.id.listview_item_empty).performClick();
        AddCoinAddressActivity add = opened(book, AddCoinAddressActivity.class);
        // The second tab passes id "2" to the add screen, the same coin number the server's
        // address list is read with at the end.
        assertEquals("2", add.getIntent().getStringExtra("id"));
        type(add, R.id.address_edittext, LTC_ADDRESS);
        type(add, R.id.notes_edittext, "my ltc");
        type(add, R.id.pcode_edittext, "000000");
        add.findViewById(R.id.submit).performClick();
        waitFor(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the add screen open, so the same screen is reused for the retry.
        assertFalse(add.isFinishing());

        add.findViewById(R.id.send_code).performClick();
        // Waits both for the server to hold a type 8 code and for the app to report it sent, so
        // the code typed next is the one just issued.
        waitFor(() -> server.state().smsCode(1, 8) != null && codeSent());
        type(add, R.id.pcode_edittext, server.state().smsCode(1, 8));
        add.findViewById(R.id.submit).performClick();
        waitFor(() -> add.isFinishing());
        assertEquals("address saved", ShadowToast.getTextOfLatestToast());
        // The book is given the add screen's result code and data through receiveResult, since
        // Robolectric does not deliver the result by itself; this triggers the reload checked
        // below.
        shadowOf(book).receiveResult(new Intent(book, AddCoinAddressActivity.class),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> list(book.secondFragment).getCount() == 1);
        quiet(); // the BTC list's reload too: it shows one address, not the first one twice
        idleFor(500);
        assertEquals(1, list(book.firstFragment).getCount());
        assertEquals("my ltc", server.state().coinAddresses(1, 2).get(0).remark);
    }

    /**
     * Starts the app, logs in, then opens the assets screen and the address book from it; opened()
     * checks each screen's class.
     */
    private static WalletAddressActivity addressBook() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_property).performClick();
        NewProperActivity assets = opened(main, NewProperActivity.class);
        assets.findViewById(R.id.ll_address).performClick();
        return opened(assets, WalletAddressActivity.class);
    }

    private static ListView list(CoinAddressFragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.listview);
    }

    private static void type(AddCoinAddressActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }
}
