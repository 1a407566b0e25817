package com.ixrenix.trade.newadd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.rlfr.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeverTest extends AppTest {

    /** Start: the Trade tab (coin BTC) logged in, its lever button. */
    private static LeverApplyActivity openLever() {
        // Same start as the Trade tab: logged in, first coin, its wallet loaded.
        MainActivity main = startApp();
        login(main);
        main.findViewById(R.id.tab_trade).performClick();
        idleFor(600);
        waitFor(() -> text(main, R.id.availableAmountText).equals("100000.00"));
        // Looked up from the main screen, which holds the trade page's views.
        main.findViewById(R.id.leverApplyButton).performClick();
        LeverApplyActivity lever = opened(main, LeverApplyActivity.class);
        // Done once the screen shows a limit in BTC and the coin's name.
        waitFor(() -> text(lever, R.id.limit_view).matches("[\\d.]+BTC") && text(lever, R.id.coin_type_view).equals("Bitcoin"));
        return lever;
    }

    private static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The page (0 apply, 1 current, 2 history) after tapping its tab. */
    private static View page(LeverApplyActivity lever, int tab, int index) {
        // The half second lets the tab switch its fragment before the page is read.
        lever.findViewById(tab).performClick();
        idleFor(500);
        return lever.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Waits for {@code rows} rows on a page's list and for all its loads to come back (a row listed
     *  twice would show then), lets it lay them out, and returns the list. */
    private static ListView rows(View page, int rows) {
        ListView list = (ListView) page.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == rows);
        quiet();
        idleFor(300);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    /** Picks row {@code position} in the coin chooser and hands its result back, as the system would. */
    private static void chooseCoin(LeverApplyActivity lever, int position) {
        // Row positions used here: 0 CNY, 1 and 4 other coins, 2 LTC.
        lever.findViewById(R.id.coin_type_view).performClick();
        ChoiceLeverTypeActivity choice = opened(lever, ChoiceLeverTypeActivity.class);
        ListView list = (ListView) choice.findViewById(R.id.list_question);
        // getChildAt needs the chooser's rows laid out. The chooser finishes itself on a pick.
        list.performItemClick(list.getChildAt(position), position, position);
        assertTrue(choice.isFinishing());
        // Robolectric does not pass results between screens on its own.
        shadowOf(lever).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    }

    /**
     * Waits for that exact toast, because server refusals come back later than phone checks.
     */
    private static void submit(Activity screen, int input, int button, String amount, String toast) {
        ((EditText) screen.findViewById(input)).setText(amount);
        screen.findViewById(button).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A loan in CNY and one in LTC, each picked in the chooser; more than can be borrowed is refused. */
    @Test
    public void appliesForLoansInCnyAndInACoin() {
        LeverApplyActivity lever = openLever();
        chooseCoin(lever, 0);
        waitFor(() -> text(lever, R.id.limit_view).equals("218980CNY"));
        assertEquals("CNY", text(lever, R.id.coin_view));
        // 218981 is one over the limit shown.
        submit(lever, R.id.amount_input, R.id.submit_button, "218981", "amount exceeds what can be borrowed");
        ((EditText) lever.findViewById(R.id.amount_input)).setText("1000");
        lever.findViewById(R.id.submit_button).performClick(); // tapped twice before the reply: one loan
        submit(lever, R.id.amount_input, R.id.submit_button, "1000", "borrowed 1000.0 CNY");
        waitFor(() -> text(lever, R.id.rate_view).equals("6012CNY"));
        assertEquals(101000, server.state().balance(1, 0)[0], 1e-9);

        chooseCoin(lever, 2);
        // 50 LTC held + 4.5 borrowed = 54.5.
        waitFor(() -> text(lever, R.id.coin_type_view).equals("Litecoin") && text(lever, R.id.rate_view).equals("0LTC"));
        submit(lever, R.id.amount_input, R.id.submit_button, "4.5", "borrowed 4.5 LTC");
        assertEquals(54.5, server.state().balance(1, 2)[0], 1e-9);
        // The one open loan plus the CNY and LTC loans: three rows.
        rows(page(lever, R.id.tab_current, 1), 3);
    }

    /** Rules: a blank amount is refused on the phone, a coin without loans by the server, an expired session logs out. */
    @Test
    public void applyRefusals() {
        LeverApplyActivity lever = openLever();
        submit(lever, R.id.amount_input, R.id.submit_button, "", "Please enter the amount");
        chooseCoin(lever, 4);
        waitFor(() -> "no loans in this coin".equals(ShadowToast.getTextOfLatestToast()));
        // Only the open loan from before is left, so no loan was made.
        assertEquals(1, server.state().loans(1, true).size());

        // The server forgets the session; the chooser's next call is answered as expired.
        server.reset();
        chooseCoin(lever, 1);
        waitFor(() -> "session expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().getUserInfo().isLoggedIn());
    }

    /** The open loan, listed once, and the warning line. */
    @Test
    public void showsOpenLoansAndTheWarningLine() {
        View current = page(openLever(), R.id.tab_current, 1);
        View row = rows(current, 1).getChildAt(0);
        assertEquals("CNY 5010.0 10.0 0.05", text(row, R.id.lever_type) + " " + text(row, R.id.lever_should_return)
                + " " + text(row, R.id.lever_sxf) + " " + text(row, R.id.lever_fl));
        // The warning line is shown without the notice view.
        waitFor(() -> text(current, R.id.first_text_view).equals("5511.00"));
        assertEquals(View.GONE, current.findViewById(R.id.view_notice).getVisibility());
    }

    /** Repay on the open loan shows its figures and the balance; a part repaid reduces it. */
    @Test
    public void repaysPartOfALoan() {
        LeverApplyActivity lever = openLever();
        rows(page(lever, R.id.tab_current, 1), 1).getChildAt(0).findViewById(R.id.lever_return).performClick();
        LeverReturnActivity repay = opened(lever, LeverReturnActivity.class);
        waitFor(() -> text(repay, R.id.tv_value7).equals("100000.0CNY"));
        assertEquals("5010.0CNY 10.0CNY 5010.0CNY", text(repay, R.id.tv_value4) + " " + text(repay, R.id.tv_value5)
                + " " + text(repay, R.id.tv_value6));
        // 5010 owed − 2000 = 3010 left, and 100000 − 2000 = 98000 in the account. On success the
        // screen closes itself.
        submit(repay, R.id.et_amount, R.id.btn_repay, "2000", "repaid, still owed 3010.0");
        assertTrue(repay.isFinishing());
        assertEquals(98000, server.state().balance(1, 0)[0], 1e-9);
        assertEquals(3010, server.state().loans(1, true).get(0).rest(), 1e-9);
    }

    /** Rules: a blank amount is refused on the phone, more than owed by the server; the whole sum closes the loan. */
    @Test
    public void repayRefusalsAndClosing() {
        LeverApplyActivity lever = openLever();
        rows(page(lever, R.id.tab_current, 1), 1).getChildAt(0).findViewById(R.id.lever_return).performClick();
        LeverReturnActivity repay = opened(lever, LeverReturnActivity.class);
        submit(repay, R.id.et_amount, R.id.btn_repay, "", "Please enter the amount");
        // One cent over what is owed. The refusal keeps the screen open.
        submit(repay, R.id.et_amount, R.id.btn_repay, "5010.01", "amount must be positive and at most 5010.0");
        assertFalse(repay.isFinishing());
        submit(repay, R.id.et_amount, R.id.btn_repay, "5010", "loan repaid");
        assertTrue(server.state().loans(1, true).isEmpty());
        // The closed loans are this one and the one already in the history.
        assertEquals(2, server.state().loans(1, false).size());
    }

    /** The repaid loan in the history, marked repaid, with no Repay button. */
    @Test
    public void showsTheLoanHistory() {
        View row = rows(page(openLever(), R.id.tab_history, 2), 1).getChildAt(0);
        assertEquals("LTC 0.03", text(row, R.id.lever_type) + " " + text(row, R.id.lever_sxf));
        // isShown is true only if the row and all its parents are visible.
        assertTrue(row.findViewById(R.id.return_status).isShown());
        assertFalse(row.findViewById(R.id.lever_return).isShown());
    }
}
