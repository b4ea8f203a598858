// Stand-in for the phone book's data server (see README), which can't be had here. Run it from
// the project's root as: java stubs/DataServer.java PORT [DATA_FILE]
// It listens on 127.0.0.1 and answers POST /AndroidApps/bdpolice.php. With the form value
// admin=YOUR_ADMIN_KEY, which the app sends, it replies {"success":1,"details":ROWS}, where ROWS
// is the JSON array in DATA_FILE (stubs/bdpolice.json unless named), read anew on each request;
// to anything else it replies {"success":0}.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class DataServer {

    static final String ADMIN_KEY = "YOUR_ADMIN_KEY";

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/bdpolice.json");

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/AndroidApps/bdpolice.php", exchange -> reply(exchange, data));
        server.start();
        System.out.println("Data server at http://127.0.0.1:" + server.getAddress().getPort() + "/AndroidApps/bdpolice.php");
    }

    static void reply(HttpExchange exchange, Path data) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean admin = exchange.getRequestMethod().equals("POST") && Arrays.asList(form.split("&")).contains("admin=" + ADMIN_KEY);
        String reply = admin ? "{\"success\":1,\"details\":" + Files.readString(data) + "}" : "{\"success\":0}";

        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
