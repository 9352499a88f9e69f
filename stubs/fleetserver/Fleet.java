/*
 * Stand-in for the fleet part of the company's server (vehicles, history, reports, areas, alarms, messages, drivers,
 * tyres, admin; rest/MiberixEndPointsService). Used by FleetServer. Nothing is canned: each vehicle drives its seeded
 * route back and forth at its speed during its daily hours, idles during its break and stands still outside its
 * hours; every answer is computed from that simulation at the server clock.
 */
package fleetserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Fleet {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    /** History dates as the history screen writes them: "2024-3-5 9:5" or "2024-03-05 00:00:00". */
    static final DateTimeFormatter LOOSE = DateTimeFormatter.ofPattern("u-M-d H:m[:s]");
    /** Odometers and fuel counters run from this day. */
    static final long BASE_DAY = LocalDate.of(2024, 1, 1).toEpochDay();
    /** Seconds between history samples; a stopped vehicle reports every 30 minutes only. */
    static final int STEP = 300;
    static final double IDLE_LITRES_PER_HOUR = 2.5;

    /** One record of a vehicle at a time. state: 1 moving, 2 idle, 3 stopped, 4 passive (no data). */
    static final class Sample {
        long time;
        int state, speed, rpm;
        double lat, lng, angle, km, fuel, level;
        double[] temps = {255, 255, 255, 255};
        String address;
        int nearest;
    }

    final FleetServer server;
    final JsonObject data;
    final ZoneId zone;
    /** Per route: latitude, longitude and the distance in km from the first point. */
    final Map<String, double[][]> routes = new HashMap<>();

    Fleet(FleetServer server) {
        this.server = server;
        data = server.data;
        zone = ZoneId.of(data.get("zone").getAsString());
        for (Map.Entry<String, JsonElement> route : data.getAsJsonObject("routes").entrySet()) {
            JsonArray points = route.getValue().getAsJsonArray();
            double[][] r = new double[points.size()][3];
            for (int i = 0; i < r.length; i++) {
                r[i][0] = points.get(i).getAsJsonArray().get(0).getAsDouble();
                r[i][1] = points.get(i).getAsJsonArray().get(1).getAsDouble();
                r[i][2] = i == 0 ? 0 : r[i - 1][2] + km(r[i - 1][0], r[i - 1][1], r[i][0], r[i][1]);
            }
            routes.put(route.getKey(), r);
        }
    }

    Object route(String path, JsonElement request, FleetServer.Session session) {
        int company = session.user.get("companyId").getAsInt();
        String last = path.substring(path.lastIndexOf('/') + 1);
        JsonObject body = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        if (path.startsWith("Vehicle/All")) {
            return vehicles(company);
        } else if (path.startsWith("Vehicle/Detail/")) {
            JsonObject vehicle = find("vehicles", company, "device_id", Integer.parseInt(last));
            return vehicleJson(vehicle, current(vehicle));
        } else if (path.startsWith("Driver/Detail/")) {
            return driver(find("drivers", company, "id", Integer.parseInt(last)));
        } else if (path.startsWith("DriveAnalize/LiveDrivingAnalize/")) {
            return liveDrive(company, find("drivers", company, "id", Integer.parseInt(last)));
        }
        switch (path) {
            case "Vehicle/Groups":
                return groups(company);
            case "Vehicle/History":
                return history(find("vehicles", company, "device_id",
                        Integer.parseInt(FleetServer.text(body, "deviceids").split(",")[0].trim())), body);
            case "Vehicle/UserVehicles":
                JsonArray vehicles = new JsonArray();
                list("vehicles", company).forEach(v -> vehicles.add(vehicleJson(v, current(v))));
                return vehicles;
            case "Trailer/UserTrailers":
                return trailers(company);
            case "Vehicle/SetBlock":
                find("vehicles", company, "device_id", body.get("deviceId").getAsInt()).add("blocked", body.get("block"));
                return "";
            case "Area/All":
                JsonArray areas = new JsonArray();
                list("areas", company).forEach(a -> areas.add(put(a.deepCopy(), "companyId", null, "icon_url", "")));
                return areas;
            case "Notification/Alarms":
                return alarms(company);
            case "Navigation/Messages":
                return messages(company, body);
            case "Navigation/CreateMessage":
                return createMessage(company, session, body);
            case "Continental/GetDeviceData":
                return continental(find("vehicles", company, "device_id", body.get("deviceId").getAsInt()));
            case "ReportGeneral/Km":
                return reportKm(company, body);
            case "ReportGeneral/Movement":
                return reportMovement(company, body);
            case "ReportArea/Area":
                return reportArea(company, body);
            case "ReportFms/Perform":
                return reportPerformance(company, body);
            case "ReportSensor/Temperature":
                return reportTemperature(company, body);
            case "ReportSensor/TemperatureSummary":
                return reportTemperatureSummary(company, body);
            case "Admin/Companies":
                return companies(session, FleetServer.text(body, "value"));
            case "Admin/ChangeCompany":
                admin(session);
                session.user.addProperty("companyId", server.findCompany(body.get("value").getAsInt()).get("id").getAsInt());
                return "";
            default:
                throw new FleetServer.ApiError(404, 404);
        }
    }

    // ---------------------------------------------------------------- simulation

    long now() {
        return server.clock.instant().getEpochSecond();
    }

    /** The vehicle's last record: now, or for a passive vehicle the day it last sent data. */
    Sample current(JsonObject v) {
        return at(v, v.has("route") ? now() : now() - v.get("lastSeenDays").getAsLong() * 86400);
    }

    /** Daily schedule in seconds of the local day: start, break start, break end, stop. */
    static double[] day(JsonObject v) {
        double[] d = new double[4];
        for (int i = 0; i < 4; i++) {
            d[i] = v.getAsJsonArray("day").get(i).getAsDouble() * 3600;
        }
        return d;
    }

    int secondOfDay(long t) {
        return Instant.ofEpochSecond(t).atZone(zone).toLocalTime().toSecondOfDay();
    }

    long startOfDay(long t, ZoneId z) {
        return Instant.ofEpochSecond(t).atZone(z).toLocalDate().atStartOfDay(z).toEpochSecond();
    }

    /** Whether the vehicle works on that day ("off" lists days off, 1 Monday .. 7 Sunday). */
    static boolean works(JsonObject v, LocalDate date) {
        return !v.has("off") || !v.getAsJsonArray("off").contains(new JsonPrimitive(date.getDayOfWeek().getValue()));
    }

    int state(JsonObject v, long t) {
        if (!v.has("route")) {
            return 4;
        } else if (!works(v, Instant.ofEpochSecond(t).atZone(zone).toLocalDate())) {
            return 3;
        }
        double[] d = day(v);
        int x = secondOfDay(t);
        return x >= d[0] && x < d[1] || x >= d[2] && x < d[3] ? 1 : x >= d[1] && x < d[2] ? 2 : 3;
    }

    /** Seconds driven [0] and idled [1] from the base day to the time. */
    double[] worked(JsonObject v, long t) {
        if (!v.has("route")) {
            return new double[2];
        }
        ZonedDateTime z = Instant.ofEpochSecond(t).atZone(zone);
        double[] d = day(v);
        double x = works(v, z.toLocalDate()) ? z.toLocalTime().toSecondOfDay() : 0;
        long n = z.toLocalDate().toEpochDay() - BASE_DAY;
        long days = 0;
        for (int i = 0; i < 7; i++) {
            // Working days before this one: BASE_DAY is a Monday, so day k of the count is weekday k % 7 + 1.
            days += works(v, LocalDate.ofEpochDay(BASE_DAY + i)) ? Math.floorDiv(n - i + 6, 7) : 0;
        }
        return new double[]{days * (d[1] - d[0] + d[3] - d[2]) + clamp(x, d[0], d[1]) - d[0] + clamp(x, d[2], d[3]) - d[2],
                days * (d[2] - d[1]) + clamp(x, d[1], d[2]) - d[1]};
    }

    /** Speed varies by up to 15% around the vehicle's average while it moves. */
    int speed(JsonObject v, long t) {
        return state(v, t) != 1 ? 0
                : (int) Math.round(v.get("speed").getAsDouble() * (1 + 0.15 * Math.sin(t / 600.0 + v.get("device_id").getAsInt())));
    }

    static int rpm(int state, int speed) {
        return state == 1 ? 900 + speed * 12 : state == 2 ? 700 : 0;
    }

    Sample at(JsonObject v, long t) {
        Sample s = new Sample();
        s.time = t;
        s.state = state(v, t);
        s.speed = speed(v, t);
        s.rpm = rpm(s.state, s.speed);
        double[] work = worked(v, t);
        double driven = v.has("route") ? v.get("speed").getAsDouble() * work[0] / 3600 : 0;
        double tank = v.getAsJsonArray("fuel").get(0).getAsDouble();
        s.km = v.get("odo").getAsDouble() + driven;
        s.fuel = driven * v.getAsJsonArray("fuel").get(1).getAsDouble() / 100 + work[1] / 3600 * IDLE_LITRES_PER_HOUR;
        s.level = 100 - (s.fuel % (0.8 * tank)) / tank * 100;
        JsonArray temps = v.has("temp") ? v.getAsJsonArray("temp") : new JsonArray();
        for (int i = 0; i < temps.size(); i++) {
            s.temps[i] = round(temps.get(i).getAsDouble() + 1.5 * Math.sin(2 * Math.PI * t / 10800 + i) + (s.state == 2 ? 1 : 0), 1);
        }
        if (!v.has("route")) {
            JsonArray parked = v.getAsJsonArray("parked");
            s.lat = parked.get(0).getAsDouble();
            s.lng = parked.get(1).getAsDouble();
            s.address = parked.get(2).getAsString();
            return s;
        }
        // Back and forth along the route, so positions run on without jumps from day to day.
        double[][] r = routes.get(v.get("route").getAsString());
        double length = r[r.length - 1][2];
        double p = (driven + v.get("phase").getAsDouble()) % (2 * length);
        boolean back = p > length;
        p = back ? 2 * length - p : p;
        int i = 0;
        while (i < r.length - 2 && r[i + 1][2] < p) {
            i++;
        }
        double f = (p - r[i][2]) / (r[i + 1][2] - r[i][2]);
        s.lat = r[i][0] + f * (r[i + 1][0] - r[i][0]);
        s.lng = r[i][1] + f * (r[i + 1][1] - r[i][1]);
        s.angle = back ? bearing(r[i + 1], r[i]) : bearing(r[i], r[i + 1]);
        s.nearest = f < 0.5 ? i : i + 1;
        return s;
    }

    /** The name of the nearer route point, with the distance when it is not close. */
    String address(JsonObject v, Sample s) {
        if (s.address == null) {
            double[] point = routes.get(v.get("route").getAsString())[s.nearest];
            double distance = km(s.lat, s.lng, point[0], point[1]);
            String name = data.getAsJsonObject("routes").getAsJsonArray(v.get("route").getAsString())
                    .get(s.nearest).getAsJsonArray().get(2).getAsString();
            s.address = distance < 1.5 ? name : String.format(Locale.ROOT, "%.1f km from %s", distance, name);
        }
        return s.address;
    }

    /** The last time at or before t that the schedule point (0 day start, 3 day stop) came, or t. */
    long last(JsonObject v, long t, int point) {
        LocalDate date = Instant.ofEpochSecond(t).atZone(zone).toLocalDate();
        for (int back = 0; back < 8; back++) {
            long time = date.minusDays(back).atStartOfDay(zone).toEpochSecond() + (long) day(v)[point];
            if (works(v, date.minusDays(back)) && time <= t) {
                return time;
            }
        }
        return t;
    }

    /** Samples every STEP seconds inside the range (thin: stopped ones only every 30 minutes). */
    List<Sample> samples(JsonObject v, long from, long to, int step, boolean thin) {
        List<Sample> samples = new ArrayList<>();
        for (long t = Math.floorDiv(from + step - 1, step) * step; v.has("route") && t <= to; t += step) {
            if (!thin || t % 1800 == 0 || state(v, t) != 3) {
                samples.add(at(v, t));
            }
        }
        return samples;
    }

    /** The local days of a range, each as [start, end] clipped to the range. */
    List<long[]> days(long from, long to, ZoneId z) {
        List<long[]> days = new ArrayList<>();
        for (long start = from; start < to; ) {
            long next = Instant.ofEpochSecond(start).atZone(z).toLocalDate().plusDays(1).atStartOfDay(z).toEpochSecond();
            days.add(new long[]{start, Math.min(next, to)});
            start = next;
        }
        return days;
    }

    // ---------------------------------------------------------------- vehicles

    /** The app's Vehicle (with its Device part) for a record. */
    JsonObject vehicleJson(JsonObject v, Sample s) {
        String show = v.get("show").getAsString();
        boolean blocked = v.get("blocked").getAsBoolean();
        JsonObject o = put(data.getAsJsonObject("device").deepCopy(),
                "device_id", v.get("device_id").getAsInt(), "vehicle_id", v.get("vehicle_id").getAsInt(),
                "show_inputs", show.contains("inputs"), "show_outputs", show.contains("outputs"), "show_analogs", false,
                "show_one_wires", v.has("temp"), "show_taximeter", false, "show_navigation", show.contains("navigation"),
                "show_voice", false, "show_cam", false, "show_continental", v.has("tires"),
                "show_vehicle_block", show.contains("vehicle_block"), "device_imei", "8673020" + v.get("device_id").getAsInt(),
                "icon", s.state,
                "plate", v.get("plate").getAsString(), "vehicle", v.get("plate").getAsString(),
                "trailer_plate", v.get("trailer").getAsString(), "trailer", v.get("trailer").getAsString(),
                "driver_id", v.get("driver_id").getAsInt(), "driver_name", driverName(v), "address", address(v, s),
                "latitude", round(s.lat, 6), "longitude", round(s.lng, 6), "angle", round(s.angle, 1),
                "speed", s.speed, "engine_speed", s.rpm, "engine_temp", s.state == 1 ? 88.0 + s.speed / 20 : s.state == 2 ? 82.0 : 21.0,
                "total_km", String.format(Locale.ROOT, "%.1f", s.km), "fuel_level", round(s.level, 1),
                "data_date", iso(s.time, zone),
                "in1", s.state == 1 || s.state == 2, "in2", s.state == 2, "in3", v.has("temp") && s.state != 4, "in4", false,
                "o1", blocked, "o2", false, "o3", false, "o4", false,
                "dcok", s.state != 4, "blocked", blocked, "has_tavi_driver_status", show.contains("tavi"));
        for (int i = 0; i < 4; i++) {
            o.addProperty("t" + (i + 1), s.temps[i]);
        }
        // Today's figures up to the record.
        long midnight = startOfDay(s.time, zone);
        Sample m = at(v, midnight);
        double[] w0 = worked(v, midnight);
        double[] w1 = worked(v, s.time);
        int max = s.speed;
        for (long t = midnight; t < s.time; t += STEP) {
            max = Math.max(max, speed(v, t));
        }
        put(o, "max_speed", max, "daily_km", round(s.km - m.km, 2), "daily_fuel", round(s.fuel - m.fuel, 2),
                "daily_drive_time_second", (int) (w1[0] - w0[0]), "daily_idle_time_second", (int) (w1[1] - w0[1]),
                "daily_work_second", (int) (w1[0] - w0[0] + w1[1] - w0[1]));
        if (v.has("route")) {
            // The last engine start (day start) and stop (day end) before the record.
            put(o, "start_time", iso(last(v, s.time, 0), zone), "stop_time", iso(last(v, s.time, 3), zone));
        }
        return o;
    }

    JsonObject vehicles(int company) {
        JsonArray list = new JsonArray();
        int[] count = new int[5];
        for (JsonObject v : list("vehicles", company)) {
            Sample s = current(v);
            list.add(vehicleJson(v, s));
            count[s.state]++;
        }
        return put(new JsonObject(), "vehicles", list, "active", count[1], "idle", count[2], "stop", count[3], "passive", count[4]);
    }

    JsonArray trailers(int company) {
        JsonArray trailers = new JsonArray();
        for (JsonObject v : list("vehicles", company)) {
            if (!v.get("trailer").getAsString().isEmpty()) {
                trailers.add(put(new JsonObject(), "device_id", v.get("device_id").getAsInt(), "vehicle_id", v.get("vehicle_id").getAsInt(),
                        "plate", v.get("trailer").getAsString(), "vehicle", v.get("trailer").getAsString(),
                        "trailer", "", "trailer_plate", "", "driver_name", "", "angle", 0.0, "icon", current(v).state));
            }
        }
        return trailers;
    }

    JsonArray groups(int company) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : list("groups", company)) {
            List<String> plates = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (JsonObject v : list("vehicles", company)) {
                if (g.getAsJsonArray("vehicles").contains(v.get("vehicle_id"))) {
                    plates.add(v.get("plate").getAsString());
                    ids.add(v.get("vehicle_id").getAsString());
                }
            }
            groups.add(put(new JsonObject(), "group_id", g.get("group_id").getAsInt(), "group_name", g.get("group_name").getAsString(),
                    "devices", String.join(",", plates), "vehicles", String.join(",", ids)));
        }
        return groups;
    }

    /** Vehicle/History: the samples of the asked day(s) and their summary. */
    JsonObject history(JsonObject v, JsonObject p) {
        long to = now();
        long from;
        if (p.has("isToday") && p.get("isToday").getAsBoolean()) {
            from = LocalDateTime.parse(FleetServer.text(p, "startDate").replace('T', ' '), LOOSE).atZone(zone).toEpochSecond();
        } else {
            from = LocalDateTime.parse(FleetServer.text(p, "startDate") + " " + FleetServer.text(p, "startTime"), LOOSE).atZone(zone).toEpochSecond();
            to = Math.min(to, LocalDateTime.parse(FleetServer.text(p, "endDate") + " " + FleetServer.text(p, "endTime"), LOOSE).atZone(zone).toEpochSecond());
        }
        JsonArray details = new JsonArray();
        int maxSpeed = 0, maxRpm = 0, moving = 0, engine = 0;
        long speeds = 0, rpms = 0;
        for (Sample s : samples(v, from, to, STEP, true)) {
            details.add(vehicleJson(v, s));
            maxSpeed = Math.max(maxSpeed, s.speed);
            maxRpm = Math.max(maxRpm, s.rpm);
            speeds += s.speed;
            rpms += s.rpm;
            moving += s.state == 1 ? 1 : 0;
            engine += s.rpm > 0 ? 1 : 0;
        }
        Sample a = at(v, from);
        Sample b = at(v, Math.max(from, to));
        double[] w0 = worked(v, from);
        double[] w1 = worked(v, Math.max(from, to));
        double km = b.km - a.km;
        JsonObject device = vehicleJson(v, b);
        JsonObject h = put(new JsonObject(), "id", v.get("device_id").getAsInt(), "name", v.get("plate").getAsString(),
                "average_speed", moving == 0 ? 0 : (int) (speeds / moving), "max_speed", maxSpeed,
                "average_engine_speed", engine == 0 ? 0 : (int) (rpms / engine), "max_engine_speed", maxRpm,
                "distance_km", round(km, 2), "distance_fuel", round(b.fuel - a.fuel, 2),
                "distance_fuel_rate", km > 0 ? round((b.fuel - a.fuel) / km * 100, 2) : 0.0,
                "historyDetails", details, "sum_drive_time", hms(w1[0] - w0[0]), "sum_idle_time", hms(w1[1] - w0[1]),
                "sum_work_time", hms(w1[0] - w0[0] + w1[1] - w0[1]));
        for (String key : new String[]{"show_inputs", "show_outputs", "show_analogs", "show_one_wires", "show_taximeter",
                "settings_input", "settings_output", "settings_analog"}) {
            h.add(key, device.get(key));
        }
        return h;
    }

    // ---------------------------------------------------------------- reports

    /** The asked vehicles of the company (ids of other companies are ignored). */
    List<JsonObject> asked(int company, JsonObject p) {
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonObject v : list("vehicles", company)) {
            if (p.has("vehicleIds") && p.getAsJsonArray("vehicleIds").contains(v.get("vehicle_id"))) {
                vehicles.add(v);
            }
        }
        return vehicles;
    }

    /** The asked range: UTC dates, cut at the server clock. */
    long[] range(JsonObject p) {
        long from = LocalDateTime.parse(FleetServer.text(p, "startDate"), ISO).toEpochSecond(ZoneOffset.UTC);
        return new long[]{from, Math.max(from, Math.min(now(), LocalDateTime.parse(FleetServer.text(p, "finishDate"), ISO).toEpochSecond(ZoneOffset.UTC)))};
    }

    /** Report dates are written in the user's zone (timeZoneOffset minutes east of UTC). */
    static ZoneId userZone(JsonObject p) {
        return ZoneOffset.ofTotalSeconds((p.has("timeZoneOffset") ? p.get("timeZoneOffset").getAsInt() : 0) * 60);
    }

    JsonArray reportKm(int company, JsonObject p) {
        JsonArray rows = new JsonArray();
        long[] range = range(p);
        for (JsonObject v : asked(company, p)) {
            for (long[] day : v.has("route") ? days(range[0], range[1], userZone(p)) : new ArrayList<long[]>()) {
                Sample a = at(v, day[0]);
                Sample b = at(v, day[1]);
                rows.add(put(new JsonObject(), "plate", v.get("plate").getAsString(), "start_time", iso(day[0], userZone(p)),
                        "km", round(b.km - a.km, 2), "odometer", round(b.km, 1)));
            }
        }
        return rows;
    }

    JsonArray reportMovement(int company, JsonObject p) {
        JsonArray rows = new JsonArray();
        long[] range = range(p);
        ZoneId z = userZone(p);
        Set<Integer> weekdays = new HashSet<>();
        for (int i = 0; p.has("days") && i < p.getAsJsonArray("days").size(); i++) {
            if (p.getAsJsonArray("days").get(i).getAsInt() != 0) {
                weekdays.add(i + 1);
            }
        }
        for (JsonObject v : asked(company, p)) {
            for (Sample s : samples(v, range[0], range[1], STEP, true)) {
                if (weekdays.isEmpty() || weekdays.contains(Instant.ofEpochSecond(s.time).atZone(z).getDayOfWeek().getValue())) {
                    rows.add(put(new JsonObject(), "statu", s.state, "trailer", v.get("trailer").getAsString(), "speed", s.speed,
                            "engine_speed", s.rpm, "data_date", iso(s.time, z), "total_km", round(s.km, 1),
                            "total_fuel", round(s.fuel, 1), "fuel_level", (int) Math.round(s.level), "driver", driverName(v),
                            "address", address(v, s)));
                }
            }
        }
        return rows;
    }

    /** Entries to and exits from the asked area, scanned minute by minute; justInArea keeps visits with a stop. */
    JsonArray reportArea(int company, JsonObject p) {
        JsonObject area = find("areas", company, "id", p.get("areaId").getAsInt());
        boolean circle = area.get("shape_type").getAsInt() == 1;
        double[] corners = Arrays.stream(coordinates(area)).mapToDouble(Double::parseDouble).toArray();
        boolean justInArea = p.has("justInArea") && p.get("justInArea").getAsBoolean();
        JsonArray rows = new JsonArray();
        long[] range = range(p);
        ZoneId z = userZone(p);
        for (JsonObject v : asked(company, p)) {
            Sample entry = null;
            Sample last = null;
            int maxSpeed = 0;
            boolean stopped = false;
            for (long t = range[0]; v.has("route") && t <= range[1]; t += 60) {
                last = at(v, t);
                boolean in = inside(circle, corners, last.lat, last.lng);
                if (in) {
                    entry = entry == null ? last : entry;
                    maxSpeed = Math.max(maxSpeed, last.speed);
                    stopped |= last.state != 1;
                }
                if (entry != null && (!in || t + 60 > range[1])) {
                    if (stopped || !justInArea) {
                        rows.add(put(new JsonObject(), "id", rows.size() + 1, "area_id", area.get("id").getAsInt(),
                                "device_id", v.get("device_id").getAsInt(), "plate", v.get("plate").getAsString(),
                                "groupName", groupNames(v), "driver", driverName(v), "driver_id", v.get("driver_id").getAsInt(),
                                "start_time", iso(entry.time, z), "stop_time", in ? null : iso(last.time, z), "inarea", in,
                                "duration", (int) (last.time - entry.time), "durationCol", hms(last.time - entry.time),
                                "km", round(last.km - entry.km, 2), "fuel", round(last.fuel - entry.fuel, 2), "max_speed", maxSpeed,
                                "odometer", round(last.km, 1), "damper_count", 0, "stopped", stopped,
                                "start_lat", round(entry.lat, 6), "start_lon", round(entry.lng, 6),
                                "stop_lat", String.valueOf(round(last.lat, 6)), "stop_lon", String.valueOf(round(last.lng, 6)),
                                "start_address", address(v, entry), "stop_address", address(v, last)));
                    }
                    entry = null;
                    maxSpeed = 0;
                    stopped = false;
                }
            }
        }
        return rows;
    }

    /** Per vehicle and day: speeds, engine speeds, times and fuel. */
    JsonArray reportPerformance(int company, JsonObject p) {
        JsonArray rows = new JsonArray();
        long[] range = range(p);
        ZoneId z = userZone(p);
        for (JsonObject v : asked(company, p)) {
            for (long[] day : v.has("route") ? days(range[0], range[1], z) : new ArrayList<long[]>()) {
                int maxSpeed = 0, maxRpm = 0, moving = 0, engine = 0, records = 0;
                long speeds = 0, rpms = 0;
                for (long t = day[0]; t < day[1]; t += 60) {
                    int state = state(v, t);
                    int speed = speed(v, t);
                    int rpm = rpm(state, speed);
                    maxSpeed = Math.max(maxSpeed, speed);
                    maxRpm = Math.max(maxRpm, rpm);
                    speeds += speed;
                    rpms += rpm;
                    moving += state == 1 ? 1 : 0;
                    engine += rpm > 0 ? 1 : 0;
                    records++;
                }
                Sample a = at(v, day[0]);
                Sample b = at(v, day[1]);
                double[] w0 = worked(v, day[0]);
                double[] w1 = worked(v, day[1]);
                double km = b.km - a.km;
                double driveFuel = km * v.getAsJsonArray("fuel").get(1).getAsDouble() / 100;
                double idleFuel = (w1[1] - w0[1]) / 3600 * IDLE_LITRES_PER_HOUR;
                double work = w1[0] - w0[0] + w1[1] - w0[1];
                rows.add(put(new JsonObject(), "vehicle", v.get("plate").getAsString(), "plate", v.get("plate").getAsString(),
                        "groupName", groupNames(v), "device_id", v.get("device_id").getAsInt(), "date", iso(day[0], z),
                        "record_number", records, "avg_speed", moving == 0 ? 0 : (int) (speeds / moving), "max_speed", maxSpeed,
                        "avg_engine_speed", engine == 0 ? 0 : (int) (rpms / engine), "max_engine_speed", maxRpm,
                        "work_time", (int) work, "drive_time", (int) (w1[0] - w0[0]), "idle_time", (int) (w1[1] - w0[1]), "pto_time", 0,
                        "workTimeCol", hms(work), "driveTimeCol", hms(w1[0] - w0[0]), "idleTimeCol", hms(w1[1] - w0[1]), "ptoTimeCol", hms(0),
                        "km", round(km, 2), "total_fuel", round(driveFuel + idleFuel, 2), "drive_total_fuel", round(driveFuel, 2),
                        "idle_total_fuel", round(idleFuel, 2), "pto_total_fuel", 0.0,
                        "avg_fuel", km > 0 ? round((driveFuel + idleFuel) / km * 100, 2) : 0.0,
                        "avgFuelHourly", String.format(Locale.ROOT, "%.2f", work > 0 ? (driveFuel + idleFuel) / (work / 3600) : 0)));
            }
        }
        return rows;
    }

    /** Temperature records every dataTimeRangeId minutes (0: every record). */
    JsonArray reportTemperature(int company, JsonObject p) {
        JsonArray rows = new JsonArray();
        long[] range = range(p);
        ZoneId z = userZone(p);
        int minutes = p.has("dataTimeRangeId") ? p.get("dataTimeRangeId").getAsInt() : 0;
        for (JsonObject v : asked(company, p)) {
            for (Sample s : v.has("temp") ? samples(v, range[0], range[1], minutes > 0 ? minutes * 60 : STEP, minutes == 0) : new ArrayList<Sample>()) {
                rows.add(put(new JsonObject(), "device_id", v.get("device_id").getAsInt(), "vehicle", v.get("plate").getAsString(),
                        "statu", s.state, "data_date", iso(s.time, z),
                        "data_time_time", DateTimeFormatter.ofPattern("HH:mm:ss").format(Instant.ofEpochSecond(s.time).atZone(z)),
                        "odometre", round(s.km, 1), "speed", s.speed, "t1", s.temps[0], "t2", s.temps[1],
                        "lat", round(s.lat, 6), "lon", round(s.lng, 6), "shortAddress", address(v, s)));
            }
        }
        return rows;
    }

    /** Per vehicle, day and sensor: minimum, maximum and average of the 5-minute records. */
    JsonArray reportTemperatureSummary(int company, JsonObject p) {
        JsonArray rows = new JsonArray();
        long[] range = range(p);
        ZoneId z = userZone(p);
        for (JsonObject v : asked(company, p)) {
            for (long[] day : v.has("temp") ? days(range[0], range[1], z) : new ArrayList<long[]>()) {
                List<Sample> samples = samples(v, day[0], day[1], STEP, false);
                for (int i = 0; i < v.getAsJsonArray("temp").size() && !samples.isEmpty(); i++) {
                    double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0;
                    for (Sample s : samples) {
                        min = Math.min(min, s.temps[i]);
                        max = Math.max(max, s.temps[i]);
                        sum += s.temps[i];
                    }
                    rows.add(put(new JsonObject(), "start_time", iso(day[0], z), "groupName", groupNames(v),
                            "plate", v.get("plate").getAsString(), "sensorTitle", "T" + (i + 1), "max", max, "min", min,
                            "avg", round(sum / samples.size(), 2), "t" + (i + 1), round(sum / samples.size(), 2)));
                }
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- alarms, messages, tyres, drivers, admin

    /** The seeded alarms of the company's vehicles ("day" days ago at "at"), newest first, with the record then. */
    JsonArray alarms(int company) {
        List<JsonObject> alarms = new ArrayList<>();
        LocalDate today = Instant.ofEpochSecond(now()).atZone(zone).toLocalDate();
        for (JsonObject v : list("vehicles", company)) {
            for (JsonElement e : v.getAsJsonArray("alarms")) {
                JsonObject alarm = e.getAsJsonObject();
                long t = today.minusDays(alarm.get("day").getAsInt()).atTime(LocalTime.parse(alarm.get("at").getAsString()))
                        .atZone(zone).toEpochSecond();
                if (t <= now()) {
                    Sample s = at(v, t);
                    String title = alarm.get("title").getAsString();
                    String text = alarm.get("text").getAsString().replace("{speed}", String.valueOf(s.speed))
                            .replace("{address}", address(v, s)).replace("{temp}", String.valueOf(s.temps[0]));
                    alarms.add(put(new JsonObject(), "alarmTitle", v.get("plate").getAsString() + "|" + title,
                            "alarmContent", SHOWN.format(Instant.ofEpochSecond(t).atZone(zone)) + "|" + text,
                            "mailTitle", title + " - " + v.get("plate").getAsString(),
                            "mailContent", text + " <a href='https://maps.google.com/?q=" + round(s.lat, 6) + "," + round(s.lng, 6) + "'>Map</a>",
                            "time", iso(t, zone)));
                }
            }
        }
        alarms.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray out = new JsonArray();
        alarms.forEach(alarm -> out.add(put(alarm, "time", null)));
        return out;
    }

    /**
     * Navigation/Messages: the messages of the asked devices (deviceIds, comma-separated) newest first, or without
     * devices the newest message of each company vehicle; filtered by senderType digits, messageStatus ("#" = any),
     * searchQuery and lastMessageId.
     */
    JsonArray messages(int company, JsonObject p) {
        String deviceIds = FleetServer.text(p, "deviceIds");
        boolean latestOnly = deviceIds == null || deviceIds.trim().isEmpty();
        Set<String> asked = new HashSet<>();
        for (String id : latestOnly ? new String[0] : deviceIds.split(",")) {
            asked.add(id.trim());
        }
        String senderTypes = p.has("senderType") ? FleetServer.text(p, "senderType") : "01";
        String status = p.has("messageStatus") ? FleetServer.text(p, "messageStatus") : "#";
        String query = p.has("searchQuery") ? FleetServer.text(p, "searchQuery").toLowerCase(Locale.ROOT) : "";
        int lastId = p.has("lastMessageId") ? p.get("lastMessageId").getAsInt() : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject v = null;
            for (JsonObject vehicle : list("vehicles", company)) {
                v = vehicle.get("device_id").equals(m.get("device_id")) ? vehicle : v;
            }
            if (v == null || !latestOnly && !asked.contains(m.get("device_id").getAsString())
                    || !senderTypes.contains(m.get("sender_type").getAsString())
                    || !"#".equals(status) && !status.equals(m.get("status").getAsString())
                    || m.get("id").getAsInt() <= lastId
                    || !(m.get("message").getAsString() + " " + v.get("plate").getAsString() + " " + m.get("sender").getAsString())
                    .toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            long t = m.has("time") ? m.get("time").getAsLong() : now() - m.get("ago").getAsLong() * 60;
            Sample s = at(v, t);
            int type = m.has("type") ? m.get("type").getAsInt() : 1;
            found.add(put(new JsonObject(), "rn", 0, "sender_type", m.get("sender_type").getAsInt(),
                    "sender_id", m.get("sender_type").getAsInt(), "sender", m.get("sender").getAsString(),
                    "device_id", v.get("device_id").getAsInt(), "vehicle", v.get("plate").getAsString(),
                    "group_title_key", v.get("plate").getAsString(), "driver", driverName(v),
                    "date", iso(t, zone), "date_key", Integer.parseInt(DateTimeFormatter.ofPattern("yyyyMMdd").format(Instant.ofEpochSecond(t).atZone(zone))),
                    "readdate", m.get("status").getAsString().equals("#unread") ? "" : iso(t + 120, zone),
                    "message_status", m.get("status").getAsString(), "message", m.get("message").getAsString(),
                    "_messageType", type, "latitude", m.has("latitude") ? m.get("latitude").getAsDouble() : 0.0,
                    "longitude", m.has("longitude") ? m.get("longitude").getAsDouble() : 0.0,
                    "areaid", m.has("areaid") ? m.get("areaid").getAsInt() : 0,
                    "workname", m.has("workname") ? m.get("workname").getAsString() : "",
                    "vehicle_latitude", round(s.lat, 6), "vehicle_longitude", round(s.lng, 6),
                    "savedfrom", m.get("sender_type").getAsInt() == 1 ? "vehicle" : "mobile", "state", 0, "routeId", 0, "route_text", "",
                    "_seen", !m.get("status").getAsString().equals("#unread"), "_viewed", m.get("status").getAsString().equals("#viewed"),
                    "_flagged", false, "_deleted", 0, "_sendnow", true));
        }
        Collections.reverse(found); // the sort is stable: messages of one second come newest first
        found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray out = new JsonArray();
        Set<Integer> listed = new HashSet<>();
        for (JsonObject m : found) {
            if (!latestOnly || listed.add(m.get("device_id").getAsInt())) {
                m.addProperty("rn", out.size() + 1);
                out.add(m);
            }
        }
        return out;
    }

    /** Navigation/CreateMessage: a text (type 1) or location (type 4: lat/lng, or an area's centre) to each device. */
    String createMessage(int company, FleetServer.Session session, JsonObject p) {
        int type = p.has("messageType") ? p.get("messageType").getAsInt() : 1;
        double lat = p.has("latitude") ? p.get("latitude").getAsDouble() : 0;
        double lng = p.has("longitude") ? p.get("longitude").getAsDouble() : 0;
        int areaId = p.has("areaId") ? p.get("areaId").getAsInt() : 0;
        String work = FleetServer.text(p, "workName");
        if (areaId != 0) {
            JsonObject area = find("areas", company, "id", areaId);
            String[] n = coordinates(area);
            lat = lat != 0 ? lat : Double.parseDouble(n[0]);
            lng = lng != 0 ? lng : Double.parseDouble(n[1]);
            work = area.get("name").getAsString();
        }
        for (String id : FleetServer.text(p, "deviceIds").split(",")) {
            JsonObject v = find("vehicles", company, "device_id", Integer.parseInt(id.trim()));
            JsonArray messages = data.getAsJsonArray("messages");
            JsonObject m = put(new JsonObject(), "id", messages.get(messages.size() - 1).getAsJsonObject().get("id").getAsInt() + 1,
                    "device_id", v.get("device_id").getAsInt(), "time", now(), "sender_type", 0,
                    "sender", session.user.get("name").getAsString(), "message", FleetServer.text(p, "messageText"), "status", "#unread",
                    "type", type);
            if (type == 4) {
                put(m, "latitude", lat, "longitude", lng, "areaid", areaId, "workname", work);
            }
            messages.add(m);
        }
        return "";
    }

    /** Tyre pressures and temperatures now; the "leak" tyre loses 1.5 psi an hour during the day. */
    JsonObject continental(JsonObject v) {
        if (!v.has("tires")) {
            throw new FleetServer.ApiError(400, 999);
        }
        JsonObject tires = v.getAsJsonObject("tires");
        Sample s = current(v);
        int warm = s.state == 1 ? 4 : s.state == 2 ? 2 : 0;
        int tire = 0, alarms = 0;
        JsonArray axes = new JsonArray();
        for (int a = 0; a < tires.getAsJsonArray("axes").size(); a++) {
            JsonArray list = new JsonArray();
            int limit = tires.getAsJsonArray("limit").get(a).getAsInt();
            for (int j = 0; j < tires.getAsJsonArray("axes").get(a).getAsInt(); j++, tire++) {
                int psi = tires.getAsJsonArray("psi").get(a).getAsInt() - j % 2 + warm
                        - (tire == tires.get("leak").getAsInt() ? (int) (secondOfDay(s.time) / 2400) : 0);
                int temperature = 18 + warm * 5 + j;
                boolean alarm = psi < limit;
                alarms += alarm ? 1 : 0;
                list.add(put(new JsonObject(), "visible", true, "tire_pressure", psi, "tire_temperature", temperature,
                        "alarm", alarm, "alarm_type", alarm ? 1 : 0, "alarm_type_text", alarm ? "Low pressure" : "",
                        "tooltip_text", psi + " psi / " + temperature + " C", "pressure_limit", limit,
                        "last_update_date", iso(s.time, zone)));
            }
            axes.add(put(new JsonObject(), "tire_count", list.size(), "visible", true, "continentalTires", list));
        }
        return put(new JsonObject(), "hasMultiAlarm", alarms > 1, "hasSingleAlarm", alarms == 1, "singleAlarmType", alarms == 1 ? 1 : null,
                "tire_row", axes.size() + 1, "alarm_count", alarms, "alarm_id", 0, "alarm", alarms > 0,
                "alarm_text", alarms == 0 ? "" : alarms + " tyre(s) below the pressure limit", "continentalAxes", axes);
    }

    static JsonObject driver(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"name", "img_path", "email", "tel1", "tel2", "tel3", "card_no", "address", "identity_no",
                "driver_code", "license_no"}) {
            o.addProperty(key, d.has(key) ? d.get(key).getAsString() : "");
        }
        return o;
    }

    /**
     * DriveAnalize/LiveDrivingAnalize: the driver's tachograph budgets in minutes, from the driver's vehicle now.
     * Driving is status 3, the break and the time off are rest (status 0).
     */
    JsonObject liveDrive(int company, JsonObject driver) {
        JsonObject v = find("vehicles", company, "driver_id", driver.get("id").getAsInt());
        JsonObject budget = driver.getAsJsonObject("budget");
        long t = now();
        Sample s = at(v, t);
        double[] d = day(v);
        LocalDate date = Instant.ofEpochSecond(t).atZone(zone).toLocalDate();
        int x = works(v, date) ? secondOfDay(t) : 0;
        long monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone).toEpochSecond();
        double driven = worked(v, t)[0];
        int today = (int) (driven - worked(v, date.atStartOfDay(zone).toEpochSecond())[0]) / 60;
        int week = (int) (driven - worked(v, monday)[0]) / 60;
        int twoWeeks = (int) (driven - worked(v, monday - 7 * 86400)[0]) / 60;
        int continuous = s.state != 1 ? 0 : (int) (x < d[1] ? x - d[0] : x - d[2]) / 60;
        boolean onBreak = s.state == 2;
        // Minutes since the break began or since the last day's stop.
        int rest = (int) (onBreak ? x - d[1] : s.state == 3 ? t - last(v, t, 3) : 0) / 60;
        boolean dailyRest = s.state == 3;
        boolean weeklyRest = dailyRest && rest > 660;
        int status = s.state == 1 ? 3 : 0;
        int drive = Math.max(0, 270 - continuous);
        int breakLeft = onBreak ? Math.max(0, 45 - rest) : 45;
        int daily = Math.max(0, budget.get("daily").getAsInt() - today);
        int weekly = Math.max(0, 3360 - week);
        String alert = status == 3 && daily == 0 ? "04" : status == 3 && drive == 0 ? "02" : status == 3 && daily < 30 ? "03"
                : status == 3 && drive < 30 ? "01" : weekly == 0 ? "06" : weekly < 120 ? "05" : "00";
        return put(new JsonObject(), "id", driver.get("id").getAsInt(), "device_id", v.get("device_id").getAsInt(),
                "vehicle", v.get("plate").getAsString(), "driver_name", driver.get("name").getAsString(),
                "driver_no", driver.get("card_no").getAsString(), "total_km", (int) s.km,
                "created_date", iso(t, zone), "data_date", iso(s.time, zone), "current_status", status,
                "total_current_status_time", status == 3 ? continuous : rest, "alert_type", alert, "alert_status", alert.equals("00") ? 0 : 1,
                "time_alert", !alert.equals("00"), "data_type", 1, "date_type", 0, "prev_id", 0, "next_id", 0,
                "total_double_weekly_drive", twoWeeks,
                "remaining_drive_period", drive, "avaliable_drive_period", 270, "not_used_drive_period", drive,
                "remaining_rest_period", breakLeft, "avaliable_rest_period", 45, "not_used_rest_period", breakLeft,
                "not_used_daily_drive", daily, "not_used_daily_rest", dailyRest ? rest : 0,
                "remaining_daily_rest", dailyRest ? Math.max(0, 660 - rest) : 660,
                "not_used_weekly_drive", weekly, "remaining_weekly_rest", weeklyRest ? Math.max(0, 2700 - rest) : 0, "not_used_weekly_rest", weeklyRest ? rest : 0,
                "lacking_weekly_rest_1", 0, "lacking_weekly_rest_2", 0, "lacking_weekly_rest_3", 0,
                "remaining_long_drive_count", 2 - budget.get("longUsed").getAsInt(),
                "remaining_short_rest_count", 3 - budget.get("shortUsed").getAsInt());
    }

    static void admin(FleetServer.Session session) {
        if (!session.user.get("isAdmin").getAsBoolean()) {
            throw new FleetServer.ApiError(403, null);
        }
    }

    /** Admin/Companies: titles containing the query (3 letters or more, any case). */
    JsonArray companies(FleetServer.Session session, String query) {
        admin(session);
        JsonArray companies = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("companies")) {
            if (query != null && query.trim().length() >= 3
                    && c.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                companies.add(c);
            }
        }
        return companies;
    }

    // ---------------------------------------------------------------- helpers

    List<JsonObject> list(String name, int company) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (e.getAsJsonObject().get("companyId").getAsInt() == company) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The company's item with that id; another company's or an unknown one is "data not found". */
    JsonObject find(String name, int company, String key, int id) {
        for (JsonObject item : list(name, company)) {
            if (item.get(key).getAsInt() == id) {
                return item;
            }
        }
        throw new FleetServer.ApiError(400, 404);
    }

    String driverName(JsonObject v) {
        for (JsonElement d : data.getAsJsonArray("drivers")) {
            if (d.getAsJsonObject().get("id").equals(v.get("driver_id"))) {
                return d.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    String groupNames(JsonObject v) {
        List<String> names = new ArrayList<>();
        for (JsonObject g : list("groups", v.get("companyId").getAsInt())) {
            if (g.getAsJsonArray("vehicles").contains(v.get("vehicle_id"))) {
                names.add(g.get("group_name").getAsString());
            }
        }
        return String.join(", ", names);
    }

    /** "(lat,lng)*radiusKm" (shape 1) or "(lat,lng),(lat,lng),..." (shape 2) as plain numbers. */
    static String[] coordinates(JsonObject area) {
        return area.get("coordinates").getAsString().replaceAll("[ ()]", "").replace('*', ',').split(",");
    }

    /** Circle: centre and radius in km; polygon: ray casting over the corners. */
    static boolean inside(boolean circle, double[] n, double lat, double lng) {
        if (circle) {
            return km(lat, lng, n[0], n[1]) <= n[2];
        }
        boolean in = false;
        for (int i = 0, j = n.length / 2 - 1; i < n.length / 2; j = i++) {
            if ((n[2 * i] > lat) != (n[2 * j] > lat)
                    && lng < (n[2 * j + 1] - n[2 * i + 1]) * (lat - n[2 * i]) / (n[2 * j] - n[2 * i]) + n[2 * i + 1]) {
                in = !in;
            }
        }
        return in;
    }

    /** Haversine distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Initial bearing from a to b in degrees, 0 = north, clockwise. */
    static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]), dLng = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double clamp(double x, double min, double max) {
        return Math.max(min, Math.min(max, x));
    }

    static double round(double x, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(x * scale) / scale;
    }

    static String iso(long t, ZoneId z) {
        return ISO.format(Instant.ofEpochSecond(t).atZone(z));
    }

    static String hms(double seconds) {
        long s = (long) seconds;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** Adds name/value pairs; a null value removes the name. */
    static JsonObject put(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) {
                o.remove(name);
            } else if (value instanceof JsonElement) {
                o.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(name, (Boolean) value);
            } else {
                o.addProperty(name, value.toString());
            }
        }
        return o;
    }
}
