// Exchange server stand-in: CNY recharge and coin deposit endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.Bank;
import exchange.State.Coin;
import exchange.State.CoinDeposit;
import exchange.State.Recharge;
import exchange.State.User;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.json.JSONArray;
import org.json.JSONObject;

class DepositEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("rechargeIndex", c -> {
            c.requireUser();
            int type = c.i("type");
            JSONArray a = new JSONArray();
            for (Bank b : st.banks.values())
                if (b.type == type) a.put(new JSONObject().put("bankName", b.bankName).put("id", b.id));
            // random cents (10..99) that make the transfer's sum match this order
            JSONObject cents = new JSONObject().put("randomMoney", 10 + new Random().nextInt(90));
            return ok(new JSONObject().put("bankinfos", a.toString()).put("randomMoney", cents.toString()));
        });
        s.route("accountRecharge", c -> {
            User u = c.requireUser();
            Bank b = st.banks.get(c.i("sbank"));
            double money = c.d("money");
            if (b == null) return fail(10001, "please choose a bank");
            if (!(money >= 1)) return fail(10001, "the amount must be at least 1");
            Recharge r = st.recharge(u.uid, b, String.format("%.2f", money));
            r.status = "Awaiting transfer";
            return ok(new JSONObject().put("fbankAddress", b.address).put("fbankName", b.bankName)
                    .put("fbankNumber", b.number).put("fownerName", b.ownerName).put("money", r.money)
                    .put("tradeId", r.id).put("userId", u.uid));
        });
        s.route("rechargeCnySubmit", c -> {
            User u = c.requireUser();
            int id = c.i("desc");
            for (Recharge r : st.recharges)
                if (r.id == id && r.uid == u.uid && r.payee == null) {
                    r.payerBank = c.get("bank"); r.account = c.get("account"); r.payee = c.get("payee"); r.phone = c.get("phone");
                    r.status = "Pending";
                    return ok("submitted, the sum is credited when the transfer arrives");
                }
            return fail(10001, "no such recharge order");
        });
        s.route("rechargeHistory", c -> {
            User u = c.requireUser();
            JSONArray a = new JSONArray();
            for (Recharge r : page(st, c, st.recharges(u.uid).stream()))
                a.put(new JSONObject().put("amount", r.money).put("bankName", r.bank.bankName).put("orderid", r.id)
                        .put("statu", r.status).put("time", time(r.time)));
            return ok(a);
        });
        s.route("virtualcoinTypes", c -> {
            c.requireUser();
            JSONArray a = new JSONArray();
            for (Coin k : st.coins.values())
                a.put(new JSONObject().put("id", k.id).put("name", k.name).put("shortname", k.shortname).put("url", k.url));
            return ok(a);
        });
        s.route("rechargeVirtualcoinUseType", c -> {
            User u = c.requireUser();
            Coin k = coin(st, c);
            return ok(new JSONObject().put("fvirtualaddressIsPlatform", st.depositAddress(u.uid, k.id))
                    .put("fvirtualcointypesPlatform", k.shortname));
        });
        s.route("rechargeBtc", c -> {
            User u = c.requireUser();
            Coin k = coin(st, c);
            JSONArray a = new JSONArray();
            for (CoinDeposit d : page(st, c, st.coinDeposits.stream().filter(d -> d.uid == u.uid && d.coin == k.id)))
                a.put(new JSONObject().put("amount", d.amount).put("fees", d.fees).put("createTime", time(d.time))
                        .put("lastUpdateTime", time(d.time)).put("status", d.status)
                        .put("rechargeVirtualAddress", st.depositAddress(u.uid, k.id)));
            return ok(a);
        });
    }

    static Coin coin(State st, ExchangeServer.Call c) {
        Coin k = st.coins.get(c.i("symbol"));
        if (k == null) throw new ExchangeServer.Fail(10001, "no such coin");
        return k;
    }

    /** Page {@code currentPage} (from 1) of the items, newest first. */
    static <T> List<T> page(State st, ExchangeServer.Call c, Stream<T> items) {
        List<T> all = items.collect(Collectors.toList());
        java.util.Collections.reverse(all);
        return all.stream().skip((Math.max(1, c.i("currentPage")) - 1L) * st.pageSize).limit(st.pageSize).collect(Collectors.toList());
    }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
}
