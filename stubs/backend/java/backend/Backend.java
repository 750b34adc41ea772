// Backend replacement: stand-in for the app's server, not rebuilt. Written from the client's calls.
// One HTTP server on 127.0.0.1, reached through the JVM proxy setting; it routes on the path plus
// the selector parameter, ignoring the host. Test class path only.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.google.gson.JsonElement;

public final class Backend {

    /** One operation: returns a JsonElement (sent as JSON), a String (text or HTML) or a byte[] (a PNG, PDF or zip file). */
    public interface Op {
        Object run(Req q) throws Exception;
    }

    /** Thrown by an operation to answer with an error status (the app then gets onError). */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final String[] SELECTORS = {"contentOperationType", "operationType", "action", "type"};
    private static final Pattern IMAGE = Pattern.compile("(?i)\\.(png|jpe?g|gif)$");
    private static byte[] placeholder;

    public volatile State state = State.seed();
    private final Map<String, Op> routes = new HashMap<>();
    private HttpServer server;

    /** Starts a backend on 127.0.0.1 at a free port. */
    public static Backend start() throws IOException {
        Backend b = new Backend();
        // One family of operations per endpoint path: add a class and a line here.
        new SignInOps(b);
        new VersionOps(b);
        new UserOps(b);
        new ContentOps(b);
        new SettingsOps(b);
        new JournalOps(b);
        new ChannelOps(b);
        new HomeOps(b);
        new SearchOps(b);
        new PeopleOps(b);
        new TiluOps(b);
        new PaperCommentOps(b);
        new MendeleyOps(b);
        new ScholarOps(b);
        new MessageOps(b);
        new OrderOps(b);
        new GatewayOps(b);
        new FileOps(b);
        new FavouriteOps(b);
        new CommunityOps(b);
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        state = State.seed();
    }

    /** Registers an operation: path such as "/knowledgePush/user/user.htm", selector "type=getnumber" or null. */
    public void on(String path, String selector, Op op) {
        routes.put(selector == null ? path : path + "?" + selector, op);
    }

    private Object dispatch(Req q) throws Exception {
        for (String s : SELECTORS) {
            Op op = q.params.containsKey(s) ? routes.get(q.path + "?" + s + "=" + q.params.get(s)) : null;
            if (op != null) {
                return op.run(q);
            }
        }
        Op op = routes.get(q.path);
        if (op != null) {
            return op.run(q);
        }
        byte[] file = DownloadOps.file(state, q);
        if (file != null) {
            return file;
        }
        if (IMAGE.matcher(q.path).find() || q.path.startsWith("/imageService/")) {
            // an avatar uploaded with uploadPerImg is served at its path; any other picture is the placeholder
            com.google.gson.JsonObject avatar = state.find("avatars", "path", q.path.substring(1));
            return avatar == null ? placeholder() : java.util.Base64.getDecoder().decode(State.s(avatar, "data"));
        }
        throw new Fail(404, "no such operation: " + q.path + " " + q.selector());
    }

    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        String type = "text/plain;charset=utf-8";
        byte[] body;
        String line = x.getRequestMethod() + " " + x.getRequestURI();
        try {
            Req q = new Req(x);
            line = (q.method + " " + q.path + " " + q.selector()).trim();
            Object out;
            synchronized (this) {
                out = dispatch(q);
            }
            if (out instanceof byte[]) {
                body = (byte[]) out;
                type = fileType(body);
            } else {
                if (out instanceof JsonElement) {
                    type = "application/json;charset=utf-8";
                } else if (String.valueOf(out).startsWith("<")) {
                    type = "text/html;charset=utf-8";
                }
                body = (out instanceof JsonElement ? State.GSON.toJson((JsonElement) out) : String.valueOf(out))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            body = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
        System.out.println("backend " + line + " -> " + status);
    }

    /** The type of a file answer, told by its first bytes: a PDF, a zip (the update file), else an image. */
    private static String fileType(byte[] body) {
        String head = new String(body, 0, Math.min(4, body.length), StandardCharsets.ISO_8859_1);
        return head.startsWith("%PDF") ? "application/pdf" : head.startsWith("PK") ? "application/vnd.android.package-archive" : "image/png";
    }

    /** A plain grey 96x64 PNG, made once. */
    static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            int w = 96, h = 64;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int i = 0; i < w * 3; i++) {
                    z.write(0xCC);
                }
            }
            z.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            placeholder = png.toByteArray();
        }
        return placeholder;
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(t);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

}
