// Stands in for the app's servers (the *.example hosts and example.com that the code calls), which
// nothing here answers. It listens on a free loopback port as an HTTP proxy and is itself the
// server: a run points the app at it with JVM settings only (http.proxyHost/Port and
// https.proxyHost/Port, set by whoever starts it; javax.net.ssl.trustStore, which surefire's argLine
// sets to target/standin.p12). Plain http is answered at once; https comes through CONNECT and is
// answered inside the tunnel with the key of that same file (HTTP/1.1).
// What it answers comes from a data folder that the run names: the handler of the first route that
// a request's host and path start with, else the folder's file <folder>/<host>/<path> (the query
// plays no part; a path that names a folder is served by that folder's index file, e.g. index.json),
// with the content type of its extension (a file without a known one is JSON when it starts with {
// or [, HTML when it starts with <), else 404.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandIn implements Closeable {

    /** Answers the requests of its routes; null leaves a request to the data folder's files. */
    public interface Handler {
        Response answer(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final File data;
    private final KeyManager[] keyManagers;
    private SSLSocketFactory tls;
    private final ServerSocket server;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    public StandIn(File data) throws Exception {
        this.data = data;
        // "host/path" prefixes and their handlers, one a line; the first that matches answers.
        route("event.analytics.example/rest/api/v1/", new DataManagementServer());
        route("mngr.analytics.example/tags/", new DataManagementServer());
        ReadingListServer readingList = new ReadingListServer();
        route("www.newsdesk.example/account/reading-list", readingList);
        route("www.newsdesk.example/srv/siteUser", readingList);
        route("example.com/site/srv/siteUser", readingList);
        route("www.biznews.example/srv/siteUser", readingList);
        GiftServer gifts = new GiftServer();
        route("www.news-site.example/api-gateway/v1/personalization/gifts/generate-token", gifts);
        route("services.news-site.example/personalization/gifts/generate-token", gifts);
        route("example.com/check-gift-token", gifts);
        SignInServer signIn = new SignInServer();
        route("www.biznews.example/api-gateway/v1/", signIn);
        route("www.news-site.example/api-gateway/v1/ms-sso/sendMailErrorForAgent", new AgentServer());
        route("www.news-site.example/api-gateway/v1/ms-otp/generate", new AgentServer());
        route("www.news-site.example/api-gateway/v1/", signIn);
        route("services.news-site.example/", signIn);
        route("verify.partner.example/", new AgentServer());
        route("example.com/consultants-", new ConsultantsServer());
        route("example.com/finance-main", new FinanceServer());
        route("example.com/finance-graph-main", new FinanceServer());
        route("graphql-server.example/", new FinanceServer());
        route("heyday.io/search/", new SearchServer());
        route("example.com/search", new SearchServer());
        route("www.news-site.example/srv/siteUser", new InterestsServer());

        String keyStore = Objects.requireNonNull(System.getProperty("javax.net.ssl.trustStore"), "javax.net.ssl.trustStore names no key store");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keys, password);
        keyManagers = keyManagerFactory.getKeyManagers();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    thread(() -> serve(socket, null));
                }
            } catch (IOException closed) {
            }
        });
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * The first provider's TLS when the first tunnel opens: Conscrypt once Robolectric has set up the
     * app (Java's own fails to start under it), also when the stand-in was started before that.
     */
    private synchronized SSLSocketFactory tls() throws IOException {
        if (tls == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keyManagers, null, null);
                tls = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    private void route(String hostAndPath, Handler handler) {
        routes.put(hostAndPath, handler);
    }

    private static void thread(Runnable run) {
        Thread thread = new Thread(run, "stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers the requests of one connection; host is the tunnel's host, null for plain proxy requests. */
    private void serve(Socket socket, String host) {
        open.add(socket);
        try (Socket closing = socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            // A Connection: close header does not end the loop here, unlike an HTTP/1.1 server,
            // which closes after that answer; the connection ends only when the client closes it
            // or sends an empty line.
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                String[] start = line.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String header; (header = readLine(in)) != null && !header.isEmpty(); ) {
                    int colon = header.indexOf(':');
                    headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                }
                if (start[0].equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    SSLSocket tunnel = (SSLSocket) tls().createSocket(socket, null, socket.getPort(), true);
                    tunnel.setUseClientMode(false);
                    serve(tunnel, start[1].replaceFirst(":\\d+$", ""));
                    return;
                }
                byte[] body = readBody(in, headers);
                Response response;
                try {
                    URI uri = URI.create(host == null ? start[1] : "https://" + host + start[1]);
                    response = answer(new Request(start[0], uri, headers, body, data));
                } catch (Exception e) {
                    response = new Response(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Any status other than 200 and 404 goes out with the reason phrase Error,
                // whatever its number, unlike the standard phrases of HTTP/1.1; clients that read
                // only the status code see no difference.
                out.write(("HTTP/1.1 " + response.status + " " + (response.status == 200 ? "OK" : response.status == 404 ? "Not Found" : "Error")
                        + "\r\nContent-Type: " + response.type + "\r\nContent-Length: " + response.body.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                if (!start[0].equals("HEAD")) out.write(response.body);
                out.flush();
            }
        } catch (IOException ended) {
        } finally {
            open.remove(socket);
        }
    }

    private Response answer(Request request) throws Exception {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            if ((request.host + request.path).startsWith(route.getKey())) {
                Response response = route.getValue().answer(request);
                if (response != null) return response;
            }
        }
        File file = file(data, request.host, request.path);
        if (file == null) return new Response(404, "text/plain", ("No " + request.host + request.path + " in " + data).getBytes(StandardCharsets.UTF_8));
        byte[] body = Files.readAllBytes(file.toPath());
        return new Response(200, type(file.getName(), body), body);
    }

    /** The data folder's file for a host and path, or null: <data>/<host>/<path>, or the index file of that folder. */
    public static File file(File data, String host, String path) {
        File file = new File(new File(data, host), path);
        if (file.isDirectory()) {
            File[] index = file.listFiles((folder, name) -> name.equals("index") || name.startsWith("index."));
            file = index != null && index.length > 0 ? index[0] : null;
        }
        return file != null && file.isFile() ? file : null;
    }

    private static String type(String name, byte[] body) {
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        switch (extension) {
            case "json": return "application/json; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "xml": return "application/xml; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            default: break;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") || text.startsWith("[") ? "application/json; charset=utf-8"
                : text.startsWith("<") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return line.length() == 0 ? null : line.toString();
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    /** The request's body, sent with a Content-Length or in chunks. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(size));
            }
            for (String trailer; (trailer = readLine(in)) != null && !trailer.isEmpty(); ) {
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return in.readNBytes(length == null ? 0 : Integer.parseInt(length));
    }

    /** Stops listening and ends the open connections, so that no client keeps talking to it. */
    @Override
    public void close() throws IOException {
        server.close();
        for (Socket socket : open) socket.close();
    }

    /** One request: its method, host (lower case), path (decoded), query (raw, null when none), headers (names in lower case) and body. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] body;
        /** The data folder that the run named. */
        public final File data;

        Request(String method, URI uri, Map<String, String> headers, byte[] body, File data) {
            this.method = method;
            this.host = uri.getHost().toLowerCase(Locale.ROOT);
            this.path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            this.query = uri.getRawQuery();
            this.headers = headers;
            this.body = body;
            this.data = data;
        }

        /** The value of a query parameter, decoded; null when the query has none. */
        public String param(String name) {
            if (query == null) return null;
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                    return parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
                }
            }
            return null;
        }

        /** The value of a cookie of the Cookie header; null when it has none. */
        public String cookie(String name) {
            String cookies = headers.get("cookie");
            if (cookies == null) return null;
            for (String pair : cookies.split(";")) {
                String[] parts = pair.trim().split("=", 2);
                if (parts[0].equals(name)) return parts.length > 1 ? parts[1] : "";
            }
            return null;
        }
    }

    /** One answer: status, content type and body. */
    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
