/*
 * Tests the online support flow through its screens. A shared helper logs in, opens the question
 * screen from the Me tab's support row and waits for its default type. One test picks another type
 * in the chooser, sends a too-short and then a valid question, and checks both the records screen
 * and the questions the server stored. The other opens the records from the header icon, reads a
 * thread with its answer, and posts a reply that appears in the thread and is stored on the
 * server.
 */
package com.ixrenix.trade.newadd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;

import exchange.State.Question;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SupportQATest extends AppTest {

    private static OnlineQAActivity support(MainActivity main) {
        login(main);
        main.findViewById(R.id.user_qa).performClick();
        OnlineQAActivity qa = opened(main, OnlineQAActivity.class);
        // Tapping waits until the type field shows its default, so later taps act on a filled
        // screen.
        waitFor(() -> "Account and security".equals(qa.tvQuestionType.getText().toString()));
        return qa;
    }

    /** A question of a chosen type (under 10 characters refused); after sending, my questions show it. */
    @Test
    public void asksAQuestionOfAChosenType() {
        OnlineQAActivity qa = support(startApp());
        qa.findViewById(R.id.rl_question_type).performClick();
        QuestionTypeActivity types = opened(qa, QuestionTypeActivity.class);
        // Item 2 is the third row, which the next assertion shows is Trading. The chooser's result
        // is handed back by hand, as the system would on finish.
        shadowOf((ListView) types.findViewById(R.id.question_type_list)).performItemClick(2);
        shadowOf(qa).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("Trading", qa.tvQuestionType.getText().toString());

        EditText content = (EditText) qa.findViewById(R.id.et_content);
        // "Fees now?" is 9 characters, one short of 10, so the phone refuses it with the
        // wallet_charge_nok text.
        content.setText("Fees now?");
        qa.findViewById(R.id.btn_submit).performClick();
        assertEquals(qa.getString(R.string.wallet_charge_nok), ShadowToast.getTextOfLatestToast());

        content.setText("How do I place a limit order?");
        qa.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "question submitted".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send closes the question screen and opens the records screen from it.
        assertTrue(qa.isFinishing());
        QARecordsAtivity records = opened(qa, QARecordsAtivity.class);
        // Two questions: the user's earlier one plus the new one. The idle lets the rows lay out
        // before their texts are read.
        waitFor(() -> records.questionList.size() == 2);
        idleFor(100);
        assertTrue(shownTexts(records).containsAll(List.of("Trading", "How do I place a limit order?", "Unresolved")));
        List<Question> asked = server.state().questions(1);
        assertEquals(2, asked.size());
        // The new question is second, and 3 is the type stored for the Trading choice.
        assertEquals(3, asked.get(1).ftype);
    }

    /** My questions from the header icon, a thread with its answer, and a reply that then shows in it. */
    @Test
    public void repliesInAThread() {
        OnlineQAActivity qa = support(startApp());
        qa.headerImage.performClick();
        QARecordsAtivity records = opened(qa, QARecordsAtivity.class);
        waitFor(() -> records.questionList.size() == 1);
        idleFor(100);
        assertTrue(shownTexts(records).containsAll(List.of("Deposit and withdrawal", "How long does a bank withdrawal take?", "Resolved")));

        shadowOf((ListView) records.findViewById(R.id.records_details_list)).performItemClick(0);
        QADetailAtivity detail = opened(records, QADetailAtivity.class);
        waitFor(() -> detail.details.size() == 1);
        idleFor(100);
        assertTrue(shownTexts(detail).contains("Withdrawals reach your bank within one working day."));

        detail.findViewById(R.id.btn_reply).performClick();
        // An empty reply is refused on the phone with the hint text.
        assertEquals(detail.getString(R.string.hint_input_question), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_reply)).setText("Thanks, and 在周末?");
        detail.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> detail.details.size() == 2);
        idleFor(100);
        // The mixed English and Chinese text comes back from the server unchanged.
        assertEquals("Thanks, and 在周末?", detail.details.get(1).getFdesc());
        assertTrue(shownTexts(detail).contains("Thanks, and 在周末?"));
        // The reply is stored as the user's second question, and its pid of 1 links it to the
        // thread.
        assertEquals(1, server.state().questions(1).get(1).pid);
    }
}
