// Backend replacement (stand-in, not rebuilt): the files the app downloads, at the URLs the state
// names: the update file at the app row's downloadUrl, and a full text at each full-text link of a
// book, search hit, delivery paper, journal paper, reading-list or Mendeley paper, or kept book.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DownloadOps {

    /** Tables holding full-text links: table, link field, then the record's title and author fields. */
    private static final String[][] FULL_TEXTS = {{"books", "link", "title", "author"}, {"articles", "link", "title", "authors"},
            {"journalPapers", "uri", "titleCn", "author"}, {"tiluPapers", "URL", "docTitle", "docAuthor"},
            {"mendeleyDocs", "URL", "docTitle", "docAuthor"}, {"bookFavorites", "online_access", "title", "author"}};

    private DownloadOps() {
    }

    /** The file the state holds at the request's URL, or null. */
    static byte[] file(State s, Req q) throws IOException {
        String url = "http://" + q.host + q.path;
        JsonObject app = s.root.getAsJsonObject("app");
        if (url.equals(State.s(app, "downloadUrl"))) {
            return apk(app);
        }
        for (String[] t : FULL_TEXTS) {
            JsonObject r = s.find(t[0], t[1], url);
            if (r != null) {
                return pdf(State.s(r, t[2]), State.s(r, t[3]));
            }
        }
        for (JsonObject p : s.live("papers")) {
            for (JsonElement l : p.has("links") ? p.getAsJsonArray("links") : new JsonArray()) {
                if (State.s(l.getAsJsonObject(), "onlineAccessLink").equals(url)) {
                    return pdf(State.s(p, "paperTitle"), State.s(p, "paperAuthors"));
                }
            }
        }
        return null;
    }

    /** The update file: a zip holding the version and its notes, with no package in it. */
    private static byte[] apk(JsonObject app) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("update.txt"));
            zip.write(("version " + State.s(app, "version") + "\n" + State.s(app, "updateInfo") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A small PDF naming the record. */
    private static byte[] pdf(String title, String author) {
        return ("%PDF-1.4\n% " + title + " / " + author + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
    }
}
