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
    // ---- leverage loans and wealth products (LeverEndpoints, seed-lever.json) ----
    /** A loan; repaid counts towards amount + fee. */
    public static class Loan {
        public int id, uid, coin;
        public double amount, fee, repaid, rate;
        public long time;
        public double rest() { return r(amount + fee - repaid); }
    }
    public static class Product { public int id, days; public String name, tag, subtitle; public double rate; }
    public static class Purchase { public int uid; public Product product; public double principal; public long time; }
    /** coin (0 = CNY) -> {multiple of net assets that may be borrowed, daily rate in %, fee rate}. */
    final Map<Integer, double[]> levers = new HashMap<>();
    final List<Loan> loans = new ArrayList<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<Purchase> purchases = new ArrayList<>();
    double warningLine, wealthRate;
    int nextLoan, wealthCoin;
    // ---- end of leverage and wealth ----

    String version;
    boolean forced;
    double feeRate;
    int nextOrder;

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
        levers.clear(); loans.clear(); products.clear(); purchases.clear();
        nextOrder = 1;
        try { loadMarket(seed("market")); loadLever(seed("lever")); } catch (Exception e) { throw new IllegalStateException(e); }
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

    private void loadLever(JSONObject s) throws Exception {
        long day = 86400000L, now = System.currentTimeMillis();
        warningLine = s.getDouble("warningLine");
        JSONObject l = s.getJSONObject("levers");
        for (Iterator<String> k = l.keys(); k.hasNext(); ) {
            String coin = k.next();
            JSONArray a = l.getJSONArray(coin);
            levers.put(Integer.parseInt(coin), new double[]{a.getDouble(0), a.getDouble(1), a.getDouble(2)});
        }
        nextLoan = 1;
        JSONArray a = s.getJSONArray("loans"); // [uid, coin, amount, days ago, repaid 0|1]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            Loan n = loan(o.getInt(0), o.getInt(1), o.getDouble(2), now - o.getLong(3) * day);
            if (o.getInt(4) == 1) n.repaid = r(n.amount + n.fee);
        }
        JSONObject w = s.getJSONObject("wealth");
        wealthCoin = w.getInt("coin");
        wealthRate = w.getDouble("rate");
        a = w.getJSONArray("products");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Product p = new Product();
            p.id = o.getInt("id"); p.name = o.getString("name"); p.rate = o.getDouble("rate"); p.days = o.getInt("days");
            p.tag = o.getString("tag"); p.subtitle = o.getString("subtitle");
            products.put(p.id, p);
        }
        a = w.getJSONArray("purchases"); // [uid, product, principal, days ago]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            buy(o.getInt(0), products.get(o.getInt(1)), o.getDouble(2), now - o.getLong(3) * day);
        }
    }

    /** Books a loan (credit to the balance is the caller's). */
    Loan loan(int uid, int coin, double amount, long time) {
        Loan n = new Loan();
        double[] l = levers.get(coin);
        n.id = nextLoan++; n.uid = uid; n.coin = coin; n.amount = amount; n.rate = l[1]; n.fee = r(amount * l[2]); n.time = time;
        loans.add(n);
        return n;
    }

    Purchase buy(int uid, Product p, double principal, long time) {
        Purchase b = new Purchase();
        b.uid = uid; b.product = p; b.principal = principal; b.time = time;
        purchases.add(b);
        return b;
    }

    /** CNY price of one unit of a coin (1 for CNY). */
    double price(int coin) { return coin == CNY ? 1 : last(coin); }

    /** A user's loans, open (rest > 0) or repaid, oldest first. */
    public synchronized List<Loan> loans(int uid, boolean open) {
        return loans.stream().filter(n -> n.uid == uid && (n.rest() > 0) == open).collect(Collectors.toList());
    }

    public synchronized List<Purchase> purchases(int uid) {
        return purchases.stream().filter(b -> b.uid == uid).collect(Collectors.toList());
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
