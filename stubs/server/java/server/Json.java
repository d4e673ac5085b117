/* Stand-in backend (stubs/): the reply envelope. Every reply is HTTP 200 with status, success and msg;
 * data is an object or a list as the caller's model wants. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

public final class Json {
    private Json() {
    }

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = ok(msg);
        o.addProperty("status", false);
        o.addProperty("success", false);
        return o;
    }

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    public static JsonArray array(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement r : rows) a.add(r.deepCopy());
        return a;
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy of the row holding only the given keys (missing ones as ""). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(row, k));
        return o;
    }
}
