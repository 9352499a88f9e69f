package fleetserver;

import com.google.gson.JsonObject;

/** Test-side look at the server stand-in's accounts, sessions and vehicles (package-private there). */
public final class ServerUsers {

    private ServerUsers() {
    }

    public static JsonObject user(FleetServer server, String username) {
        synchronized (server) {
            return server.findUser(username);
        }
    }

    public static JsonObject vehicle(FleetServer server, int company, int vehicleId) {
        synchronized (server) {
            return server.fleet.find("vehicles", company, "vehicle_id", vehicleId);
        }
    }

    /** True when no session of the server holds this bearer token. */
    public static boolean loggedOut(FleetServer server, String token) {
        synchronized (server) {
            return !server.sessions.containsKey(token);
        }
    }
}
