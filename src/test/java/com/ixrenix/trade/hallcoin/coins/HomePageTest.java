package com.ixrenix.trade.hallcoin.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;

import org.junit.Test;

public class HomePageTest extends AppTest {

    /** J05: the Home tab lists the coins' quotes, takes new prices on its timer, and a tap trades that coin. */
    @Test
    public void quotesRefreshAndOpenTheTradeTab() {
        MainActivity main = startApp();
        waitFor(() -> shownTexts(main).contains("Ethereum"));
        assertTrue(shownTexts(main).contains("2600.00"));

        server.state().trade(3, 2700, 1, System.currentTimeMillis());
        idleFor(5000);
        waitFor(() -> shownTexts(main).contains("2700.00"));

        ListView list = (ListView) main.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(2), 2, list.getAdapter().getItemId(2));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpBack)).getCurrentItem());
        idleFor(600);
        TextView title = (TextView) main.getActionBar().getCustomView().findViewById(R.id.title);
        assertTrue(title.getText().toString().startsWith("ETH"));
    }
}
