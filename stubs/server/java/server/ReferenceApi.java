/* Stand-in backend (stubs/): the reference lists the pickers search (locations, designations, courses,
 * universities, education levels), seeded from seed/reference.json. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ReferenceApi {
    private ReferenceApi() {
    }

    static void register(StubServer s) {
        s.store.seed("seed/reference.json");
        s.on("POST", "locationlist", r -> search(r, "locations"));
        s.on("POST", "typeofemplyment", r -> search(r, "designations"));
        s.on("POST", "courselist", r -> search(r, "courses"));
        s.on("POST", "universitieslist", r -> search(r, "universities"));
        s.on("POST", "educationlist", r -> search(r, "educations"));
    }

    /** The rows whose name holds the typed text, ignoring case; all of them for an empty text. */
    static JsonObject search(Req r, String table) {
        String typed = r.p("name").toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonObject row : r.store.find(table, x -> Json.s(x, "name").toLowerCase().contains(typed))) {
            data.add(row.deepCopy());
        }
        return Json.ok(data.size() == 0 ? "No data found" : "success", data);
    }

    /** The name of a row of a reference table by its id, "" when there is none. */
    static String name(Store store, String table, String id) {
        JsonObject row = store.first(table, "id", id);
        return row == null ? "" : Json.s(row, "name");
    }
}
