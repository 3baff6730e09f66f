// Stand-in for the app's API host and payment gateway (see README): the JSON endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Every JSON endpoint the app calls, by its path after ".../api/" (the host does not matter).
 * Each answer is computed from the request and the Store and wrapped in the envelope
 * {"status": "success"|"error", "response": {"code", "type", "message"}, "data": ...}; the data
 * carries only the keys the app reads. Refusals are HTTP 200 with status "error" (the app reads
 * the envelope of every reply); unknown paths are HTTP 404.
 */
class Routes {

    private final Store store;

    Routes(Store store) {
        this.store = store;
    }

    /** A refusal: thrown by the endpoint methods, turned into an error envelope by handle. */
    private static class Refusal extends RuntimeException {
        final int code;
        final String type;

        Refusal(int code, String type, String message) {
            super(message);
            this.code = code;
            this.type = type;
        }
    }

    synchronized Reply handle(String path, Request r) {
        try {
            switch (path) {
                case "user/firebase/register": return register(r);
                case "user/firebase/login": return login(r);
                case "user/firebase/profile/show": return profileShow(r);
                case "user/firebase/profile/update": return profileUpdate(r);
                case "user/firebase/profile/image/upload": return profileImage(r);
                case "component/banner/list": return banners();
                case "rest/category/list": return categories();
                case "rest/category/sub_list": return subCategories(r);
                case "rest/category/child_list": return childList(r);
                case "rest/category/product_list": return categoryProducts(r);
                case "rest/category/packages/list": return bookPackages(r);
                case "rest/category/elections": return elections();
                case "rest/category/political/parties": return parties();
                case "rest/product/search": return productSearch(r);
                case "rest/product/detail": return productDetail(r);
                case "rest/packages/list": return membershipPackages(r);
                case "rest/packages/rsa_key": return packageOrder(r);
                case "rest/packages_payment/store": return packagePayment(r);
                case "user/address/add_address": return addAddress(r);
                case "user/address/list_address": return listAddresses(r);
                case "address": return paymentAddresses(r);
                case "user/address/remove": return removeAddress(r);
                case "rest/cart/store": return cartStore(r);
                case "rest/cart/list": return cartList(r);
                case "rest/cart/remove": return cartRemove(r);
                case "rest/cart/total": return cartTotal(r);
                case "rest/enquiries/post": return enquiryPost(r);
                case "rest/enquiries/list": return enquiryList(r);
                case "rest/order/store": return orderStore(r);
                case "rest/order/list": return orderList(r);
                case "rest/order/order_detail": return orderDetail(r);
                case "rest/order/cancel": return cancel(r);
                case "rest/re_order/store": return reorder(r);
                case "payment_api/order/online_payment/payment": return onlinePaymentReport(r);
                case "journalist/check_exist": return journalistCheck(r);
                case "journalist/store": return journalistStore(r);
                case "user/store": return packageRegistration(r);
                default: return notFound("/api/" + path);
            }
        } catch (Refusal refusal) {
            return Reply.json(200, envelope("error", refusal.code, refusal.type, refusal.getMessage(), null));
        }
    }

    // ----------------------------------------------------------------------------- envelope

    static JsonObject envelope(String status, int code, String type, String message, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("type", type);
        response.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.add("response", response);
        json.add("data", data == null ? JsonNull.INSTANCE : data);
        return json;
    }

    private static Reply ok(String type, String message, JsonElement data) {
        return Reply.json(200, envelope("success", 200, type, message, data));
    }

    static Reply notFound(String path) {
        return Reply.json(404, envelope("error", 404, "not_found", "No endpoint at " + path, null));
    }

    private static Refusal refuse(int code, String type, String message) {
        return new Refusal(code, type, message);
    }

    /** A JsonObject from name/value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) {
                object.add(name, JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                object.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(name, (Boolean) value);
            } else {
                object.addProperty(name, value.toString());
            }
        }
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(JsonObject object, String key) {
        return object.get(key).getAsInt();
    }

    private static String required(Request r, String name) {
        if (!r.has(name)) {
            throw refuse(400, "validation_error", name + " is required");
        }
        return r.get(name);
    }

    private static String plural(int count, String word) {
        if (count == 1) {
            return count + " " + word;
        }
        if (word.endsWith("y") && "aeiou".indexOf(word.charAt(word.length() - 2)) < 0) {
            return count + " " + word.substring(0, word.length() - 1) + "ies";
        }
        return count + " " + word + (word.endsWith("s") ? "es" : "s");
    }

    /** Rupee amounts: whole numbers without decimals, others with two. */
    private static String money(BigDecimal amount) {
        BigDecimal scaled = amount.setScale(2, RoundingMode.HALF_UP);
        return scaled.stripTrailingZeros().scale() <= 0 ? scaled.setScale(0).toPlainString() : scaled.toPlainString();
    }

