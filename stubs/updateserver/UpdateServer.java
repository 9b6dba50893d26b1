// Stand-in for the app's update server (www.updates.example): a static file server over a folder.
// Clients reach it as an HTTP proxy (http.proxyHost/http.proxyPort); a request is served by the
// path part of its URL, absolute or not. Start: java -cp <classes> updateserver.UpdateServer <folder> <port>
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateServer {
    private final HttpServer server;
    private final File root;

    /** Serves the folder on 127.0.0.1:port (0 picks a free port) until stop(). */
    public UpdateServer(File folder, int port) throws IOException {
        root = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            File f = new File(root, path == null ? "" : path).getCanonicalFile();
            boolean inside = f.toPath().startsWith(root.toPath());
            if (!ex.getRequestMethod().equals("GET") && !ex.getRequestMethod().equals("HEAD")) {
                send(ex, 405, "Method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (!inside || !f.isFile()) {
                send(ex, 404, "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, Files.readAllBytes(f.toPath()));
            }
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", code == 200 ? "text/plain; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0)
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: UpdateServer <folder> <port>");
            System.exit(2);
        }
        UpdateServer s = new UpdateServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + s.root + " on 127.0.0.1:" + s.getPort());
    }
}
