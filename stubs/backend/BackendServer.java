/*
 * Stand-in for the app's backend (not reachable from here): a small HTTP server on 127.0.0.1.
 *   GET /config/{key}  the config of that key from {key}.json in the data folder; the request carries
 *                      the app key and secret in the headers appKey and appSecret, a wrong pair is
 *                      refused with code 403 in the body
 *   GET /ad/{key}      the ad of that key (BOOT_AD: the boot ad) from {key}.json
 *   GET /files/{name}  a file to download (wgt, apk) from the folder files/ in the data folder
 * "${base}" in a data file stands for this server's own address.
 * Run on its own: java backend.BackendServer [port] [data folder]; port 0 takes a free one.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackendServer {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    private final HttpServer server;
    private final File dataDir;

    public BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config/", exchange -> {
            if (!APP_KEY.equals(exchange.getRequestHeaders().getFirst("appKey"))
                    || !APP_SECRET.equals(exchange.getRequestHeaders().getFirst("appSecret"))) {
                send(exchange, 200, "{\"code\":403,\"msg\":\"wrong app key or secret\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(exchange, "/config/");
            }
        });
        server.createContext("/ad/", exchange -> sendJson(exchange, "/ad/"));
        server.createContext("/files/", exchange -> {
            File file = new File(new File(dataDir, "files"), name(exchange, "/files/"));
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
    }

    /** The address the app's setting backend.url points at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String name(HttpExchange exchange, String prefix) {
        return new File(exchange.getRequestURI().getPath().substring(prefix.length())).getName();
    }

    private void sendJson(HttpExchange exchange, String prefix) throws IOException {
        File file = new File(dataDir, name(exchange, prefix) + ".json");
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", url());
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(args.length > 1 ? args[1] : "stubs/backend"));
        System.out.println("backend stand-in at " + server.url() + " (run the app with -Dbackend.url=" + server.url() + ")");
    }
}
