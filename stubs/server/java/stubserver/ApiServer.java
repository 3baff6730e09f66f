// Stand-in for the app's API host and payment gateway (see README): one local server for every host the app calls.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens with HTTPS on 443 and HTTP on 80 (127.0.0.1) and routes every request by its path,
 * whatever the host name: the app calls the same paths on several hosts.
 *
 * Start from the project root:
 *   java -cp <class path with Gson> stubserver.ApiServer [httpsPort httpPort]
 * Ports may also come from STUB_HTTPS_PORT / STUB_HTTP_PORT. Prints "ready" once both listen.
 *
 * The key store stubs/server/hosts.p12 (password changeit) was made with:
 *   keytool -genkeypair -alias hosts -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api-host.example -ext SAN=dns:api-host.example,dns:app-backend.example,dns:backend.example,dns:media-portal.example,dns:orders-api.example,dns:payments.example,dns:portal.company.example,dns:secure.ccavenue.com,dns:shop-backend.example,dns:shop-portal.example,dns:shop.example -storetype PKCS12 -keystore stubs/server/hosts.p12 -storepass changeit -keypass changeit
 */
public class ApiServer {

    static final String DIR = "stubs/server/";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int httpsPort = port(args, 0, "STUB_HTTPS_PORT", 443);
        int httpPort = port(args, 1, "STUB_HTTP_PORT", 80);

        Store store = Store.load(DIR + "seed.json");
        Gateway gateway = new Gateway();
        Router router = new Router(new Routes(store), gateway);

        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR + "hosts.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", router::handle);
        https.setExecutor(Executors.newCachedThreadPool());

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        http.createContext("/", router::handle);
        http.setExecutor(Executors.newCachedThreadPool());

        https.start();
        http.start();
        System.out.println("ready");
        System.out.flush();
    }

    private static int port(String[] args, int index, String env, int fallback) {
        if (args.length > index) {
            return Integer.parseInt(args[index]);
        }
        String value = System.getenv(env);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** Picks the handler for a request by its path and writes the reply. */
    static class Router {
        private final Routes routes;
        private final Gateway gateway;

        Router(Routes routes, Gateway gateway) {
            this.routes = routes;
            this.gateway = gateway;
        }

        void handle(HttpExchange exchange) throws IOException {
            Reply reply;
            try {
                Request request = Request.read(exchange);
                reply = route(request);
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, Routes.envelope("error", 500, "server_error", String.valueOf(e), null));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }

        private Reply route(Request request) {
            String path = request.path;
            if (path.startsWith("/images/")) {
                return routes.image(path.substring("/images/".length()));
            }
            if (path.endsWith("/GetRSA.php")) {
                return gateway.publicKey();
            }
            if (path.equals("/transaction/initTrans")) {
                return gateway.initTrans(request);
            }
            if (path.endsWith("/ccavResponseHandler.php")) {
                return gateway.responseHandler(request);
            }
            if (path.startsWith("/links/") || path.equals("/")) {
                return routes.page(path);
            }
            int api = path.indexOf("/api/");
            if (api >= 0) {
                return routes.handle(path.substring(api + "/api/".length()), request);
            }
            return Routes.notFound(path);
        }
    }
}
