// Exchange server stand-in: in-memory state of the test-side replacement for the real exchange server.
package exchange;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.json.JSONObject;

public class State {
    public static final int OPEN = 0, DONE = 1, CANCELLED = 2, CNY = 0;

    public static class User {
        public int uid, flevel, fscore, firstcharge;
        public String nickname, realname, telephone, email, cardnum, password, tradePassword;
        public boolean realvalidate, googlebind, telvalidate;
    }
    public static class Coin { public int id; public String name, shortname, url; public boolean isshare; }
    public static class Trade { public int coin; public double price, amount; public long time; }
    /** An entrust; money = CNY value dealt, fee = fees paid (coin on a buy, CNY on a sell). */
    public static class Order {
        public int id, uid, coin, status;
        public boolean buy;
        public double price, count, filled, money, fee;
        public long time;
        public double rest() { return r(count - filled); }
    }
    static class Session { int uid; String secretKey; }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Coin> coins = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** uid -> coin id (0 = CNY) -> {available, frozen}. */
    final Map<Integer, Map<Integer, double[]>> balances = new HashMap<>();
    /** "uid:type" -> the last SMS code sent (one per use). */
    final Map<String, String> smsCodes = new HashMap<>();
    String version;
    boolean forced;
    double feeRate;
    int nextOrder;

    // ---- withdrawals (WithdrawEndpoints, seed-withdraw.json) ----
    public static class BankCard { public int id, uid, bankType; public String bankName, account, payMaster, address; }
    public static class CoinAddress { public int id, uid, coin; public String address, remark; }
    /** A withdrawal of CNY (coin 0, to a card) or of a coin (to an address); the amount stays frozen. */
    public static class Withdrawal { public int id, uid, coin; public double amount, fees; public String to, bankName, status; public long time; }
    final List<BankCard> bankCards = new ArrayList<>();
    final List<CoinAddress> coinAddresses = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    double withdrawFeeRate;

    /** The card of that id, or with id null the user's last bound card; null if none. */
    public synchronized BankCard bankCard(int uid, Integer id) {
        BankCard k = null;
        for (BankCard b : bankCards) if (b.uid == uid && (id == null || b.id == id)) k = b;
        return k;
    }

    public synchronized List<CoinAddress> coinAddresses(int uid, int coin) {
        return coinAddresses.stream().filter(a -> a.uid == uid && a.coin == coin).collect(Collectors.toList());
    }

    /** A user's withdrawals of a coin (0 = CNY), newest first. */
    public synchronized List<Withdrawal> withdrawals(int uid, int coin) {
        List<Withdrawal> l = withdrawals.stream().filter(w -> w.uid == uid && w.coin == coin).collect(Collectors.toList());
        java.util.Collections.reverse(l);
        return l;
    }

    CoinAddress saveAddress(int uid, int coin, String address, String remark) {
        CoinAddress a = new CoinAddress();
        a.id = coinAddresses.size() + 1; a.uid = uid; a.coin = coin; a.address = address; a.remark = remark;
        coinAddresses.add(a);
        return a;
    }

    /** Freezes the amount and records the withdrawal as processing. */
    Withdrawal withdraw(int uid, int coin, double amount, String to, String bankName) {
        move(uid, coin, amount);
        return record(uid, coin, amount, to, bankName, "processing", System.currentTimeMillis());
    }

    private Withdrawal record(int uid, int coin, double amount, String to, String bankName, String status, long time) {
        Withdrawal w = new Withdrawal();
        w.id = withdrawals.size() + 1; w.uid = uid; w.coin = coin; w.amount = amount; w.fees = r(amount * withdrawFeeRate);
        w.to = to; w.bankName = bankName; w.status = status; w.time = time;
        withdrawals.add(w);
        return w;
    }

