// Exchange server stand-in: market and trade endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.ExchangeServer.Call;
import exchange.State.Coin;
import exchange.State.Order;
import exchange.State.Trade;
import exchange.State.User;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.json.JSONObject;

class MarketEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("allcoininfo", c -> {
            if (c.p.containsKey("key")) c.requireKey();
            JSONArray a = new JSONArray();
            for (Coin coin : st.coins.values()) a.put(coinInfo(st, coin));
            return ok(a);
        });
        s.route("coininfo", c -> ok(coinInfo(st, coin(st, c))));
        s.route("marketinfo", c -> {
            int id = coin(st, c).id;
            JSONArray a = new JSONArray();
            for (boolean buy : new boolean[]{true, false}) {
                TreeMap<Double, Double> depth = new TreeMap<>(buy ? Comparator.<Double>reverseOrder() : Comparator.<Double>naturalOrder());
                for (Order o : st.orders)
                    if (o.coin == id && o.buy == buy && o.status == State.OPEN) depth.merge(o.price, o.rest(), Double::sum);
                int row = 0;
                for (var e : depth.entrySet()) {
                    if (row == 6) break;
                    a.put(new JSONObject().put("id", row++).put("type", buy ? 1 : 0)
                            .put("prize", e.getKey()).put("count", State.r(e.getValue())));
                }
            }
            return ok(a);
        });
        s.route("userwallet", c -> {
            User u = c.requireUser();
            int id = coin(st, c).id;
            double[] cny = st.balance(u.uid, State.CNY), coin = st.balance(u.uid, id);
            double capital = cny[0] + cny[1];
            for (Coin k : st.coins.values()) {
                double[] b = st.balance(u.uid, k.id);
                capital += (b[0] + b[1]) * st.last(k.id);
            }
            return ok(new JSONObject().put("totalrmb", cny[0]).put("frozenrmb", cny[1]).put("totalcoin", coin[0])
                    .put("frozencoin", coin[1]).put("totalcapital", State.r(capital)));
        });
        s.route("isNeedTradePayPassword", c -> c.requireUser().tradePassword != null
                ? ok("trade password needed") : fail(10003, "no trade password set"));
        s.route("entrustbuy", c -> entrust(st, c, true));
        s.route("entrustsell", c -> entrust(st, c, false));
        s.route("entrustInfo", c -> {
            User u = c.requireUser();
            int id = coin(st, c).id, type = c.i("type"), page = Math.max(1, c.i("currentPage"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Order> list = st.orders.stream()
                    .filter(o -> o.uid == u.uid && o.coin == id && (o.status == State.OPEN) == (type == 0))
                    .sorted(Comparator.comparingLong((Order o) -> -o.time).thenComparingInt(o -> -o.id))
                    .skip((page - 1) * 10L).limit(10).collect(Collectors.toList());
            JSONArray a = new JSONArray();
            for (Order o : list) {
                boolean cancelled = o.status == State.CANCELLED;
                a.put(new JSONObject().put("id", o.id).put("fentrustType", o.status == State.DONE ? 1 : 0)
                        .put("status", cancelled ? 4 : o.buy ? 1 : 2).put("prize", o.price).put("successAmount", o.money)
                        .put("count", o.count).put("scount", o.fee).put("time", f.format(new Date(o.time))));
            }
            return ok(a);
        });
        s.route("cancelentrust", c -> {
            User u = c.requireUser();
            int id = c.i("id");
            for (Order o : st.orders)
                if (o.id == id && o.uid == u.uid && o.status == State.OPEN) {
                    st.cancel(o);
                    return ok("cancelled");
                }
            return fail(10001, "no such open entrust");
        });
        s.route("periodapp", c -> {
            if (!c.p.getOrDefault("accessKey", "").isEmpty()) c.requireUser(); // signed when logged in
            long step = Long.parseLong(c.get("step"));
            if (step <= 0) return fail(10001, "invalid step");
            int coin = c.i("symbol");
            JSONArray a = new JSONArray();
            JSONObject k = null;
            for (Trade t : st.trades) {
                if (t.coin != coin) continue;
                long time = t.time / 1000 / step * step; // seconds, as the app's step and created
                if (k == null || k.getLong("time") != time) {
                    a.put(k = new JSONObject().put("time", time).put("k", t.price).put("g", t.price)
                            .put("d", t.price).put("l", 0));
                }
                k.put("g", Math.max(k.getDouble("g"), t.price)).put("d", Math.min(k.getDouble("d"), t.price))
                        .put("s", t.price).put("l", State.r(k.getDouble("l") + t.amount));
            }
            return ExchangeServer.reply(10000, a);
        });
    }

    static Coin coin(State st, Call c) {
        Coin coin = st.coins.get(c.i("id"));
        if (coin == null) throw new ExchangeServer.Fail(10001, "no such coin");
        return coin;
    }

    /** Last price, 24 h high/low/volume and % change against the first price in that window. */
    static JSONObject coinInfo(State st, Coin coin) throws Exception {
        double last = st.last(coin.id), high = last, low = last, vol = 0, first = 0;
        long since = System.currentTimeMillis() - 86400000L;
        for (Trade t : st.trades) {
            if (t.coin != coin.id || t.time < since) continue;
            if (first == 0) { first = t.price; high = low = t.price; }
            high = Math.max(high, t.price);
            low = Math.min(low, t.price);
            vol += t.amount;
        }
        return new JSONObject().put("id", coin.id).put("name", coin.name).put("shortname", coin.shortname)
                .put("last", last).put("high", high).put("low", low).put("vol", State.r(vol))
                .put("result", first > 0 ? State.r((last - first) / first * 100) : 0)
                .put("url", coin.url).put("isshare", coin.isshare);
    }

    static JSONObject entrust(State st, Call c, boolean buy) {
        User u = c.requireUser();
        Coin coin = coin(st, c);
        double amount = c.d("tradeAmount"), price = c.d("tradeCnyPrice");
        if (!(amount > 0 && price > 0)) return fail(10001, "price and amount must be positive");
        if (u.tradePassword != null && !u.tradePassword.equals(c.p.get("tradePwd")))
            return fail(10001, "wrong trade password");
        if (buy ? State.r(price * amount) > st.balance(u.uid, State.CNY)[0] : amount > st.balance(u.uid, coin.id)[0])
            return fail(10001, "insufficient balance");
        return ok(st.place(u.uid, coin.id, buy, price, amount).id);
    }
}
