// Stand-in for the feeds server: serves stubs/feeds at feeds.url, "$BASE/" being that URL.
package feeds;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

public class FeedsServer {
    private static HttpServer server;

    public static void start() throws IOException {
        String base = System.getProperty("feeds.url");
        URL url = new URL(base);
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/feeds" + exchange.getRequestURI().getPath());
            byte[] body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) body = new String(body, "UTF-8").replace("$BASE/", base).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }
}
