// Stand-in for the ad server at https://ads.example, which can't be had here; not the real service.
// It serves the ad list from a JSON file (stubs/ads.json, or the file named as the first argument,
// read anew on each request, 404 while it is missing), answers the view, click and install pixels
// under /images/ with a small PNG, and prints every request path it gets.
// Run it from the project's root as root (port 443): java stubs/AdServer.java [ads.json]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.KeyStore;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer {

    public static void main(String[] args) throws Exception {
        Path ads = Path.of(args.length > 0 ? args[0] : "stubs/ads.json");
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/ads.example.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            System.out.println(path);
            try {
                if (path.startsWith("/adz/list/")) {
                    send(exchange, 200, "application/json", Files.readAllBytes(ads));
                } else if (path.startsWith("/images/")) {
                    send(exchange, 200, "image/png", png.toByteArray());
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } catch (NoSuchFileException e) {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        System.out.println("AdServer listening on https://ads.example:443, ads from " + ads);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
