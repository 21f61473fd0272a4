// Stands in for the shop's main mobile API (/apimobile/v2/user/...): login chain, card, products, stores, orders,
// payments, push tokens and content, all answered from the shared Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Server.b;
import static backend.Server.d;
import static backend.Server.empty;
import static backend.Server.err;
import static backend.Server.norm;
import static backend.Server.obj;
import static backend.Server.page;
import static backend.Server.s;
import static java.nio.charset.StandardCharsets.UTF_8;

final class MainApi {
    private static final String P = "/apimobile/v2/user/";

    static String masked(String phone) { return phone.substring(0, 4) + phone.substring(4, phone.length() - 3).replaceAll("\\d", "*") + phone.substring(phone.length() - 3); }

    static Server.Raw html(String title, String text) {
        return new Server.Raw("text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(UTF_8));
    }

    static void register(Server srv) {
        Store st = srv.store;

        // ---- login chain
        srv.route("POST", P + "login/email-or-club-card", r -> {
            JsonObject u = st.userByLogin(r.s("login"));
            if (u == null) throw err(404, "Nesprávne prihlasovacie údaje");
            if (s(u, "password") != null) return obj("passwordAuthentication", true, "smsAuthentication", false, "dateOfBirthAuthentication", false);
            String t = st.token(), phone = s(u, "phone");
            if (phone == null && s(u, "birthDate") == null) throw err(403, "Pre prihlásenie si nastavte heslo");
            st.pending.put(t, new String[]{s(u, "drsId"), null});
            return obj("passwordAuthentication", false, "smsAuthentication", phone != null, "dateOfBirthAuthentication", phone == null,
                    "phoneNumberAuthentication", phone == null ? null : masked(phone), "token", t);
        });
        srv.route("POST", P + "login/sms/generate", r -> {
            String[] pend = st.pending.get(String.valueOf(r.s("loginToken")));
            if (pend == null) throw err(404, "Neplatný prihlasovací token");
            String phone = s(st.user(pend[0]), "phone");
            if (phone == null) throw err(400, "K účtu nie je priradené telefónne číslo");
            // Makes a random six-digit code and keeps it in st.lastSms with the phone and login
            // token, but no text message goes out, although the reply says the code was sent; a
            // real SMS login delivers the code to the phone, while here a test has to read it from
            // the store.
            pend[1] = String.valueOf(100000 + st.rnd.nextInt(900000));
            st.lastSms = obj("phone", phone, "code", pend[1], "loginToken", r.s("loginToken"));
            return obj("phone", masked(phone), "message", "Overovací kód sme poslali na číslo " + masked(phone));
        });
        srv.route("POST", P + "login/verify/sms", r -> {
            String[] pend = st.pending.get(String.valueOf(r.s("loginToken")));
            if (pend == null) throw err(404, "Neplatný prihlasovací token");
            if (pend[1] == null || !pend[1].equals(r.s("smsCode"))) throw err(401, "Nesprávny overovací kód");
            st.pending.remove(r.s("loginToken"));
            return st.login(st.user(pend[0]));
        });
        srv.route("POST", P + "login/verify/birth-date", r -> {
            String[] pend = st.pending.get(String.valueOf(r.s("loginToken")));
            if (pend == null) throw err(404, "Neplatný prihlasovací token");
            JsonObject u = st.user(pend[0]);
            if (!birthMatches(s(u, "birthDate"), r.s("dateOfBirth"))) throw err(401, "Nesprávny dátum narodenia");
            st.pending.remove(r.s("loginToken"));
            return st.login(u);
        });
        srv.route("POST", P + "login", r -> {
            JsonObject u = st.userByLogin(r.s("email") != null ? r.s("email") : r.s("cardNumber"));
            if (u == null) throw err(404, "Nesprávne prihlasovacie údaje");
            if (s(u, "password") == null || !s(u, "password").equals(r.s("password"))) throw err(401, "Nesprávne heslo");
            return st.login(u);
        });
        for (String[] soc : new String[][]{{"google", "gpAuthToken"}, {"facebook", "fbAuthToken"}}) {
            // Any provider token is accepted. An e-mail with an account but no link to this provider gives 404
            // (the app then asks for the password and merges); merging an already linked account gives 409.
            srv.route("POST", P + "login/" + soc[0], r -> {
                if (empty(r.s("email")) || empty(r.s(soc[1]))) throw err(400, "Chýba e-mail alebo token");
                JsonObject u = st.userByLogin(r.s("email"));
                if (u == null) {
                    u = st.newUser();
                    u.addProperty("email", r.s("email"));
                    u.addProperty(soc[0], true);
                } else if (!b(u, soc[0])) throw err(404, "Účet s týmto e-mailom už existuje, prepojte ho heslom");
                return st.login(u);
            });
            srv.route("POST", P + "login/" + soc[0] + "/merge-account", r -> {
                if (empty(r.s(soc[1]))) throw err(400, "Chýba token");
                JsonObject u = st.userByLogin(r.s("email"));
                if (u == null) throw err(404, "Účet neexistuje");
                if (s(u, "password") == null || !s(u, "password").equals(r.s("password"))) throw err(401, "Nesprávne heslo");
                if (b(u, soc[0])) throw err(409, "Účet je už prepojený");
                u.addProperty(soc[0], true);
                return st.login(u);
            });
        }
        srv.route("POST", P + "login/new-registration", r -> {
            for (String k : List.of("email", "name", "surname", "password")) if (empty(r.s(k))) throw err(400, "Chýba údaj: " + k);
            if (!r.s("email").contains("@")) throw err(400, "Neplatný e-mail");
            if (st.userByLogin(r.s("email")) != null) throw err(409, "Účet s týmto e-mailom už existuje");
            JsonObject u = st.newUser();
            for (String k : List.of("email", "name", "surname", "password")) u.addProperty(k, r.s(k));
            return st.login(u);
        });
        srv.route("POST", P + "login/login-to-newsletter", r -> {
            JsonObject u = st.auth(r.body, r.s("drsId"));
            u.addProperty("standardEmail", b(r.body, "standardEmail"));
            u.addProperty("personalizedEmail", b(r.body, "personalizedEmail"));
            return obj("message", "");
        });
        srv.route("POST", P + "login/create-source", r -> {
            JsonObject u = st.auth(r.body, r.s("drsId"));
            if (st.store(r.s("warehouse")) == null) throw err(404, "Neznáma predajňa");
            u.addProperty("warehouse", Integer.parseInt(r.s("warehouse")));
            return st.info(u, r.s("authToken"));
        });
        srv.route("POST", P + "loyalty-club-registration", r -> {
            // The request may carry no authToken; then the card goes to a new card-only member (who signs in by SMS).
            JsonObject u = empty(r.s("authToken")) ? null : st.auth(r.body, null);
            if (u != null && b(u, "loyalty")) throw err(409, "Už ste členom vernostného klubu");
            for (String k : List.of("name", "surname", "phone")) if (empty(r.s(k))) throw err(400, "Chýba údaj: " + k);
            if (!b(r.body, "loyaltyAgreement")) throw err(400, "Bez súhlasu s podmienkami sa nedá registrovať");
            String aff = r.s("affiliateWarehouseId");
            if (aff != null && !aff.equals("-1") && st.store(aff) == null) throw err(400, "Neznáma predajňa");
            if (u == null) u = st.newUser();
            for (String k : List.of("name", "surname", "phone", "street", "city", "zip", "birthDate", "affiliateCode", "affiliateWarehouseId")) if (r.s(k) != null) u.addProperty(k, r.s(k));
            JsonObject card = obj("loyalty", true, "cardNumber", st.newCard(), "cardLevel", 1, "cardPoints", 0.0, "pointsToNextLevel", 100.0,
                    "expirationPoints", 0.0, "cardCashAmount2Years", 0.0);
            for (Map.Entry<String, JsonElement> e : card.entrySet()) u.add(e.getKey(), e.getValue());
            return obj("loyaltyCardNumber", s(u, "cardNumber"));
        });

        // ---- push tokens (the body may carry no authToken: such tokens belong to the device)
        srv.route("POST", P + "firebase/(add|update|delete)", r -> {
            String owner = empty(r.s("authToken")) ? "device" : st.owner(r.s("authToken"));
            Set<String> set = st.fcm.computeIfAbsent(owner, k -> new LinkedHashSet<>());
            String add = r.p(1).equals("add") ? r.s("token") : r.s("newToken"), del = r.p(1).equals("update") ? r.s("oldToken") : r.s("token");
            if (!r.p(1).equals("add") && !set.remove(String.valueOf(del))) throw err(404, "Neznámy token");
            if (!r.p(1).equals("delete")) {
                if (empty(add)) throw err(400, "Chýba token");
                set.add(add);
            }
            return owner.equals("device") || owner.startsWith("guest:") ? obj() : obj("drsId", owner);
        });

        // ---- card and content
        srv.route("POST", P + "card/([^/]+)", r -> {
            // A member without a card gets the account without card fields (the app then offers the club).
            JsonObject u = st.auth(r.body, r.p(1));
            JsonObject o = obj("drsId", s(u, "drsId"), "syncTimeStamp", Server.now(), "currency", "€");
            for (String k : List.of("cardNumber", "cardLevel", "cardPoints", "pointsToNextLevel", "expirationPoints", "expirationDate",
                    "registrationDate", "cardCashAmount2Years")) if (u.has(k)) o.add(k, u.get(k));
            o.addProperty("urlPdfProspect", srv.url() + "/stub/prospect.pdf");
            return o;
        });
        srv.route("POST", P + "card/([^/]+)/emailValidation", r -> {
            JsonObject u = st.auth(r.body, null);
            if (!r.p(1).equals(s(u, "drsId")) && !r.p(1).equalsIgnoreCase(String.valueOf(s(u, "email")))) throw err(403, "Prístup k inému účtu nie je povolený");
            u.addProperty("validationMailSent", Server.now());
            return obj("message", "");
        });
        srv.route("POST", P + "banners", r -> {
            List<String> pos = new ArrayList<>();
            if (r.body.has("bannerPositions")) for (JsonElement e : r.body.getAsJsonArray("bannerPositions")) pos.add(e.getAsString());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("banners")) {
                JsonObject bn = e.getAsJsonObject().deepCopy();
                if (!pos.contains(s(bn, "position"))) continue;
                for (JsonElement i : bn.getAsJsonArray("images")) i.getAsJsonObject().addProperty("url", st.img(s(i.getAsJsonObject(), "url")));
                out.add(bn);
            }
            return out;
        });
        srv.route("GET", P + "actions", r -> {
            JsonArray out = st.seed.getAsJsonArray("actions").deepCopy();
            for (JsonElement e : out) {
                JsonObject im = e.getAsJsonObject().getAsJsonObject("images");
                im.addProperty("square", st.img(s(im, "square")));
            }
            return obj("actions", out);
        });
        srv.route("POST", P + "articles/notifications", r -> {
            st.auth(r.body, r.s("drsId"));
            JsonArray out = st.seed.getAsJsonArray("articles").deepCopy();
            for (JsonElement e : out) e.getAsJsonObject().addProperty("seenByUser", false);
            return obj("totalCount", out.size(), "notices", out);
        });
        srv.route("POST", "/apimobile/v2/user/prospect/link", r -> obj("urlPdfProspect", srv.url() + "/stub/prospect.pdf"));
        srv.route("GET", "/stub/prospect.pdf", r -> new Server.Raw("application/pdf", Server.pdf(List.of("Akciovy letak", "Platny do konca mesiaca"))));
        srv.route("POST", P + "get-login-token", r -> {
            JsonObject u = st.auth(r.body, r.s("drsId"));
            String t = st.token();
            st.webTokens.put(t, s(u, "drsId"));
            return obj("link", srv.url() + "/stub/web/" + t + (empty(r.s("sapIdForForward")) ? "" : "?product=" + r.s("sapIdForForward")));
        });
        srv.route("GET", "/stub/web/([^/]+)", r -> {
            JsonObject u = st.webTokens.containsKey(r.p(1)) ? st.user(st.webTokens.get(r.p(1))) : null;
            if (u == null) throw err(404, "Neplatný odkaz");
            JsonObject p = r.q("product") == null ? null : st.product(r.q("product"));
            return html("E-shop", "Prihlásený: " + s(u, "name") + " " + s(u, "surname") + (p == null ? "" : "<br>Produkt: " + s(p, "name")));
        });

        // ---- stores, categories and products
        srv.route("GET", P + "stores", r -> obj("stores", st.stores));
        srv.route("POST", P + "categories/([^/]+)", r -> {
            st.optionalAuth(r.body);
            return category(category(st, r.p(1)));
        });
        srv.route("POST", P + "products-category/([^/]+)/(-?\\d+)/(-?\\d+)", r -> {
            st.optionalAuth(r.body);
            List<JsonObject> nodes = new ArrayList<>();
            st.flatten(category(st, r.p(1)), nodes);
            List<Integer> ids = nodes.stream().map(n -> n.get("id").getAsInt()).toList();
            return page("products", st.products.stream().filter(p -> ids.contains(p.get("category").getAsInt())).map(st::small).toList(),
                    Integer.parseInt(r.p(2)), Integer.parseInt(r.p(3)));
        });
        srv.route("GET", P + "product-search/id-or-barcode/([^/]+)", r -> {
            String code = r.p(1).replaceFirst("^0+", "");
            return page("products", st.products.stream().filter(p -> code.equals(s(p, "barcode").replaceFirst("^0+", ""))
                    || code.equals(s(p, "sapId").replaceFirst("^0+", ""))).map(st::full).toList(), 0, 100);
        });
        srv.route("GET", P + "product-id/([^/]+)", r ->
                page("products", st.products.stream().filter(p -> s(p, "sapId").equals(r.p(1))).map(st::full).toList(), 0, 100));
        srv.route("GET", P + "product-name/([^/]+)/(-?\\d+)/(-?\\d+)", r ->
                page("products", st.products.stream().filter(p -> norm(s(p, "name")).contains(norm(r.p(1)))).map(st::full).toList(),
                        Integer.parseInt(r.p(2)), Integer.parseInt(r.p(3))));
        srv.route("POST", "/apimobile/v2/user/product/product-base-info", r -> {
            st.optionalAuth(r.body);
            List<JsonObject> out = new ArrayList<>();
            if (r.body.has("products")) for (JsonElement e : r.body.getAsJsonArray("products")) {
                JsonObject p = st.product(String.valueOf(s(e.getAsJsonObject(), "sapId")));
                if (p != null) out.add(st.full(p));
            }
            return page("products", out, 0, out.size());
        });
        srv.route("POST", P + "product/store/offer", r -> {
            JsonObject p = st.product(String.valueOf(r.s("extId")));
            if (p == null) throw err(404, "Neznámy produkt");
            boolean gps = !empty(r.s("gpsLatitude")) && !empty(r.s("gpsLongitude"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject x : st.stores) {
                JsonObject loc = x.getAsJsonObject("location");
                double dist = gps ? km(d(r.body, "gpsLatitude"), d(r.body, "gpsLongitude"), d(loc, "lat"), d(loc, "lon")) : 0;
                all.add(obj("storeId", Integer.parseInt(s(x, "id")), "count", st.stock(p, s(x, "id")), "distance", Math.round(dist * 10) / 10.0,
                        "scan", b(x, "warehouseMobileShopping")));
            }
            all.sort((a, c) -> Double.compare(d(a, "distance"), d(c, "distance")));
            JsonObject out = new JsonObject();
            for (String k : List.of("scanPayAndGoWithStock", "scanPayAndGoWithoutStock", "normalWithStock", "normalWithoutStock")) {
                boolean scan = k.startsWith("scan"), stock = k.endsWith("WithStock");
                JsonArray list = new JsonArray();
                for (JsonObject o : all) if (b(o, "scan") == scan && d(o, "count") > 0 == stock) {
                    JsonObject c = o.deepCopy();
                    c.remove("scan");
                    list.add(c);
                }
                out.add(k, list);
            }
            return out;
        });

        // ---- orders
        srv.route("POST", P + "order/new", r -> {
            JsonObject u = st.auth(r.body, r.s("drsId"));
            Store.Order o = create(st, s(u, "drsId"), r.body);
            JsonObject out = st.detail(o);
            if (!b(u, "loyalty")) out.addProperty("userToken", guestToken(st, o.owner));
            return out;
        });
        srv.route("POST", P + "order/new/unlogged-user", r -> {
            for (String k : List.of("name", "surname", "phone", "email")) if (empty(r.s(k))) throw err(400, "Chýba údaj: " + k);
            Store.Order o = create(st, "guest:" + r.s("email").toLowerCase(), r.body);
            JsonObject out = st.detail(o);
            out.addProperty("userToken", guestToken(st, o.owner));
            return out;
        });
        srv.route("POST", P + "order/braintree/token", r -> {
            st.auth(r.body, r.s("drsId"));
            return obj("token", "sandbox_" + st.token());
        });
        srv.route("POST", P + "order/braintree/unlogged-user/token", r -> {
            st.owner(r.s("authToken"));
            return obj("token", "sandbox_" + st.token());
        });
        srv.route("POST", P + "order/braintree/verify", r -> pay(st, s(st.auth(r.body, r.s("drsId")), "drsId"), r.body));
        srv.route("POST", P + "order/braintree/unlogged-user/verify", r -> pay(st, st.owner(r.s("authToken")), r.body));
        srv.route("POST", P + "orders-list/([^/]+)/(-?\\d+)/(-?\\d+)", r -> {
            st.auth(r.body, r.p(1));
            return page("orders", st.ordersOf(r.p(1)).stream().map(st::detail).toList(), Integer.parseInt(r.p(2)), Integer.parseInt(r.p(3)));
        });
        srv.route("POST", P + "orders-active/([^/]+)", r -> {
            st.auth(r.body, r.p(1));
            return st.ordersOf(r.p(1)).stream().filter(Store::isActive).map(st::active).toList();
        });
        srv.route("POST", P + "unlogged-user/orders-active", r ->
                st.ordersOf(st.owner(r.s("authToken"))).stream().filter(Store::isActive).map(st::active).toList());
        srv.route("POST", P + "order-search/([^/]+)/([^/]+)", r -> {
            st.auth(r.body, r.p(1));
            String q = norm(r.p(2));
            return page("orders", st.ordersOf(r.p(1)).stream().filter(o -> o.number.contains(q)
                    || o.items.stream().anyMatch(i -> norm(s(i, "name")).contains(q))).map(st::detail).toList(), 0, 1000);
        });
        srv.route("POST", P + "orders-filter/([^/]+)/(-?\\d+)/(-?\\d+)", r -> {
            st.auth(r.body, r.p(1));
            String store = r.s("storeId"), from = r.s("dateFrom"), to = r.s("dateTo");
            List<JsonObject> out = new ArrayList<>();
            for (Store.Order o : st.ordersOf(r.p(1))) {
                double sum = st.amount(o);
                if (store != null && !store.equals(o.store) || b(r.body, "onlyEshopOrders") && o.type == 5
                        || r.s("priceFrom") != null && sum < d(r.body, "priceFrom") || r.s("priceTo") != null && sum > d(r.body, "priceTo")
                        || from != null && o.date.substring(0, 10).compareTo(from.substring(0, 10)) < 0
                        || to != null && o.date.substring(0, 10).compareTo(to.substring(0, 10)) > 0) continue;
                out.add(st.detail(o));
            }
            return page("orders", out, Integer.parseInt(r.p(2)), Integer.parseInt(r.p(3)));
        });
        srv.route("POST", P + "order-detail/([^/]+)", r -> st.detail(st.ownOrder(s(st.auth(r.body, null), "drsId"), r.p(1))));
        srv.route("POST", P + "unlogged-user/order-detail", r -> st.detail(st.ownOrder(st.owner(r.s("authToken")), r.s("orderNumber"))));
        srv.route("POST", P + "receipts/detail", r -> {
            Store.Order o = st.ownOrder(s(st.auth(r.body, null), "drsId"), r.s("receiptNumber"));
            if (o.type != 5 || !empty(r.s("dateCreated")) && !o.date.startsWith(r.s("dateCreated"))) throw err(404, "Doklad neexistuje");
            return st.receipt(o);
        });
        srv.route("POST", P + "invoice/pdf/([^/]+)/([^/]+)", r -> {
            Store.Order o = st.ownOrder(s(st.auth(r.body, null), "drsId"), r.p(1));
            if (!o.invoiceId.equals(r.p(2)) || o.state == 1) throw err(404, "Faktúra neexistuje");
            List<String> lines = new ArrayList<>(List.of("Faktura " + o.invoiceId, "Objednavka " + o.number + " zo dna " + o.date.replace('T', ' '),
                    "Predajna: " + s(st.store(o.store), "name"), ""));
            for (JsonObject i : o.items) lines.add(s(i, "count") + " x " + s(i, "name") + "  " + String.format("%.2f EUR", d(i, "price")));
            lines.add("Spolu: " + String.format("%.2f EUR", st.amount(o)));
            return obj("binaryPdf", Base64.getEncoder().encodeToString(Server.pdf(lines)));
        });
    }

    static boolean birthMatches(String birth, String sent) {
        // The app joins two spinner values with "-" (day-month, or month-year as its birth-date screen labels them).
        if (birth == null || sent == null) return false;
        String[] b = birth.split("-"), p = sent.split("-");
        if (p.length != 2) return false;
        try {
            int y = Integer.parseInt(b[0]), m = Integer.parseInt(b[1]), d = Integer.parseInt(b[2]), x = Integer.parseInt(p[0].trim()), z = Integer.parseInt(p[1].trim());
            return x == d && z == m || x == m && z == y;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonObject category(Store st, String id) {
        JsonObject node = id.matches("-?\\d+") ? st.category(st.categories, Integer.parseInt(id)) : null;
        if (node == null) throw err(404, "Kategória neexistuje");
        return node;
    }

    static JsonObject category(JsonObject node) {
        List<JsonObject> subs = new ArrayList<>();
        if (node.has("sub_categories")) for (JsonElement e : node.getAsJsonArray("sub_categories")) subs.add(category(e.getAsJsonObject()));
        return obj("id", node.get("id").getAsInt(), "name", s(node, "name"), "annotation", "", "type", "category",
                "url", "https://www.shop.example/c/" + s(node, "id"), "sub_categories", subs);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String guestToken(Store st, String owner) {
        String t = st.token();
        st.guestTokens.put(t, owner);
        return t;
    }

    /** Checks store, products and stock, then lowers the store's stock and keeps the order. */
    static Store.Order create(Store st, String owner, JsonObject b) {
        String storeId = s(b, "warehouseId");
        if (storeId == null || st.store(storeId) == null) throw err(404, "Neznáma predajňa");
        if (!"0".equals(s(b, "paymentMethod")) && !"1".equals(s(b, "paymentMethod"))) throw err(400, "Neznámy spôsob platby");
        Map<String, Integer> want = new LinkedHashMap<>();
        if (b.has("products")) for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject it = e.getAsJsonObject();
            int n = (int) d(it, "count");
            if (st.product(String.valueOf(s(it, "sapId"))) == null) throw err(404, "Neznámy produkt " + s(it, "sapId"));
            if (n < 1) throw err(400, "Neplatný počet kusov");
            want.merge(s(it, "sapId"), n, Integer::sum);
        }
        if (want.isEmpty()) throw err(400, "Objednávka je prázdna");
        for (Map.Entry<String, Integer> w : want.entrySet())
            if (st.stock(st.product(w.getKey()), storeId) < w.getValue()) throw err(422, "Tovar " + s(st.product(w.getKey()), "name") + " nie je na predajni v potrebnom množstve");
        List<String[]> items = new ArrayList<>();
        for (Map.Entry<String, Integer> w : want.entrySet()) {
            JsonObject p = st.product(w.getKey());
            p.getAsJsonObject("stock").addProperty(storeId, st.stock(p, storeId) - w.getValue());
            items.add(new String[]{w.getKey(), String.valueOf(w.getValue())});
        }
        return st.newOrder(owner, storeId, items, 2);
    }

    static JsonObject pay(Store st, String owner, JsonObject b) {
        Store.Order o = st.ownOrder(owner, s(b, "orderNumber"));
        int method = (int) d(b, "finalPaymethod");
        if (method < 1 || method > 4) throw err(400, "Neznámy spôsob platby");
        // Nothing is charged through Braintree here: the nonce is only checked for being
        // non-empty, and whether the payment succeeds is set by the Server.paymentsSucceed switch,
        // unlike a real Braintree payment, which charges the payment method the nonce stands for
        // and can be declined.
        if (o.state == 1 && Server.paymentsSucceed && !empty(s(b, "nonceToken"))) {
            o.state = 2;
            o.ticket = "A" + st.ticketSeq++;
        }
        return obj("ticketNumber", o.ticket, "statusPayment", o.state == 2);
    }
}
