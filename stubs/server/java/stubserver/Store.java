// Stand-in for the app's API host and payment gateway (see README): the in-memory data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The catalogue read from seed.json, and the records the app creates: users, addresses, cart
 * items, enquiries, orders, package orders and payments, online payment reports, journalist and
 * package registrations. Records are JsonObjects with the keys named in Routes. Everything starts
 * from seed.json (only users are seeded among the records) and is lost when the server stops.
 */
class Store {
    final JsonObject seed;
    final String imageBase;

    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> cart = new ArrayList<>();
    /** Enquiries and orders share one id sequence, so an id names exactly one of them. */
    final List<JsonObject> enquiries = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> packageOrders = new ArrayList<>();
    final List<JsonObject> packagePayments = new ArrayList<>();
    final List<JsonObject> onlinePayments = new ArrayList<>();
    final List<JsonObject> journalists = new ArrayList<>();
    final List<JsonObject> packageRegistrations = new ArrayList<>();

    /** Every image name the seed refers to; each is served as a generated PNG. */
    final Set<String> imageNames = new HashSet<>();
    /** Uploaded profile pictures by file name. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private int nextUserId = 1;
    private int nextAddressId = 1;
    private int nextCartId = 1;
    private int nextOrderId = 1001;
    private int nextItemId = 1;
    private int nextRecordId = 1;

    private Store(JsonObject seed) {
        this.seed = seed;
        this.imageBase = seed.get("image_base").getAsString();
        collectImages(seed);
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.add(copy);
            nextUserId = Math.max(nextUserId, copy.get("id").getAsInt() + 1);
        }
    }

    static Store load(String path) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    private void collectImages(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (entry.getKey().equals("image") && value.isJsonPrimitive()) {
                    if (!value.getAsString().isEmpty()) {
                        imageNames.add(value.getAsString());
                    }
                } else if (entry.getKey().equals("images") && value.isJsonArray()) {
                    for (JsonElement name : value.getAsJsonArray()) {
                        imageNames.add(name.getAsString());
                    }
                } else {
                    collectImages(value);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectImages(item);
            }
        }
    }

    int newUserId() {
        return nextUserId++;
    }

    int newAddressId() {
        return nextAddressId++;
    }

    int newCartId() {
        return nextCartId++;
    }

    int newOrderId() {
        return nextOrderId++;
    }

    int newItemId() {
        return nextItemId++;
    }

    int newRecordId() {
        return nextRecordId++;
    }

    /** The URL an image name is served at; "" stays "". */
    String imageUrl(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : imageBase + name + ".png";
    }

    JsonArray seedList(String key) {
        return seed.getAsJsonArray(key);
    }

    /** The object of the list whose "id" equals id, or null. */
    static JsonObject byId(Iterable<? extends JsonElement> list, String id) {
        for (JsonElement element : list) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("id") && object.get("id").getAsString().equals(id)) {
                return object;
            }
        }
        return null;
    }

    /** The records whose "user_id" equals userId, oldest first. */
    static List<JsonObject> ofUser(List<JsonObject> list, int userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject object : list) {
            if (object.get("user_id").getAsInt() == userId) {
                result.add(object);
            }
        }
        return result;
    }

    JsonObject user(String id) {
        return byId(users, id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject user : users) {
            if (user.get("phone").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    JsonObject product(String id) {
        return byId(seedList("products"), id);
    }

    JsonObject category(String id) {
        return byId(seedList("categories"), id);
    }

    /** A sub-category of any category, or null. */
    JsonObject subCategory(String id) {
        for (JsonElement category : seedList("categories")) {
            JsonObject object = category.getAsJsonObject();
            if (object.has("sub_categories")) {
                JsonObject found = byId(object.getAsJsonArray("sub_categories"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The size of a product whose id, size or size_label equals the given text, or null. */
    static JsonObject size(JsonObject product, String text) {
        for (JsonElement element : product.getAsJsonArray("sizes")) {
            JsonObject size = element.getAsJsonObject();
            if (size.get("id").getAsString().equals(text) || size.get("size").getAsString().equals(text)
                    || size.get("size_label").getAsString().equalsIgnoreCase(text)) {
                return size;
            }
        }
        return null;
    }

    /** An enquiry or an order with this id, or null. */
    JsonObject enquiryOrOrder(String id) {
        JsonObject order = byId(orders, id);
        return order != null ? order : byId(enquiries, id);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
