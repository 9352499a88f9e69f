/*
 * Stand-in for the company's fleet-tracking server (the REST API in rest/MiberixEndPointsService).
 * A small working replacement: it is seeded from stubs/fleetserver/seed.json, keeps its state in memory and
 * computes every answer from the request and its data. It listens on the loopback address only.
 * The session endpoints are here, the fleet endpoints (vehicles, history, reports, ...) in Fleet.
 * Start: tools/fleetserver.sh [port] [seed file]   (java -cp <app classes>:<gson> fleetserver.FleetServer)
 */
package fleetserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FleetServer {

    public static final String DEFAULT_SEED = "stubs/fleetserver/seed.json";

    /** Thrown by a handler to answer with an HTTP error and an optional {"resultCode":n} body. */
    static class ApiError extends RuntimeException {
        final int status;
        final Integer resultCode;

        ApiError(int status, Integer resultCode) {
            super("HTTP " + status);
            this.status = status;
            this.resultCode = resultCode;
        }
    }

    /** One logged-in session, found by its bearer token. */
    static class Session {
        final JsonObject user;
        final String token;

        Session(JsonObject user, String token) {
            this.user = user;
            this.token = token;
        }
    }

    final Gson gson = new Gson();
    final JsonObject data;
    final Map<String, Session> sessions = new HashMap<>();
    final Fleet fleet;
    Clock clock = Clock.systemDefaultZone();
    private HttpServer http;

    public FleetServer(String seedFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        fleet = new Fleet(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FleetServer server = new FleetServer(args.length > 1 ? args[1] : DEFAULT_SEED);
        server.start(port);
        System.out.println("Fleet server stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's server-address setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Fixes the server's clock (tests). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonElement request = readBody(exchange.getRequestBody());
            Object answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, request, exchange.getRequestHeaders().getFirst("Authorization"));
            }
            body = answer instanceof String ? (String) answer : gson.toJson(answer);
        } catch (ApiError e) {
            status = e.status;
            body = e.resultCode == null ? "" : "{\"resultCode\":" + e.resultCode + "}";
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"resultCode\":999}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        String text = buffer.toString(StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : new JsonParser().parse(text);
    }

    Object route(String method, String path, JsonElement request, String authorization) {
        switch (path) {
            case "User/Login":
                return login(request.getAsJsonObject());
            case "User/Check":
                return login(request.getAsJsonObject());
            case "User/ForgotPassword":
                return forgotPassword(request.getAsJsonObject());
            case "User/LogoutAll":
                return logoutAll(request.getAsJsonObject());
            default:
        }
        Session session = authorize(authorization);
        switch (path) {
            case "User/Logout":
                sessions.remove(session.token);
                return "";
            case "User/ChangePassword":
                return changePassword(session, request.getAsJsonObject());
            case "User/SaveNotificationSettings":
                session.user.add("notificationSettings", request);
                return "";
            default:
                return fleet.route(path, request, session);
        }
    }

    Session authorize(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()).trim() : "";
        Session session = sessions.get(token);
        if (session == null) {
            throw new ApiError(401, null);
        }
        return session;
    }

    JsonObject findUser(String username) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject findCompany(int id) {
        for (JsonElement company : data.getAsJsonArray("companies")) {
            if (company.getAsJsonObject().get("id").getAsInt() == id) {
                return company.getAsJsonObject();
            }
        }
        throw new ApiError(400, 404);
    }

    /** User/Login and User/Check: a new session for a known user with the right password. */
    private JsonObject login(JsonObject request) {
        JsonObject user = findUser(text(request, "username"));
        if (user == null) {
            throw new ApiError(400, 2000);
        }
        if (!user.get("password").getAsString().equals(text(request, "password"))) {
            throw new ApiError(400, 2002);
        }
        if (request.has("registirationid") && !request.get("registirationid").isJsonNull()) {
            user.addProperty("registirationid", request.get("registirationid").getAsString());
        }
        String bearer = UUID.randomUUID().toString();
        sessions.put(bearer, new Session(user, bearer));
        JsonObject login = new JsonObject();
        login.addProperty("access_token", UUID.randomUUID().toString());
        login.addProperty("bearer_token", bearer);
        login.addProperty("refresh_token", UUID.randomUUID().toString());
        login.add("user", publicUser(user));
        return login;
    }

    /** The user as the app's User model reads it: no password. */
    JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("name", user.get("name").getAsString());
        out.addProperty("companyId", user.get("companyId").getAsInt());
        out.addProperty("company_name", findCompany(user.get("companyId").getAsInt()).get("title").getAsString());
        out.addProperty("authory", user.get("authory").getAsInt());
        out.addProperty("email", user.get("email").getAsString());
        out.addProperty("gsm", user.get("gsm").getAsString());
        out.addProperty("isAdmin", user.get("isAdmin").getAsBoolean());
        return out;
    }

    private String forgotPassword(JsonObject request) {
        JsonObject user = findUser(text(request, "username"));
        if (user == null || !user.get("email").getAsString().equalsIgnoreCase(text(request, "email"))) {
            throw new ApiError(400, 2000);
        }
        return "";
    }

    /** Ends every session whose token is listed, whoever asks. */
    private String logoutAll(JsonObject request) {
        JsonArray tokens = request.has("bearertokens") ? request.getAsJsonArray("bearertokens") : new JsonArray();
        for (JsonElement token : tokens) {
            if (!token.isJsonNull()) {
                sessions.remove(token.getAsString());
            }
        }
        return "";
    }

    private String changePassword(Session session, JsonObject request) {
        if (!session.user.get("password").getAsString().equals(text(request, "oldPassword"))) {
            throw new ApiError(400, 2002);
        }
        String newPassword = text(request, "newPassword");
        if (newPassword == null || newPassword.isEmpty()) {
            throw new ApiError(400, 999);
        }
        session.user.addProperty("password", newPassword);
        return "";
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
