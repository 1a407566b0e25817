/*
 * Checks the accounts screen, opened from the Me tab's accounts row after login, ends up showing
 * four cards titled for the CNY, Bitcoin, Litecoin and Ethereum accounts.
 */
package com.ixrenix.trade.newadd.activity;

import static org.junit.Assert.assertTrue;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;

import java.util.List;

import org.junit.Test;

public class NewProperTest extends AppTest {

    /** One card per account held, from the Me tab's accounts row. */
    @Test
    public void accountsSummaryShowsACardPerAccount() {
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.user_property).performClick();
        NewProperActivity proper = opened(main, NewProperActivity.class);
        // Waits for four items in the adapter, then idles so the list lays the rows out before
        // their texts are read.
        waitFor(() -> proper.adapter.getCount() == 4);
        idleFor(100);
        List<String> shown = shownTexts(proper);
        // The shown list is the failure message, so a miss prints every text that was on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("人民币账户(￥)", "Bitcoin账户(B)", "Litecoin账户(Ł)", "Ethereum账户(E)")));
    }
}
