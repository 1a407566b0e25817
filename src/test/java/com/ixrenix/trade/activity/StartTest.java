/*
 * Checks app start-up behaviour under Robolectric: the one-time guide, tab and title switching
 * with the Back warning, the update dialog driven by the version the test server reports, and the
 * saved language preference. Each test builds its screens through the AppTest helpers. Server
 * state is set before startApp, so the version check at start sees it.
 */
package com.ixrenix.trade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.util.PrefsUtil;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /** The first launch shows the guide, whose last page enters the app; later launches skip it. */
    @Test
    public void firstLaunchShowsTheGuideOnce() {
        GuideActivity guide = (GuideActivity) launch();
        View enter = guide.findViewById(R.id.enterButton);
        // The enter button stays hidden until the pager reaches its last page, index 2.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        opened(guide, MainActivity.class);

        // Finishing the guide records that it was seen, so the next launch goes straight to
        // MainActivity.
        Activity second = launch();
        assertTrue(second instanceof MainActivity);
    }

    /** The four tabs switch page and title; Back once warns before leaving. */
    @Test
    public void tabsSwitchPagesAndTitles() {
        MainActivity main = startApp();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vpBack);
        int[] tabs = {R.id.tab_trade, R.id.tab_news, R.id.tab_user, R.id.tab_home};
        String[] titles = {"Trade", "News", "Me", "Home"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Tabs are clicked in the order trade, news, user, home, which land on pages 1, 2, 3,
            // 0; for example i=3 (home) gives (3+1)%4=0.
            assertEquals((i + 1) % 4, pages.getCurrentItem());
            assertEquals(titles[i], ((TextView) main.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // Only one Back press is sent: it shows the exit toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.main_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** A newer forced version offers only the download; an optional one can be put off. */
    @Test
    public void versionCheckOffersTheUpdate() {
        // true marks version 2.0 as forced.
        server.state().setVersion("2.0", true);
        MainActivity main = startApp();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals("New version: 2.0", ((TextView) forced.findViewById(R.id.tv_hint)).getText().toString());
        // On a forced update, confirm starts the download but the dialog stays open, so the app
        // can't be used without updating.
        forced.findViewById(R.id.btn_confirm).performClick();
        assertTrue(forced.isShowing());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request's URI is built from the reported version, here 2.0.
        assertEquals("http://app-download.example/android/trade_2.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(main.getString(R.string.update_disclaimer), ShadowToast.getTextOfLatestToast());

        // Clears the last dialog, so the wait below sees the second start's dialog, not the forced
        // one still shown.
        ShadowDialog.reset();
        server.state().setVersion("2.1", false);
        startApp();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog optional = ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.btn_cancel).performClick();
        assertFalse(optional.isShowing());
    }

    /** The saved language choice is applied when a screen opens. */
    @Test
    public void savedLanguageIsApplied() {
        // Stored value 1 for language_choice maps to Locale.SIMPLIFIED_CHINESE once a screen
        // opens.
        PrefsUtil.putPreference(RuntimeEnvironment.getApplication(), "language_choice", 1);
        MainActivity main = startApp();
        assertEquals(Locale.SIMPLIFIED_CHINESE, main.getResources().getConfiguration().locale);
    }
}
