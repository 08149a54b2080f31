package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the update service, whose server can't be had: on 127.0.0.1 it holds one latest
 * release, set by whoever starts it, and answers each check with "code":0 and that release; the
 * app decides whether it is newer.
 */
public class UpdateService {
    private final HttpServer server;
    private final JsonObject release = new JsonObject();
    private final AtomicInteger answered = new AtomicInteger();

    /** message may be null: the app then shows its own. */
    public UpdateService(int versionCode, String versionName, String message, String url, boolean force)
            throws IOException {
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
        exchange.getRequestBody().readAllBytes();
        CatalogService.send(exchange, "application/json", release.toString().getBytes(StandardCharsets.UTF_8));
        answered.incrementAndGet();
    }
}
