// Backend replacement (stand-in, not rebuilt): its state, in memory, loaded from seed.json beside it.
// Tables are JSON arrays of objects; rows name other rows by id, and users by uuid.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class State {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Fields kept in the state that no answer shows. */
    private static final String[] PRIVATE = {"code", "owner", "domainId"};

    public final JsonObject root;

    private State(JsonObject root) {
        this.root = root;
    }

    /** seed.json, then the tables of each seed-*.json beside it appended (one file per part of the app). */
    static State seed() {
        State state = new State(read(State.class.getResource("/backend/seed.json")));
        try {
            File[] more = new File(State.class.getResource("/backend/seed.json").toURI()).getParentFile()
                    .listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
            Arrays.sort(more);
            for (File f : more) {
                for (Map.Entry<String, JsonElement> e : read(f.toURI().toURL()).entrySet()) {
                    if (e.getValue().isJsonArray() && state.root.has(e.getKey())) {
                        state.root.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        state.root.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return state;
    }

    private static JsonObject read(URL url) {
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table (created empty when absent). */
    public List<JsonObject> rows(String table) {
        if (!root.has(table)) {
            root.add(table, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The rows not deleted ("del":1 rows are left out). */
    public List<JsonObject> live(String table) {
        List<JsonObject> found = rows(table);
        found.removeIf(row -> s(row, "del").equals("1"));
        return found;
    }

    /** The live rows whose field equals value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = live(table);
        found.removeIf(row -> !s(row, field).equals(String.valueOf(value)));
        return found;
    }

    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** user's live follow row of target, or null. */
    public JsonObject follow(String user, String target) {
        for (JsonObject f : where("follows", "user", user)) {
            if (s(f, "target").equals(target)) {
                return f;
            }
        }
        return null;
    }

    public JsonObject user(String uuid) {
        return find("users", "uuid", uuid);
    }

    /** Adds a row, giving it the next id when it has none. */
    public JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            int id = 0;
            for (JsonObject r : rows(table)) {
                id = Math.max(id, r.get("id").getAsInt());
            }
            row.addProperty("id", id + 1);
        }
        root.getAsJsonArray(table).add(row);
        return row;
    }

    /** A field as text, "" when absent or null. */
    public static String s(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of a row without the fields no answer shows. */
    public static JsonObject view(JsonObject row) {
        JsonObject v = row.deepCopy();
        for (String f : PRIVATE) {
            v.remove(f);
        }
        return v;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
