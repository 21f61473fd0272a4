// Stands in for the app's third-party services: Sunseed (Google Pay card), Dorsalin (points-expiry content and the
// tracking SDK), LuigisBox (search), Naytrolabs (push subscriptions) and the chatbot, all over the shared Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Server.b;
import static backend.Server.d;
import static backend.Server.empty;
import static backend.Server.err;
import static backend.Server.norm;
import static backend.Server.obj;
import static backend.Server.s;

final class OtherApis {
    static void register(Server srv) {
        Store st = srv.store;

        // ---- Sunseed: the GPay object needs the Authorization value PAAuth issued
        srv.route("POST", "/api/TenantPublicAPI/v1/PAAuth", r -> {
            String v = "Bearer " + st.token();
            st.sunseedTokens.add(v);
            return obj("value", v, "expiresIn", "3600");
        });
        srv.route("GET", "/api/TenantPublicAPI/v1/PAUsers/googlePayObjectByUserNumber/[^/]+", r -> {
            if (!st.sunseedTokens.contains(r.header("Authorization"))) throw err(401, "Unauthorized");
            JsonObject u = r.q("userNumber") == null ? null : st.user(r.q("userNumber"));
            if (u == null) u = st.userByLogin(r.q("userNumber"));
            if (u == null || !b(u, "loyalty")) throw err(404, "User not found");
            return obj("url", srv.url() + "/stub/gpay/" + s(u, "cardNumber"));
        });
        srv.route("GET", "/stub/gpay/([^/]+)", r -> MainApi.html("Google Pay", "Vernostná karta " + r.p(1) + " je pripravená na pridanie."));

        // ---- Dorsalin: customer data of the registered id (brand letter + drsId); the tracking SDK gets a plain 200
        srv.route("POST", "/campaigns/html/get", r -> {
            if (empty(r.s("token"))) throw err(401, "Missing token");
            String id = s(r.body.getAsJsonObject("customer_ids"), "registered");
            JsonObject u = id == null ? null : st.user(id);
            if (u == null && id != null && id.length() > 1) u = st.user(id.substring(1));
            if (u == null) throw err(404, "Customer not found");
            double points = d(u, "cardPoints");
            List<String> recommend = st.products.stream().filter(p -> st.totalStock(p) > 0)
                    .sorted(Comparator.comparingDouble(p -> Math.abs(st.price(p) - points))).limit(2).map(p -> s(p, "sapId")).toList();
            String exp = s(u, "expirationDate");
            JsonObject data = obj("points", d(u, "cardPoints"), "expiration_points", d(u, "expirationPoints"),
                    "expiration_date", exp == null ? null : exp.substring(0, 10), "products", recommend);
            return obj("success", true, "customerData", data, "customer_data", data);
        });
        srv.route("*", "/dorsalin/.*", r -> {
            String token = "push_token".equals(r.s("event_type")) ? s(r.body.getAsJsonObject("properties"), "google_push_notification_id") : null;
            if (!empty(token)) st.trackedPushTokens.add(token);
            return obj("success", true);
        });

        // ---- LuigisBox: case- and accent-insensitive search over the seeded products and categories
        srv.route("GET", "/autocomplete/v2", r -> {
            String[] type = String.valueOf(r.q("type")).split(":");
            List<JsonObject> hits = search(st, srv, type[0].equals("category"), r.q("q"), List.of());
            int exact = (int) hits.stream().filter(h -> b(h, "exact")).count();
            hits.forEach(h -> h.remove("exact"));
            return obj("exact_match_hits_count", exact, "partial_match_hits_count", hits.size() - exact, "partial_match_terms", List.of(),
                    "hits", hits.subList(0, Math.min(hits.size(), type.length > 1 ? Integer.parseInt(type[1]) : 10)));
        });
        srv.route("GET", "/search", r -> {
            List<String> f = r.qs("f[]"), ranks = new ArrayList<>();
            for (String x : f) if (x.startsWith("availability_rank_text:")) ranks.add(x.substring(x.indexOf(':') + 1));
            List<JsonObject> hits = search(st, srv, f.contains("type:category"), r.q("q"), ranks);
            hits.forEach(h -> h.remove("exact"));
            int size = r.q("size") == null ? 10 : Integer.parseInt(r.q("size")), page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page"));
            int from = Math.min(Math.max(page - 1, 0) * size, hits.size()), to = Math.min(from + size, hits.size());
            String raw = r.ex.getRequestURI().getRawQuery().replaceAll("(^|&)page=\\d+", "");
            String next = to < hits.size() ? srv.url() + "/search?" + raw + (raw.isEmpty() ? "" : "&") + "page=" + (page + 1) : "";
            return obj("results", obj("query", r.q("q"), "hits", hits.subList(from, to), "total_hits", hits.size()), "next_page", next);
        });

        // ---- Naytrolabs: per-subject FCM addresses
        String sub = "/api/noc/subscription/channel/fcm/subject/([^/]+)";
        srv.route("POST", sub, r -> subscription(st, r.p(1), null, r.s("address")));
        srv.route("PUT", sub + "/address/([^/]+)", r -> subscription(st, r.p(1), r.p(2), r.s("address")));
        srv.route("DELETE", sub + "/address/([^/]+)", r -> subscription(st, r.p(1), r.p(2), null));

        // ---- chatbot, under its own base (/messages/...) and under /chatbot/messages/...
        for (String base : new String[]{"", "/chatbot"}) {
            srv.route("GET", base + "/messages/history", r -> chat(st, r, null));
            srv.route("POST", base + "/messages/?", r -> chat(st, r, r.body));
        }
    }

