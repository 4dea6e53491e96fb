// Stand-in for the car-wash API server, used by the tests and the start command:
// the in-memory state loaded from the seed file and the work behind each endpoint.
package apistub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seed objects are read with the non-throwing opt* methods and replies are built as Maps and
 * Lists (turned into JSON by ApiServer), so this compiles with either flavour of org.json.
 */
final class ApiData {

    /** An error reply: 403 goes out as JSON {"success":false,"info":...}, anything else as plain text. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    static final class Wash {
        int id, town, open, close;
        JSONObject seed;
        Set<Integer> services = new HashSet<>();
    }

    static final class User {
        int id;
        String email, password, firstName, lastName, mobile, deviceToken, clientType;
        List<String> cars = new ArrayList<>();
        List<Integer> owns = new ArrayList<>();
        boolean notify;
    }

    static final class Review {
        int wash, user; // user 0: an author who is not a user here
        String userName, comment;
        Integer rating;
        LocalDateTime updated;
        long seq;
    }

    static final class Booking {
        int wash, user, status; // status 0 expired, 1 waiting for the SMS, 2 confirmed
        String car, sms;
        LocalDateTime time, created;
        long seq;
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    static final Comparator<Booking> NEWEST = Comparator.comparing((Booking b) -> b.time)
            .thenComparing(b -> b.created).thenComparingLong(b -> b.seq).reversed();

    final JSONArray towns, services, articles;
    final Map<Integer, Wash> washes = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Booking> bookings = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    long seq;

    ApiData(Path seedFile) throws IOException {
        JSONObject seed = parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        if (seed == null) throw new IOException("Seed file is not a JSON object: " + seedFile);
        towns = seed.optJSONArray("towns");
        services = seed.optJSONArray("services");
        articles = seed.optJSONArray("help");
        for (JSONObject o : list(seed.optJSONArray("carwashes"))) {
            Wash w = new Wash();
            w.id = o.optInt("id");
            w.town = o.optInt("town");
            w.open = o.optInt("open");
            w.close = o.optInt("close");
            w.seed = o;
            JSONArray ids = o.optJSONArray("services");
            for (int i = 0; ids != null && i < ids.length(); i++) w.services.add(ids.optInt(i));
            washes.put(w.id, w);
        }
        for (JSONObject o : list(seed.optJSONArray("users"))) {
            User u = new User();
            u.id = o.optInt("id");
            u.email = o.optString("email");
            u.password = o.optString("password");
            u.firstName = o.optString("first_name");
            u.lastName = o.optString("last_name");
            u.mobile = o.optString("mobile");
            u.notify = o.optBoolean("notify", true);
            u.cars.addAll(strings(o.optJSONArray("car_numbers")));
            for (String id : strings(o.optJSONArray("owns"))) u.owns.add(Integer.parseInt(id));
            users.put(u.id, u);
        }
        for (JSONObject o : list(seed.optJSONArray("reviews"))) {
            Review r = new Review();
            r.wash = o.optInt("carwash");
            r.user = o.optInt("user", 0);
            r.userName = o.optString("user_name");
            r.rating = o.has("rating") ? o.optInt("rating") : null;
            r.comment = o.has("comment") ? o.optString("comment") : null;
            r.updated = at(o.optInt("day"), o.optString("time"));
            r.seq = ++seq;
            reviews.add(r);
        }
        for (JSONObject o : list(seed.optJSONArray("bookings"))) {
            Booking b = new Booking();
            b.wash = o.optInt("carwash");
            b.user = o.optInt("user");
            b.status = o.optInt("status");
            b.car = o.optString("car_number");
            b.sms = o.optString("sms_code");
            b.time = at(o.optInt("day"), o.optString("time"));
            b.created = at(o.optInt("created_day"), o.optString("created_time"));
            b.seq = ++seq;
            bookings.add(b);
        }
    }

    // ---- helpers ----

    /** A JSON object from text, or null when the text is not one. */
    static JSONObject parse(String text) {
        try {
            return new JSONObject(text.isBlank() ? "{}" : text);
        } catch (JSONException e) {
            return null;
        }
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optString(i));
        return out;
    }

    /** An ordered map from name, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return data == null ? obj("success", true) : obj("success", true, "data", data);
    }

    static Map<String, Object> refuse(String info) {
        return obj("success", false, "info", info);
    }

    /** Today plus a day offset, at an "HHMM" time ("1330", "900"). */
    static LocalDateTime at(int dayOffset, String hhmm) {
        int v = Integer.parseInt(hhmm);
        return LocalDate.now().plusDays(dayOffset).atTime(v / 100, v % 100);
    }

    static int intOr(Object s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The 1-based "page" of "count" items (10 when not given). */
    static <T> List<Object> page(List<T> items, Map<String, String> q, Function<T, Object> f) {
        int page = Math.max(1, intOr(q.get("page"), 1)), count = Math.max(0, intOr(q.get("count"), 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * count; i < items.size() && i < page * count; i++) out.add(f.apply(items.get(i)));
        return out;
    }

    Wash wash(Object id) {
        Wash w = washes.get(intOr(id, -1));
        if (w == null) throw new Fail(404, "Not found");
        return w;
    }

    User user(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) throw new Fail(403, "Неверный токен авторизации");
        return u;
    }

    static String token(JSONObject body) {
        JSONObject u = body.optJSONObject("user");
        return u == null || !u.has("auth_token") ? null : u.optString("auth_token");
    }

    /** Mean of the car wash's review ratings to one decimal, "0.0" with none. */
    String rating(Wash w) {
        int n = 0, sum = 0;
        for (Review r : reviews) {
            if (r.wash == w.id && r.rating != null) {
                n++;
                sum += r.rating;
            }
        }
        return String.format(Locale.US, "%.1f", n == 0 ? 0.0 : Math.round(sum * 10.0 / n) / 10.0);
    }

    /** The car wash's reviews with a comment text, newest first. */
    List<Review> commented(Wash w) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) if (r.wash == w.id && r.comment != null && !r.comment.isEmpty()) out.add(r);
        out.sort(Comparator.comparing((Review r) -> r.updated).thenComparingLong(r -> r.seq).reversed());
        return out;
    }

    Map<String, Object> washJson(Wash w, String photoHost) {
        JSONObject s = w.seed;
        return obj("id", w.id, "name", s.optString("name"), "address", s.optString("address"),
                "desc", s.optString("desc"), "about", s.optString("about", ""), "overall_rating", rating(w),
                "latitude", s.optString("latitude"), "longitude", s.optString("longitude"),
                "photos_urls", strings(s.optJSONArray("photos")),
                "map_photo_url", photoHost + "/photos/map-" + w.id + ".png",
                "phones", strings(s.optJSONArray("phones")),
                "services_as_bullet_list", s.optString("services_as_bullet_list"),
                "attributes_as_bullet_list", s.optString("attributes_as_bullet_list"),
                "worktime_as_list", s.optString("worktime_as_list"),
                "comments_count", commented(w).size(),
                "services_full", s.optJSONArray("services_full"));
    }

    /** Every photo path the car washes use, map images included. */
    Set<String> photoPaths() {
        Set<String> out = new HashSet<>();
        for (Wash w : washes.values()) {
            out.add("/photos/map-" + w.id + ".png");
            out.addAll(strings(w.seed.optJSONArray("photos")));
        }
        return out;
    }

    // ---- catalogue ----

    Map<String, Object> carwashes(Map<String, String> q, String photoHost) {
        int town = intOr(q.get("search[town]"), -1);
        Set<Integer> wanted = new HashSet<>();
        for (String s : q.getOrDefault("services", "").split(",")) if (intOr(s, -1) > 0) wanted.add(intOr(s, -1));
        List<Wash> found = new ArrayList<>();
        for (Wash w : washes.values()) if ((town == -1 || w.town == town) && w.services.containsAll(wanted)) found.add(w);
        String sort = q.getOrDefault("sort", "");
        if (sort.equals("rating")) {
            found.sort(Comparator.comparingDouble((Wash w) -> Double.parseDouble(rating(w))).reversed());
        } else if (sort.equals("distance")) {
            double[] from = coords(q.get("coords"), town);
            if (from != null) found.sort(Comparator.comparingDouble(w -> distance(from,
                    Double.parseDouble(w.seed.optString("latitude")), Double.parseDouble(w.seed.optString("longitude")))));
        }
        List<Object> data = new ArrayList<>();
        for (Wash w : found) data.add(washJson(w, photoHost));
        return obj("data", data);
    }

    /** "lat,lon" from the request, else the town's centre, else null. */
    double[] coords(String text, int town) {
        try {
            String[] p = text.split(",");
            return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            for (JSONObject t : list(towns)) {
                if (t.optInt("id") == town) {
                    return new double[] {Double.parseDouble(t.optString("lat")), Double.parseDouble(t.optString("lon"))};
                }
            }
            return null;
        }
    }

    /** Great-circle distance in km. */
    static double distance(double[] from, double lat, double lon) {
        double dLat = Math.toRadians(lat - from[0]), dLon = Math.toRadians(lon - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Map<String, Object> carwash(Map<String, String> q, String photoHost) {
        Wash w = wash(q.get("id"));
        Map<String, Object> data = washJson(w, photoHost);
        User u = q.get("auth_token") == null ? null : tokens.get(q.get("auth_token"));
        for (Review r : reviews) {
            if (u != null && r.wash == w.id && r.user == u.id) {
                if (r.rating != null) data.put("rating", r.rating);
                if (r.comment != null) data.put("comment", r.comment);
            }
        }
        return obj("data", data);
    }

    Map<String, Object> comments(Map<String, String> q) {
        return obj("data", page(commented(wash(q.get("id"))), q,
                r -> obj("updated_at", STAMP.format(r.updated), "comment", r.comment, "user_name", r.userName)));
    }

    // ---- booking ----

    /** Start times held by bookings that are not expired. */
    Set<LocalDateTime> taken(Wash w) {
        Set<LocalDateTime> out = new HashSet<>();
        for (Booking b : bookings) if (b.wash == w.id && b.status != 0) out.add(b.time);
        return out;
    }

    Map<String, Object> carwashTimes(Map<String, String> q) {
        Wash w = wash(q.get("id"));
        Set<LocalDateTime> taken = taken(w);
        Map<String, Object> times = new LinkedHashMap<>();
        for (int day = 0; day <= 1; day++) {
            LocalDate date = LocalDate.now().plusDays(day);
            List<Integer> free = new ArrayList<>();
            for (int h = w.open; h < w.close; h++) {
                for (int half = 0; half <= 1; half++) {
                    if (!taken.contains(date.atTime(h, 30 * half))) free.add(10 * h + 3 * half);
                }
            }
            times.put("" + day, free);
        }
        return ok(obj("available_times", times));
    }

    Map<String, Object> book(JSONObject body) {
        User u = user(token(body));
        Wash w = wash(body.opt("id"));
        String day = body.optString("day"), car = body.optString("car_number").trim();
        int hhmm = intOr(body.optString("time"), -1), h = hhmm / 100, m = hhmm % 100;
        if (!day.equals("0") && !day.equals("1")) return refuse("Можно записаться только на сегодня или завтра");
        if (car.isEmpty()) return refuse("Укажите номер машины");
        if (hhmm < 0 || (m != 0 && m != 30) || h < w.open || h >= w.close) return refuse("Мойка в это время не работает");
        LocalDateTime time = LocalDate.now().plusDays(Integer.parseInt(day)).atTime(h, m);
        if (taken(w).contains(time)) return refuse("Это время уже занято");
        Booking b = new Booking();
        b.wash = w.id;
        b.user = u.id;
        b.status = 1;
        b.car = car;
        b.sms = String.valueOf(10000 + random.nextInt(90000));
        b.time = time;
        b.created = LocalDateTime.now().withNano(0);
        b.seq = ++seq;
        bookings.add(b);
        return ok(obj("token", b.sms));
    }

    Map<String, Object> reserves(Map<String, String> q) {
        User u = user(q.get("auth_token"));
        List<Booking> mine = new ArrayList<>();
        for (Booking b : bookings) if (b.user == u.id) mine.add(b);
        mine.sort(NEWEST);
        return obj("data", page(mine, q, b -> {
            JSONObject s = washes.get(b.wash).seed;
            return obj("book_time", STAMP.format(b.time), "created_at", STAMP.format(b.created),
                    "name", s.optString("name"), "token", b.sms, "car_number", b.car,
                    "address", s.optString("address"), "status", "" + b.status);
        }));
    }

    Map<String, Object> carwashReserves(Map<String, String> q) {
        User u = user(q.get("auth_token"));
        Wash w = wash(q.get("id"));
        if (!u.owns.contains(w.id)) throw new Fail(403, "Нет доступа к записям этой мойки");
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings) if (b.wash == w.id) list.add(b);
        Function<Booking, Object> f = b -> {
            User c = users.get(b.user);
            return obj("book_time", STAMP.format(b.time), "contact", c == null ? "" : c.firstName + " " + c.mobile,
                    "car_number", b.car, "sms_code", b.sms);
        };
        if (!q.containsKey("day")) {
            list.sort(NEWEST);
            return ok(page(list, q, f));
        }
        LocalDate date = LocalDate.now().plusDays(intOr(q.get("day"), 0));
        list.removeIf(b -> !b.time.toLocalDate().equals(date));
        list.sort(NEWEST.reversed());
        List<Object> data = new ArrayList<>();
        for (Booking b : list) data.add(f.apply(b));
        return ok(data);
    }

    // ---- account ----

    Map<String, Object> login(JSONObject body) {
        JSONObject creds = body.optJSONObject("user");
        String email = creds == null ? "" : creds.optString("email").trim();
        String password = creds == null ? "" : creds.optString("password");
        for (User u : users.values()) {
            if (!u.email.equalsIgnoreCase(email) || !u.password.equals(password)) continue;
            byte[] raw = new byte[18];
            random.nextBytes(raw);
            String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
            tokens.put(token, u);
            StringBuilder cars = new StringBuilder();
            for (String c : u.cars) cars.append(c).append(", ");
            List<Object> owned = new ArrayList<>();
            for (int id : u.owns) if (washes.containsKey(id)) owned.add(obj("id", id, "name", washes.get(id).seed.optString("name")));
            return ok(obj("first_name", u.firstName, "last_name", u.lastName, "mobile", u.mobile,
                    "authentication_token", token, "washer", !owned.isEmpty(), "car_numbers_as_string", cars.toString(),
                    "carwashes", owned, "notify", u.notify));
        }
        return obj("success", false);
    }

    Map<String, Object> logout(JSONObject body) {
        String token = token(body);
        if (token != null) tokens.remove(token);
        return ok(null);
    }

    Map<String, Object> device(JSONObject body) {
        User u = user(token(body));
        if (body.has("device_token")) u.deviceToken = body.optString("device_token");
        if (body.has("client_type")) u.clientType = body.optString("client_type");
        return ok(u.notify);
    }

    Map<String, Object> notifySetting(JSONObject body) {
        User u = user(token(body));
        u.notify = body.optBoolean("notify", u.notify);
        if (body.has("device_token")) u.deviceToken = body.optString("device_token");
        return ok(null);
    }

    Map<String, Object> comment(JSONObject body) {
        User u = user(token(body));
        Wash w = wash(body.opt("id"));
        int rating = body.optInt("rating", 0);
        if (body.has("rating") && (rating < 1 || rating > 5)) return refuse("Оценка должна быть от 1 до 5");
        Review mine = null;
        for (Review r : reviews) if (r.wash == w.id && r.user == u.id) mine = r;
        if (mine == null) {
            mine = new Review();
            mine.wash = w.id;
            mine.user = u.id;
            mine.userName = u.firstName;
            mine.seq = ++seq;
            reviews.add(mine);
        }
        if (body.has("rating")) mine.rating = rating;
        if (body.has("comment")) mine.comment = body.optString("comment");
        mine.updated = LocalDateTime.now().withNano(0);
        return ok(null);
    }

    // ---- help ----

    JSONObject article(String id) {
        for (JSONObject a : list(articles)) if (a.optString("id").equals(id)) return a;
        throw new Fail(404, "Not found");
    }
}
