/*
 * Tests the saved-card list reached from the accounts screen. The list first waits for the one
 * card the server holds. A second card is added through BindBankCardActivity using an SMS code of
 * type 10. The bind screen's result is handed back by hand with receiveResult, because Robolectric
 * does not carry results between activities. The test then expects the list to reload to two rows,
 * and a tap to return the card's number, bank name, branch address and server id.
 */
package com.ixrenix.trade.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.newadd.activity.NewProperActivity;
import com.ixrenix.trade.wallet.activity.BindBankCardActivity;
import com.ixrenix.trade.wallet.activity.WalletTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BankListTest extends AppTest {

    /** The saved cards from the accounts screen; a card added there shows at once; a tapped card is returned. */
    @Test
    public void savedCardsListAndPicker() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_property).performClick();
        NewProperActivity proper = opened(main, NewProperActivity.class);
        proper.findViewById(R.id.ll_bank).performClick();
        BankListActivity list = opened(proper, BankListActivity.class);
        waitFor(() -> list.bankAdapter.getCount() == 1);

        list.findViewById(R.id.tv_add).performClick();
        BindBankCardActivity bind = opened(list, BindBankCardActivity.class);
        WalletTest.fill(bind, "招商银行", "6225880000002222", 1);
        bind.findViewById(R.id.send_code).performClick();
        // Waits for both the server-side code and the sent notice before typing the code.
        waitFor(() -> server.state().smsCode(1, 10) != null && codeSent());
        ((EditText) bind.findViewById(R.id.phone_code_edit)).setText(server.state().smsCode(1, 10));
        bind.findViewById(R.id.bind_button).performClick();
        waitFor(() -> "bank card bound".equals(ShadowToast.getTextOfLatestToast()));
        // Lets a second of scheduled work run after the bound toast, before the result is
        // delivered.
        idleFor(1000);
        shadowOf(list).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> list.bankAdapter.getCount() == 2);
        idleFor(100);
        assertTrue(shownTexts(list).containsAll(List.of("工商银行", "招商银行", "6225880000002222")));

        ListView lv = list.findViewById(R.id.lv_bank_list);
        // Row 1 is the card just added, so the result should describe it, not the first card.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("6225880000002222", picked.getStringExtra("banknum"));
        assertEquals("招商银行", picked.getStringExtra("bankname"));
        assertEquals("上海市上海市黄浦区天河路支行", picked.getStringExtra("address"));
        // The id extra is a string, so the server's numeric id is turned into a string for the
        // comparison.
        assertEquals("" + server.state().cards(1).get(1).id, picked.getStringExtra("id"));
    }
}