    private void loadWithdraw(JSONObject s) throws Exception {
        bankCards.clear(); coinAddresses.clear(); withdrawals.clear();
        withdrawFeeRate = s.getDouble("feeRate");
        JSONArray a = s.getJSONArray("cards"); // [uid, id, bankType, bankName, account, payMaster, address]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            BankCard k = new BankCard();
            k.uid = o.getInt(0); k.id = o.getInt(1); k.bankType = o.getInt(2); k.bankName = o.getString(3); k.account = o.getString(4);
            k.payMaster = o.getString(5); k.address = o.getString(6);
            bankCards.add(k);
        }
        a = s.getJSONArray("addresses"); // [uid, coin, address, remark]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            saveAddress(o.getInt(0), o.getInt(1), o.getString(2), o.getString(3));
        }
        a = s.getJSONArray("history"); // [uid, coin, count, amount, to, bankName, status]: count done withdrawals, one a day
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            for (int d = o.getInt(2); d > 0; d--)
                record(o.getInt(0), o.getInt(1), o.getDouble(3), o.getString(4), o.getString(5), o.getString(6),
                        System.currentTimeMillis() - d * 86400000L);
        }
    }
    // ---- end withdrawals ----

    State() { load(); }

    static double r(double x) { return Math.round(x * 1e8) / 1e8; }

    /** The seed file exchange/seed-<area>.json, from the classpath or else from stubs/server/. */
    static JSONObject seed(String area) {
        String name = "exchange/seed-" + area + ".json";
        try (InputStream in = State.class.getClassLoader().getResourceAsStream(name)) {
            byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server", name));
            return new JSONObject(new String(b, StandardCharsets.UTF_8));
        } catch (Exception e) { throw new IllegalStateException("seed " + name, e); }
    }

    synchronized void load() {
        users.clear(); coins.clear(); orders.clear(); trades.clear(); sessions.clear(); balances.clear(); smsCodes.clear();
        nextOrder = 1;
        try { loadMarket(seed("market")); loadWithdraw(seed("withdraw")); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private void loadMarket(JSONObject s) throws Exception {
        long now = System.currentTimeMillis();
        version = s.getString("version");
        forced = s.getBoolean("forced");
        feeRate = s.getDouble("feeRate");
        JSONArray a = s.getJSONArray("coins");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Coin c = new Coin();
            c.id = o.getInt("id"); c.name = o.getString("name"); c.shortname = o.getString("shortname");
            c.url = o.getString("url"); c.isshare = o.getBoolean("isshare");
            coins.put(c.id, c);
        }
        a = s.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            User u = new User();
            u.uid = o.getInt("uid"); u.nickname = o.getString("nickname"); u.realname = o.getString("realname");
            u.telephone = o.getString("telephone"); u.email = o.getString("email"); u.cardnum = o.getString("cardnum");
            u.password = o.getString("password"); u.tradePassword = o.optString("tradePassword", null);
            u.realvalidate = o.getBoolean("realvalidate"); u.googlebind = o.getBoolean("googlebind");
            u.telvalidate = o.getBoolean("telvalidate");
            u.fscore = o.getInt("fscore"); u.flevel = o.getInt("flevel"); u.firstcharge = o.getInt("firstcharge");
            users.put(u.uid, u);
            JSONObject b = o.getJSONObject("balances");
            for (Iterator<String> k = b.keys(); k.hasNext(); ) {
                String coin = k.next();
                balance(u.uid, Integer.parseInt(coin))[0] = b.getDouble(coin);
            }
        }
        a = s.getJSONArray("trades"); // [coin, seconds ago, price, amount]
        for (int i = 0; i < a.length(); i++) {
            JSONArray t = a.getJSONArray(i);
            trade(t.getInt(0), t.getDouble(2), t.getDouble(3), now - t.getLong(1) * 1000);
        }
        trades.sort(Comparator.comparingLong(t -> t.time));
        a = s.getJSONArray("orders"); // [uid, coin, "buy"|"sell", price, count]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            place(o.getInt(0), o.getInt(1), o.getString(2).equals("buy"), o.getDouble(3), o.getDouble(4));
        }
    }

    void trade(int coin, double price, double amount, long time) {
        Trade t = new Trade();
        t.coin = coin; t.price = price; t.amount = amount; t.time = time;
        trades.add(t);
    }

    /** {available, frozen} of a user's CNY (coin 0) or coin; a live array. */
    public synchronized double[] balance(int uid, int coin) {
        return balances.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(coin, k -> new double[2]);
    }

    public synchronized User user(String account) {
        for (User u : users.values())
            if (account.equals(u.email) || account.equals(u.telephone) || account.equals(u.nickname)) return u;
        return null;
    }

    public synchronized List<Order> orders(int uid) {
        return orders.stream().filter(o -> o.uid == uid).collect(Collectors.toList());
    }

    public synchronized void setVersion(String version, boolean forced) { this.version = version; this.forced = forced; }

    public double last(int coin) {
        for (int i = trades.size() - 1; i >= 0; i--) if (trades.get(i).coin == coin) return trades.get(i).price;
        return 0;
    }

    /** The SMS code last sent to a user for a use (type), or null. */
    public synchronized String smsCode(int uid, int type) { return smsCodes.get(uid + ":" + type); }

    /** True once for the code last sent for that use; a used code is gone. */
    boolean useSms(int uid, int type, String code) {
        return code != null && code.equals(smsCodes.get(uid + ":" + type)) && smsCodes.remove(uid + ":" + type) != null;
    }

    String login(int uid) {
        Session s = new Session();
        s.uid = uid;
        s.secretKey = ExchangeServer.md5(Math.random() + "s" + System.nanoTime());
        String key = ExchangeServer.md5(Math.random() + "a" + System.nanoTime());
        sessions.put(key, s);
        return key;
    }

    /** Books an order (balance already checked), freezes what it needs and matches it. */
    Order place(int uid, int coin, boolean buy, double price, double count) {
        Order o = new Order();
        o.id = nextOrder++; o.uid = uid; o.coin = coin; o.buy = buy; o.price = price; o.count = count;
        o.time = System.currentTimeMillis();
        move(uid, buy ? CNY : coin, buy ? r(price * count) : count);
        orders.add(o);
        List<Order> book = orders.stream()
                .filter(m -> m.coin == coin && m.status == OPEN && m.buy != buy && (buy ? m.price <= price : m.price >= price))
                .sorted(Comparator.comparingDouble((Order m) -> buy ? m.price : -m.price).thenComparingInt(m -> m.id))
                .collect(Collectors.toList());
        for (Order m : book) {
            if (o.status != OPEN) break;
            fill(buy ? o : m, buy ? m : o, Math.min(o.rest(), m.rest()), m.price);
        }
        return o;
    }

    /** Moves an amount from available to frozen (negative: back). */
    void move(int uid, int coin, double amount) {
        double[] b = balance(uid, coin);
        b[0] = r(b[0] - amount);
        b[1] = r(b[1] + amount);
    }

    private void fill(Order b, Order s, double q, double price) {
        double[] bc = balance(b.uid, CNY), bk = balance(b.uid, b.coin), sc = balance(s.uid, CNY), sk = balance(s.uid, s.coin);
        bc[1] = r(bc[1] - q * b.price);
        bc[0] = r(bc[0] + q * (b.price - price));
        bk[0] = r(bk[0] + q * (1 - feeRate));
        sk[1] = r(sk[1] - q);
        sc[0] = r(sc[0] + q * price * (1 - feeRate));
        b.fee = r(b.fee + q * feeRate);
        s.fee = r(s.fee + q * price * feeRate);
        for (Order o : new Order[]{b, s}) {
            o.filled = r(o.filled + q);
            o.money = r(o.money + q * price);
            if (o.rest() <= 0) o.status = DONE;
        }
        trade(b.coin, price, q, System.currentTimeMillis());
    }

    void cancel(Order o) {
        move(o.uid, o.buy ? CNY : o.coin, -(o.buy ? r(o.rest() * o.price) : o.rest()));
        o.status = CANCELLED;
    }
}
