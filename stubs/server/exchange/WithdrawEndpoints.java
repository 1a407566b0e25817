// Exchange server stand-in: CNY and coin withdrawal, their records and the address book of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.Card;
import exchange.State.Coin;
import exchange.State.CoinAddress;
import exchange.State.User;
import exchange.State.Withdrawal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

class WithdrawEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // a) the bound card with the trade password; b) a picked card (cardid) with the ID number if verified
        s.route("withdrawCnySubmit", c -> {
            User u = c.requireUser();
            boolean picked = c.p.containsKey("cardid");
            Card k = st.bankCard(u.uid, picked ? c.i("cardid") : null);
            if (k == null) return fail(10001, "no bank card bound");
            double amount = c.d("withdrawBalance");
            if (!(amount > 0)) return fail(10001, "amount must be positive");
            if (picked ? u.realvalidate && !u.cardnum.equals(c.p.get("idenNo"))
                    : u.tradePassword == null || !u.tradePassword.equals(c.p.get("tradePwd")))
                return fail(10001, picked ? "wrong ID number" : "wrong trade password");
            if (amount > st.balance(u.uid, State.CNY)[0]) return fail(10001, "insufficient balance");
            if (u.telvalidate && !st.useSms(u.uid, 4, c.p.get("phoneCode"))) return fail(10001, "wrong SMS code");
            if (!st.googleOk(u, c.p.get("totpCode"))) return fail(10001, "wrong Google code");
            st.withdraw(u.uid, State.CNY, amount, k.account, st.bankTypes.get(k.bankType));
            return ok("withdrawal submitted");
        });
        s.route("rbmOut", c -> {
            User u = c.requireUser();
            JSONArray a = new JSONArray();
            for (Withdrawal w : page(st.withdrawals(u.uid, State.CNY), c.i("currentPage")))
                a.put(new JSONObject().put("orderid", w.id).put("account", w.to).put("amount", w.amount).put("bankName", w.bankName)
                        .put("createtime", f.format(new Date(w.time))).put("fees", w.fees).put("status", w.status));
            return ok(a);
        });
        s.route("withdrawVirtualcoinSubmit", c -> {
            User u = c.requireUser();
            Coin k = st.coins.get(c.i("coinId"));
            if (k == null) return fail(10001, "no such coin");
            String address = c.get("address").trim(), sms = c.p.get("smsCode");
            double amount = c.d("amount");
            if (address.isEmpty()) return fail(10001, "address required");
            if (!(amount > 0)) return fail(10001, "amount must be positive");
            if (u.tradePassword == null || !u.tradePassword.equals(c.p.get("fundPwd"))) return fail(10001, "wrong trade password");
            if (amount > st.balance(u.uid, k.id)[0]) return fail(10001, "insufficient balance");
            if (u.telvalidate && !st.useSms(u.uid, 1, sms) && !st.useSms(u.uid, 5, sms)) return fail(10001, "wrong SMS code");
            if (!st.googleOk(u, c.p.get("googleCode"))) return fail(10001, "wrong Google code");
            st.withdraw(u.uid, k.id, amount, address, null);
            return ok("withdrawal submitted");
        });
        s.route("withdrawVirtualcoinHistory", c -> {
            User u = c.requireUser();
            List<Withdrawal> all = st.withdrawals(u.uid, c.i("coinId"));
            int page = Math.max(1, c.i("page"));
            JSONArray a = new JSONArray();
            for (Withdrawal w : page(all, page))
                a.put(new JSONObject().put("status", w.status).put("address", w.to).put("amount", w.amount).put("fees", w.fees)
                        .put("createTime", f.format(new Date(w.time))));
            return ok(new JSONObject().put("over", page * 10 >= all.size() ? 1 : 0).put("list", a));
        });
        s.route("getVirtualcoinWithdrawAddress", c -> {
            User u = c.requireUser();
            Coin k = st.coins.get(c.i("id"));
            if (k == null) return fail(10001, "no such coin");
            JSONArray a = new JSONArray();
            for (CoinAddress x : st.coinAddresses(u.uid, k.id))
                a.put(new JSONObject().put("id", x.id).put("name", k.name).put("shortname", k.shortname).put("address", x.address)
                        .put("remark", x.remark));
            return ok(a);
        });
        s.route("saveVirtualcoinWithdrawAddress", c -> {
            User u = c.requireUser();
            Coin k = st.coins.get(c.i("coinid"));
            if (k == null) return fail(10001, "no such coin");
            String address = c.get("coinaddress").trim();
            if (address.isEmpty()) return fail(10001, "address required");
            if (u.telvalidate && !st.useSms(u.uid, 8, c.p.get("pcode"))) return fail(10001, "wrong SMS code");
            if (!st.googleOk(u, c.p.get("gcode"))) return fail(10001, "wrong Google code");
            st.saveAddress(u.uid, k.id, address, c.get("notes"));
            return ok("address saved");
        });
    }

    /** Page p (from 1) of ten. */
    static <T> List<T> page(List<T> l, int p) {
        int from = Math.min(l.size(), Math.max(0, (p - 1) * 10));
        return l.subList(from, Math.min(l.size(), from + 10));
    }
}
