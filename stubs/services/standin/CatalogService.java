package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the catalog service, whose server can't be had: on 127.0.0.1 it answers the XML
 * RELATIVE_CONTENT_QUERY for a folder code, paged, from the contents in catalog.tsv, with image
 * URLs that point back at it, and serves those images as small solid PNGs of the colour named.
 */
public class CatalogService {
    private final HttpServer server;
    private final List<String[]> rows = new ArrayList<>();
    private final AtomicInteger answered = new AtomicInteger();

    public CatalogService() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CatalogService.class.getResourceAsStream("catalog.tsv"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    rows.add(line.split("\t"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/catalog_service/catalog", this::query);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String url() {
        return base() + "/catalog_service/catalog";
    }

    /** How many catalog queries have been answered. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void query(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String folder = part(request, "folder_code", "");
        int page = Integer.parseInt(part(request, "page_index", "1"));
        int size = Integer.parseInt(part(request, "page_size", "10"));
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(folder)) {
                found.add(row);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><total>")
                .append(found.size()).append("</total>");
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
            String[] row = found.get(i);
            xml.append("<content><name>").append(row[1]).append("</name><description>").append(row[2])
                    .append("</description><url>").append(row[3]).append("</url><image_files><image_file><url>")
                    .append(base()).append("/images/").append(row[4]).append(".png</url></image_file></image_files></content>");
        }
        send(exchange, "application/xml", xml.append("</response>").toString().getBytes(StandardCharsets.UTF_8));
        answered.incrementAndGet();
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length()).replace(".png", "");
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(name, 16)).getRGB();
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    /** The text of an element of the request; fallback when absent. */
    private static String part(String request, String name, String fallback) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(request);
        return m.find() ? m.group(1) : fallback;
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
