/* Stand-in backend (stubs/): one request as the handlers see it. */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class Req {
    public final StubServer server;
    public final Store store;
    public final String path;
    public final Map<String, String> pathVars = new HashMap<>();
    private final NanoHTTPD.IHTTPSession session;
    private final Map<String, String> tmpFiles;

    Req(StubServer server, NanoHTTPD.IHTTPSession session, String path, Map<String, String> tmpFiles) {
        this.server = server;
        this.store = server.store;
        this.session = session;
        this.path = path;
        this.tmpFiles = tmpFiles;
    }

    /** A form, multipart or query field; "" when absent. */
    public String p(String name) {
        List<String> v = session.getParameters().get(name);
        if (v != null && !v.isEmpty() && v.get(0) != null) return v.get(0).trim();
        // NanoHTTPD keeps a multipart text part that names a Content-Type (Retrofit's all do) as a file.
        String tmp = tmpFiles.get(name);
        if (v == null || tmp == null) return "";
        try {
            return new String(Files.readAllBytes(new File(tmp).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    public boolean has(String name) {
        return session.getParameters().containsKey(name);
    }

    public String header(String name) {
        String v = session.getHeaders().get(name.toLowerCase());
        return v == null ? "" : v;
    }

    /** The scheme, host and port the app reached this server at, e.g. http://127.0.0.1:8080 */
    public String base() {
        String host = header("host");
        return "http://" + (host.isEmpty() ? "127.0.0.1:" + server.getListeningPort() : host);
    }

    /** Absolute URL of a file this server serves. */
    public String fileUrl(String name) {
        return base() + "/files/" + name;
    }

    /** Keeps the uploaded file part `name` under a new name; that name, or null when none was sent. */
    public String keepUpload(String name) throws IOException {
        String tmp = tmpFiles.get(name);
        if (tmp == null) return null;
        String original = p(name);
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
        String kept = "up" + store.nextId("upload") + ext.replaceAll("[^.A-Za-z0-9]", "");
        Files.copy(new File(tmp).toPath(), new File(server.uploads, kept).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return kept;
    }
}
