// Stands in for the back ends' data: the one in-memory store (seeded from /backend/seed.json) that all handlers share;
// Server runs every handler while holding this object's lock.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static backend.Server.arr;
import static backend.Server.d;
import static backend.Server.err;
import static backend.Server.obj;
import static backend.Server.s;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Store {
    static final class Order {
        String owner, number, invoiceId, store, date, ticket;
        int type, state;
        final List<JsonObject> items = new ArrayList<>();
    }

    final Server srv;
    final JsonObject seed, categories, chatbot;
    final List<JsonObject> stores = new ArrayList<>(), products = new ArrayList<>(), users = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>(), guestTokens = new HashMap<>(), webTokens = new HashMap<>();
    final Map<String, String[]> pending = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Set<String>> fcm = new HashMap<>();
    final Map<String, Map<String, String>> nay = new HashMap<>();
    final Map<String, JsonArray> chats = new HashMap<>();
    final Set<String> sunseedTokens = new HashSet<>(), trackedPushTokens = new HashSet<>();
    JsonObject lastSms = new JsonObject();
    final Random rnd = new Random();
    long seq = 2400000100L, userSeq = 100100, cardSeq = 10100, ticketSeq = 100;

    Store(Server srv) {
        this.srv = srv;
        seed = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), UTF_8)).getAsJsonObject();
        categories = seed.getAsJsonObject("categories");
        chatbot = seed.getAsJsonObject("chatbot");
        for (String k : new String[]{"stores", "products", "users"}) {
            List<JsonObject> to = k.equals("stores") ? stores : k.equals("products") ? products : users;
            for (JsonElement e : seed.getAsJsonArray(k)) to.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            List<String[]> items = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("items")) items.add(new String[]{i.getAsJsonArray().get(0).getAsString(), i.getAsJsonArray().get(1).getAsString()});
            Order ord = newOrder(s(o, "owner"), s(o, "store"), items, o.get("type").getAsInt());
            ord.number = s(o, "number");
            ord.invoiceId = "F" + ord.number;
            ord.state = o.get("state").getAsInt();
            ord.date = s(o, "date");
        }
    }

    String token() { return UUID.randomUUID().toString().replace("-", ""); }

    String img(String name) { return srv.url() + "/img/" + name; }

    // ---- users and sessions

    JsonObject user(String drsId) { return users.stream().filter(u -> drsId.equals(s(u, "drsId"))).findFirst().orElse(null); }

    /** By e-mail (any case) or card number (spaces and leading zeros ignored). */
    JsonObject userByLogin(String login) {
        if (Server.empty(login)) return null;
        String l = login.replace(" ", "").trim();
        for (JsonObject u : users)
            if (l.equalsIgnoreCase(s(u, "email")) || s(u, "cardNumber") != null && l.replaceFirst("^0+", "").equals(s(u, "cardNumber").replaceFirst("^0+", "")))
                return u;
        return null;
    }

    JsonObject newUser() {
        JsonObject u = obj("drsId", String.valueOf(userSeq++), "loyalty", false, "registrationDate", Server.now());
        users.add(u);
        return u;
    }

    /** The signed-in user for a body's authToken; a bad token or another user's drsId gives 403 (the app's "token expired"). */
    JsonObject auth(JsonObject body, String drsId) {
        String id = sessions.get(String.valueOf(s(body, "authToken")));
        if (id == null) throw err(403, "Prihlásenie vypršalo");
        if (drsId != null && !drsId.equals(id)) throw err(403, "Prístup k inému účtu nie je povolený");
        return user(id);
    }

    /** Owner of orders for a guest token (or a normal session token): a drsId or "guest:<e-mail>". */
    String owner(String token) {
        String o = token == null ? null : sessions.getOrDefault(token, guestTokens.get(token));
        if (o == null) throw err(403, "Prihlásenie vypršalo");
        return o;
    }

    /** Tokens that browsing calls may leave empty; a non-empty unknown one is still refused. */
    void optionalAuth(JsonObject body) {
        String t = s(body, "authToken");
        if (!Server.empty(t)) owner(t);
    }

    JsonObject login(JsonObject u) {
        String t = token();
        sessions.put(t, s(u, "drsId"));
        return info(u, t);
    }

    JsonObject info(JsonObject u, String t) {
        return obj("authToken", t, "drsId", s(u, "drsId"), "loyaltyCustomer", Server.b(u, "loyalty"), "name", s(u, "name"),
                "surname", s(u, "surname"), "email", s(u, "email"), "warehouseInstall", u.has("warehouse"));
    }

    String newCard() { return Server.ean13("2900000" + cardSeq++); }

    // ---- stores, categories and products

    JsonObject store(String id) { return stores.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElse(null); }

    JsonObject product(String sapId) { return products.stream().filter(p -> s(p, "sapId").equals(sapId)).findFirst().orElse(null); }

    JsonObject category(JsonObject node, int id) {
        if (node.get("id").getAsInt() == id) return node;
        if (node.has("sub_categories")) for (JsonElement e : node.getAsJsonArray("sub_categories")) {
            JsonObject hit = category(e.getAsJsonObject(), id);
            if (hit != null) return hit;
        }
        return null;
    }

    void flatten(JsonObject node, List<JsonObject> out) {
        out.add(node);
        if (node.has("sub_categories")) for (JsonElement e : node.getAsJsonArray("sub_categories")) flatten(e.getAsJsonObject(), out);
    }

    List<String> ancestors(int id) {
        List<String> path = new ArrayList<>();
        pathTo(categories, id, path);
        return path;
    }

    private boolean pathTo(JsonObject node, int id, List<String> path) {
        path.add(s(node, "name"));
        if (node.get("id").getAsInt() == id) return true;
        if (node.has("sub_categories")) for (JsonElement e : node.getAsJsonArray("sub_categories"))
            if (pathTo(e.getAsJsonObject(), id, path)) return true;
        path.remove(path.size() - 1);
        return false;
    }

    int stock(JsonObject p, String storeId) { JsonElement c = p.getAsJsonObject("stock").get(storeId); return c == null ? 0 : c.getAsInt(); }

    int totalStock(JsonObject p) { return p.getAsJsonObject("stock").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum(); }

    String rank(JsonObject p) { return totalStock(p) > 0 ? "IN_STOCK" : "NOT_IN_STOCK"; }

    double price(JsonObject p) { return p.has("webPrice") ? d(p, "webPrice") : d(p, "storePrice"); }

    static String priceText(double v) { return String.format(Locale.ROOT, "%.2f", v).replace('.', ',') + " €"; }

    String url(JsonObject p) { return "https://www.shop.example/p/" + s(p, "sapId"); }

    JsonObject small(JsonObject p) {
        int total = totalStock(p);
        return obj("barcode", s(p, "barcode"), "sapId", s(p, "sapId"), "name", s(p, "name"), "storePrice", d(p, "storePrice"),
                "webPrice", d(p, "webPrice"), "currency", "€", "productUrl", url(p), "image", img(p.getAsJsonArray("images").get(0).getAsString()),
                "rating", d(p, "rating"), "store", (int) p.getAsJsonObject("stock").entrySet().stream().filter(e -> e.getValue().getAsInt() > 0).count(),
                "product_eshop_availability", total > 0 ? "Skladom" : "Nie je skladom", "product_eshop_availability_id", total > 0 ? 1 : 0,
                "product_eshop_availability_uid", rank(p), "available_for_eshop_order", total > 0 ? 1 : 0, "available_for_reservation", total > 0 ? 1 : 0);
    }

    JsonObject full(JsonObject p) {
        JsonObject o = small(p);
        o.remove("image");
        List<String> images = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("images")) images.add(img(e.getAsString()));
        List<JsonObject> avail = new ArrayList<>(), accessory = new ArrayList<>();
        for (JsonObject st : stores) {
            int c = stock(p, s(st, "id"));
            avail.add(obj("storeId", s(st, "id"), "count", c, "exposed", c > 0 ? 1 : 0));
        }
        for (JsonElement e : p.getAsJsonArray("accessory")) {
            JsonObject a = product(e.getAsString());
            accessory.add(obj("barcode", s(a, "barcode"), "name", s(a, "name"), "images", List.of(img(a.getAsJsonArray("images").get(0).getAsString()))));
        }
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        int n = 0;
        for (JsonElement e : p.getAsJsonArray("params")) {
            JsonArray a = e.getAsJsonArray();
            groups.computeIfAbsent(a.get(0).getAsString(), k -> new ArrayList<>()).add(obj("name", a.get(1).getAsString(),
                    "value", a.get(2).getAsString(), "unit", a.get(3).getAsString(), "topParameter", n++ < 3));
        }
        List<JsonObject> params = new ArrayList<>();
        groups.forEach((name, list) -> params.add(obj("name", name, "sort", params.size() + 1, "parameters", list)));
        int cat = p.get("category").getAsInt();
        List<String> anc = ancestors(cat);
        o.add("images", arr(images));
        o.add("availability", arr(avail));
        o.add("accessory", arr(accessory));
        o.add("productParameters", arr(params));
        o.add("stickers", p.get("stickers"));
        o.add("actions", new JsonArray());
        // The shop sends whole-star user ratings; four of them average to the product's rating.
        List<JsonObject> ratings = new ArrayList<>();
        for (int i = 0, t = (int) Math.round(d(p, "rating") * 4); i < 4 && t > 0; i++) ratings.add(obj("value", t / 4 + (i < t % 4 ? 1 : 0)));
        o.add("ratings", arr(ratings));
        o.addProperty("priceDiscount", p.has("discount") ? d(p, "discount") : 0);
        o.addProperty("annotation", s(p, "annotation"));
        o.addProperty("parametersUrl", url(p) + "#parametre");
        o.addProperty("ratingUrl", url(p) + "#hodnotenia");
        o.addProperty("productUrlLongDescription", url(p) + "#popis");
        o.addProperty("product_category", anc.get(anc.size() - 1));
        o.add("product_category_ancestors", arr(anc.subList(1, anc.size())));
        return o;
    }

    // ---- orders

    Order newOrder(String owner, String storeId, List<String[]> items, int type) {
        Order o = new Order();
        o.owner = owner;
        o.store = storeId;
        o.type = type;
        o.state = 1;
        o.number = String.valueOf(seq++);
        o.invoiceId = "F" + o.number;
        o.date = Server.now();
        for (String[] it : items) {
            JsonObject p = product(it[0]);
            o.items.add(obj("sapId", it[0], "name", s(p, "name"), "barcode", s(p, "barcode"), "count", Integer.parseInt(it[1]),
                    "price", d(p, "storePrice"), "image", img(p.getAsJsonArray("images").get(0).getAsString())));
        }
        orders.add(o);
        return o;
    }

    Order order(String number) { return orders.stream().filter(o -> o.number.equals(number)).findFirst().orElse(null); }

    List<Order> ordersOf(String owner) {
        List<Order> list = new ArrayList<>(orders.stream().filter(o -> o.owner.equals(owner)).toList());
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    /** The caller's order; unknown or someone else's gives 404. */
    Order ownOrder(String owner, String number) {
        Order o = order(String.valueOf(number));
        if (o == null || !o.owner.equals(owner)) throw err(404, "Objednávka " + number + " neexistuje");
        return o;
    }

    double amount(Order o) {
        double sum = 0;
        for (JsonObject i : o.items) sum += d(i, "price") * d(i, "count");
        return Math.round(sum * 100) / 100.0;
    }

    static String stateText(int state) {
        return switch (state) { case 1 -> "Prijatá"; case 2 -> "Zaplatená, pripravená na výdaj"; case 10 -> "Vybavená"; default -> "Spracováva sa"; };
    }

    static String typeText(int type) { return type == 5 ? "Nákup v predajni" : "Objednávka s vyzdvihnutím v predajni"; }

    List<JsonObject> lines(Order o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : o.items)
            list.add(obj("name", s(i, "name"), "amount", i.get("count"), "price", i.get("price"), "barcode", s(i, "barcode"), "image", s(i, "image"), "type", "product", "child", false));
        return list;
    }

    JsonObject detail(Order o) {
        JsonObject st = store(o.store), a = st.getAsJsonObject("address");
        return obj("number", o.number, "invoiceId", o.invoiceId, "typeValue", o.type, "typeDescription", typeText(o.type), "date", o.date,
                "stateValue", o.state, "stateDescription", stateText(o.state), "amount", amount(o), "currency", "€", "usedPoints", 0,
                "gainedPoints", Math.floor(amount(o) / 10), "products", lines(o), "ticketNumber", o.ticket, "dashboardInStore", Server.b(st, "dashboardInStore"),
                "addresses", List.of(obj("name", s(st, "name"), "address", s(a, "street"), "city", s(a, "zip") + " " + s(a, "city"))),
                "transfer", obj("price", 0, "description", "Osobný odber", "availableAt", o.state == 1 ? "do 3 dní" : "ihneď", "store", s(st, "name")));
    }

    JsonObject receipt(Order o) {
        JsonObject st = store(o.store), a = st.getAsJsonObject("address");
        double sum = amount(o), without = Math.round(sum / 1.2 * 100) / 100.0;
        return obj("number", o.number, "typeValue", o.type, "typeDescription", typeText(o.type), "date", o.date, "stateValue", o.state,
                "stateDescription", stateText(o.state), "amount", sum, "currency", "€", "products", lines(o),
                "transfer", obj("price", 0, "description", "Nákup v predajni", "availableAt", "", "store", s(st, "name"),
                        "storeAddress", s(a, "street") + ", " + s(a, "zip") + " " + s(a, "city")),
                "dphRecapitulation", obj("rate", 20, "with", sum, "without", without));
    }

    JsonObject active(Order o) {
        String date;
        try {
            date = new SimpleDateFormat("dd.MM.yyyy 'v' HH:mm").format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(o.date));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        JsonObject st = store(o.store);
        return obj("number", o.number, "typeValue", o.type, "stateValue", o.state, "warehouseName", s(st, "name"), "stateDescription",
                stateText(o.state), "ticketNumber", o.ticket, "description", o.items.stream().mapToInt(i -> i.get("count").getAsInt()).sum() + " ks tovaru", "orderDate", date,
                "dashboardInStore", Server.b(st, "dashboardInStore"));
    }

    static boolean isActive(Order o) { return o.type != 5 && o.state != 10; }
}
