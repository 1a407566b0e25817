// Exchange server stand-in: promotion and support question endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.Promo;
import exchange.State.Question;
import exchange.State.Reward;
import exchange.State.User;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

class SupportEndpoints {
    static final int PAGE = 10;

    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("activity/index", c -> {
            List<Reward> mine = st.rewards(c.requireUser().uid);
            JSONArray a = new JSONArray();
            for (int i = mine.size() - 1 - (c.i("currentPage") - 1) * PAGE, n = 0; i >= 0 && n < PAGE; i--, n++) {
                Reward r = mine.get(i);
                a.put(new JSONObject().put("ftype_s", r.name).put("famount", r.amount).put("fstate", r.redeemed)
                        .put("flastupdate", time(r.time)));
            }
            return ok(a);
        });
        s.route("activity/exchange", c -> {
            User u = c.requireUser();
            Promo p = st.promos.get(c.get("code"));
            if (p == null) return fail(10001, "unknown code");
            if (p.used) return fail(10001, "code already used");
            p.used = true;
            double[] b = st.balance(u.uid, p.coin);
            b[0] = State.r(b[0] + p.amount);
            String amount = new BigDecimal(String.valueOf(p.amount)).stripTrailingZeros().toPlainString()
                    + " " + (p.coin == State.CNY ? "CNY" : st.coins.get(p.coin).shortname);
            st.reward(u.uid, p.name, amount, true, System.currentTimeMillis());
            return ok(p.name + ": " + amount + " credited");
        });
        s.route("getQuestionType", c -> {
            c.requireUser();
            JSONArray a = new JSONArray();
            for (var t : st.questionTypes.entrySet()) a.put(new JSONObject().put("id", "" + t.getKey()).put("value", t.getValue()));
            return ok(a);
        });
        s.route("question", c -> {
            User u = c.requireUser();
            String text = c.get("content"), pid = c.get("pid");
            if (pid.isEmpty()) {
                int type = c.i("question");
                if (!st.questionTypes.containsKey(type)) return fail(10001, "unknown question type");
                st.question(u.uid, type, 0, text, System.currentTimeMillis());
                return ok("question submitted");
            }
            // a reply: question = the thread's fid (the app sends the thread's type as pid)
            Question q = thread(st, u, c.i("question"));
            st.question(u.uid, q.ftype, q.fid, text, System.currentTimeMillis());
            return ok("reply sent");
        });
        s.route("getQuestionList", c -> {
            List<Question> mine = st.questions(c.requireUser().uid);
            JSONArray a = new JSONArray();
            for (int i = mine.size() - 1; i >= 0; i--) if (mine.get(i).pid == 0) a.put(row(st, mine.get(i)));
            return ok(a);
        });
        s.route("getQuestionDetail", c -> {
            User u = c.requireUser();
            Question q = thread(st, u, c.i("qid"));
            JSONArray a = new JSONArray().put(row(st, q).put("ftelephone", u.telephone));
            for (Question r : st.questions(u.uid)) if (r.pid == q.fid) a.put(row(st, r).put("ftelephone", u.telephone));
            return ok(a);
        });
    }

    /** One of the user's own questions (not a reply), else 10001. */
    static Question thread(State st, User u, int fid) {
        for (Question q : st.questions(u.uid)) if (q.fid == fid && q.pid == 0) return q;
        throw new ExchangeServer.Fail(10001, "no such question");
    }

    static JSONObject row(State st, Question q) throws Exception {
        return new JSONObject().put("fid", q.fid).put("ftype", q.ftype).put("ftype_s", st.questionTypes.get(q.ftype))
                .put("fdesc", q.fdesc).put("fcreateTime", time(q.time)).put("fstatus", q.fstatus)
                .put("fstatus_s", q.fstatus == 2 ? "answered" : "waiting for an answer")
                .put("fSolveTime", q.solved == 0 ? "" : time(q.solved)).put("fanswer", q.fanswer)
                .put("fisAnswer", q.fanswer.isEmpty() ? 0 : 1);
    }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
}
