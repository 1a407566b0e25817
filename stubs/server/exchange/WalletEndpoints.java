// Exchange server stand-in: wallet summary, assets and bank card endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.Card;
import exchange.State.Coin;
import exchange.State.User;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

class WalletEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("wallet_capital", c -> {
            User u = c.requireUser();
            double[] cny = st.balance(u.uid, State.CNY);
            return ok(new JSONObject().put("totalRmb", State.r(cny[0] + cny[1])).put("totalCapital", cny[0])
                    .put("totalBank", st.cards(u.uid).size()));
        });
        s.route("wallet_details", c -> {
            User u = c.requireUser();
            double[] cny = st.balance(u.uid, State.CNY);
            JSONArray a = new JSONArray().put(new JSONObject().put("id", 0).put("name", st.cnyName)
                    .put("total", cny[0]).put("frozen", cny[1]));
            for (Coin k : st.coins.values()) {
                double[] b = st.balance(u.uid, k.id);
                a.put(new JSONObject().put("id", k.id).put("name", k.name).put("shortName", k.shortname).put("url", k.url)
                        .put("total", b[0]).put("frozen", b[1]).put("dealprize", st.last(k.id))
                        .put("allprize", State.r((b[0] + b[1]) * st.last(k.id))));
            }
            return ok(a);
        });
        s.route("getwithdrawCnyInfo", c -> {
            List<Card> cards = st.cards(c.requireUser().uid);
            Card k = cards.isEmpty() ? null : cards.get(cards.size() - 1);
            return ok(new JSONObject().put("bankType", k == null ? 0 : k.bankType)
                    .put("bankName", k == null ? JSONObject.NULL : st.bankTypes.get(k.bankType))
                    .put("bankNumber", k == null ? JSONObject.NULL : k.account)
                    .put("payMaster", k == null ? JSONObject.NULL : k.username)
                    .put("address", k == null ? JSONObject.NULL : k.address));
        });
        s.route("bankTypeInfo", c -> {
            c.requireUser();
            JSONArray a = new JSONArray();
            for (var e : st.bankTypes.entrySet()) a.put(new JSONObject().put("id", e.getKey()).put("bankName", e.getValue()));
            return ok(a);
        });
        s.route("updateOutAddress", c -> {
            User u = c.requireUser();
            if (c.get("account").trim().isEmpty()) return fail(10001, "card number required");
            if (!st.bankTypes.containsKey(c.i("bankType"))) return fail(10001, "unknown bank");
            if (u.telvalidate && !st.useSms(u.uid, 10, c.p.get("phoneCode"))) return fail(10001, "wrong SMS code");
            if (!st.googleOk(u, c.p.get("totpCode"))) return fail(10001, "wrong Google code");
            st.addCard(u.uid, c.i("bankType"), c.get("account"), c.get("prov"), c.get("city"), c.get("address"), c.get("username"));
            return ok("bank card bound");
        });
        s.route("getBankList", c -> {
            JSONArray a = new JSONArray();
            for (Card k : st.cards(c.requireUser().uid))
                a.put(new JSONObject().put("id", k.id).put("address", k.address).put("cardnum", k.account)
                        .put("bankicon", "/upload/bank/" + k.bankType + ".png").put("username", k.username).put("bankname", st.bankTypes.get(k.bankType)));
            return ok(a);
        });
    }
}
