/* Stand-in backend (stubs/): the data, held in memory in named tables of JSON rows, seeded at start from
 * the files in stubs/server/resources/seed/ (each file: {"table": [rows...], ...}). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Adds the rows of a seed file (a classpath resource such as "seed/reference.json"). */
    public synchronized void seed(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("seed file missing: " + resource);
        JsonObject all = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject());
        }
    }

    /** The live rows of a table (callers hold the Store's lock while they change them). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized String nextId(String table) {
        int n = sequences.merge(table, 1, Integer::sum);
        return String.valueOf(n);
    }

    /** Stores the row, giving it an "id" (the next of its table, unless it has one) and a created_at. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        } else {
            try {
                int given = Integer.parseInt(Json.s(row, "id"));
                sequences.merge(table, given, Math::max);
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part in the sequence
            }
        }
        if (!row.has("created_at")) row.addProperty("created_at", now());
        table(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (where.test(row)) out.add(row);
        return out;
    }

    /** Rows whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String field, String value) {
        return find(table, r -> Json.s(r, field).equals(value));
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> where) {
        return table(table).removeIf(where);
    }

    /** Copies the named request fields into the row (only those the request carries). */
    public synchronized JsonObject update(JsonObject row, Req r, String... fields) {
        for (String f : fields) if (r.has(f)) row.addProperty(f, r.p(f));
        return row;
    }

    /** Makes a one-time code for the key (a mobile number or an e-mail address) and prints it: the
     * stand-in sends no SMS or mail. */
    public synchronized String issueCode(String purpose, String key) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(purpose + ":" + key, code);
        System.out.println("[stand-in] " + purpose + " code for " + key + ": " + code);
        return code;
    }

    /** The code last issued for the key, or null. */
    public synchronized String code(String purpose, String key) {
        return codes.get(purpose + ":" + key);
    }

    /** True once, when the code matches the one issued; the code is then used up. */
    public synchronized boolean useCode(String purpose, String key, String code) {
        String issued = codes.get(purpose + ":" + key);
        if (issued == null || !issued.equals(code)) return false;
        codes.remove(purpose + ":" + key);
        return true;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static JsonArray rows(List<JsonObject> list) {
        return Json.array(list);
    }
}
