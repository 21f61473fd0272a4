// Stands in for the claims back end (/api/reclamations-bridge/...): the signed-in user's claims, what they bought (their
// orders in the Store plus the purchases in /backend/claims.json), service centres and the home-service flag of products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.Server.arr;
import static backend.Server.err;
import static backend.Server.norm;
import static backend.Server.obj;
import static backend.Server.s;
import static java.nio.charset.StandardCharsets.UTF_8;

final class ClaimsApi {
    private static final String P = "/api/reclamations-bridge/";

    static String b64(byte[] bytes) { return Base64.getEncoder().encodeToString(bytes); }

    static void register(Server srv) throws IOException {
        Store st = srv.store;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(ClaimsApi.class.getResourceAsStream("/backend/claims.json"), UTF_8)).getAsJsonObject();
        List<JsonObject> claims = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("claims")) {
            JsonObject c = e.getAsJsonObject();
            List<String> photos = new ArrayList<>();
            for (JsonElement p : c.getAsJsonArray("photos")) photos.add(b64(Server.png(p.getAsString())));
            c.add("photos", arr(photos));
            claims.add(c);
        }
        srv.route("POST", P + "claims", r -> {
            String me = s(st.auth(r.body, null), "drsId");
            return obj("claims", claims.stream().filter(c -> s(c, "owner").equals(me)).map(c -> obj("id", s(c, "id"), "state", s(c, "state"),
                    "stateText", s(c, "stateText"), "stateDate", s(c, "stateDate"), "productId", s(c, "productId"))).toList());
        });
        srv.route("POST", P + "claims/new", r -> {
            String me = s(st.auth(r.body, null), "drsId");
            JsonObject u = r.body.getAsJsonObject("userData"), b = r.body;
            boolean home = Server.b(b, "isHomeService");
            if (Server.empty(r.s("productId")) || Server.empty(r.s("faultDesc")) || !home && Server.empty(r.s("storeId")))
                throw err(400, "Chýbajú údaje reklamácie");
            List<String> photos = new ArrayList<>();
            for (JsonElement p : b.getAsJsonArray("photos")) photos.add(b64(Base64.getMimeDecoder().decode(s(p.getAsJsonObject(), "content"))));
            List<JsonObject> docs = new ArrayList<>();
            for (JsonElement d : b.getAsJsonArray("documents")) {
                String name = s(d.getAsJsonObject(), "name");
                docs.add(obj("mimeType", name.toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/jpeg", "type", "document", "name", name,
                        "content", b64(Base64.getMimeDecoder().decode(s(d.getAsJsonObject(), "content")))));
            }
            JsonObject c = obj("owner", me, "id", String.valueOf(4100000100L + claims.size()), "state", "E0001", "stateText", "Prijatá",
                    "stateDate", Server.now(), "productId", r.s("productId"), "productState", r.s("productState"), "faultDesc", r.s("faultDesc"),
                    "name", s(u, "userName"), "street", s(u, "street"), "city", s(u, "city"), "postalCode", s(u, "postCode"), "country", "SK",
                    "phoneNumber", s(u, "cellPhone"), "email", s(u, "email"), "storeId", r.s("storeId"), "photos", photos, "documents", docs,
                    "protocol", false, "isHomeService", home);
            claims.add(0, c);
            return obj("id", s(c, "id"), "isHomeService", home, "storeId", r.s("storeId"));
        });
        srv.route("POST", P + "claims/([^/]+)", r -> {
            String me = s(st.auth(r.body, null), "drsId");
            JsonObject c = claims.stream().filter(x -> s(x, "id").equals(r.p(1)) && s(x, "owner").equals(me)).findFirst()
                    .orElseThrow(() -> err(404, "Reklamácia " + r.p(1) + " neexistuje")).deepCopy();
            c.add("protocol", Server.b(c, "protocol") ? obj("mimeType", "application/pdf", "type", "protocol", "name", "protokol_" + s(c, "id") + ".pdf",
                    "content", b64(Server.pdf(List.of("Reklamacny protokol " + s(c, "id"), s(st.product(s(c, "productId")), "name"), s(c, "stateText"))))) : null);
            return c;
        });
        srv.route("POST", P + "products/(\\d+)/(\\d+)", r -> {
            String q = norm(r.s("query")), me = s(st.auth(r.body, null), "drsId");
            List<JsonObject> all = bought(st, seed).stream().filter(p -> s(p, "owner").equals(me) && (norm(s(st.product(s(p, "id")), "name")).contains(q)
                    || (s(p, "orderNo") + " " + s(p, "invoiceId") + " " + s(p, "receiptNo")).toLowerCase().contains(q))).toList();
            int from = Math.min(Integer.parseInt(r.p(1)), all.size());
            List<JsonObject> page = all.subList(from, Math.min(from + Integer.parseInt(r.p(2)), all.size()));
            return obj("products", page, "count", page.size(), "total", all.size());
        });
        // A purchase proven by its document: any customer's invoice or receipt with this number and day.
        srv.route("POST", P + "invoice", r -> {
            st.auth(r.body, null);
            String q = String.valueOf(r.s("query")).trim(), day = String.valueOf(r.s("date")).substring(0, 10);
            return obj("products", bought(st, seed).stream().filter(p -> s(p, "boughtAt").startsWith(day)
                    && (q.equalsIgnoreCase(s(p, "invoiceId")) || q.equalsIgnoreCase(s(p, "receiptNo")))).toList());
        });
        srv.route("POST", P + "services/([^/]+)", r -> {
            st.auth(r.body, null);
            JsonArray list = seed.getAsJsonObject("services").getAsJsonArray(r.p(1));
            return obj("services", list == null ? new JsonArray() : list);
        });
        srv.route("POST", P + "home-service/([^/]+)", r -> {
            st.auth(r.body, null);
            return obj("home_serv", seed.getAsJsonArray("homeService").contains(new JsonPrimitive(r.p(1))) ? "X" : "");
        });
    }

    /** Every bought item, newest first: the lines of orders and store receipts, and the seeded purchases. */
    static List<JsonObject> bought(Store st, JsonObject seed) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Order o : st.orders) for (int i = 0; i < o.items.size(); i++) {
            JsonObject p = obj("owner", o.owner, "id", s(o.items.get(i), "sapId"), "position", String.valueOf(i + 1), "boughtAt", o.date);
            if (o.type == 5) p.addProperty("receiptNo", o.number);
            else { p.addProperty("orderNo", o.number); p.addProperty("invoiceId", o.invoiceId); }
            out.add(p);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        for (JsonElement e : seed.getAsJsonArray("purchases")) {
            JsonObject b = e.getAsJsonObject();
            JsonArray items = b.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) out.add(obj("owner", s(b, "owner"), "id", items.get(i).getAsString(), "position", String.valueOf(i + 1),
                    "receiptNo", s(b, "receiptNo"), "boughtAt", f.format(new Date(System.currentTimeMillis() - b.get("daysAgo").getAsLong() * 86_400_000L))));
        }
        out.sort(Comparator.comparing((JsonObject p) -> s(p, "boughtAt")).reversed());
        return out;
    }
}