    private static BigDecimal amount(String text, String name) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw refuse(400, "validation_error", name + " must be a number, not \"" + text + "\"");
        }
    }

    // ----------------------------------------------------------------------------- users

    private JsonObject userParam(Request r, String name) {
        String id = required(r, name);
        JsonObject user = store.user(id);
        if (user == null) {
            throw refuse(404, "user_not_found", "No user with id " + id);
        }
        return user;
    }

    private JsonObject userWithToken(Request r) {
        JsonObject user = userParam(r, "user_id");
        if (!r.get("auth_token").equals(str(user, "auth_token"))) {
            throw refuse(401, "invalid_token", "The auth token does not belong to user " + str(user, "id"));
        }
        return user;
    }

    private JsonObject userOut(JsonObject user) {
        return obj("id", num(user, "id"),
                "auth_token", str(user, "auth_token"),
                "fullname", str(user, "fullname"),
                "phone", str(user, "phone"),
                "country_code", str(user, "country_code"),
                "email", str(user, "email"),
                "dob", str(user, "dob"),
                "gender", str(user, "gender"),
                "image", store.imageUrl(str(user, "image")),
                "profession", str(user, "profession"),
                "qualification", str(user, "qualification"),
                "description", str(user, "description"));
    }

    private Reply register(Request r) {
        String phone = required(r, "phone");
        String fullname = required(r, "fullname");
        if (store.userByPhone(phone) != null) {
            throw refuse(409, "account_exists", "An account with phone " + phone + " already exists. Please log in.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newUserId());
        for (String key : new String[]{"fullname", "lastname", "username", "email", "phone", "password", "dob",
                "gender", "fcm_token", "device_details", "country_code", "country_name"}) {
            user.addProperty(key, r.get(key));
        }
        user.addProperty("auth_token", r.has("auth_token") ? r.get("auth_token") : UUID.randomUUID().toString());
        user.addProperty("image", "");
        user.addProperty("profession", "");
        user.addProperty("qualification", "");
        user.addProperty("description", "");
        store.users.add(user);
        return ok("register_success", "Welcome, " + fullname + ". Your account is created.", userOut(user));
    }

    private Reply login(Request r) {
        String phone = required(r, "phone");
        JsonObject user = store.userByPhone(phone);
        if (user == null) {
            throw refuse(404, "account_not_exists", "No account for phone " + phone + ". Please register.");
        }
        if (r.has("auth_token")) {
            user.addProperty("auth_token", r.get("auth_token"));
        }
        if (r.has("fcm_token")) {
            user.addProperty("fcm_token", r.get("fcm_token"));
        }
        if (r.has("device_details")) {
            user.addProperty("device_details", r.get("device_details"));
        }
        return ok("login_success", "Welcome back, " + str(user, "fullname"), userOut(user));
    }

    private Reply profileShow(Request r) {
        JsonObject user = userWithToken(r);
        return ok("profile", "Profile of " + str(user, "fullname"), userOut(user));
    }

    private Reply profileUpdate(Request r) {
        JsonObject user = userWithToken(r);
        required(r, "fullname");
        for (String key : new String[]{"fullname", "email", "dob", "gender", "profession", "qualification", "description"}) {
            user.addProperty(key, r.get(key));
        }
        return ok("update_success", "Profile of " + str(user, "fullname") + " updated", userOut(user));
    }

    private Reply profileImage(Request r) {
        JsonObject user = userWithToken(r);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(required(r, "image"));
        } catch (IllegalArgumentException e) {
            throw refuse(400, "invalid_image", "image is not Base64 text");
        }
        String extension;
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            extension = ".jpg";
        } else if (bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            extension = ".png";
        } else {
            throw refuse(400, "invalid_image", "image is neither a JPEG nor a PNG");
        }
        String name = "profile_" + str(user, "id") + "_" + (store.uploads.size() + 1) + extension;
        store.uploads.put(name, bytes);
        String url = store.imageBase + name;
        user.addProperty("image", url);
        return ok("upload_success", "Profile picture updated", obj("profile_pic", url));
    }

    // ----------------------------------------------------------------------------- pages and images

    /** The seed's web pages ("/" is the press-release portal, /links/*.html the help pages and links). */
    synchronized Reply page(String path) {
        JsonObject pages = store.seed.getAsJsonObject("pages");
        if (!pages.has(path)) {
            return Reply.page(404, "Not found", "<p>No page at " + Gateway.escape(path) + "</p>");
        }
        JsonObject page = pages.getAsJsonObject(path);
        return Reply.page(200, Gateway.escape(str(page, "title")), "<p>" + Gateway.escape(str(page, "body")) + "</p>");
    }

    /** An uploaded picture, or a solid-colour PNG for an image name of the seed. */
    synchronized Reply image(String file) {
        byte[] upload = store.uploads.get(file);
        if (upload != null) {
            return new Reply(200, file.endsWith(".png") ? "image/png" : "image/jpeg", upload);
        }
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : null;
        if (name == null || !store.imageNames.contains(name)) {
            return new Reply(404, "text/plain; charset=UTF-8", ("No image " + file).getBytes());
        }
        float hue = (name.hashCode() & 0xffff) / 65536f;
        Color color = Color.getHSBColor(hue, 0.55f, 0.85f);
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ----------------------------------------------------------------------------- catalogue

    private Reply banners() {
        JsonArray data = new JsonArray();
        for (JsonElement element : store.seedList("banners")) {
            JsonObject banner = element.getAsJsonObject();
            data.add(obj("id", num(banner, "id"), "image", store.imageUrl(str(banner, "image"))));
        }
        return ok("banner_list", plural(data.size(), "banner"), data);
    }

    private Reply categories() {
        JsonArray categories = new JsonArray();
        for (JsonElement element : store.seedList("categories")) {
            JsonObject category = element.getAsJsonObject();
            categories.add(obj("id", str(category, "id"), "name", str(category, "name"),
                    "image", store.imageUrl(str(category, "image")), "description", str(category, "description")));
        }
        JsonArray news = new JsonArray();
        for (JsonElement element : store.seedList("latest_news")) {
            JsonObject item = element.getAsJsonObject();
            news.add(obj("name", str(item, "name"), "image", store.imageUrl(str(item, "image")), "link", str(item, "link")));
        }
        return ok("category_list", plural(categories.size(), "category") + ", " + news.size() + " news",
                obj("category", categories, "latest_news", news));
    }

    private JsonArray categoryList(JsonObject parent, String key) {
        JsonArray list = new JsonArray();
        if (parent.has(key)) {
            for (JsonElement element : parent.getAsJsonArray(key)) {
                JsonObject item = element.getAsJsonObject();
                list.add(obj("id", num(item, "id"), "name", str(item, "name"),
                        "image", store.imageUrl(str(item, "image")), "description", str(item, "description")));
            }
        }
        return list;
    }

    private Reply subCategories(Request r) {
        String id = required(r, "id");
        JsonObject category = store.category(id);
        if (category == null) {
            throw refuse(404, "not_found", "No category with id " + id);
        }
        JsonArray list = categoryList(category, "sub_categories");
        return ok("sub_category_list", plural(list.size(), "sub-category") + " in " + str(category, "name"),
                obj("sub_categories", list));
    }

    /** Children of a sub-category ({id, name, image, description}) or of an institutional election ({name, image}). */
    private Reply childList(Request r) {
        String id = required(r, "id");
        JsonObject sub = store.subCategory(id);
        if (sub != null) {
            JsonArray list = categoryList(sub, "child_list");
            return ok("child_list", plural(list.size(), "item") + " in " + str(sub, "name"), obj("child_list", list));
        }
        JsonObject institution = Store.byId(store.seedList("institutional_elections"), id);
        if (institution != null) {
            JsonArray list = new JsonArray();
            for (JsonElement element : institution.getAsJsonArray("child_list")) {
                JsonObject item = element.getAsJsonObject();
                list.add(obj("name", str(item, "name"), "image", store.imageUrl(str(item, "image"))));
            }
            return ok("child_list", plural(list.size(), "item") + " in " + str(institution, "name"), obj("child_list", list));
        }
        throw refuse(404, "not_found", "No sub-category or institutional election with id " + id);
    }

    private Reply categoryProducts(Request r) {
        String id = required(r, "id");
        JsonObject category = store.category(id);
        if (category == null) {
            throw refuse(404, "not_found", "No category with id " + id);
        }
        int page = r.has("page") ? amount(r.get("page"), "page").intValue() : 1;
        int pageSize = 10;
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : store.seedList("products")) {
            if (str(element.getAsJsonObject(), "category_id").equals(id)) {
                products.add(element.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(products.size(), page * pageSize); i++) {
            JsonObject product = products.get(i);
            list.add(obj("name", str(product, "name"),
                    "product_id", str(product, "id"),
                    "category_id", str(product, "category_id"),
                    "description", str(product, "description").replaceAll("<[^>]*>", ""),
                    "image_url", store.imageUrl(product.getAsJsonArray("images").get(0).getAsString()),
                    "sku", str(product, "sku"),
                    "type", str(product, "type")));
        }
        return ok("product_list", plural(list.size(), "product") + " in " + str(category, "name") + ", page " + page,
                obj("products_list", list));
    }

    /** Booking packages of a category (BookNow asks for 422) or of an election. */
    private Reply bookPackages(Request r) {
        String id = required(r, "category_id");
        JsonObject owner = store.category(id);
        if (owner == null) {
            owner = Store.byId(store.seedList("elections"), id);
        }
        if (owner == null) {
            throw refuse(404, "not_found", "No category or election with id " + id);
        }
        JsonArray packages = new JsonArray();
        if (owner.has("packages")) {
            for (JsonElement element : owner.getAsJsonArray("packages")) {
                JsonObject item = element.getAsJsonObject();
                packages.add(obj("name", str(item, "name"), "amount", str(item, "amount"), "extra_text", str(item, "extra_text")));
            }
        }
        return ok("package_list", plural(packages.size(), "package") + " for " + str(owner, "name"), obj("packages", packages));
    }

    private Reply elections() {
        JsonArray elections = new JsonArray();
        for (JsonElement element : store.seedList("elections")) {
            JsonObject item = element.getAsJsonObject();
            elections.add(obj("id", num(item, "id"), "name", str(item, "name"), "description", str(item, "description"),
                    "image", store.imageUrl(str(item, "image"))));
        }
        JsonArray voterDesk = new JsonArray();
        for (JsonElement element : store.seedList("voter_desk")) {
            JsonObject item = element.getAsJsonObject();
            voterDesk.add(obj("name", str(item, "name"), "image", store.imageUrl(str(item, "image")), "url", str(item, "url")));
        }
        JsonArray institutional = new JsonArray();
        for (JsonElement element : store.seedList("institutional_elections")) {
            JsonObject item = element.getAsJsonObject();
            institutional.add(obj("id", num(item, "id"), "name", str(item, "name"), "image", store.imageUrl(str(item, "image"))));
        }
        return ok("election_list", plural(elections.size(), "election") + ", " + plural(voterDesk.size(), "voter desk item")
                        + ", " + plural(institutional.size(), "institutional election"),
                obj("elections", elections, "voterDesk", voterDesk, "institutionalElection", institutional));
    }

    private Reply parties() {
        JsonArray parties = new JsonArray();
        for (JsonElement element : store.seedList("political_parties")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject party = obj("name", str(item, "name"), "image", store.imageUrl(str(item, "image")));
            if (item.has("url")) {
                party.addProperty("url", str(item, "url"));
            }
            parties.add(party);
        }
        return ok("party_list", plural(parties.size(), "political party"),
                obj("political_parties", parties));
    }

    private Reply productSearch(Request r) {
        String query = r.get("search_param").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement element : store.seedList("products")) {
            JsonObject product = element.getAsJsonObject();
            String text = (str(product, "name") + " " + str(product, "sku") + " " + str(product, "description"))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(query)) {
                JsonArray flat = new JsonArray();
                flat.add(obj("name", str(product, "name")));
                list.add(obj("id", num(product, "id"), "product_flat", flat));
            }
        }
        return ok("product_list", plural(list.size(), "product") + " found", list);
    }

    private JsonObject productParam(Request r, String name) {
        String id = required(r, name);
        JsonObject product = store.product(id);
        if (product == null) {
            throw refuse(404, "product_not_found", "No product with id " + id);
        }
        return product;
    }

    private Reply productDetail(Request r) {
        JsonObject product = productParam(r, "product_id");
        JsonArray sizes = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("sizes")) {
            JsonObject size = element.getAsJsonObject();
            sizes.add(obj("id", num(size, "id"), "product_id", num(product, "id"), "size_label", str(size, "size_label"),
                    "price", str(size, "price"), "size", num(size, "size"), "name", str(size, "name")));
        }
        JsonArray flat = new JsonArray();
        flat.add(obj("name", str(product, "name"), "product_description", str(product, "description"), "sizes", sizes));
        JsonArray images = new JsonArray();
        for (JsonElement name : product.getAsJsonArray("images")) {
            images.add(obj("url", store.imageUrl(name.getAsString())));
        }
        return ok("product_detail", str(product, "name"), obj("sku", str(product, "sku"), "product_flat", flat, "images", images));
    }

    // ----------------------------------------------------------------------------- membership packages

    private JsonObject membershipPackage(String id) {
        JsonObject item = Store.byId(store.seedList("membership_packages"), id);
        if (item == null) {
            throw refuse(404, "package_not_found", "No membership package with id " + id);
        }
        return item;
    }

    private Reply membershipPackages(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonArray packages = new JsonArray();
        for (JsonElement element : store.seedList("membership_packages")) {
            JsonObject item = element.getAsJsonObject();
            packages.add(obj("id", num(item, "id"), "title", str(item, "title"), "amount", str(item, "amount"),
                    "description", str(item, "description"), "limit", str(item, "limit")));
        }
        List<JsonObject> payments = Store.ofUser(store.packagePayments, num(user, "id"));
        JsonObject payment = null;
        if (!payments.isEmpty()) {
            JsonObject latest = payments.get(payments.size() - 1);
            payment = obj("package_id", num(latest, "package_id"), "purchase_datetime", str(latest, "purchase_datetime"));
        }
        return ok("package_list", plural(packages.size(), "package")
                        + (payment == null ? "" : ", package " + num(payment, "package_id") + " bought"),
                obj("packages_list", packages, "payment", payment));
    }

    private JsonObject addressOf(JsonObject user, String id) {
        JsonObject address = Store.byId(store.addresses, id);
        if (address == null || num(address, "user_id") != num(user, "id")) {
            throw refuse(404, "address_not_found", "User " + str(user, "id") + " has no address with id " + id);
        }
        return address;
    }

    /** A new order for a membership package, to be paid through the gateway. */
    private Reply packageOrder(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonObject item = membershipPackage(required(r, "package_id"));
        JsonObject address = addressOf(user, required(r, "address_id"));
        int id = store.newOrderId();
        store.packageOrders.add(obj("id", id, "user_id", num(user, "id"), "package_id", num(item, "id"),
                "address_id", num(address, "id"), "amount", str(item, "amount"), "created_at", Store.now()));
        return ok("order_created", "Order " + id + " created for the " + str(item, "title") + " package",
                obj("order_id", String.valueOf(id), "amount", str(item, "amount")));
    }

    /** Cash, bank or wallet payment of a membership package. */
    private Reply packagePayment(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonObject item = membershipPackage(required(r, "package_id"));
        BigDecimal paid = amount(required(r, "amount"), "amount");
        BigDecimal price = new BigDecimal(str(item, "amount"));
        if (paid.compareTo(price) != 0) {
            throw refuse(400, "amount_mismatch", "Amount " + money(paid) + " does not match the "
                    + str(item, "title") + " package price " + money(price));
        }
        store.packagePayments.add(obj("id", store.newRecordId(), "user_id", num(user, "id"), "package_id", num(item, "id"),
                "amount", money(paid), "transaction_id", r.get("transaction_id"),
                "mode", r.has("transaction_id") ? "transfer" : "cash", "purchase_datetime", Store.now()));
        return ok("save_success", "Payment of " + money(paid) + " recorded for the " + str(item, "title") + " package", null);
    }

    // ----------------------------------------------------------------------------- addresses

    private Reply addAddress(Request r) {
        JsonObject user = userParam(r, "user_id");
        required(r, "address_type");
        required(r, "name");
        required(r, "phone");
        JsonObject address;
        boolean edit = r.has("id");
        if (edit) {
            address = addressOf(user, r.get("id"));
        } else {
            address = obj("id", store.newAddressId(), "user_id", num(user, "id"));
            store.addresses.add(address);
        }
        for (String key : new String[]{"address_type", "name", "phone", "alternate_phone", "locality", "landmark",
                "city", "state", "pincode", "country", "latitude", "longitude"}) {
            address.addProperty(key, r.get(key));
        }
        address.addProperty("house_no", r.get("house_address"));
        return ok(edit ? "update_success" : "save_success",
                (edit ? "Address " + num(address, "id") + " updated" : "Address saved") + " for " + str(address, "name"), null);
    }

    private Reply listAddresses(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject address : Store.ofUser(store.addresses, num(user, "id"))) {
            JsonObject item = obj("id", num(address, "id"));
            for (String key : new String[]{"address_type", "name", "phone", "alternate_phone", "house_no", "locality",
                    "landmark", "city", "state", "pincode"}) {
                item.addProperty(key, str(address, key));
            }
            list.add(item);
        }
        return ok("address_list", plural(list.size(), "address"), list);
    }

    /** EndUrls.GetPaymentAddress_URL: the user's addresses for the enquiry payment step. */
    private Reply paymentAddresses(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject address : Store.ofUser(store.addresses, num(user, "id"))) {
            JsonObject item = obj("id", num(address, "id"));
            for (String key : new String[]{"name", "house_no", "locality", "landmark", "city", "state", "pincode", "country"}) {
                item.addProperty(key, str(address, key));
            }
            item.addProperty("email", str(user, "email"));
            list.add(item);
        }
        return ok("address_list", plural(list.size(), "address"), list);
    }

    /** EndUrls.DeleteAddress_URL: id, and user_id when sent. */
    private Reply removeAddress(Request r) {
        String id = required(r, "id");
        JsonObject address = Store.byId(store.addresses, id);
        if (address == null) {
            throw refuse(404, "address_not_found", "No address with id " + id);
        }
        if (r.has("user_id") && !str(address, "user_id").equals(r.get("user_id"))) {
            throw refuse(403, "not_owner", "Address " + id + " belongs to another user");
        }
        store.addresses.remove(address);
        return ok("delete_success", "Address " + id + " removed", null);
    }

    // ----------------------------------------------------------------------------- cart

    private int quantity(Request r, int fallback) {
        if (!r.has("quantity")) {
            return fallback;
        }
        try {
            int quantity = Integer.parseInt(r.get("quantity"));
            if (quantity >= 0) {
                return quantity;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw refuse(400, "validation_error", "quantity must be a whole number, not \"" + r.get("quantity") + "\"");
    }

    private JsonObject sizeOf(JsonObject product, String text) {
        if (text.isEmpty()) {
            return product.getAsJsonArray("sizes").get(0).getAsJsonObject();
        }
        JsonObject size = Store.size(product, text);
        if (size == null) {
            throw refuse(400, "invalid_size", str(product, "name") + " has no size " + text);
        }
        return size;
    }

    /** Adds quantity of a product's size to the user's cart; an equal line grows. */
    private String addToCart(JsonObject user, JsonObject product, JsonObject size, int quantity) {
        for (JsonObject line : Store.ofUser(store.cart, num(user, "id"))) {
            if (num(line, "product_id") == num(product, "id") && num(line, "size_id") == num(size, "id")) {
                line.addProperty("quantity", num(line, "quantity") + quantity);
                return str(product, "name") + " (" + str(size, "size_label") + ") now " + num(line, "quantity") + " in cart";
            }
        }
        store.cart.add(obj("id", store.newCartId(), "user_id", num(user, "id"), "product_id", num(product, "id"),
                "size_id", num(size, "id"), "quantity", quantity));
        return str(product, "name") + " (" + str(size, "size_label") + ") added to cart";
    }

    /** AddtocartJson (product_id) and ProductDetails' post (also size); quantity defaults to 1. */
    private Reply cartStore(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonObject product = productParam(r, "product_id");
        int quantity = quantity(r, 1);
        if (quantity == 0) {
            throw refuse(400, "validation_error", "quantity must be at least 1");
        }
        return ok("save_success", addToCart(user, product, sizeOf(product, r.get("size")), quantity), null);
    }

    private JsonObject lineProduct(JsonObject line) {
        return store.product(str(line, "product_id"));
    }

    private Reply cartList(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject line : Store.ofUser(store.cart, num(user, "id"))) {
            JsonObject product = lineProduct(line);
            list.add(obj("id", num(line, "id"), "name", str(product, "name"), "sku", str(product, "sku"),
                    "image", store.imageUrl(product.getAsJsonArray("images").get(0).getAsString())));
        }
        return ok("cart_list", plural(list.size(), "item") + " in cart", obj("cart_list", list));
    }

    private Reply cartRemove(Request r) {
        JsonObject user = userParam(r, "user_id");
        String id = required(r, "id");
        JsonObject line = Store.byId(store.cart, id);
        if (line == null || num(line, "user_id") != num(user, "id")) {
            throw refuse(404, "not_found", "User " + str(user, "id") + " has no cart item " + id);
        }
        store.cart.remove(line);
        return ok("delete_success", str(lineProduct(line), "name") + " removed from cart", null);
    }

    /** Priced copies of cart lines: {id, product_id, name, size_label, price, quantity, image}. */
    private JsonArray itemsOf(List<JsonObject> lines) {
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject product = lineProduct(line);
            JsonObject size = Store.size(product, str(line, "size_id"));
            items.add(item(product, size, num(line, "quantity")));
        }
        return items;
    }

    private JsonObject item(JsonObject product, JsonObject size, int quantity) {
        return obj("id", store.newItemId(), "product_id", num(product, "id"), "name", str(product, "name"),
                "size_label", str(size, "size_label"), "price", str(size, "price"), "quantity", quantity,
                "image", store.imageUrl(product.getAsJsonArray("images").get(0).getAsString()));
    }

    private static BigDecimal lineTotal(JsonObject item) {
        return new BigDecimal(str(item, "price")).multiply(BigDecimal.valueOf(num(item, "quantity")));
    }

    /** {sub_total, delivery_charges, gst, grand_total} of priced items, by the seed's checkout rates. */
    private JsonObject totals(JsonArray items) {
        BigDecimal subTotal = BigDecimal.ZERO;
        for (JsonElement item : items) {
            subTotal = subTotal.add(lineTotal(item.getAsJsonObject()));
        }
        JsonObject checkout = store.seed.getAsJsonObject("checkout");
        BigDecimal delivery = checkout.get("delivery_charges").getAsBigDecimal();
        BigDecimal gst = subTotal.multiply(checkout.get("gst_percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100));
        return obj("sub_total", money(subTotal), "delivery_charges", money(delivery), "gst", money(gst),
                "grand_total", money(subTotal.add(delivery).add(gst)));
    }

    private List<JsonObject> cartOf(JsonObject user) {
        List<JsonObject> lines = Store.ofUser(store.cart, num(user, "id"));
        if (lines.isEmpty()) {
            throw refuse(400, "cart_empty", "The cart of user " + str(user, "id") + " is empty");
        }
        return lines;
    }

    private Reply cartTotal(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonObject totals = totals(itemsOf(cartOf(user)));
        return ok("cart_total", "Amount payable " + str(totals, "grand_total"), totals);
    }

    // ----------------------------------------------------------------------------- enquiries and orders

    private Reply enquiryPost(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonObject address = addressOf(user, required(r, "address_id"));
        List<JsonObject> lines = cartOf(user);
        JsonArray items = itemsOf(lines);
        int id = store.newOrderId();
        store.enquiries.add(obj("id", id, "user_id", num(user, "id"), "address_id", num(address, "id"), "items", items,
                "price", str(totals(items), "grand_total"), "status", "In_transit", "date", Store.today()));
        store.cart.removeAll(lines);
        return ok("save_success", "Enquiry " + id + " sent for " + plural(items.size(), "item")
                + ". Our agent will contact you.", null);
    }

    private Reply enquiryList(Request r) {
        JsonObject user = userParam(r, "user_id");
        List<JsonObject> enquiries = Store.ofUser(store.enquiries, num(user, "id"));
        Collections.reverse(enquiries);
        JsonArray list = new JsonArray();
        for (JsonObject enquiry : enquiries) {
            list.add(obj("id", num(enquiry, "id"), "status", str(enquiry, "status"), "date", str(enquiry, "date"),
                    "price", str(enquiry, "price")));
        }
        return ok("enquiry_list", plural(list.size(), "enquiry"), list);
    }

    private static String paymentMode(String id) {
        switch (id) {
            case "1": return "Pay on delivery";
            case "2": return "Online payment";
            default: return id;
        }
    }

    private JsonObject newOrder(JsonObject user, JsonArray items, String grandTotal, String addressId, String paymentMode) {
        int id = store.newOrderId();
        JsonObject order = obj("id", id, "user_id", num(user, "id"), "order_number", "MA" + id, "items", items,
                "grand_total", grandTotal, "address_id", addressId, "payment_mode", paymentMode,
                "order_status", "In_transit", "order_status_id", 1, "order_date", Store.today());
        store.orders.add(order);
        return order;
    }

    /**
     * Checkout posts user_id, payment_mode_id and credits_price and orders the cart. The enquiry
     * payment posts user_id, transaction_id, amount, enquiry_id, delivery_address_id and
     * payment_mode_id and orders the enquiry.
     */
    private Reply orderStore(Request r) {
        JsonObject user = userParam(r, "user_id");
        String mode = paymentMode(required(r, "payment_mode_id"));
        if (r.has("enquiry_id")) {
            JsonObject enquiry = Store.byId(store.enquiries, r.get("enquiry_id"));
            if (enquiry == null || num(enquiry, "user_id") != num(user, "id")) {
                throw refuse(404, "not_found", "User " + str(user, "id") + " has no enquiry " + r.get("enquiry_id"));
            }
            if (str(enquiry, "status").equals("Canceled")) {
                throw refuse(409, "enquiry_cancelled", "Enquiry " + num(enquiry, "id") + " was cancelled");
            }
            if (enquiry.has("order_id")) {
                throw refuse(409, "already_ordered", "Enquiry " + num(enquiry, "id") + " is already order MA" + num(enquiry, "order_id"));
            }
            BigDecimal price = new BigDecimal(str(enquiry, "price"));
            if (r.has("amount") && amount(r.get("amount"), "amount").compareTo(price) != 0) {
                throw refuse(400, "amount_mismatch", "Amount " + r.get("amount") + " does not match enquiry price " + money(price));
            }
            String addressId = r.has("delivery_address_id") ? str(addressOf(user, r.get("delivery_address_id")), "id")
                    : str(enquiry, "address_id");
            JsonArray items = new JsonArray();
            for (JsonElement item : enquiry.getAsJsonArray("items")) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                copy.addProperty("id", store.newItemId());
                items.add(copy);
            }
            JsonObject order = newOrder(user, items, money(price), addressId, mode);
            order.addProperty("transaction_id", r.get("transaction_id"));
            order.addProperty("enquiry_id", num(enquiry, "id"));
            enquiry.addProperty("order_id", num(order, "id"));
            return ok("save_success", "Payment details received. Order " + str(order, "order_number")
                            + " placed for enquiry " + num(enquiry, "id") + ".",
                    obj("order_id", str(order, "order_number"), "amount", str(order, "grand_total")));
        }
        List<JsonObject> lines = cartOf(user);
        JsonArray items = itemsOf(lines);
        BigDecimal total = new BigDecimal(str(totals(items), "grand_total"));
        BigDecimal credits = r.has("credits_price") ? amount(r.get("credits_price"), "credits_price") : BigDecimal.ZERO;
        if (credits.signum() < 0 || credits.compareTo(total) > 0) {
            throw refuse(400, "validation_error", "credits_price must be between 0 and " + money(total));
        }
        JsonObject order = newOrder(user, items, money(total.subtract(credits)), "", mode);
        store.cart.removeAll(lines);
        return ok("save_success", "Order " + str(order, "order_number") + " placed (" + mode + ").",
                obj("order_id", str(order, "order_number"), "amount", str(order, "grand_total")));
    }

    private Reply orderList(Request r) {
        JsonObject user = userParam(r, "user_id");
        List<JsonObject> orders = Store.ofUser(store.orders, num(user, "id"));
        Collections.reverse(orders);
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            list.add(obj("order_status", str(order, "order_status"), "order_status_id", num(order, "order_status_id"),
                    "order_date", str(order, "order_date"), "order_number", str(order, "order_number"),
                    "id", num(order, "id"), "grand_total", str(order, "grand_total"), "payment_mode", str(order, "payment_mode")));
        }
        return ok("order_list", plural(list.size(), "order"), list);
    }

    private Reply orderDetail(Request r) {
        String id = required(r, "order_id");
        JsonObject order = Store.byId(store.orders, id);
        if (order == null) {
            throw refuse(404, "not_found", "No order with id " + id);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            // The product's flat rows, one per size, the ordered size last (the app shows the last).
            JsonArray flat = new JsonArray();
            for (JsonElement size : store.product(str(item, "product_id")).getAsJsonArray("sizes")) {
                if (!str(size.getAsJsonObject(), "size_label").equals(str(item, "size_label"))) {
                    flat.add(obj("size_label", str(size.getAsJsonObject(), "size_label")));
                }
            }
            flat.add(obj("size_label", str(item, "size_label")));
            list.add(obj("id", num(item, "id"), "product_id", num(item, "product_id"), "name", str(item, "name"),
                    "total_price", money(lineTotal(item)), "quantity", num(item, "quantity"), "image", str(item, "image"),
                    "product", obj("product_flat1", flat)));
        }
        return ok("order_detail", "Order " + str(order, "order_number") + ": " + plural(list.size(), "item"), list);
    }

    /** The id is an order (My orders) or an enquiry (Enquiries); both are cancelled here. */
    private Reply cancel(Request r) {
        String id = required(r, "id");
        String reason = required(r, "reason");
        JsonObject target = store.enquiryOrOrder(id);
        if (target == null) {
            throw refuse(404, "not_found", "No order or enquiry with id " + id);
        }
        if (r.has("user_id") && !str(target, "user_id").equals(r.get("user_id"))) {
            throw refuse(403, "not_owner", id + " belongs to another user");
        }
        boolean order = store.orders.contains(target);
        String statusKey = order ? "order_status" : "status";
        String name = order ? "Order " + str(target, "order_number") : "Enquiry " + id;
        if (str(target, statusKey).equals("Canceled")) {
            throw refuse(409, "already_cancelled", name + " is already cancelled");
        }
        if (str(target, statusKey).equals("Delivered")) {
            throw refuse(409, "already_delivered", name + " is already delivered");
        }
        target.addProperty(statusKey, "Canceled");
        if (order) {
            target.addProperty("order_status_id", 3);
        }
        target.addProperty("cancel_reason", reason);
        return ok("cancel_success", name + " cancelled: " + reason, null);
    }

    /** Places an order (or sends an enquiry) again with the same items. */
    private Reply reorder(Request r) {
        JsonObject user = userParam(r, "user_id");
        String id = required(r, "order_id");
        JsonObject target = store.enquiryOrOrder(id);
        if (target == null || num(target, "user_id") != num(user, "id")) {
            throw refuse(404, "not_found", "User " + str(user, "id") + " has no order or enquiry " + id);
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : target.getAsJsonArray("items")) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty("id", store.newItemId());
            items.add(copy);
        }
        if (store.orders.contains(target)) {
            JsonObject order = newOrder(user, items, str(totals(items), "grand_total"), str(target, "address_id"),
                    str(target, "payment_mode"));
            return ok("save_success", "Order " + str(target, "order_number") + " placed again as " + str(order, "order_number"), null);
        }
        int newId = store.newOrderId();
        store.enquiries.add(obj("id", newId, "user_id", num(user, "id"), "address_id", num(target, "address_id"),
                "items", items, "price", str(totals(items), "grand_total"), "status", "In_transit", "date", Store.today()));
        return ok("save_success", "Enquiry " + id + " sent again as enquiry " + newId, null);
    }

    /** WebViewActivityOnline reports the gateway's result; only "Success" counts as paid. */
    private Reply onlinePaymentReport(Request r) {
        String orderId = required(r, "order_id");
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            report.addProperty(param.getKey(), param.getValue());
        }
        report.addProperty("received_at", Store.now());
        store.onlinePayments.add(report);
        String status = r.get("ccavenue_payment_status");
        if (!status.equals("Success")) {
            String shown = status.isEmpty() ? "Unknown" : status;
            throw refuse(402, "payment_" + shown.toLowerCase(Locale.ROOT), "Payment " + shown + " for order " + orderId
                    + (r.has("ccavenue_failure_message") ? ": " + r.get("ccavenue_failure_message") : ""));
        }
        JsonObject packageOrder = Store.byId(store.packageOrders, orderId);
        if (packageOrder != null) {
            store.packagePayments.add(obj("id", store.newRecordId(), "user_id", num(packageOrder, "user_id"),
                    "package_id", num(packageOrder, "package_id"), "amount", str(packageOrder, "amount"),
                    "transaction_id", r.get("transaction_id"), "mode", "online", "purchase_datetime", Store.now()));
        }
        return ok("order_success", "Payment received for order " + orderId, null);
    }

    // ----------------------------------------------------------------------------- registrations

    private JsonObject journalistOf(String userId, String phone) {
        for (JsonObject journalist : store.journalists) {
            if ((!userId.isEmpty() && str(journalist, "user_id").equals(userId))
                    || (!phone.isEmpty() && str(journalist, "phone").equals(phone))) {
                return journalist;
            }
        }
        return null;
    }

    private Reply journalistCheck(Request r) {
        JsonObject user = userParam(r, "user_id");
        JsonObject journalist = journalistOf(str(user, "id"), str(user, "phone"));
        if (journalist == null) {
            throw refuse(404, "account_not_exists", str(user, "fullname") + " is not registered as a journalist");
        }
        return ok("account_exists", "Journalist registration " + str(journalist, "account_status"),
                obj("journalist", obj("account_status", str(journalist, "account_status"))));
    }

    /**
     * Api.journalistRegistration posts user_id and the form; the media portal's form
     * (https://media-portal.example/portal/api/journalist/store) posts name, phone and the rest
     * without user_id, so the user is found by phone there.
     */
    private Reply journalistStore(Request r) {
        String userId;
        String phone;
        if (r.has("user_id")) {
            JsonObject user = userParam(r, "user_id");
            required(r, "current_media_organization");
            required(r, "present_designation");
            userId = str(user, "id");
            phone = str(user, "phone");
        } else {
            required(r, "name");
            phone = required(r, "phone");
            JsonObject user = store.userByPhone(phone);
            userId = user == null ? "" : str(user, "id");
        }
        if (journalistOf(userId, phone) != null) {
            throw refuse(409, "account_exists", "A journalist registration for this account already exists");
        }
        JsonObject journalist = new JsonObject();
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            journalist.addProperty(param.getKey(), param.getValue());
        }
        journalist.addProperty("id", store.newRecordId());
        journalist.addProperty("user_id", userId);
        journalist.addProperty("phone", phone);
        journalist.addProperty("account_status", "pending");
        journalist.addProperty("created_at", Store.now());
        store.journalists.add(journalist);
        return ok("save_success", "Journalist registration received; it is pending approval", null);
    }

    /** PackageRegistrationActivity's form at http://backend.example/newsandads/api/user/store (id is the user id). */
    private Reply packageRegistration(Request r) {
        JsonObject user = userParam(r, "id");
        String name = required(r, "name");
        required(r, "phone");
        JsonObject registration = new JsonObject();
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            registration.addProperty(param.getKey(), param.getValue());
        }
        registration.addProperty("id", store.newRecordId());
        registration.addProperty("user_id", num(user, "id"));
        registration.addProperty("created_at", Store.now());
        store.packageRegistrations.add(registration);
        return ok("save_success", "Registration saved for " + name, null);
    }
}
