// Exchange server stand-in: news list, like and detail endpoints of the test-side replacement for the real exchange server.
package exchange;

import static exchange.ExchangeServer.fail;
import static exchange.ExchangeServer.ok;

import exchange.State.News;
import org.json.JSONArray;
import org.json.JSONObject;

class NewsEndpoints {
    static void register(ExchangeServer s) {
        State st = s.state();
        s.route("home_news", c -> {
            JSONArray a = new JSONArray();
            for (News n : st.news.values())
                a.put(new JSONObject().put("id", n.id).put("title", n.title).put("titleimg", s.baseUrl() + n.titleimg)
                        .put("date", n.date).put("like", n.like).put("keyword", n.keyword));
            return a.length() == 0 ? fail(10001, "no news") : ok(a);
        });
        // The app sends only id and created: no session, so each like counts (once per user is kept by the app).
        s.route("news_like", c -> {
            News n = news(st, c);
            n.like++;
            return ok("");
        });
        s.route("get_news", c -> {
            News n = news(st, c);
            return ok(new JSONObject().put("title", n.title).put("content", n.content)
                    .put("contentimg", s.baseUrl() + n.contentimg).put("date", n.date));
        });
    }

    static News news(State st, ExchangeServer.Call c) {
        News n = st.news.get(c.i("id"));
        if (n == null) throw new ExchangeServer.Fail(10001, "news not found");
        return n;
    }
}
