// Stand-in for Discord's webhook endpoint: listens on a loopback port and prints, for each posted
// JSON body, its embeds' fields (the player and the activity) as text.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public final class WebhookReceiver {

    private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    private WebhookReceiver() {
    }

    /**
     * Takes the port to listen on, and runs until stopped.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        listen(port, body -> {
            for (Map<String, Object> embed : (List<Map<String, Object>>) body.get("embeds")) {
                for (Map<String, Object> field : (List<Map<String, Object>>) embed.get("fields")) {
                    OUT.println(field.get("name") + ": " + field.get("value"));
                }
            }
            OUT.println();
        });
        OUT.println("Webhook receiver listening on http://localhost:" + port + "/");
    }

    /**
     * Starts listening on the loopback port (0 for any free one) and hands each posted body, read
     * as JSON, to onPost; a body that is not a webhook's is answered 400.
     */
    public static HttpServer listen(int port, Consumer<Map<String, Object>> onPost) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            int status = 204;
            // JSON is YAML's flow style, so the YAML parser reads the body.
            try {
                onPost.accept(new Yaml().load(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)));
            } catch (YAMLException | ClassCastException | NullPointerException e) {
                OUT.println("Not a webhook body: " + e.getMessage());
                OUT.println();
                status = 400;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        http.start();
        return http;
    }
}
