/*
 * Drives the News tab end to end against the test server: the listing and its cycling banner,
 * pull-down reloads, likes, the detail page, items the server has dropped, and a lost connection.
 * The server's news is keyed by id; the tests treat 11 as the maintenance notice and 12 as the
 * Litecoin item. Each test starts the app and calls newsTab, which waits until three rows are laid
 * out. Rows are then found by title among the ListView's current children, and reloads are started
 * by a simulated finger drag, not by calling the refresh listener.
 */
package com.ixrenix.trade.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.news.newsdetail.NewsDetailActivity;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.widget.ImagePager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {
    /**
     * Title of the server item with id 11; most tests find its row, like button and like count
     * through this text.
     */
    private static final String NOTICE = "Weekend maintenance notice";

    /** The News tab lists the server's news under a cycling banner; a pull-down reloads; More opens the info page. */
    @Test
    public void listsNewsAndReloadsOnPullDown() {
        MainActivity main = startApp();
        ListView list = newsTab(main);
        // texts flattens the row's non-empty TextViews in view order, so the row shows title,
        // date, coin and a like count of 7.
        assertEquals("[Litecoin deposits resume, 2017-03-08, LTC, 7]", texts(row(list, "Litecoin deposits resume")).toString());
        assertEquals(3, shown(list));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_empty).getVisibility());
        ImagePager banner = main.findViewById(R.id.image_pager);
        // The banner is expected to move on by itself: after 3000 ms of idle time its current page
        // must differ.
        int page = banner.getCurrentItem();
        idleFor(3000);
        assertNotEquals(page, banner.getCurrentItem());

        // Removing id 12 on the server, then reloading, must drop the Litecoin row (3 rows become
        // 2) and end the refreshing state.
        server.state().news.remove(12);
        pullDown(main);
        waitFor(() -> shown(list) == 2);
        assertNull(row(list, "Litecoin deposits resume"));
        assertFalse(((PullToRefreshListView) main.findViewById(R.id.list_view_news)).isRefreshing());

        main.findViewById(R.id.button_more).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.coinapp.example/activity/info.html", web.getDataString());
    }

    /** A like is counted on the server and shown; the button stays off for that user, another user may like. */
    @Test
    public void likeCountsOncePerUser() {
        MainActivity main = startApp();
        ListView list = newsTab(main);
        like(row(list, NOTICE));
        // The notice starts at 3 likes, so one like must bring the server to 4 before the row
        // shows "4".
        waitFor(() -> server.state().news.get(11).like == 4);
        waitFor(() -> "4".equals(likeCount(row(list, NOTICE))));
        assertFalse(likeButton(list, NOTICE).isEnabled());
        // The like is also kept in preferences under key "11_0", so after a reload brings a new
        // count (6) the button stays off.
        assertEquals("{\"isz\":1}", PrefsUtil.getPreference(main, "11_0", ""));

        server.state().news.get(11).like = 6;
        pullDown(main);
        waitFor(() -> "6".equals(likeCount(row(list, NOTICE))));
        assertFalse(likeButton(list, NOTICE).isEnabled());

        // A different user logs in; after re-entering the tab and reloading, that user's button is
        // enabled and a like moves 6 to 7.
        login(main);
        main.findViewById(R.id.tab_news).performClick();
        pullDown(main);
        waitFor(() -> likeButton(list, NOTICE).isEnabled());
        like(row(list, NOTICE));
        waitFor(() -> "7".equals(likeCount(row(list, NOTICE))));
        assertEquals(7, server.state().news.get(11).like);
    }

    /** Tapping a news item opens its detail with the title, date and text from the server. */
    @Test
    public void opensDetailFromTheList() {
        MainActivity main = startApp();
        NewsDetailActivity detail = openDetail(main, newsTab(main), NOTICE);
        waitFor(() -> shownTexts(detail).contains("Trading pauses on Sunday from 02:00 to 04:00 for maintenance."));
        assertEquals(NOTICE, ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        assertEquals("2017-03-05", ((TextView) detail.findViewById(R.id.text_date)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Items the server no longer has: like refused (10001), detail closes its loading with nothing shown, list emptied. */
    @Test
    public void itemsGoneFromTheServer() {
        MainActivity main = startApp();
        ListView list = newsTab(main);
        // Rebinding a row installs a new click listener, so a listener that differs from this one
        // marks that the rows were redrawn.
        View.OnClickListener bound = shadowOf(likeButton(list, NOTICE)).getOnClickListener();
        server.state().news.remove(11);
        like(row(list, NOTICE));
        // the reply redraws the rows
        waitFor(() -> shadowOf(likeButton(list, NOTICE)).getOnClickListener() != bound);
        // The refused like changes nothing: the count stays 3, the button stays on, and the stored
        // value records 0.
        assertEquals("3", likeCount(row(list, NOTICE)));
        assertTrue(likeButton(list, NOTICE).isEnabled());
        assertEquals("{\"isz\":0}", PrefsUtil.getPreference(main, "11_0", ""));

        NewsDetailActivity detail = openDetail(main, list, NOTICE);
        // For an item the server no longer has, the loading dialog closes and the title stays
        // empty.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());

        // With no news left on the server, a reload must empty the adapter, not keep the old rows.
        server.state().news.clear();
        pullDown(main);
        waitFor(() -> shown(list) == 0);
    }

    /** No connection: a reload keeps the list, a like is not counted, a detail ends its loading; each shows the network error. */
    @Test
    public void networkDownKeepsTheList() {
        MainActivity main = startApp();
        ListView list = newsTab(main);
        // Each failing action runs inside offline with the expected error text; afterwards the
        // list keeps its 3 rows and stops refreshing.
        offline("Network error", () -> pullDown(main));
        assertEquals(3, shown(list));
        assertFalse(((PullToRefreshListView) main.findViewById(R.id.list_view_news)).isRefreshing());

        offline("Network error", () -> like(row(list, NOTICE)));
        assertEquals("3", likeCount(row(list, NOTICE)));
        assertTrue(likeButton(list, NOTICE).isEnabled());

        offline("Network error", () -> openDetail(main, list, NOTICE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server count is still 3, so the like made while offline never reached it.
        assertEquals(3, server.state().news.get(11).like);
    }

    /**
     * The tab holds a PullToRefreshListView; the inner ListView is what owns the adapter and the
     * laid-out rows. The wait checks both the count and that the Litecoin row is laid out, because
     * row only searches children that exist.
     */
    private static ListView newsTab(MainActivity main) {
        main.findViewById(R.id.tab_news).performClick();
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.list_view_news)).getRefreshableView();
        waitFor(() -> shown(list) == 3 && row(list, "Litecoin deposits resume") != null);
        return list;
    }

    /**
     * performItemClick needs the adapter position, which counts header views; getPositionForView
     * gives that position from the row itself.
     */
    private static NewsDetailActivity openDetail(MainActivity main, ListView list, String title) {
        View row = row(list, title);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return opened(main, NewsDetailActivity.class);
    }

    /** News rows the list shows (without its headers). */
    private static int shown(ListView list) {
        // With headers, such as the banner, the adapter is a HeaderViewListAdapter, so unwrapping
        // it counts only news items. Before the first load there is no adapter, which counts as 0.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The laid-out row with that title, or null. */
    private static View row(ListView list, String title) {
        // Only children that are currently laid out are searched, so a row scrolled off screen
        // gives null, and likeButton would then throw.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.text_title);
            if (t != null && title.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static View likeButton(ListView list, String title) {
        return row(list, title).findViewById(R.id.but_like_date);
    }

    private static void like(View row) {
        row.findViewById(R.id.but_like_date).performClick();
    }

    private static String likeCount(View row) {
        return ((TextView) row.findViewById(R.id.text_like_count)).getText().toString();
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(MainActivity main) {
        // The drag starts at y 150, moves 40 px every 10 ms for ten steps and lets go at y 550 at
        // 120 ms: a 400 px pull from the top, centred across the width.
        View v = main.findViewById(R.id.list_view_news);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 150, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 150 + i * 40, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 550, 0));
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A depth-first walk: a view's own non-empty text comes before its children's, which keeps
        // the texts in the order the row shows them.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
