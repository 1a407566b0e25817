// Exchange server stand-in: register, forgotten password, identity and password endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.reply;

import exchange.ExchangeServer.Call;
import exchange.ExchangeServer.Fail;
import exchange.State.User;
import java.util.Random;
import org.json.JSONObject;

class SecurityEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("sendRegCode", c -> {
            String phone = c.get("phone");
            if (st.user(phone) != null) return fail(10001, "phone already registered");
            st.regCodes.put(phone, String.valueOf(100000 + new Random().nextInt(900000)));
            return reply(10000, "code sent to " + phone);
        });
        s.route("register", c -> {
            String phone = c.get("phone");
            if (st.user(phone) != null) return fail(10001, "phone already registered");
            if (!c.get("pcode").equals(st.regCodes.remove(phone))) return fail(10001, "wrong code");
            User u = new User();
            u.uid = st.users.keySet().stream().max(Integer::compare).orElse(0) + 1;
            u.nickname = u.telephone = phone;
            u.realname = u.email = u.cardnum = "";
            u.password = c.get("password");
            u.telvalidate = true;
            st.users.put(u.uid, u);
            return reply(10000, "registered");
        });
        s.route("checkAccount", c -> {
            User u = account(st, c);
            return ExchangeServer.ok(new JSONObject().put("isgetFgoogleBind", u.googlebind).put("isTelephoneBind", u.telvalidate));
        });
        // the forgotten password's SMS code goes to the account's bound phone (use 0)
        s.route("sendResetCode", c -> {
            User u = account(st, c);
            if (!u.telvalidate) return fail(10001, "no phone bound");
            st.sendSms(u.uid, 0);
            return reply(10000, "code sent to " + u.telephone);
        });
        s.route("resetPassword", c -> {
            User u = account(st, c);
            if (u.telvalidate && !st.useSms(u.uid, 0, c.p.get("pcode"))) return fail(10001, "wrong SMS code");
            if (!st.googleOk(u, c.p.get("gcode"))) return fail(10001, "wrong Google code");
            u.password = c.get("password");
            st.sessions.entrySet().removeIf(e -> e.getValue().uid == u.uid && st.endedSessions.add(e.getKey()));
            return reply(10000, "password reset, please log in");
        });
        s.route("modifyLoginPwd", c -> {
            User u = user(st, c);
            if (!u.password.equals(c.get("oldPwd"))) return fail(10001, "wrong password");
            u.password = c.get("newPwd");
            return reply(10000, "saved");
        });
        s.route("modifyTradePwd", c -> {
            User u = user(st, c);
            if (u.tradePassword == null || !u.tradePassword.equals(c.get("oldPwd"))) return fail(10001, "wrong trade password");
            u.tradePassword = c.get("newPwd");
            return reply(10000, "saved");
        });
        s.route("setTradePwd", c -> {
            User u = user(st, c);
            if (u.tradePassword != null) return fail(10001, "trade password already set");
            u.tradePassword = c.get("newPwd");
            return reply(10000, "saved");
        });
        s.route("identityNoSms", c -> identity(user(st, c), st, c));
        s.route("identityBySms", c -> {
            User u = user(st, c);
            if (!st.useSms(u.uid, 1, c.get("pcode"))) return fail(10001, "wrong SMS code");
            return identity(u, st, c);
        });
    }

    /** Name and ID number (and the trade password, when sent) make the user verified. */
    static JSONObject identity(User u, State st, Call c) {
        if (u.realvalidate) return fail(10001, "identity already verified");
        String name = c.get("name").trim(), no = c.get("idenNo").trim();
        if (name.isEmpty() || no.isEmpty()) return fail(10001, "name and ID number required");
        for (User x : st.users.values())
            if (x != u && no.equals(x.cardnum)) return fail(10001, "ID number already in use");
        if (c.p.containsKey("tradepwd")) u.tradePassword = c.get("tradepwd");
        u.realvalidate = true;
        u.realname = name;
        u.cardnum = no;
        return reply(10000, "identity verified");
    }

    static User account(State st, Call c) {
        User u = st.user(c.get("accounts"));
        if (u == null) throw new Fail(10001, "no such account");
        return u;
    }

    /** A session ended by a password reset answers 10005; else the signed-call check. */
    static User user(State st, Call c) {
        if (st.endedSessions.contains(c.p.get("accessKey"))) throw new Fail(10005, "password was reset, please log in again");
        return c.requireUser();
    }
}