    /** Hits sorted with those matching every word first; each carries a temporary "exact" flag. */
    static List<JsonObject> search(Store st, Server srv, boolean categories, String q, List<String> ranks) {
        String[] words = norm(q).trim().split("\\s+");
        List<JsonObject> exact = new ArrayList<>(), partial = new ArrayList<>(), items = new ArrayList<>();
        if (categories) st.flatten(st.categories, items); else items.addAll(st.products);
        for (JsonObject it : items) {
            if (categories && it.get("id").getAsInt() == 0 || !categories && !ranks.isEmpty() && !ranks.contains(st.rank(it))) continue;
            String title = norm(s(it, "name"));
            int n = 0;
            for (String w : words) if (!w.isEmpty() && title.contains(w)) n++;
            if (n == 0) continue;
            JsonObject hit = categories ? category(it) : product(st, it);
            hit.addProperty("exact", n == words.length);
            (n == words.length ? exact : partial).add(hit);
        }
        exact.addAll(partial);
        return exact;
    }

    static JsonObject category(JsonObject c) {
        String url = "https://www.shop.example/c/" + s(c, "id");
        return obj("url", url, "type", "category", "attributes", obj("entity_id", List.of(c.get("id").getAsInt()), "entity_id_count", 1,
                "title", s(c, "name"), "title.untouched", s(c, "name"), "original_url", url));
    }

    static JsonObject product(Store st, JsonObject p) {
        JsonObject a = obj("title", s(p, "name"), "title_untouched", s(p, "name"), "title_untached", s(p, "name"),
                "image_link", st.img(p.getAsJsonArray("images").get(0).getAsString()), "price", Store.priceText(st.price(p)),
                "availability_rank_text", List.of(st.rank(p)), "EAN13", List.of(s(p, "barcode")), "ExtId", List.of(s(p, "sapId")),
                "extId", List.of(s(p, "sapId")), "item_id", s(p, "sapId"), "original_url", st.url(p));
        return obj("url", st.url(p), "type", "public_product", "attributes", a);
    }

    static JsonObject subscription(Store st, String subject, String old, String address) {
        Map<String, String> set = st.nay.computeIfAbsent(subject, k -> new LinkedHashMap<>());
        String id = old == null ? null : set.remove(old);
        if (old != null && id == null) throw err(404, "Unknown address");
        if (address == null) return obj("id", id, "subject", subject, "channel", "fcm", "address", old);
        if (id == null) id = set.getOrDefault(address, st.token());
        set.put(address, id);
        return obj("id", id, "subject", subject, "channel", "fcm", "address", address);
    }

