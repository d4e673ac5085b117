/*
 * Stand-in for the Sprootz backend (stubs/): not the real server. A small NanoHTTPD server that keeps
 * in memory what the app sends and answers from what it keeps, on the paths of
 * networkManager.APIInterface. Each *Api class registers the endpoints of one area.
 * Run on its own: mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.StubServer [-Dexec.args=PORT]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {

    /** Answers one request: a JsonElement (sent as JSON) or a Response. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Path prefix of the API: the app's base URL is http://host:port/api/ */
    public static final String API = "api/";

    public final Store store = new Store();
    public final File uploads;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    public StubServer(int port) throws IOException {
        super("127.0.0.1", port);
        uploads = Files.createTempDirectory("sprootz-stub-files").toFile();
        uploads.deleteOnExit();
        ReferenceApi.register(this);
        SeekerApi.register(this);
        SeekerJobsApi.register(this);
        AssessmentApi.register(this);
        TaskElearningApi.register(this);
        ProviderApi.register(this);
        VendorApi.register(this);
        EmployeeApi.register(this);
    }

    /** method "POST" or "GET"; path as in APIInterface, "{x}" for a path parameter. */
    public void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** Starts on the given port (0: a free one); the base URL the app needs. */
    public static StubServer startOn(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/" + API;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri().replaceFirst("^/+", "");
        try {
            if (uri.startsWith("files/")) return file(uri.substring(6));
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) session.parseBody(files);
            if (!uri.startsWith(API)) return json(Json.fail("not found: " + uri));
            String path = uri.substring(API.length());
            Req r = new Req(this, session, path, files);
            Handler h = match(session.getMethod().name(), path, r);
            if (h == null) return json(Json.fail("no such endpoint: " + path));
            Object out = h.handle(r);
            return out instanceof Response ? (Response) out : json((JsonElement) out);
        } catch (Exception e) {
            e.printStackTrace();
            return json(Json.fail("server error: " + e));
        }
    }

    private Handler match(String method, String path, Req r) {
        Handler h = routes.get(method + " " + path);
        if (h != null) return h;
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            if (!key[0].equals(method)) continue;
            String[] pat = key[1].split("/");
            if (pat.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), parts[i]);
                else ok = pat[i].equals(parts[i]);
            }
            if (ok) {
                r.pathVars.putAll(vars);
                return e.getValue();
            }
        }
        return null;
    }

    /** Kept uploads by name; any other image name is a plain placeholder, made on demand. */
    private Response file(String name) throws IOException {
        File f = new File(uploads, new File(name).getName());
        if (!f.exists()) {
            byte[] made = Placeholders.forName(name);
            if (made == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no file");
            Files.write(f.toPath(), made);
        }
        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(f.getName()), new FileInputStream(f), f.length());
    }

    private Response json(JsonElement body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(body));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = startOn(port);
        System.out.println("Sprootz stand-in backend at " + s.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
