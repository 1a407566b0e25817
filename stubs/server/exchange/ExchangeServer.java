// Exchange server stand-in: a test-side replacement for the real exchange server, which can't be had.
package exchange;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class ExchangeServer {
    public interface Endpoint { JSONObject handle(Call c) throws Exception; }

    /** Thrown by checks inside an endpoint; answered as {resultCode: code, resultMsg: msg}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: query params (URL-decoded and raw), station (0 cn, 1 en), signed-in user. */
    public static class Call {
        public final Map<String, String> p = new TreeMap<>(), raw = new TreeMap<>();
        public final int station;
        final State state;
        State.User user;

        Call(State state, int station, String query) {
            this.state = state;
            this.station = station;
            if (query != null) for (String kv : query.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : kv.substring(i + 1);
                raw.put(k, v);
                p.put(k, dec(v));
            }
        }

        public String get(String k) {
            String v = p.get(k);
            if (v == null) throw new Fail(10001, "missing parameter " + k);
            return v;
        }
        public int i(String k) { return Integer.parseInt(get(k).trim()); }
        public double d(String k) { return Double.parseDouble(get(k).trim()); }
        public State.User user() { return user; }

        /** Signed call: known accessKey (else 10002) and sign over the other params (else 10001). */
        public State.User requireUser() {
            State.Session s = state.sessions.get(p.get("accessKey"));
            if (s == null) throw new Fail(10002, "session expired, please log in again");
            String sign = p.get("sign");
            if (!sign(p, s.secretKey).equals(sign) && !sign(raw, s.secretKey).equals(sign))
                throw new Fail(10001, "invalid signature");
            return user = state.users.get(s.uid);
        }

        /** App key: md5hex(package + yyyyMMdd) of today or yesterday. */
        public void requireKey() {
            String key = p.get("key");
            long now = System.currentTimeMillis();
            if (!appKey(now).equals(key) && !appKey(now - 86400000L).equals(key))
                throw new Fail(10001, "invalid key");
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static String sign(Map<String, String> params, String secretKey) {
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String k = e.getKey();
            if (k.equals("sign") || k.equals("accessKey") || k.equals("created")) continue;
            q.append(q.length() > 0 ? "&" : "").append(k).append('=').append(e.getValue());
        }
        return md5(q + secretKey);
    }

    public static String appKey(long millis) {
        return md5("com.ixrenix.trade" + new SimpleDateFormat("yyyyMMdd").format(new Date(millis)));
    }

    public static JSONObject ok(Object payload) { return reply(10000, String.valueOf(payload)); }
    public static JSONObject fail(int code, String msg) { return reply(code, msg); }
    static JSONObject reply(int code, Object msg) {
        try { return new JSONObject().put("resultCode", code).put("resultMsg", msg); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static final Pattern PATH = Pattern.compile("/(cn|en)/app/v1/([\\w/]+)\\.html");
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final State state = new State();
    private final HttpServer http;

    private ExchangeServer(int port) throws IOException {
        MarketEndpoints.register(this);
        AccountEndpoints.register(this);
        WalletEndpoints.register(this);
        NewsEndpoints.register(this);
        SecurityEndpoints.register(this);
        SupportEndpoints.register(this);
        DepositEndpoints.register(this);
        LeverEndpoints.register(this);
        WithdrawEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static ExchangeServer start(int port) {
        try {
            ExchangeServer s = new ExchangeServer(port);
            s.http.start();
            return s;
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void route(String name, Endpoint e) { endpoints.put(name, e); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://localhost:" + port(); }
    public void stop() { http.stop(0); }
    public void reset() { synchronized (state) { state.load(); } }
    public State state() { return state; }

    private void serve(HttpExchange ex) throws IOException {
        Matcher m = PATH.matcher(ex.getRequestURI().getRawPath());
        Endpoint e = m.matches() ? endpoints.get(m.group(2)) : null;
        JSONObject r;
        if (e == null) {
            r = null;
        } else synchronized (state) {
            try {
                r = e.handle(new Call(state, m.group(1).equals("en") ? 1 : 0, ex.getRequestURI().getRawQuery()));
            } catch (Fail f) {
                r = fail(f.code, f.getMessage());
            } catch (Exception x) {
                r = fail(10001, "bad request: " + x);
            }
        }
        byte[] body = (r == null ? "not found" : r.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r == null ? "text/plain" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(r == null ? 404 : 200, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
