// Backend replacement (stand-in, not rebuilt): one request, its parameters from the query string,
// an x-www-form-urlencoded body or a multipart/form-data body (text parts and file parts).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** A multipart part that has a filename. */
    public static final class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** Every value of each multipart text part (a part may come more than once, e.g. folder_id). */
    private final Map<String, List<String>> repeated = new LinkedHashMap<>();

    Req(HttpExchange x) throws IOException {
        URI u = x.getRequestURI();
        method = x.getRequestMethod();
        host = u.getHost() != null ? u.getHost() : x.getRequestHeaders().getFirst("Host");
        path = u.getRawPath().replaceAll("/{2,}", "/");
        form(u.getRawQuery(), false);
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = read(x.getRequestBody());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.ISO_8859_1), true);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    /** The parameter's value, "" when absent (the literal text "null" stays as sent). */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** All values of a multipart text part, in order. */
    public List<String> all(String name) {
        return repeated.getOrDefault(name, new ArrayList<>());
    }

    /** The first selector parameter present, as name=value (for the log). */
    String selector() {
        for (String s : Backend.SELECTORS) {
            if (params.containsKey(s)) {
                return s + "=" + params.get(s);
            }
        }
        return "";
    }

    private void form(String s, boolean plusIsSpace) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq), plusIsSpace),
                        eq < 0 ? "" : decode(pair.substring(eq + 1), plusIsSpace));
            }
        }
    }

    /** Percent-decoding to UTF-8 (RFC 3986); '+' is a space only in form bodies. */
    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                b.write(' ');
            } else if (c < 256) {
                b.write(c); // the request line and bodies are read one byte per char
            } else {
                byte[] u = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                b.write(u, 0, u.length);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                files.put(name, new Upload(filename, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
                repeated.computeIfAbsent(name, k -> new ArrayList<>()).add(params.get(name));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
