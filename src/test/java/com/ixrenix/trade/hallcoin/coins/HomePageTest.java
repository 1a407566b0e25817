/*
 * Checks the Home tab's quote list. Rows load from the server, and every text field must be
 * readable against its row. A new trade on the server must show after the refresh timer fires.
 * Tapping a row must switch the pager to the trade page, titled with that coin.
 */
package com.ixrenix.trade.hallcoin.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;

import org.junit.Test;

public class HomePageTest extends AppTest {

    /** The Home tab lists the coins' quotes (readable on their rows), takes new prices on its timer, and a tap trades that coin. */
    @Test
    public void quotesRefreshAndOpenTheTradeTab() {
        MainActivity main = startApp();
        waitFor(() -> shownTexts(main).contains("Ethereum"));
        assertTrue(shownTexts(main).contains("2600.00"));
        ListView list = (ListView) main.findViewById(R.id.list);
        View row = list.getChildAt(0); // no earlier quote: the price in white
        for (int id : new int[] {R.id.coin_name_txt, R.id.market_txt, R.id.last_price_txt, R.id.changing_txt,
                R.id.high_data_txt, R.id.low_data_txt, R.id.volume_data_txt}) {
            // Each field's text colour must stay readable against its row.
            assertTrue(readable(((TextView) row.findViewById(id)).getCurrentTextColor(), row));
        }

        // Records an ETH (coin 3) trade at 2700, which the next refresh should show as 2700.00.
        server.state().trade(3, 2700, 1, System.currentTimeMillis());
        // Advances five seconds so the quote timer fires and fetches again.
        idleFor(5000);
        waitFor(() -> shownTexts(main).contains("2700.00"));

        // Row 2 is ETH, and tapping it moves the pager to page 1, the trade page.
        list.performItemClick(list.getChildAt(2), 2, list.getAdapter().getItemId(2));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpBack)).getCurrentItem());
        // Lets 600 ms of scheduled work run, so the title is updated before it is read.
        idleFor(600);
        TextView title = (TextView) main.getActionBar().getCustomView().findViewById(R.id.title);
        assertTrue(title.getText().toString().startsWith("ETH"));
    }
}
