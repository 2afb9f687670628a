// Stand-in for the app's server (which can't be had): radio.php, player_api.php, the API (api.php), the stations'
// streams and the terms/privacy pages, computed from the plain data file radio-data.json and kept in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RadioServer {

    public static final int DEFAULT_PORT = 8085;
    static final int PAGE_SIZE = 10;

    private final HttpServer http;
    public final JSONObject data;
    public final Map<String, Set<String>> favourites = new HashMap<>();
    /** Ratings by radio id, then user id: "like" or "dislike". */
    public final Map<String, Map<String, String>> ratings = new HashMap<>();
    /** Requests stored as sent (reports, suggestions, transactions), by method. */
    public final Map<String, JSONArray> stored = new HashMap<>();

    public RadioServer(int port) throws IOException, JSONException {
        try (InputStream in = RadioServer.class.getResourceAsStream("/server/radio-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        RadioServer server = new RadioServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("radio server on " + server.base());
    }

    public RadioServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json";
        try {
            if (path.endsWith("/radio.php")) {
                // The app appends "/player_api.php" to each dns_base, so the base has no trailing slash.
                reply = bytes(new JSONObject().put("portals", new JSONArray().put(new JSONObject().put("dns_base", base().replaceAll("/$", "")))));
            } else if (path.endsWith("/player_api.php")) {
                Map<String, String> form = body(exchange);
                reply = bytes(login(form.get("username"), form.get("password")));
            } else if (path.endsWith("/api.php")) {
                reply = bytes(api(body(exchange)));
            } else if (path.startsWith("/stream/")) {
                reply = tone();
                type = "audio/wav";
            } else if (path.endsWith(".html")) {
                reply = ("<html><body><h1>" + path.substring(1, path.length() - 5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            reply = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject login(String email, String password) throws JSONException {
        JSONObject user = user("user_email", email);
        boolean known = user != null && user.getString("user_password").equals(password);
        return new JSONObject().put("user_info", new JSONObject().put("auth", known ? 1 : 0).put("username", email))
                .put("server_info", new JSONObject().put("url", base()));
    }

    /** Answers one API request: method, page, the positional fields of utils.ApiClient and an optional image. */
    synchronized JSONObject api(Map<String, String> in) throws JSONException {
        String method = in.getOrDefault("method", "");
        int page = parse(in.get("page"));
        String id = in.getOrDefault("id", "");
        String userId = in.getOrDefault("user_id", "");
        if (!userId.isEmpty() && user("user_id", userId) == null) {
            return status(new JSONArray(), "-1", "Unauthorized access");
        }
        switch (method) {
            case "get_home":
                return new JSONObject().put("LANTEVIK_APP", home(recent(id, userId), userId));
            case "home_collections": {
                JSONObject section = find(data.getJSONArray("home_sections"), "home_id", id);
                if (section == null) return status(new JSONArray(), "0", "No data found");
                JSONArray items = new JSONArray();
                for (Object contentId : items(section.getJSONArray("content"))) {
                    items.put(section.getString("home_type").equals("podcasts")
                            ? find(data.getJSONArray("podcasts"), "pid", contentId.toString())
                            : radio(find(data.getJSONArray("radios"), "id", contentId.toString()), userId));
                }
                return status(items, "1", "");
            }
            case "get_recent_radio":
                return status(page(recent(id, userId), page), "1", "");
            case "get_search_radio":
                return status(page(radios("radio_title", search(in), userId), page), "1", "");
            case "podcasts_list": {
                String search = "search".equals(in.get("type")) ? search(in) : "";
                JSONArray items = new JSONArray();
                for (Object o : items(data.getJSONArray("podcasts"))) {
                    JSONObject podcast = (JSONObject) o;
                    if (contains(podcast.getString("podcast_name"), search)) items.put(podcast);
                }
                return status(page(items, page), "1", "");
            }
            case "favourite_post": {
                if (userId.isEmpty() || find(data.getJSONArray("radios"), "id", id) == null) {
                    return status(new JSONArray(), "0", "No radio selected");
                }
                Set<String> own = favourites.computeIfAbsent(userId, k -> new HashSet<>());
                boolean added = own.add(id) || !own.remove(id);
                return status(new JSONArray(), "1", added ? "Added to Favourite" : "Removed from Favourite");
            }
            // home methods
            case "radio_like": {
                JSONObject radio = find(data.getJSONArray("radios"), "id", id);
                String rate = in.getOrDefault("type", "");
                if (userId.isEmpty() || radio == null || !(rate.equals("like") || rate.equals("dislike"))) {
                    return status(new JSONArray(), "0", "No rating given");
                }
                Map<String, String> rates = ratings.computeIfAbsent(id, k -> new HashMap<>());
                rates.put(userId, rate);
                long likes = rates.values().stream().filter("like"::equals).count();
                // the average of the radio's ratings, a like counting 100 and a dislike 0
                JSONObject reply = status(new JSONArray(), "1", "Thank you for rating");
                reply.getJSONArray("LANTEVIK_APP").getJSONObject(0).put("rate_avg", String.valueOf(100 * likes / rates.size()));
                return reply;
            }
            // account methods
            case "user_login": {
                JSONObject user = user("user_email", in.get("p5"));
                if (user == null || !user.getString("user_password").equals(in.get("p6"))) return status(new JSONArray(), "0", "Invalid email or password");
                return new JSONObject().put("LANTEVIK_APP", new JSONArray().put(profile(user, "1", "Login successful")));
            }
            case "user_register": {
                String email = in.getOrDefault("p5", "");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return status(new JSONArray(), "0", "Invalid email format");
                if (user("user_email", email) != null) return status(new JSONArray(), "0", "Email address already used");
                JSONArray users = data.getJSONArray("users");
                users.put(new JSONObject().put("user_id", String.valueOf(users.length() + 1)).put("user_name", in.getOrDefault("p4", ""))
                        .put("user_email", email).put("user_password", in.getOrDefault("p6", "")).put("user_phone", in.getOrDefault("p8", ""))
                        .put("user_gender", in.getOrDefault("p9", "")).put("profile_img", "").put("auth_id", ""));
                return status(new JSONArray(), "1", "Registration successful");
            }
            case "forgot_pass":
                return user("user_email", in.get("p5")) == null ? status(new JSONArray(), "0", "Email address not found")
                        : status(new JSONArray(), "1", "A password reset link has been sent to your email");
            case "user_profile": {
                JSONObject user = user("user_id", userId);
                return new JSONObject().put("LANTEVIK_APP", new JSONArray().put(user == null
                        ? profile(new JSONObject(), "0", "User not found") : profile(user, "1", "")));
            }
            case "edit_profile": {
                JSONObject user = user("user_id", userId), other = user("user_email", in.get("p5"));
                if (user == null) return status(new JSONArray(), "0", "User not found");
                if (other != null && other != user) return status(new JSONArray(), "0", "Email address already used");
                user.put("user_name", in.getOrDefault("p4", "")).put("user_email", in.getOrDefault("p5", "")).put("user_phone", in.getOrDefault("p8", ""));
                if (!in.getOrDefault("p6", "").isEmpty()) user.put("user_password", in.get("p6"));
                return status(new JSONArray(), "1", "Profile updated");
            }
            // main screen methods
            case "app_details":
                return status(new JSONArray().put(data.getJSONObject("app_details")), "1", "");
            // list methods
            case "get_latest_radio": {
                JSONArray all = data.getJSONArray("radios"), latest = new JSONArray();
                for (int i = all.length() - 1; i >= 0; i--) latest.put(radio(all.getJSONObject(i), userId));
                return status(page(latest, page), "1", "");
            }
            case "get_trending_radio": {
                java.util.List<Object> all = items(data.getJSONArray("radios"));
                all.sort((a, b) -> ((JSONObject) b).optInt("total_views") - ((JSONObject) a).optInt("total_views"));
                JSONArray trending = new JSONArray();
                for (Object o : all) trending.put(radio((JSONObject) o, userId));
                return status(page(trending, page), "1", "");
            }
            case "get_category":
                return status(page(new JSONArray(data.getJSONArray("categories").toString()), page), "1", "");
            case "get_countries":
                return status(page(new JSONArray(data.getJSONArray("countries").toString()), page), "1", "");
            case "radio_by": {
                // type is the app's label of what was opened: Categories, Countries or Banner
                String type = in.getOrDefault("type", "");
                if (type.equals("Banner")) {
                    JSONArray items = new JSONArray();
                    for (Object o : items(data.getJSONArray("banner_radios"))) {
                        JSONObject link = (JSONObject) o;
                        if (link.getString("bid").equals(id)) items.put(radio(find(data.getJSONArray("radios"), "id", link.getString("id")), userId));
                    }
                    return status(page(items, page), "1", "");
                }
                return status(page(radios(type.equals("Countries") ? "country_id" : "cat_id", id, userId), page), "1", "");
            }
            // podcast methods
            case "podcast_episodes": {
                JSONObject podcast = find(data.getJSONArray("podcasts"), "pid", id);
                JSONArray items = new JSONArray();
                for (Object o : items(data.getJSONArray("episodes"))) {
                    JSONObject episode = new JSONObject(o.toString());
                    if (podcast == null || !episode.getString("podcast_id").equals(id)) continue;
                    items.put(episode.put("episode_url", base() + "stream/episode" + episode.getString("id") + ".wav")
                            .put("podcast_name", podcast.getString("podcast_name")).put("podcast_image", podcast.getString("podcast_image")));
                }
                return status(page(items, page), "1", "");
            }
            // other screens' methods
            case "radio_report":
            case "radio_suggest":
            case "transaction": {
                // radio_report: id radio, p4 text; radio_suggest: p4 title, p5 description; transaction: id order, p4 item, p5 price, p6 status, p8 message.
                if (in.getOrDefault(method.equals("transaction") ? "id" : "p4", "").isEmpty()) {
                    return status(new JSONArray(), "0", "Nothing to store");
                }
                stored.computeIfAbsent(method, k -> new JSONArray()).put(new JSONObject(in));
                return status(new JSONArray(), "1", method.equals("transaction") ? "Transaction saved" : method.equals("radio_report") ? "Report sent" : "Suggestion sent");
            }
            case "get_notification":
                return status(page(data.getJSONArray("notifications"), page), "1", "");
            default:
                return status(new JSONArray(), "0", "Unknown method " + method);
        }
    }

    /** The search text: sent in p5, with spaces written as %20 by the app. */
    private static String search(Map<String, String> in) {
        return URLDecoder.decode(in.getOrDefault("p5", ""), StandardCharsets.UTF_8);
    }

    /** The stations of a comma-separated id list, in its order. */
    private JSONArray recent(String ids, String userId) throws JSONException {
        JSONArray items = new JSONArray();
        for (String rid : ids.split(",")) {
            JSONObject radio = find(data.getJSONArray("radios"), "id", rid);
            if (radio != null) items.put(radio(radio, userId));
        }
        return items;
    }

    private JSONObject home(JSONArray recent, String userId) throws JSONException {
        JSONObject home = new JSONObject();
        home.put("slider", data.getJSONArray("banners"));
        home.put("recently_radio", recent);
        JSONArray latest = new JSONArray();
        JSONArray all = data.getJSONArray("radios");
        for (int i = all.length() - 1; i >= 0 && latest.length() < PAGE_SIZE; i--) latest.put(radio(all.getJSONObject(i), userId));
        home.put("latest_radio", latest);
        JSONArray trending = new JSONArray();
        for (Object o : items(all)) {
            if (((JSONObject) o).getInt("total_views") >= 100) trending.put(radio((JSONObject) o, userId));
        }
        home.put("trending_radio", trending);
        JSONArray sections = new JSONArray();
        for (Object o : items(data.getJSONArray("home_sections"))) {
            JSONObject section = (JSONObject) o;
            String type = section.getString("home_type");
            JSONArray content = new JSONArray();
            for (Object contentId : items(section.getJSONArray("content"))) {
                String cid = contentId.toString();
                if (type.equals("radio")) {
                    content.put(radio(find(all, "id", cid), userId));
                } else {
                    String list = type.equals("category") ? "categories" : type;
                    JSONObject item = find(data.getJSONArray(list), type.equals("podcasts") ? "pid" : "cid", cid);
                    content.put(new JSONObject().put("post_id", cid)
                            .put("post_title", item.getString(type.equals("podcasts") ? "podcast_name"
                                    : type.equals("category") ? "category_name" : "countries_name"))
                            .put("post_image", item.getString(type.equals("podcasts") ? "podcast_image"
                                    : type.equals("category") ? "category_image" : "countries_image")));
                }
            }
            sections.put(new JSONObject().put("home_id", section.getString("home_id")).put("home_title", section.getString("home_title"))
                    .put("home_type", type).put("home_content", content));
        }
        home.put("home_sections", sections);
        return home;
    }

    private JSONArray radios(String field, String value, String userId) throws JSONException {
        JSONArray items = new JSONArray();
        for (Object o : items(data.getJSONArray("radios"))) {
            JSONObject radio = (JSONObject) o;
            if (field.equals("radio_title") ? contains(radio.getString(field), value) : radio.getString(field).equals(value)) {
                items.put(radio(radio, userId));
            }
        }
        return items;
    }

    /** A station as the app reads it: its stream served here, and whether the user has it as a favourite. */
    private JSONObject radio(JSONObject radio, String userId) throws JSONException {
        JSONObject out = new JSONObject(radio.toString());
        out.put("radio_url", base() + "stream/" + radio.getString("id") + ".wav");
        out.put("category_name", find(data.getJSONArray("categories"), "cid", radio.getString("cat_id")).getString("category_name"));
        out.put("is_premium", false);
        out.put("is_favourite", favourites.getOrDefault(userId, new HashSet<>()).contains(radio.getString("id")));
        return out;
    }

    /** One user as the profile replies carry it: its fields ("" for none) with success and MSG in the same item. */
    private static JSONObject profile(JSONObject user, String success, String message) throws JSONException {
        JSONObject out = new JSONObject().put("success", success).put("MSG", message);
        for (String key : new String[]{"user_id", "user_name", "user_email", "user_phone", "user_gender", "profile_img"}) out.put(key, user.optString(key));
        return out;
    }

    private JSONObject user(String field, String value) throws JSONException {
        return value == null ? null : find(data.getJSONArray("users"), field, value);
    }

    private static JSONObject find(JSONArray array, String field, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString(field).equals(value)) return array.getJSONObject(i);
        }
        return null;
    }

    private static java.util.List<Object> items(JSONArray array) throws JSONException {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.get(i));
        return list;
    }

    private static JSONArray page(JSONArray items, int page) throws JSONException {
        JSONArray out = new JSONArray();
        int first = Math.max(page - 1, 0) * PAGE_SIZE;
        for (int i = first; i < items.length() && i < first + PAGE_SIZE; i++) out.put(items.get(i));
        return out;
    }

    private static JSONObject status(JSONArray items, String success, String message) throws JSONException {
        return new JSONObject().put("LANTEVIK_APP", items.put(new JSONObject().put("success", success).put("MSG", message)));
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.toLowerCase());
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Form fields of a urlencoded body; multipart fields by name (the file part is kept as its name). */
    private static Map<String, String> body(HttpExchange exchange) throws IOException {
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!contentType.startsWith("multipart/")) return form(raw);
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : raw.split(boundary)) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || bodyAt < 0) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(bodyAt + 4, Math.max(bodyAt + 4, part.length() - 2));
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** One second of a 440 Hz tone as 8 kHz 8-bit mono WAV: the stream every station plays. */
    private static byte[] tone() {
        int rate = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                (byte) (rate & 0xff), (byte) (rate >> 8), 0, 0, (byte) (rate & 0xff), (byte) (rate >> 8), 0, 0, 1, 0, 8, 0,
                'd', 'a', 't', 'a', (byte) (rate & 0xff), (byte) (rate >> 8), 0, 0};
        int size = 36 + rate;
        header[4] = (byte) size;
        header[5] = (byte) (size >> 8);
        out.write(header, 0, header.length);
        for (int i = 0; i < rate; i++) out.write((int) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return out.toByteArray();
    }
}
