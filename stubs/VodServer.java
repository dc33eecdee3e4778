/*
 * A stand-in for the video site's server, which can't be had here; it is not that server. It
 * answers VodApi's routes from rows kept in memory, loaded afresh from stubs/data.json at each start.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okio.Okio;

public final class VodServer {

    private static final Gson GSON = new Gson();
    private static final Map<String, String> OUTBOX = Collections.synchronizedMap(new HashMap<>());

    // From data.json; row values are strings.
    private Map<String, List<Map<String, String>>> tables;
    private Map<String, Integer> points;
    private int popedom;
    private JsonObject settings;
    // Per request; HttpServer's default executor takes one at a time.
    private transient HttpExchange exchange;
    private transient HttpUrl values;
    private transient Map<String, String> user;

    public static HttpServer start(int port) throws IOException {
        try (FileReader json = new FileReader("stubs/data.json")) {
            VodServer server = GSON.fromJson(json, VodServer.class);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", server::handle);
            http.start();
            return http;
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer http = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Listening on http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    /** The last code sent to {@code to} (its phone or mailbox). */
    public static String codeSentTo(String to) {
        return OUTBOX.get(to);
    }

    private void handle(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String body = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
        String query = exchange.getRequestURI().getRawQuery();
        // A multipart body starts "--" and holds no form values.
        values = HttpUrl.get("http://h/?" + Objects.toString(query, "") + "&" + (body.startsWith("--") ? "" : body));
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        user = select("user", r -> ("uid=" + r.get("user_id")).equals(cookie)).findFirst().orElse(null);
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(api|index)\\.php/", "");
        Map<String, Object> reply = json("code", 1, "msg", "ok");
        try {
            reply.put("data", answer(exchange.getRequestMethod() + " " + path, body));
        } catch (IllegalArgumentException refusal) {
            reply = json("code", 0, "msg", refusal.getMessage());
        } catch (UnsupportedOperationException unknownRoute) {
            reply = null;
        }
        byte[] bytes = reply == null ? new byte[0] : GSON.toJson(reply).getBytes("UTF-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(String route, String body) {
        Map<String, String> row;
        switch (route) {
        case "GET v1.vod":
            return page(select("vod", r -> (value("type") == null || same(r, "type_id", "type"))
                    && has(r, "vod_class", "class") && has(r, "vod_actor", "actor") && has(r, "vod_name", "wd")));
        case "GET v1.vod/vodphb":
            return page(select("vod", r -> value("type") == null || same(r, "type_id", "type"))
                    .sorted(Comparator.comparingDouble(r -> -Double.parseDouble(r.get(value("order_by"))))));
        case "GET v1.vod/detail":
            return find("vod", "vod_id", "vod_id");
        case "POST v1.vod/videoViewRecode":
            row = find("vod", "vod_id", "rid");
            row.put("vod_hits", "" + (Integer.parseInt(row.get("vod_hits")) + 1));
            return null;
        case "GET v1.auth/registerSms":
        case "POST user/findpass_msg":
            OUTBOX.put(value("to"), String.format("%04d", (int) (Math.random() * 10000)));
            System.out.println("code " + codeSentTo(value("to")) + " sent to " + value("to"));
            return null;
        case "POST v1.auth/register":
            boolean byCode = value("code") != null;
            refuseIf(byCode ? !codeSent() : !value("user_pwd").equals(value("user_pwd2")),
                    byCode ? "wrong code" : "passwords differ");
            String name = value(byCode ? "to" : "user_name");
            refuseIf(select("user", r -> name.equals(r.get("user_name"))).count() > 0, "the name is taken");
            row = add("user", Collections.singletonMap("user_name", name), "user_pwd");
            row.put("user_nick_name", name);
            row.put("user_points", "0");
            return null;
        case "POST v1.auth/login":
            row = select("user", r -> same(r, "user_name", "user_name") && same(r, "user_pwd", "user_pwd"))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("wrong name or password"));
            exchange.getResponseHeaders().add("Set-Cookie", "uid=" + row.get("user_id") + "; Path=/");
            return null;
        case "DELETE v1.auth/logout":
            exchange.getResponseHeaders().add("Set-Cookie", "uid=; Max-Age=0; Path=/");
            return null;
        case "POST user/findpass_reset":
            refuseIf(!codeSent(), "wrong code");
            refuseIf(!value("user_pwd").equals(value("user_pwd2")), "passwords differ");
            find("user", "user_name", "to").put("user_pwd", value("user_pwd"));
            return null;
        case "POST user/app_info":
            refuseIf(!same(me(), "user_pwd", "user_pwd"), "wrong password");
            refuseIf(!value("user_pwd1").equals(value("user_pwd2")), "passwords differ");
            user.put("user_pwd", value("user_pwd1"));
            return null;
        case "GET v1.user/detail":
            return bare(me());
        case "POST v1.user":
            me().put("user_nick_name", value("user_nick_name"));
            return null;
        case "POST v1.upload/user":
            me().put("user_portrait", "upload/user/" + body.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            return json("user_portrait", user.get("user_portrait"));
        case "POST v1.user/ulog":
            add("ulog", me(), "mid", "id", "type");
            return null;
        case "GET v1.user/favs":
            return page(mine("ulog").filter(r -> same(r, "type", "ulog_type")));
        case "DELETE v1.user/ulog":
            return delete("ulog", "ids");
        case "POST v1.user/addViewLog":
            return add("vlog", me(), "vod_id", "nid", "source", "percent", "urlIndex", "curProgress",
                    "playSourceIndex");
        case "GET v1.user/viewLog":
            return page(mine("vlog"));
        case "POST v1.user/delVlog":
            return delete("vlog", "id");
        case "GET v1.vod/videoProgress":
            return mine("vlog", "vod_id", "nid", "source").map(r -> r.get("curProgress")).reduce("0", (a, b) -> b);
        case "GET v1.comment":
            return page(select("comment", r -> same(r, "comment_rid", "rid") && same(r, "comment_mid", "mid")));
        case "POST v1.gbook":
            add("gbook", me(), "gbook_content");
            return null;
        case "GET v1.gbook":
            return page(mine("gbook"));
        case "POST v1.comment":
            add("comment", me(), "comment_content", "comment_mid", "comment_rid", "comment_pid");
            if (value("comment_pid") != null) {
                return null;
            }
            // A comment, not a reply, earns points as these do.
        case "POST v1.danmu":
        case "POST v1.vod/score":
        case "POST v1.user/viewSeconds":
        case "POST v1.sign":
        case "POST v1.user/shareScore":
            int score = points.get(route);
            pay(-score);
            return json("score", score);
        case "GET v1.user/subUsers":
            String id = me().get("user_id");
            return page(select("user", r -> id.equals(r.get("user_pid"))).map(VodServer::bare));
        case "POST v1.user/changeAgents":
            me().put("is_agents", "1");
            return json("is_agents", 1);
        case "POST v1.user/group":
            int cost = Integer.parseInt(find("group", "group_id", "group_id").get("group_points"));
            return json("user_points", pay(cost * Integer.parseInt(value("long"))));
        case "POST v1.user/buypopedom":
            pay(popedom);
            add("popedom", user, "id", "nid");
            return null;
        case "GET v1.user/checkVodTrySee":
            return json("status", mine("popedom", "id", "nid").count() > 0 ? 1 : 0);
        case "POST v1.user/buy":
            me();
            throw new IllegalArgumentException("no card is valid here");
        case "POST v1.user/order":
            row = add("order", me(), "price");
            row.put("order_code", "PO" + System.nanoTime());
            row.put("order_status", "0");
            return json("order_code", row.get("order_code"));
        case "GET v1.user/order":
            return mine("order", "order_code").findFirst().orElse(null);
        case "POST v1.user/goldWithdrawApply":
            return json("withdraw_id", add("withdraw", me(), "num", "type", "account", "realname").get("withdraw_id"));
        case "GET v1.user/goldWithdrawApply":
            return page(mine("withdraw"));
        case "GET v1.user/groups":
            return page(rows("group").stream());
        case "GET v1.message/index":
            return page(rows("message").stream());
        case "GET v1.message/detail":
            return find("message", "id", "id");
        case "GET v1.user/appConfig":
        case "GET v1.main/version":
            return settings.getAsJsonObject(route.substring(4)).get(value(route.endsWith("appConfig") ? "type" : "os"));
        default:
            if (route.startsWith("GET ") && settings.has(route.substring(4))) {
                return settings.get(route.substring(4));
            }
            throw new UnsupportedOperationException();
        }
    }

    private static void refuseIf(boolean refused, String why) {
        if (refused) {
            throw new IllegalArgumentException(why);
        }
    }

    private String value(String key) {
        return values.queryParameter(key);
    }

    /** True if nothing is sent under key, or the field contains it. */
    private boolean has(Map<String, String> row, String field, String key) {
        return value(key) == null || row.get(field).contains(value(key));
    }

    private boolean same(Map<String, String> row, String field, String key) {
        return Objects.equals(value(key), row.get(field));
    }

    private boolean codeSent() {
        return value("code") != null && value("code").equals(codeSentTo(value("to")));
    }

    private List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    private Stream<Map<String, String>> select(String table, Predicate<Map<String, String>> test) {
        return rows(table).stream().filter(test);
    }

    private Map<String, String> find(String table, String field, String key) {
        return select(table, r -> same(r, field, key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such " + table));
    }

    private Map<String, String> me() {
        refuseIf(user == null, "not logged in");
        return user;
    }

    /** The user's rows whose keys hold the values sent. */
    private Stream<Map<String, String>> mine(String table, String... keys) {
        String id = me().get("user_id");
        return select(table, r -> id.equals(r.get("user_id")) && Stream.of(keys).allMatch(k -> same(r, k, k)));
    }

    /** Adds the owner's row with the next id and the values sent for keys. */
    private Map<String, String> add(String table, Map<String, String> owner, String... keys) {
        Map<String, String> row = new HashMap<>();
        row.put("user_id", owner.get("user_id"));
        row.put("user_name", owner.get("user_name"));
        String id = table + "_id";
        row.put(id, "" + (rows(table).stream().mapToInt(r -> Integer.parseInt(r.get(id))).max().orElse(0) + 1));
        for (String key : keys) {
            row.put(key, value(key));
        }
        rows(table).add(row);
        return row;
    }

    private Object delete(String table, String key) {
        String ids = "," + value(key) + ",";
        rows(table).removeAll(mine(table).filter(r -> ids.contains("," + r.get(table + "_id") + ","))
                .collect(Collectors.toList()));
        return null;
    }

    private Map<String, Object> page(Stream<Map<String, String>> rows) {
        List<Map<String, String>> all = rows.collect(Collectors.toList());
        int page = Integer.parseInt(Objects.toString(value("page"), "1"));
        int limit = Integer.parseInt(Objects.toString(value("limit"), "20"));
        return json("page", page, "limit", limit, "total", all.size(), "list",
                all.stream().skip((page - 1L) * limit).limit(limit).collect(Collectors.toList()));
    }

    private static Map<String, String> bare(Map<String, String> user) {
        Map<String, String> copy = new HashMap<>(user);
        copy.remove("user_pwd");
        return copy;
    }

    private int pay(int cost) {
        int left = Integer.parseInt(me().get("user_points")) - cost;
        refuseIf(left < 0, "not enough points");
        user.put("user_points", "" + left);
        return left;
    }

    private static Map<String, Object> json(Object... namesAndValues) {
        Map<String, Object> object = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }
}
