// Exchange server stand-in: version, login and score endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.User;
import java.net.URLEncoder;
import org.json.JSONObject;

class AccountEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("version", c -> {
            c.requireKey();
            String isupdate = st.version.equals(c.p.get("version")) ? "" : st.forced ? "1" : "0";
            return ok(new JSONObject().put("isupdate", isupdate).put("version", st.version));
        });
        s.route("logon", c -> {
            String account = c.get("accounts");
            User u = null;
            for (User x : st.users.values())
                if (c.get("type").equals("1") ? account.equals(x.email) : account.equals(x.telephone) || account.equals(x.nickname))
                    u = x;
            if (u == null || !u.password.equals(c.p.get("password")) && !u.password.equals(c.raw.get("password")))
                return fail(10001, "wrong account or password");
            String accessKey = st.login(u.uid);
            return ok(new JSONObject().put("uid", u.uid).put("nickname", URLEncoder.encode(u.nickname, "UTF-8"))
                    .put("telephone", u.telephone).put("email", u.email).put("cardnum", u.cardnum)
                    .put("realvalidate", u.realvalidate).put("googlebind", u.googlebind).put("telvalidate", u.telvalidate)
                    .put("tradePassword", u.tradePassword == null ? 0 : 1)
                    .put("realname", URLEncoder.encode(u.realname, "UTF-8"))
                    .put("accessKey", accessKey).put("secretKey", st.sessions.get(accessKey).secretKey));
        });
        s.route("sendSmsCode", c -> {
            User u = c.requireUser();
            st.sendSms(u.uid, c.i("type"));
            return ExchangeServer.reply(10000, "code sent to " + u.telephone);
        });
        s.route("getFScoreInfo", c -> {
            User u = c.requireUser();
            return ok(new JSONObject().put("fscore", u.fscore).put("flevel", u.flevel).put("firstcharge", u.firstcharge));
        });
    }
}
