package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the update service, whose server can't be had: on 127.0.0.1 it holds one latest
 * release, set by whoever starts it. A check from an older version code gets "code":0 with that
 * release; any other check gets "code":1.
 */
public class UpdateService {
    private final HttpServer server;
    private final JsonObject release = new JsonObject();
    private final int versionCode;
    private final AtomicInteger answered = new AtomicInteger();

    /** message may be null: the app then shows its own. */
    public UpdateService(int versionCode, String versionName, String message, String url, boolean force)
            throws IOException {
        this.versionCode = versionCode;
        release.addProperty("code", 0);
        release.addProperty("versionCode", String.valueOf(versionCode));
        release.addProperty("versionName", versionName);
        release.addProperty("update", message);
        release.addProperty("url", url);
        release.addProperty("force", force);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/service/update", this::check);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/service/update";
    }

    /** How many checks have been answered. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void check(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<version_code>(\\d+)</version_code>").matcher(request);
        boolean older = m.find() && Integer.parseInt(m.group(1)) < versionCode;
        String answer = older ? release.toString() : "{\"code\":1}";
        CatalogService.send(exchange, "application/json", answer.getBytes(StandardCharsets.UTF_8));
        answered.incrementAndGet();
    }
}
