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

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public final class WebhookReceiver {

    private WebhookReceiver() {
    }

    /**
     * Takes the port to listen on, and runs until stopped.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            int status = 204;
            // JSON is YAML's flow style, so the YAML parser reads the body.
            try {
                Map<String, Object> body = new Yaml().load(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8));
                for (Map<String, Object> embed : (List<Map<String, Object>>) body.get("embeds")) {
                    for (Map<String, Object> field : (List<Map<String, Object>>) embed.get("fields")) {
                        out.println(field.get("name") + ": " + field.get("value"));
                    }
                }
            } catch (YAMLException | ClassCastException | NullPointerException e) {
                out.println("Not a webhook body: " + e.getMessage());
                status = 400;
            }
            out.println();
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        http.start();
        out.println("Webhook receiver listening on http://localhost:" + port + "/");
    }
}
