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
        /** The Google authenticator's current code (kept as state, seeded). */
        public String totp;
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
    public final Map<Integer, Coin> coins = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** uid -> coin id (0 = CNY) -> {available, frozen}. */
    final Map<Integer, Map<Integer, double[]>> balances = new HashMap<>();
    /** "uid:type" -> the last SMS code sent (one per use). */
    final Map<String, String> smsCodes = new HashMap<>();
    // --- account security: registration codes by phone, sessions ended by a password reset (answered 10005)
    final Map<String, String> regCodes = new HashMap<>();
    final java.util.Set<String> endedSessions = new java.util.HashSet<>();
    /** The registration code last sent to a phone, or null. */
    public synchronized String regCode(String phone) { return regCodes.get(phone); }
    /** Unverified users without a trade password. */
    private void loadAccount(JSONObject s) throws Exception {
        JSONArray a = s.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            User u = new User();
            u.uid = o.getInt("uid"); u.nickname = o.getString("nickname"); u.telephone = o.getString("telephone");
            u.email = o.getString("email"); u.password = o.getString("password"); u.telvalidate = o.getBoolean("telvalidate");
            u.googlebind = o.optBoolean("googlebind"); u.totp = o.optString("totp", null);
            u.realname = u.cardnum = "";
            users.put(u.uid, u);
        }
    }
    // ---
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

    // ---- news (NewsEndpoints, seed-news.json) ----
    /** A news item; titleimg / contentimg are paths on this server. */
    public static class News { public int id, like; public String title, titleimg, date, keyword, content, contentimg; }
    /** id -> item, in list order (newest first). */
    public final Map<Integer, News> news = new LinkedHashMap<>();
    // ---- end news ----

    double feeRate;
    int nextOrder;

    // ---- wallet and bank cards (WalletEndpoints, seed-wallet.json) ----
    public static class Card { public int id, bankType; public String account, prov, city, address, username; }
    String cnyName;
    /** bank type id -> bank name. */
    final Map<Integer, String> bankTypes = new LinkedHashMap<>();
    /** uid -> bound cards, oldest first; the last one is the withdrawal card. */
    final Map<Integer, List<Card>> cards = new HashMap<>();
    int nextCard;

    public synchronized List<Card> cards(int uid) { return cards.computeIfAbsent(uid, k -> new ArrayList<>()); }

    Card addCard(int uid, int bankType, String account, String prov, String city, String address, String username) {
        Card c = new Card();
        c.id = nextCard++; c.bankType = bankType; c.account = account; c.prov = prov; c.city = city;
        c.address = address; c.username = username;
        cards(uid).add(c);
        return c;
    }

    private void loadWallet(JSONObject s) throws Exception {
        bankTypes.clear(); cards.clear();
        nextCard = 1;
        cnyName = s.getString("cnyName");
        JSONArray a = s.getJSONArray("bankTypes");
        for (int i = 0; i < a.length(); i++) bankTypes.put(a.getJSONObject(i).getInt("id"), a.getJSONObject(i).getString("bankName"));
        a = s.getJSONArray("cards"); // [uid, bankType, account, prov, city, address, username]
        for (int i = 0; i < a.length(); i++) {
            JSONArray c = a.getJSONArray(i);
            addCard(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6));
        }
    }
    // ---- end wallet ----

    // ---- withdrawals (WithdrawEndpoints, seed-withdraw.json) ----
    public static class CoinAddress { public int id, uid, coin; public String address, remark; }
    /** A withdrawal of CNY (coin 0, to a card) or of a coin (to an address); the amount stays frozen. */
    public static class Withdrawal { public int id, uid, coin; public double amount, fees; public String to, bankName, status; public long time; }
    final List<CoinAddress> coinAddresses = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    double withdrawFeeRate;

    /** The card of that id, or with id null the user's last bound card; null if none. */
    public synchronized Card bankCard(int uid, Integer id) {
        Card k = null;
        for (Card b : cards(uid)) if (id == null || b.id == id) k = b;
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
        coinAddresses.clear(); withdrawals.clear();
        withdrawFeeRate = s.getDouble("feeRate");
        JSONArray a = s.getJSONArray("addresses"); // [uid, coin, address, remark]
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
        users.clear(); coins.clear(); orders.clear(); trades.clear(); sessions.clear(); balances.clear(); smsCodes.clear(); regCodes.clear(); endedSessions.clear();
        levers.clear(); loans.clear(); products.clear(); purchases.clear();
        nextOrder = 1;
        news.clear();
        try { loadMarket(seed("market")); loadWallet(seed("wallet")); loadNews(seed("news")); loadAccount(seed("account")); loadDeposit(seed("deposit")); loadLever(seed("lever")); loadWithdraw(seed("withdraw")); } catch (Exception e) { throw new IllegalStateException(e); }
        try { loadSupport(seed("support")); } catch (Exception e) { throw new IllegalStateException(e); }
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
            u.realvalidate = o.getBoolean("realvalidate"); u.googlebind = o.getBoolean("googlebind"); u.totp = o.optString("totp", null);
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
        a = s.getJSONArray("orders"); // [uid, coin, "buy"|"sell", price, count(, "cancelled")]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            Order p = place(o.getInt(0), o.getInt(1), o.getString(2).equals("buy"), o.getDouble(3), o.getDouble(4));
            if (o.length() > 5) cancel(p);
        }
    }

    private void loadNews(JSONObject s) throws Exception {
        JSONArray a = s.getJSONArray("news");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            News n = new News();
            n.id = o.getInt("id"); n.like = o.getInt("like"); n.title = o.getString("title"); n.date = o.getString("date");
            n.titleimg = o.getString("titleimg"); n.keyword = o.getString("keyword");
            n.content = o.getString("content"); n.contentimg = o.getString("contentimg");
            news.put(n.id, n);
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

    public synchronized void trade(int coin, double price, double amount, long time) {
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

    /** Sends a new SMS code to a user for a use (type), replacing the last one. */
    void sendSms(int uid, int type) {
        smsCodes.put(uid + ":" + type, String.valueOf(100000 + new java.util.Random().nextInt(900000)));
    }

    /** True once for the code last sent for that use; a used code is gone. */
    boolean useSms(int uid, int type, String code) {
        return code != null && code.equals(smsCodes.get(uid + ":" + type)) && smsCodes.remove(uid + ":" + type) != null;
    }

    /** A Google-bound user's code must be the authenticator's current one. */
    boolean googleOk(User u, String code) {
        return !u.googlebind || u.totp != null && u.totp.equals(code);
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

    // ---- support area: promotion codes and rewards, question types, questions and replies ----
    static class Promo { String code, name; int coin; double amount; boolean used; }
    static class Reward { int uid; String name, amount; boolean redeemed; long time; }
    /** A question (pid 0) or a reply in the thread of question pid; status 1 open, 2 answered. */
    public static class Question { public int fid, uid, ftype, pid, fstatus; public String fdesc, fanswer; long time, solved; }
    final Map<String, Promo> promos = new LinkedHashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final Map<Integer, String> questionTypes = new LinkedHashMap<>();
    final List<Question> questions = new ArrayList<>();
    int nextQuestion;

    private void loadSupport(JSONObject s) throws Exception {
        long now = System.currentTimeMillis();
        promos.clear(); rewards.clear(); questionTypes.clear(); questions.clear();
        nextQuestion = 0;
        JSONArray a = s.getJSONArray("questionTypes");
        for (int i = 0; i < a.length(); i++) questionTypes.put(a.getJSONObject(i).getInt("id"), a.getJSONObject(i).getString("value"));
        a = s.getJSONArray("promos"); // [code, name, coin, amount]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            Promo p = new Promo();
            p.code = o.getString(0); p.name = o.getString(1); p.coin = o.getInt(2); p.amount = o.getDouble(3);
            promos.put(p.code, p);
        }
        a = s.getJSONArray("rewards"); // [uid, name, amount, redeemed, seconds ago]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            reward(o.getInt(0), o.getString(1), o.getString(2), o.getBoolean(3), now - o.getLong(4) * 1000);
        }
        a = s.getJSONArray("questions"); // [uid, type, text, answer or "", seconds ago]
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            Question q = question(o.getInt(0), o.getInt(1), 0, o.getString(2), now - o.getLong(4) * 1000);
            q.fanswer = o.getString(3);
            if (!q.fanswer.isEmpty()) { q.fstatus = 2; q.solved = now; }
        }
    }

    public void reward(int uid, String name, String amount, boolean redeemed, long time) {
        Reward r = new Reward();
        r.uid = uid; r.name = name; r.amount = amount; r.redeemed = redeemed; r.time = time;
        rewards.add(r);
    }

    Question question(int uid, int type, int pid, String text, long time) {
        Question q = new Question();
        q.fid = ++nextQuestion; q.uid = uid; q.ftype = type; q.pid = pid; q.fdesc = text; q.fanswer = ""; q.fstatus = 1; q.time = time;
        questions.add(q);
        return q;
    }

    List<Reward> rewards(int uid) {
        return rewards.stream().filter(r -> r.uid == uid).collect(Collectors.toList());
    }

    /** A user's questions (pid 0) and replies, in the order asked. */
    public synchronized List<Question> questions(int uid) {
        return questions.stream().filter(q -> q.uid == uid).collect(Collectors.toList());
    }

    // ---- deposits (DepositEndpoints, seed-deposit.json) ----
    /** A receiving account of the platform: type 0 bank, 1 Alipay. */
    public static class Bank { public int id, type; public String bankName, ownerName, number, address; }
    /** A CNY recharge order; the payer's details arrive when the user submits the transfer. */
    public static class Recharge {
        public int id, uid; public Bank bank; public String money, status, payerBank, account, payee, phone; public long time;
    }
    public static class CoinDeposit { public int uid, coin; public double amount, fees; public long time; public String status; }
    final Map<Integer, Bank> banks = new LinkedHashMap<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<CoinDeposit> coinDeposits = new ArrayList<>();
    final Map<String, String> addressPrefix = new HashMap<>();
    String addressSalt;
    int pageSize, nextRecharge;

    private void loadDeposit(JSONObject s) throws Exception {
        long now = System.currentTimeMillis();
        banks.clear(); recharges.clear(); coinDeposits.clear(); addressPrefix.clear();
        pageSize = s.getInt("pageSize");
        nextRecharge = 1;
        addressSalt = s.getString("addressSalt");
        JSONObject p = s.getJSONObject("addressPrefix");
        for (Iterator<String> k = p.keys(); k.hasNext(); ) { String coin = k.next(); addressPrefix.put(coin, p.getString(coin)); }
        JSONArray a = s.getJSONArray("banks");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Bank b = new Bank();
            b.id = o.getInt("id"); b.type = o.getInt("type"); b.bankName = o.getString("bankName");
            b.ownerName = o.getString("ownerName"); b.number = o.getString("number"); b.address = o.getString("address");
            banks.put(b.id, b);
        }
        a = s.getJSONArray("recharges");
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            Recharge r = recharge(o.getInt(0), banks.get(o.getInt(2)), String.format("%.2f", o.getDouble(1)));
            r.time = now - o.getLong(3) * 3600000L; r.status = o.getString(4);
        }
        a = s.getJSONArray("coinDeposits");
        for (int i = 0; i < a.length(); i++) {
            JSONArray o = a.getJSONArray(i);
            CoinDeposit d = new CoinDeposit();
            d.uid = o.getInt(0); d.coin = o.getInt(1); d.amount = o.getDouble(2); d.fees = o.getDouble(3);
            d.time = now - o.getLong(4) * 3600000L; d.status = o.getString(5);
            coinDeposits.add(d);
        }
    }

    Recharge recharge(int uid, Bank bank, String money) {
        Recharge r = new Recharge();
        r.id = nextRecharge++; r.uid = uid; r.bank = bank; r.money = money; r.time = System.currentTimeMillis();
        recharges.add(r);
        return r;
    }

    /** The platform's deposit address of a coin for a user, derived from both. */
    public String depositAddress(int uid, int coin) {
        return addressPrefix.getOrDefault("" + coin, "") + ExchangeServer.md5(addressSalt + uid + ":" + coin);
    }

    /** A user's CNY recharge orders, oldest first. */
    public synchronized List<Recharge> recharges(int uid) {
        return recharges.stream().filter(r -> r.uid == uid).collect(Collectors.toList());
    }
}
