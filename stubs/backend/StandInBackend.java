/*
 * Stand-in for the app's server (ApiClient's base URL), which cannot be had here. It answers every
 * call of retrofit/ApiInterface.java under /api/app/ on a loopback port, computing each answer from
 * its own state: users and their sign-in tokens, teams, ads, sales, visits and payouts. That state
 * starts from data.json beside this file, where dates are given in days before today. Every answer
 * is HTTP 200 with the app's own status code in the JSON body, as the app reads it.
 *
 * Run: java -cp <gson jar> stubs/backend/StandInBackend.java [port] [data file]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInBackend {
    private static final String ROOT = "/api/app/";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> ads = new ArrayList<>();
    private final List<JsonObject> teams = new ArrayList<>();
    private final List<JsonObject> sales = new ArrayList<>();
    private final List<JsonObject> visits = new ArrayList<>();
    private final List<JsonObject> payouts = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private HttpServer server;

    public StandInBackend(String dataJson) {
        JsonObject data = JsonParser.parseString(dataJson).getAsJsonObject();
        load(data, "users", users);
        load(data, "ads", ads);
        load(data, "teams", teams);
        load(data, "sales", sales);
        load(data, "visits", visits);
        load(data, "payouts", payouts);
    }

    private static void load(JsonObject data, String key, List<JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            into.add(e.getAsJsonObject());
        }
    }

    /** Starts on the loopback address; port 0 takes a free one. Returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, form(body), auth);
        }
        byte[] out = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
            }
        }
        return form;
    }

    private JsonObject answer(String path, Map<String, String> form, String auth) {
        if (path.equals("userops/signup")) {
            return signUp(form);
        }
        if (path.equals("userops/login")) {
            return login(form);
        }
        JsonObject user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (user == null) {
            return status(401);
        }
        switch (path) {
            case "ad/all": return allAds(user);
            case "userops/balance": return balance(user, form);
            case "team/all": return allTeams();
            case "team/join": return joinTeam(user, form);
            case "team/create": return createTeam(user, form);
            case "team/member/add": return addMember(form);
            case "team/member/remove": return removeMember(user, form);
            case "userops/users/topten": return topTen();
            case "userops/update/password": return updatePassword(user, form);
            default: return null;
        }
    }

    // ---- users

    private JsonObject signUp(Map<String, String> form) {
        for (String key : new String[]{"name", "email", "birth_date", "password", "password_confirmation"}) {
            if (blank(form.get(key))) {
                return status(412);
            }
        }
        String email = form.get("email");
        if (!email.matches(EMAIL)) {
            return status(415);
        }
        if (userByEmail(email) != null) {
            return status(413);
        }
        if (form.get("password").length() < 6) {
            return status(403);
        }
        if (!form.get("password").equals(form.get("password_confirmation"))) {
            return status(416);
        }
        JsonObject user = new JsonObject();
        int id = nextId(users, "id");
        user.addProperty("id", id);
        for (String key : new String[]{"name", "email", "address", "mobile", "birth_date", "password"}) {
            user.addProperty(key, form.getOrDefault(key, ""));
        }
        user.addProperty("referral_code", form.get("name").replaceAll("[^A-Za-z]", "").toUpperCase() + id);
        user.addProperty("updated_at", LocalDate.now().toString());
        users.add(user);
        JsonObject answer = status(200);
        answer.addProperty("access_token", newToken(user));
        answer.add("user_details", userJson(user));
        return answer;
    }

    private JsonObject login(Map<String, String> form) {
        String email = form.get("email");
        if (blank(email) || blank(form.get("password"))) {
            return status(412);
        }
        if (!email.matches(EMAIL)) {
            return status(415);
        }
        JsonObject user = userByEmail(email);
        if (user == null) {
            return status(418);
        }
        if (!str(user, "password").equals(form.get("password"))) {
            return status(419);
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", newToken(user));
        data.addProperty("token_type", "Bearer");
        data.addProperty("expires_at", LocalDate.now().plusYears(1).toString());
        data.add("user_details", userJson(user));
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    private JsonObject updatePassword(JsonObject user, Map<String, String> form) {
        String password = form.get("new_password");
        if (blank(password) || blank(form.get("old_password"))) {
            return status(412);
        }
        if (!str(user, "password").equals(form.get("old_password"))) {
            return status(400);
        }
        if (password.length() < 6) {
            return status(403);
        }
        user.addProperty("password", password);
        return message(200, "Password updated");
    }

    private JsonObject topTen() {
        List<JsonObject> ranked = new ArrayList<>(users);
        ranked.sort((a, b) -> Integer.compare(salesOf(b).size(), salesOf(a).size()));
        JsonArray data = new JsonArray();
        for (JsonObject user : ranked.subList(0, Math.min(10, ranked.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("sales", String.valueOf(salesOf(user).size()));
            row.add("user_details", userJson(user));
            data.add(row);
        }
        JsonObject answer = message(200, "Top members");
        answer.add("data", data);
        return answer;
    }

    // ---- ads and earnings

    private JsonObject allAds(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonObject ad : ads) {
            JsonObject row = adDetails(ad);
            JsonArray images = new JsonArray();
            for (JsonElement link : ad.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("ad_id", num(ad, "id"));
                image.addProperty("image_link", link.getAsString());
                image.addProperty("image_name", link.getAsString().substring(link.getAsString().lastIndexOf('/') + 1));
                images.add(image);
            }
            row.add("ad_images", images);
            row.addProperty("referral_link", str(ad, "link") + "?ref=" + str(user, "referral_code"));
            data.add(row);
        }
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    private JsonObject balance(JsonObject user, Map<String, String> form) {
        if (blank(form.get("from")) || blank(form.get("to"))) {
            return status(412);
        }
        LocalDate from = LocalDate.parse(form.get("from"));
        LocalDate to = LocalDate.parse(form.get("to"));
        double rangeBalance = 0;
        JsonArray details = new JsonArray();
        for (JsonObject sale : salesOf(user)) {
            LocalDate date = date(sale);
            if (!date.isBefore(from) && !date.isAfter(to)) {
                rangeBalance += cpaOf(sale);
                JsonObject detail = new JsonObject();
                detail.add("ad_details", adDetails(byId(ads, num(sale, "ad"))));
                detail.addProperty("created_at", date.toString());
                details.add(detail);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", balanceOf(user));
        data.addProperty("payouts", payoutsOf(user).size());
        data.addProperty("visitors", ofUser(visits, user).size());
        data.addProperty("range_balance", rangeBalance);
        data.add("range_details", details);
        data.addProperty("filter_from", from.toString());
        data.addProperty("filter_to", to.toString());
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    private double balanceOf(JsonObject user) {
        double balance = 0;
        for (JsonObject sale : salesOf(user)) {
            balance += cpaOf(sale);
        }
        for (JsonObject payout : payoutsOf(user)) {
            balance -= payout.get("amount").getAsDouble();
        }
        return balance;
    }

    private double cpaOf(JsonObject sale) {
        return Double.parseDouble(str(byId(ads, num(sale, "ad")), "cpa"));
    }

    private JsonObject adDetails(JsonObject ad) {
        JsonObject details = new JsonObject();
        details.addProperty("ad_id", num(ad, "id"));
        for (String key : new String[]{"name", "description", "cpa", "link", "created_at"}) {
            details.addProperty(key, str(ad, key));
        }
        return details;
    }

    // ---- teams

    private JsonObject allTeams() {
        JsonArray data = new JsonArray();
        for (JsonObject team : teams) {
            JsonObject row = new JsonObject();
            row.addProperty("id", num(team, "id"));
            row.addProperty("name", str(team, "name"));
            row.add("owner", userJson(byId(users, num(team, "owner"))));
            JsonArray members = new JsonArray();
            for (JsonElement e : team.getAsJsonArray("members")) {
                JsonObject member = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("tm_id", num(member, "tm_id"));
                out.add("user", userJson(byId(users, num(member, "user"))));
                out.addProperty("created_at", str(member, "created_at"));
                out.addProperty("updated_at", str(member, "created_at"));
                members.add(out);
            }
            row.add("members", members);
            data.add(row);
        }
        JsonObject answer = status(200);
        answer.add("data", data);
        return answer;
    }

    private JsonObject createTeam(JsonObject user, Map<String, String> form) {
        String name = form.get("name");
        if (blank(name)) {
            return status(412);
        }
        for (JsonObject team : teams) {
            if (num(team, "owner") == num(user, "id")) {
                return status(450);
            }
        }
        for (JsonObject team : teams) {
            if (str(team, "name").equalsIgnoreCase(name)) {
                return status(451);
            }
        }
        JsonObject team = new JsonObject();
        team.addProperty("id", nextId(teams, "id"));
        team.addProperty("name", name);
        team.addProperty("owner", num(user, "id"));
        team.add("members", new JsonArray());
        teams.add(team);
        return message(200, "Team created");
    }

    private JsonObject joinTeam(JsonObject user, Map<String, String> form) {
        JsonObject team = teamById(form.get("t_id"));
        if (team == null) {
            return status(452);
        }
        return addToTeam(team, user);
    }

    private JsonObject addMember(Map<String, String> form) {
        String code = form.get("referral_code");
        if (blank(form.get("t_id")) || blank(code)) {
            return status(412);
        }
        JsonObject team = teamById(form.get("t_id"));
        if (team == null) {
            return status(452);
        }
        for (JsonObject user : users) {
            if (str(user, "referral_code").equalsIgnoreCase(code)) {
                return addToTeam(team, user);
            }
        }
        return status(456);
    }

    private JsonObject addToTeam(JsonObject team, JsonObject user) {
        if (num(team, "owner") == num(user, "id")) {
            return status(453);
        }
        for (JsonElement e : team.getAsJsonArray("members")) {
            if (num(e.getAsJsonObject(), "user") == num(user, "id")) {
                return status(453);
            }
        }
        int tmId = 1;
        for (JsonObject other : teams) {
            tmId = Math.max(tmId, nextId(asList(other.getAsJsonArray("members")), "tm_id"));
        }
        JsonObject member = new JsonObject();
        member.addProperty("tm_id", tmId);
        member.addProperty("user", num(user, "id"));
        member.addProperty("created_at", LocalDate.now().toString());
        team.getAsJsonArray("members").add(member);
        return message(200, "Member added");
    }

    private JsonObject removeMember(JsonObject owner, Map<String, String> form) {
        for (JsonObject team : teams) {
            JsonArray members = team.getAsJsonArray("members");
            for (int i = 0; i < members.size(); i++) {
                if (String.valueOf(num(members.get(i).getAsJsonObject(), "tm_id")).equals(form.get("tm_id"))) {
                    if (num(team, "owner") != num(owner, "id")) {
                        return status(452);
                    }
                    members.remove(i);
                    return message(200, "Member removed");
                }
            }
        }
        return status(454);
    }

    private JsonObject teamById(String id) {
        for (JsonObject team : teams) {
            if (String.valueOf(num(team, "id")).equals(id)) {
                return team;
            }
        }
        return null;
    }

    // ---- helpers

    private JsonObject userJson(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", String.format("%.2f", balanceOf(user)));
        out.add("balance", balance);
        return out;
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users) {
            if (str(user, "email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private List<JsonObject> salesOf(JsonObject user) {
        return ofUser(sales, user);
    }

    private List<JsonObject> payoutsOf(JsonObject user) {
        return ofUser(payouts, user);
    }

    private static List<JsonObject> ofUser(List<JsonObject> records, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records) {
            if (num(record, "user") == num(user, "id")) {
                out.add(record);
            }
        }
        return out;
    }

    private static List<JsonObject> asList(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject byId(List<JsonObject> records, int id) {
        for (JsonObject record : records) {
            if (num(record, "id") == id) {
                return record;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> records, String key) {
        int next = 1;
        for (JsonObject record : records) {
            next = Math.max(next, num(record, key) + 1);
        }
        return next;
    }

    private static LocalDate date(JsonObject record) {
        return LocalDate.now().minusDays(num(record, "days_ago"));
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject message(int status, String response) {
        JsonObject answer = status(status);
        answer.addProperty("response", response);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = Files.readString(Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json"));
        System.out.println("Stand-in backend at " + new StandInBackend(data).start(port));
    }
}
