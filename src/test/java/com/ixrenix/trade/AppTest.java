package com.ixrenix.trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.activity.SplashActivity;
import com.ixrenix.trade.activity.StartActivity;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.TradeCoinStorage;
import com.ixrenix.trade.hallcoin.entry.TradeCoinInfo;
import com.ixrenix.trade.news.newslist.NewsListStore;
import com.ixrenix.trade.rlfr.ScoreManager;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.wallet.model.CoinListStore;
import com.ixrenix.trade.wallet.model.OrderStore;
import com.ixrenix.trade.wallet.model.PagedListStore;
import com.ixrenix.trade.wallet.model.SummaryHolder;
import com.ixrenix.trade.wallet.model.TabStore;
import com.ixrenix.trade.wallet.model.TradeRecordStore;
import com.ixrenix.trade.wallet.model.WalletStore;

import exchange.ExchangeServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared test host: the exchange server stand-in, the app's start, and waiting for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final ExchangeServer server = ExchangeServer.start(0);

    /** The app's start reads the server address, and Robolectric creates the app before each test. */
    @BeforeClass
    public static void setServerAddress() {
        System.setProperty("trade.server", server.baseUrl());
    }

    @Before
    public void resetApp() {
        server.reset();
        SessionManager.getInstance().logout();
        ServerConfig.getInstance().resetBaseUrl(0);
        AppConfig.versionChecked = 0;
        // the app's list stores live as long as the process: a fresh start has them empty
        NewsListStore.getInstance().clearNews();
        CoinListStore.getInstance().clear();
        TabStore.getInstance().clear();
        PagedListStore.getInstance().clear();
        OrderStore.getInstance().clear();
        WalletStore.getInstance().clear();
        TradeRecordStore.getInstance().clear();
        SummaryHolder.getInstance().setSummary(new AssetSummary());
        // the quotes, the trade tab's coin, depth and wallet, and the level: a screen shows them at once
        HallCoinStorage.getInstance().archiveCoins();
        HallCoinStorage.getInstance().archiveCoins();
        TradeCoinStorage t = TradeCoinStorage.getInstance();
        t.getOpenOrders().clear();
        t.getCancelledOrders().clear();
        t.getHistoryOrders().clear();
        t.setSelectedCoin(new TradeCoinInfo());
        t.setSelectedDetail(new AssetSummary());
        t.setPage(1);
        t.setPageSize(1);
        ScoreManager.getInstance().setLevel(0);
    }

    /** Replies still on their way reach this test's screens, not the next test's. */
    @After
    public void settleReplies() {
        quiet();
    }

    /** The launcher icon tapped: StartActivity, then each screen it starts, until one stays. */
    public static Activity launch() {
        return follow(Robolectric.buildActivity(StartActivity.class).setup().get());
    }

    /** A returning user's start (the guide already seen) up to the main screen and its quotes. */
    protected static MainActivity startApp() {
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, 0).edit()
                .putBoolean("isFirstIn", false).commit();
        MainActivity main = (MainActivity) launch();
        waitFor(() -> !HallCoinStorage.getInstance().getCoins().isEmpty()); // the Trade tab opens on the first coin
        return main;
    }

    /** Runs the screens that {@code from} starts (as the system would), returns the last one. */
    public static Activity follow(Activity from) {
        Activity top = from;
        for (Intent next; (next = nextStarted(top)) != null;) {
            top = open(next);
        }
        return top;
    }

    static Intent nextStarted(Activity from) {
        idleFor(3000);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen an intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen {@code from} has just started, opened. */
    protected static <T extends Activity> T opened(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return expected.cast(open(next));
    }

    /** Types the account and password on the login screen and taps login (a user's pace: the screen
     *  ignores a second tap within 500 ms). */
    protected static void submitLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        sleep(501);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** Logs in from the Me tab as a user would, waiting until the session and the level are filled. */
    protected static void login(MainActivity main, String account, String password) {
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(R.id.user_login).performClick();
        submitLogin(opened(main, LoginActivity.class), account, password);
        int level = server.state().user(account).flevel;
        waitFor(() -> SessionManager.getInstance().getUserInfo().isLoggedIn() && ScoreManager.getInstance().getLevel() == level);
    }

    /** The seeded verified user with a trade password and balances. */
    protected static void login(MainActivity main) {
        login(main, "alice@example.com", "alice123");
    }

    /** The app has shown the reply to its SMS code request (the code itself is in the server's state). */
    protected static boolean codeSent() {
        return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("code sent to ");
    }

    /** Runs {@code step} with the server unreachable, until the app shows its network error {@code shown}. */
    protected static void offline(String shown, Runnable step) {
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerConfig.API_HOST = "http://localhost:" + closed.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            ServerConfig.getInstance().resetBaseUrl(0);
            ShadowToast.reset();
            step.run();
            waitFor(() -> shown.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ServerConfig.API_HOST = server.baseUrl();
            ServerConfig.getInstance().resetBaseUrl(0);
        }
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets replies still on their way arrive for {@code millis} of real time. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets every request the app has sent come back and be handled. */
    protected static void quiet() {
        waitFor(() -> !requestsOnTheirWay() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A request waits in one of Volley's queues, or a dispatcher thread is working on one. */
    private static boolean requestsOnTheirWay() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() * 2 + 16];
        int n = root.enumerate(threads);
        try {
            for (int i = 0; i < n; i++) {
                Thread t = threads[i];
                boolean cache = t instanceof CacheDispatcher;
                if (!cache && !(t instanceof NetworkDispatcher)) {
                    continue;
                }
                if (t.getState() != Thread.State.WAITING) { // idle dispatchers wait on an empty queue
                    return true;
                }
                for (String name : cache ? new String[] {"mCacheQueue", "mNetworkQueue"} : new String[] {"mQueue"}) {
                    Field f = t.getClass().getDeclaredField(name);
                    f.setAccessible(true);
                    if (!((Collection<?>) f.get(t)).isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return false;
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets replies from the server arrive until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /** The texts a user sees on the screen of {@code activity}, in layout order. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        // lay out what changed since the last frame: frames wait for the paused clock
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        collect(root, texts);
        return texts;
    }

    /** A text colour stands out (contrast ratio 3 at least) from the nearest solid background behind {@code view}
     *  (the light theme's white where there is none). */
    protected static boolean readable(int color, View view) {
        int background = Color.WHITE;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                background = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        double fg = Color.luminance(color), bg = Color.luminance(background);
        return (Math.max(fg, bg) + 0.05) / (Math.min(fg, bg) + 0.05) >= 3;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