    // ---- chatbot

    static Object chat(Store st, Server.Req r, JsonObject msg) {
        String sid = r.header("sessionID");
        if (empty(sid) || !st.chats.containsKey(sid)) {
            sid = st.token();
            JsonArray h = new JsonArray();
            h.add(obj("requestMessage", obj("text", ""), "responseMessage", reply(st, obj("reply", "welcome"), new JsonObject())));
            st.chats.put(sid, h);
        }
        r.ex.getResponseHeaders().set("sessionID", sid);
        JsonArray history = st.chats.get(sid);
        if (msg == null) return obj("messages", history);
        JsonObject params = msg.has("params") && msg.get("params").isJsonObject() ? msg.getAsJsonObject("params") : new JsonObject();
        JsonObject answer = reply(st, rule(st, s(msg, "actionID"), s(msg, "text")), params);
        history.add(obj("requestMessage", obj("text", s(msg, "text")), "responseMessage", answer));
        return obj("responseMessage", answer);
    }

    /** The rule named by the action id, else the first whose keyword is in the text, else null (fallback). */
    static JsonObject rule(Store st, String id, String text) {
        JsonArray rules = st.chatbot.getAsJsonArray("rules");
        for (JsonElement e : rules) if (!empty(id) && e.getAsJsonObject().getAsJsonArray("ids").contains(new JsonPrimitive(id))) return e.getAsJsonObject();
        String t = norm(text);
        for (JsonElement e : rules) if (e.getAsJsonObject().has("words") && !t.isEmpty())
            for (JsonElement w : e.getAsJsonObject().getAsJsonArray("words")) if (t.contains(w.getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** A BotMessage for a rule (null = fallback with the menu). Placeholders {key} take the user's params. */
    static JsonObject reply(Store st, JsonObject rule, JsonObject params) {
        JsonObject cb = st.chatbot, welcome = cb.getAsJsonObject("welcome");
        boolean menu = rule == null || "welcome".equals(s(rule, "reply"));
        JsonArray src = rule != null && rule.has("messages") ? rule.getAsJsonArray("messages")
                : rule == null ? cb.getAsJsonArray("fallback") : menu ? welcome.getAsJsonArray("messages") : new JsonArray();
        List<String> messages = new ArrayList<>();
        for (JsonElement m : src) {
            String text = m.getAsString();
            for (Map.Entry<String, JsonElement> p : params.entrySet())
                text = text.replace("{" + p.getKey() + "}", p.getValue().isJsonPrimitive() ? p.getValue().getAsString() : p.getValue().toString());
            messages.add(text);
        }
        List<JsonObject> actions = new ArrayList<>();
        if (menu) for (JsonElement a : welcome.getAsJsonArray("actions")) {
            JsonArray x = a.getAsJsonArray();
            actions.add(action(x.get(0).getAsString(), x.get(1).getAsString(), x.get(2).getAsString(), "ACTION", actions.size() + 1, 1));
        }
        if (rule != null && b(rule, "feedback")) actions.add(action("-1", "Pomohla vám táto odpoveď?", "feedback", "FEEDBACK", 1, 2));
        if (rule != null && b(rule, "final")) actions.add(action("-1", "Vyriešili sme všetko, čo ste potrebovali?", "final_feedback", "FINAL_FEEDBACK", 1, 2));
        if (rule != null && (b(rule, "feedback") || b(rule, "final") || b(rule, "back"))) actions.add(action("0", "Späť", "back", "BACK", 1, 3));
        if (rule != null && b(rule, "reset")) actions.add(action("4", "Začať znova", "reset", "RESET_BACK", 1, 3));
        String type = rule == null || s(rule, "type") == null ? "TEXT" : s(rule, "type");
        return obj("messages", messages, "actions", actions, "type", type, "params", rule != null && rule.has("params") ? rule.get("params") : new JsonObject());
    }

    static JsonObject action(String id, String text, String event, String type, int order, int group) {
        return obj("id", id, "buttonText", text, "eventName", event, "actionType", type, "order", order, "group", group);
    }
}
