// Stands in for the REST server's database content: reads /backend/seed.json and the files/ it serves from the class path.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

final class Seed {

    private Seed() {
    }

    static JsonObject load() {
        InputStream in = Seed.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] resource(String path) {
        InputStream in = Seed.class.getResourceAsStream("/backend/" + path);
        try {
            return in == null ? null : BackendServer.readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The string value of a field, or null when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The items whose field key equals value (as text); all items when value is null. */
    static JsonArray where(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (value == null || value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    /** The item whose field key equals value (as text), or null. */
    static JsonObject find(JsonArray items, String key, String value) {
        JsonArray found = where(items, key, value);
        return value == null || found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }
}
