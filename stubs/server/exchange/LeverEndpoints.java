// Exchange server stand-in: leverage loan, wallet detail and wealth product endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.Coin;
import exchange.State.Loan;
import exchange.State.Product;
import exchange.State.Purchase;
import exchange.State.User;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

class LeverEndpoints {
    static final int PAGE = 10;
    static final long DAY = 86400000L;

    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("allcoinbaseinfo", c -> {
            if (c.p.containsKey("accessKey")) c.requireUser();
            JSONArray a = new JSONArray();
            for (Coin k : st.coins.values()) a.put(new JSONObject().put("id", k.id).put("name", k.name).put("shortname", k.shortname));
            return ok(a);
        });
        s.route("preapplylever", c -> {
            User u = c.requireUser();
            int coin = c.i("coinid");
            double[] q = quote(st, u.uid, coin);
            return ok(new JSONObject().put("lever", new JSONObject().put("totalasset", floor(q[0]))
                    .put("asset", floor(st.balance(u.uid, coin)[0])).put("totalborrow", floor(q[1])).put("canborrow", floor(q[2])).toString()));
        });
        s.route("applylever", c -> {
            User u = c.requireUser();
            int coin = c.i("coinid");
            double amount = c.d("flever"), can = quote(st, u.uid, coin)[2];
            if (!(amount > 0)) return fail(10001, "amount must be positive");
            if (amount > can) return fail(10001, "amount exceeds what can be borrowed");
            st.loan(u.uid, coin, amount, System.currentTimeMillis());
            double[] b = st.balance(u.uid, coin);
            b[0] = State.r(b[0] + amount);
            return ok("borrowed " + amount + " " + unit(st, coin));
        });
        s.route("leverdetail", c -> loans(st, c.requireUser(), true));
        s.route("leverhistory", c -> loans(st, c.requireUser(), false));
        s.route("leverwarning", c -> {
            User u = c.requireUser();
            return ok(new JSONObject().put("warningValue", String.format("%.2f", debt(st, u.uid) * st.warningLine)));
        });
        s.route("repaylever", c -> {
            User u = c.requireUser();
            int id = c.i("leverid");
            double amount = c.d("frest");
            Loan n = st.loans(u.uid, true).stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (n == null) return fail(10001, "no such open loan");
            double[] b = st.balance(u.uid, n.coin);
            if (!(amount > 0) || amount > n.rest()) return fail(10001, "amount must be positive and at most " + n.rest());
            if (amount > b[0]) return fail(10001, "insufficient balance");
            b[0] = State.r(b[0] - amount);
            n.repaid = State.r(n.repaid + amount);
            return ok(n.rest() > 0 ? "repaid, still owed " + n.rest() : "loan repaid");
        });
        s.route("balanceIndex", c -> {
            User u = c.requireUser();
            double held = 0;
            for (Purchase b : st.purchases(u.uid)) if (!matured(b)) held += b.principal;
            JSONArray a = new JSONArray();
            for (Product p : st.products.values())
                a.put(new JSONObject().put("id", p.id).put("name", p.name).put("rate", p.rate).put("days", p.days));
            return ok(new JSONObject().put("balance", st.balance(u.uid, st.wealthCoin)[0]).put("frozen", State.r(held))
                    .put("unit", unit(st, st.wealthCoin)).put("rate", st.wealthRate).put("list", a));
        });
        s.route("balanceToBuy", c -> {
            User u = c.requireUser();
            Product p = st.products.get(c.i("productId"));
            double amount = c.d("amount");
            double[] b = st.balance(u.uid, st.wealthCoin);
            if (p == null) return fail(10001, "no such product");
            if (u.tradePassword == null || !u.tradePassword.equals(c.get("password"))) return fail(10001, "wrong trade password");
            if (!(amount > 0)) return fail(10001, "amount must be positive");
            if (amount > b[0]) return fail(10001, "insufficient balance");
            b[0] = State.r(b[0] - amount);
            st.buy(u.uid, p, amount, System.currentTimeMillis());
            return ok("bought " + p.name);
        });
        s.route("balanceHistory", c -> {
            List<Purchase> list = st.purchases(c.requireUser().uid);
            int page = c.i("page"), n = list.size();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            JSONArray a = new JSONArray();
            for (int i = n - 1 - page * PAGE; i >= 0 && i >= n - (page + 1) * PAGE; i--) {
                Purchase b = list.get(i);
                Product p = b.product;
                long days = Math.min(p.days, (System.currentTimeMillis() - b.time) / DAY);
                a.put(new JSONObject().put("name", p.name).put("days", p.days).put("tag", p.tag).put("subtitle", p.subtitle)
                        .put("principal", b.principal).put("income", State.r(b.principal * p.rate * days / 365))
                        .put("expectedIncome", State.r(b.principal * p.rate * p.days / 365)).put("redeemable", matured(b))
                        .put("startDate", f.format(new Date(b.time))).put("endDate", f.format(new Date(b.time + p.days * DAY)))
                        .put("redeemDate", f.format(new Date(b.time + (p.days + 1) * DAY))));
            }
            return ok(new JSONObject().put("list", a).put("over", (page + 1) * PAGE >= n ? 1 : 0));
        });
    }

    static boolean matured(Purchase b) { return System.currentTimeMillis() - b.time >= b.product.days * DAY; }

    static String unit(State st, int coin) { return coin == State.CNY ? "CNY" : st.coins.get(coin).shortname; }

    static String floor(double x) { return String.valueOf(Math.floor(x * 1e4) / 1e4); }

    /** Sum of a user's open loans, in CNY. */
    static double debt(State st, int uid) {
        double d = 0;
        for (Loan n : st.loans(uid, true)) d += n.rest() * st.price(n.coin);
        return d;
    }

    /** In the coin's unit: {total assets, still borrowed in it, still borrowable in it}. */
    static double[] quote(State st, int uid, int coin) {
        double[] l = st.levers.get(coin);
        double p = st.price(coin), value = 0, borrowed = 0;
        if (l == null || p <= 0) throw new ExchangeServer.Fail(10001, "no loans in this coin");
        for (Map.Entry<Integer, double[]> e : st.balances.getOrDefault(uid, Map.of()).entrySet())
            value += (e.getValue()[0] + e.getValue()[1]) * st.price(e.getKey());
        for (Loan n : st.loans(uid, true)) if (n.coin == coin) borrowed += n.rest();
        return new double[]{value / p, borrowed, Math.max(0, (value - debt(st, uid)) * l[0] / p - borrowed)};
    }

    static JSONObject loans(State st, User u, boolean open) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONArray a = new JSONArray();
        for (Loan n : st.loans(u.uid, open)) {
            double p = st.price(n.coin), total = State.r(n.amount + n.fee);
            JSONObject o = new JSONObject().put("fleverType", unit(st, n.coin)).put("fpoundage", State.r(n.fee * p))
                    .put("fpoundagenum", n.fee).put("frestrepay", State.r(n.rest() * p)).put("frestrepaynum", n.rest())
                    .put("fcreateTime", f.format(new Date(n.time))).put("frate", n.rate).put("foperator", u.nickname);
            a.put(open ? o.put("fid", n.id).put("frepay", String.valueOf(State.r(total * p))).put("frepaynum", total) : o);
        }
        return ok(a);
    }
}
