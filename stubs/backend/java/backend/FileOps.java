// Backend replacement (stand-in, not rebuilt): the user's cloud directory on uploadDownFile.htm,
// selector "operationType".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class FileOps {

    static final String PATH = "/knowledgePush/user/uploadDownFile.htm";
    private final Backend b;

    FileOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=mkuserdir", this::mkuserdir);
        b.on(PATH, "operationType=upload", this::upload);
    }

    private static JsonArray result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Creates the user's directory once: [{"result":"yes"}], "no" for an unknown user. */
    private Object mkuserdir(Req q) {
        if (b.state.user(q.p("userid")) == null) {
            return result("no");
        }
        if (b.state.find("userDirs", "user", q.p("userid")) == null) {
            JsonObject d = new JsonObject();
            d.addProperty("user", q.p("userid"));
            d.addProperty("createTime", State.now());
            b.state.add("userDirs", d);
        }
        return result("yes");
    }

    /** Stores the file part "filepath" in the user's directory: [{"result":"ok"}], "fail" without a directory or file. */
    private Object upload(Req q) {
        Req.Upload file = q.files.get("filepath");
        if (b.state.find("userDirs", "user", q.p("userid")) == null || file == null) {
            return result("fail");
        }
        JsonObject f = new JsonObject();
        f.addProperty("user", q.p("userid"));
        f.addProperty("fileName", q.p("fileName"));
        f.addProperty("size", file.bytes.length);
        f.addProperty("uploadTime", State.now());
        b.state.add("cloudFiles", f);
        return result("ok");
    }
}
