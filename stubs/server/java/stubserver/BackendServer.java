// Stand-in for the live-TV service's backend: accounts, sessions, the programme catalogue (seeded from stubs/server/catalogue.json), streams and per-user state, answering every endpoint of the app's network/ApiService.kt.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.BackendServer.Catalogue.Prog;

/**
 * Times are UTC text "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; a {day} in a path is a local date yyyy-MM-dd.
 * Logins open a session sent as the cookie SESSION; every /api/ call without a valid one gets 401
 * "Unauthorized". Refusals are 400 (403 for a wrong stream key) with a plain-text code such as
 * "user.accountExists". Every account created or seeded here is unpaid: its expirationDate lies
 * in the past. The state is plain public data, so an in-process test can read or change it.
 */
public final class BackendServer {
    /** A Google sign-in id token is accepted for an e-mail when it equals this prefix + the e-mail. */
    public static final String GOOGLE_TOKEN_PREFIX = "stub-google-token:";
    /** Aired programmes stay watchable (catch-up) this many days. */
    public static final int CATCH_UP_DAYS = 7;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class Account {
        public String email, password, firstName = "", lastName = "", streamkey;
        public Instant expirationDate;
        public boolean reminderEmails;
        public final Set<String> favourites = new LinkedHashSet<>();
        public final Map<Long, Prog> recordings = new LinkedHashMap<>(), reminders = new LinkedHashMap<>();
        /** Saved playing positions in seconds by programme id, oldest first. */
        public final Map<Long, Integer> positions = new LinkedHashMap<>();
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Session token (cookie SESSION) to account e-mail. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Catalogue catalogue;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port, Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        for (Catalogue.Seed s : catalogue.accounts) newAccount(s.email, s.password, s.firstName, s.lastName);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        return start(port, Paths.get("stubs/server/catalogue.json"));
    }

    public static BackendServer start(int port, Path catalogueFile) {
        try {
            return new BackendServer(port, Catalogue.load(catalogueFile));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = args.length > 1 ? start(Integer.parseInt(args[0]), Paths.get(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    public Account newAccount(String email, String password, String firstName, String lastName) {
        Account a = new Account();
        a.email = email;
        a.password = password;
        a.firstName = firstName;
        a.lastName = lastName;
        a.streamkey = token(12);
        a.expirationDate = Instant.now().minus(Duration.ofDays(1));
        accounts.put(email.toLowerCase(Locale.ROOT), a);
        return a;
    }

    private Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
    }

    private static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** What a handler needs of one request. */
    private static final class Req {
        HttpExchange ex;
        String base;
        Account user;
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        Matcher path;

        String p(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String j(String name) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** A refusal answered with its status and plain-text code. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String code) {
            super(code, null, false, false);
            this.status = status;
        }
    }

    private static Refused refuse(String code) {
        return new Refused(400, code);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.ex = ex;
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            parseParams(ex.getRequestURI().getRawQuery(), r.params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isBlank()) r.json = JsonParser.parseString(body).getAsJsonObject();
            else parseParams(body, r.params);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                String email = sessions.get(cookie(ex, "SESSION"));
                r.user = account(email);
                if (r.user == null) {
                    send(ex, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Object answer = route(ex.getRequestMethod() + " " + path, r);
            if (answer == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else if (answer instanceof byte[]) send(ex, 200, path.startsWith("/img/") ? "image/png"
                    : path.startsWith("/radio/") ? "audio/mpeg" : "application/vnd.apple.mpegurl", (byte[]) answer);
            else if (answer instanceof String) send(ex, 200, "text/plain; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Refused e) {
            send(ex, e.status, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", ("request.invalid " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static boolean on(String pattern, String route, Req r) {
        r.path = Pattern.compile(pattern).matcher(route);
        return r.path.matches();
    }

    private Object route(String route, Req r) {
        if (on("POST /auth/register", route, r)) return register(r);
        if (on("POST /auth/user", route, r)) return login(r, account(r.p("username")), r.p("password") != null
                && account(r.p("username")) != null && account(r.p("username")).password.equals(r.p("password")));
        if (on("POST /auth/google/token", route, r)) return googleLogin(r);
        // Only checks that the e-mail has an account and answers "OK"; no reset message is sent,
        // whereas the live service's password-reset step would send one.
        if (on("POST /auth/forgot", route, r)) {
            if (account(r.p("email")) == null) throw refuse("user.notFound");
            return "OK";
        }
        // Every /stream/ URL gets the same playlist, which has no segments and ends at once, and
        // every /radio/ URL gets an empty body, so a player receives no media, unlike the live
        // service, which streams the channel.
        if (on("GET /(stream|radio|img)/.*", route, r)) return route.startsWith("GET /stream/")
                ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8)
                : route.startsWith("GET /img/") ? PNG : new byte[0];
        if (on("GET /api/user", route, r)) return map("email", r.user.email, "firstName", r.user.firstName,
                "lastName", r.user.lastName, "expirationDate", TIME.format(r.user.expirationDate));
        if (on("POST /api/user/profile/update", route, r)) return updateProfile(r);
        if (on("GET /api/system-setting/PAYMENTS/list", route, r)) return catalogue.payments;
        if (on("GET /api/user/channel/category/list", route, r)) return catalogue.categories;
        if (on("GET /api/channels", route, r)) {
            List<Object> out = new ArrayList<>();
            for (Catalogue.Channel c : catalogue.channels) out.add(map("id", c.id, "name", c.name));
            return out;
        }
        if (on("GET /api/radio/channels", route, r)) {
            List<Object> out = new ArrayList<>();
            for (Catalogue.Named c : catalogue.radios) out.add(map("id", c.id, "name", c.name, "url", r.base + "/radio/" + c.id + ".mp3"));
            return out;
        }
        if (on("GET /api/user/favorite/channel/list", route, r)) {
            List<Object> out = new ArrayList<>();
            for (String id : r.user.favourites) out.add(map("channelId", id));
            return out;
        }
        if (on("POST /api/user/favorite/channel/(add|remove)", route, r)) {
            String id = r.p("channelId");
            if (catalogue.channel(id) == null) throw refuse("channel.notFound");
            boolean changed = r.path.group(1).equals("add") ? r.user.favourites.add(id) : r.user.favourites.remove(id);
            if (!changed) throw refuse(r.path.group(1).equals("add") ? "favorite.exists" : "favorite.notFound");
            return "OK";
        }
        if (on("GET /api/channelsShowsList", route, r)) return showsList(r);
        if (on("GET /api/guide/forday/([^/]+)", route, r)) return guide(r, LocalDate.parse(r.path.group(1)));
        if (on("GET /api/guide/([^/]+)/forday/([^/]+)", route, r)) {
            if (catalogue.channel(r.path.group(1)) == null) throw refuse("channel.notFound");
            List<Object> out = new ArrayList<>();
            for (Prog p : onDay(r.path.group(1), LocalDate.parse(r.path.group(2)))) out.add(withChannel(r, p));
            return out;
        }
        if (on("GET /api/guide/movies", route, r)) return movies(r);
        if (on("GET /api/guide/series", route, r)) return series(r);
        if (on("GET /api/guide/continue-watching-(series|movies)", route, r)) {
            List<Long> ids = new ArrayList<>(r.user.positions.keySet());
            List<Object> out = new ArrayList<>();
            for (int i = ids.size() - 1; i >= 0; i--) {
                Prog p = catalogue.find(ids.get(i));
                if (p != null && r.user.positions.get(ids.get(i)) > 0 && p.is(r.path.group(1).equals("series") ? "series" : "movie"))
                    out.add(withChannel(r, p));
            }
            return out;
        }
        if (on("POST /api/guide/continue-watching/remove", route, r)) {
            if (r.user.positions.remove(Long.parseLong(r.j("vodId"))) == null) throw refuse("continueWatching.notFound");
            return "OK";
        }
        if (on("POST /api/user/recording/position/save", route, r)) {
            Prog p = programme(r.j("programId"));
            int position = r.json.get("position").getAsInt();
            if (position < 0) throw refuse("position.invalid");
            r.user.positions.remove(p.id);
            r.user.positions.put(p.id, position);
            return "OK";
        }
        if (on("GET /api/program/([^/]+)/related", route, r)) return related(r, programme(r.path.group(1)));
        if (on("POST /api/program/search", route, r)) return search(r);
        if (on("POST /api/stream/url", route, r)) return stream(r);
        if (on("POST /api/user/recording/(add|remove)", route, r)) {
            Prog p = programme(r.p("programId"));
            if (r.path.group(1).equals("remove")) {
                if (r.user.recordings.remove(p.id) == null) throw refuse("recording.notFound");
            } else {
                if (!p.channel.dvrSupport) throw refuse("recording.notAllowed");
                if (r.user.recordings.putIfAbsent(p.id, p) != null) throw refuse("recording.exists");
            }
            return "OK";
        }
        if (on("GET /api/user/recording/list", route, r)) return recordings(r);
        if (on("POST /api/user/reminder/add", route, r)) {
            Prog p = programme(r.j("programId"));
            if (!p.channel.id.equals(r.j("channelId")) || !TIME.format(p.start).equals(r.j("start"))) throw refuse("reminder.mismatch");
            if (!p.start.isAfter(Instant.now())) throw refuse("reminder.programStarted");
            if (r.user.reminders.putIfAbsent(p.id, p) != null) throw refuse("reminder.exists");
            return "OK";
        }
        if (on("POST /api/user/reminder/remove", route, r)) {
            if (r.user.reminders.remove(programme(r.j("programId")).id) == null) throw refuse("reminder.notFound");
            return "OK";
        }
        if (on("POST /api/user/reminder/emailsending", route, r)) {
            // Only the flag is stored; nothing here sends reminder e-mails, whichever value it
            // holds.
            r.user.reminderEmails = r.json.get("emailSending").getAsBoolean();
            return "OK";
        }
        if (on("GET /api/user/reminder/list", route, r)) {
            List<Prog> list = new ArrayList<>(r.user.reminders.values());
            list.sort(Comparator.comparing(p -> p.start));
            List<Object> out = new ArrayList<>();
            for (Prog p : list) out.add(map("programId", p.id, "programName", p.template.name, "channelId", p.channel.id,
                    "channelName", p.channel.name, "startTime", TIME.format(p.start)));
            return out;
        }
        return null;
    }

    // ---- accounts

    private Object register(Req r) {
        String email = r.p("email"), password = r.p("password");
        if (email == null || !email.contains("@") || r.p("firstName") == null || r.p("lastName") == null || password == null)
            throw refuse("user.missingFields");
        if (!password.equals(r.p("password2"))) throw refuse("user.passwordMismatch");
        if (account(email) != null) throw refuse("user.accountExists");
        newAccount(email, password, r.p("firstName"), r.p("lastName"));
        return "OK";
    }

    private Object googleLogin(Req r) {
        String email = r.p("email");
        if (email == null || !(GOOGLE_TOKEN_PREFIX + email).equals(r.p("token"))) throw refuse("user.invalidGoogleToken");
        Account a = account(email);
        if (a == null) a = newAccount(email, token(12), email.substring(0, Math.max(0, email.indexOf('@'))), "");
        return login(r, a, true);
    }

    private Object login(Req r, Account a, boolean ok) {
        if (!ok) throw refuse("user.invalidCredentials");
        String session = token(24);
        sessions.put(session, a.email);
        r.ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
        return map("status", "OK", "user", map("email", a.email, "streamkey", a.streamkey));
    }

    private Object updateProfile(Req r) {
        Account a = r.user;
        String oldPassword = r.p("oldPassword"), newPassword = r.p("newPassword");
        if (oldPassword != null || newPassword != null) {
            if (!a.password.equals(oldPassword)) throw refuse("user.wrongPassword");
            if (newPassword == null) throw refuse("user.missingFields");
        }
        if (r.p("firstName") != null) a.firstName = r.p("firstName");
        if (r.p("lastName") != null) a.lastName = r.p("lastName");
        if (newPassword != null) a.password = newPassword;
        return "OK";
    }

    // ---- programmes

    private Prog programme(String id) {
        Prog p = id == null || !id.matches("\\d+") ? null : catalogue.find(Long.parseLong(id));
        if (p == null) throw refuse("program.notFound");
        return p;
    }

    private List<Prog> onDay(String channelId, LocalDate day) {
        List<Prog> out = new ArrayList<>();
        for (Prog p : catalogue.programmes(channelId))
            if (p.start.atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) out.add(p);
        return out;
    }

    private static boolean aired(Prog p) {
        return !p.start.isAfter(Instant.now()) && p.end.isAfter(Instant.now().minus(Duration.ofDays(CATCH_UP_DAYS)));
    }

    /** The fields every programme answer shares, with the user's recording, reminder and position. */
    private Map<String, Object> programme(Req r, Prog p) {
        Instant now = Instant.now();
        boolean active = !p.start.isAfter(now) && p.end.isAfter(now);
        Integer position = r.user.positions.get(p.id);
        return map("id", p.id, "name", p.template.name, "description", p.template.description,
                "startTime", TIME.format(p.start), "endTime", TIME.format(p.end),
                "duration", Duration.between(p.start, p.end).getSeconds(), "imgUrl", r.base + "/img/program/" + p.id + ".png",
                "year", p.template.year, "countryCodes", p.template.country, "publicViewKey", p.viewKey(),
                "canRecord", p.channel.dvrSupport, "isUserRec", r.user.recordings.containsKey(p.id) ? 1 : null,
                "isUserReminder", r.user.reminders.containsKey(p.id) ? 1 : null, "isActive", active, "isFuture", p.start.isAfter(now),
                "timeProgress", active ? Duration.between(p.start, now).toMillis() * 100 / Duration.between(p.start, p.end).toMillis() : 0,
                "playingPosition", position, "vodId", p.is("movie") ? p.id : null,
                "expiresInDays", aired(p) ? CATCH_UP_DAYS - Duration.between(p.start, now).toDays() : null);
    }

    private Map<String, Object> withChannel(Req r, Prog p) {
        return map("channel", map("id", p.channel.id, "name", p.channel.name), "program", programme(r, p));
    }

    private Object showsList(Req r) {
        List<Object> out = new ArrayList<>();
        Instant now = Instant.now();
        for (Catalogue.Channel c : catalogue.channels) {
            List<Prog> list = catalogue.programmes(c.id);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).start.isAfter(now) || !list.get(i).end.isAfter(now)) continue;
                out.add(map("channel", map("id", c.id, "name", c.name, "categories", c.categories, "dvrSupport", c.dvrSupport),
                        "program", programme(r, list.get(i)), "nextProgram", i + 1 < list.size() ? programme(r, list.get(i + 1)) : null));
            }
        }
        return out;
    }

    private Object guide(Req r, LocalDate day) {
        List<Object> out = new ArrayList<>();
        for (Catalogue.Channel c : catalogue.channels) {
            List<Object> programs = new ArrayList<>();
            for (Prog p : onDay(c.id, day)) {
                Map<String, Object> m = programme(r, p);
                m.put("channel", map("id", c.id, "name", c.name));
                m.put("isRecorded", c.dvrSupport && aired(p) && !p.end.isAfter(Instant.now()));
                programs.add(m);
            }
            out.add(map("id", c.id, "name", c.name, "programs", programs));
        }
        return out;
    }

    /** Aired programmes of a kind, one per show (its latest airing), latest first. */
    private List<Prog> shows(String kind, String channelId, String name) {
        Map<String, Prog> latest = new LinkedHashMap<>();
        for (Prog p : catalogue.all()) {
            if (!p.is(kind) || !aired(p) || (channelId != null && !p.channel.id.equals(channelId))) continue;
            if (name != null && !p.template.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
            latest.merge(p.channel.id + "/" + p.template.name, p, (a, b) -> b.start.isAfter(a.start) ? b : a);
        }
        List<Prog> list = new ArrayList<>(latest.values());
        list.sort(Comparator.comparing((Prog p) -> p.start).reversed());
        return list;
    }

    private static <T> List<T> page(List<T> list, String offset, String limit) {
        int from = Math.min(list.size(), offset == null ? 0 : Integer.parseInt(offset));
        return list.subList(from, limit == null ? list.size() : Math.min(list.size(), from + Integer.parseInt(limit)));
    }

    private Object movies(Req r) {
        List<Prog> list = shows("movie", null, r.p("programName"));
        if (r.p("year") != null) list.removeIf(p -> !r.p("year").equals(String.valueOf(p.template.year)));
        if ("name".equals(r.p("sortBy"))) list.sort(Comparator.comparing(p -> p.template.name));
        if ("year".equals(r.p("sortBy"))) list.sort(Comparator.comparing((Prog p) -> p.template.year == null ? 0 : p.template.year).reversed());
        List<Object> out = new ArrayList<>();
        for (Prog p : page(list, r.p("offset"), r.p("limit"))) out.add(withChannel(r, p));
        return out;
    }

    private Object series(Req r) {
        List<Object> out = new ArrayList<>();
        for (Prog p : page(shows("series", r.p("channelId"), r.p("programName")), r.p("offset"), r.p("limit"))) out.add(withChannel(r, p));
        return out;
    }

    /** Other aired airings of the same show on the same channel, latest first, at most 20. */
    private Object related(Req r, Prog of) {
        List<Object> out = new ArrayList<>();
        List<Prog> list = new ArrayList<>(catalogue.programmes(of.channel.id));
        list.sort(Comparator.comparing((Prog p) -> p.start).reversed());
        for (Prog p : list) {
            if (p.id == of.id || !p.template.name.equals(of.template.name) || !aired(p) || out.size() == 20) continue;
            Map<String, Object> m = programme(r, p);
            m.put("season", p.template.season);
            m.put("episode", p.is("series") ? p.episode : null);
            m.put("channelData", map("id", p.channel.id, "name", p.channel.name));
            out.add(m);
        }
        return out;
    }

    private Object search(Req r) {
        String term = r.j("search");
        if (term == null || term.isBlank()) throw refuse("search.empty");
        boolean onlyRecorded = r.json.has("isOnlyRecorded") && r.json.get("isOnlyRecorded").getAsBoolean();
        List<Object> out = new ArrayList<>();
        for (Prog p : catalogue.all()) {
            if (!p.template.name.toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT))) continue;
            if (onlyRecorded && !(p.channel.dvrSupport && aired(p))) continue;
            out.add(withChannel(r, p));
        }
        return out;
    }

    private Object recordings(Req r) {
        List<Object> list = new ArrayList<>();
        long seconds = 0;
        for (Prog p : r.user.recordings.values()) {
            seconds += Duration.between(p.start, p.end).getSeconds();
            list.add(map("channel", map("id", p.channel.id, "name", p.channel.name), "program", map("id", p.id,
                    "name", p.template.name, "description", p.template.description, "startTime", TIME.format(p.start),
                    "endTime", TIME.format(p.end), "imgUrl", r.base + "/img/program/" + p.id + ".png", "year", p.template.year,
                    "publicViewKey", p.viewKey(), "isRecorded", p.end.isAfter(Instant.now()) ? 0 : 1, "isSeries", p.is("series") ? 1 : 0)));
        }
        return map("recordings", list, "totalRecordedHours", String.format(Locale.ROOT, "%.1f", seconds / 3600.0));
    }

    /** Live (dvr "true" = start over) or, with programId and viewKey, an aired programme. */
    private Object stream(Req r) {
        Catalogue.Channel c = catalogue.channel(r.p("channelId"));
        if (c == null) throw refuse("stream.channelNotFound");
        if (r.p("streamKey") != null && !r.p("streamKey").equals(r.user.streamkey)) throw new Refused(403, "stream.invalidKey");
        if (r.p("email") != null && !r.p("email").equalsIgnoreCase(r.user.email)) throw new Refused(403, "stream.invalidUser");
        // A quality the channel lacks (or none) gets its best one.
        String quality = r.p("quality") != null && c.qualities.contains(r.p("quality")) ? r.p("quality") : c.qualities.get(c.qualities.size() - 1);
        String url;
        if (r.p("programId") != null) {
            Prog p = programme(r.p("programId"));
            if (p.channel != c || (r.p("viewKey") != null && !r.p("viewKey").equals(p.viewKey()))) throw refuse("stream.invalidViewKey");
            if (!aired(p)) throw refuse("stream.notAvailable");
            url = r.base + "/stream/" + c.id + "/" + p.id + "/" + quality + ".m3u8";
        } else {
            boolean dvr = "true".equals(r.p("dvr"));
            if (dvr && !c.dvrSupport) throw refuse("stream.dvrNotSupported");
            url = r.base + "/stream/" + c.id + "/live/" + quality + ".m3u8" + (dvr ? "?dvr=1" : "");
        }
        return map("url", url, "supportedQualities", c.qualities);
    }

    // ---- catalogue

    /**
     * Channels, radios, categories and payment settings as read from the file, and the programmes of
     * each channel from today-2 to today+5 (local days). Each day starts at 00:00 with a template
     * chosen by the day and cycles through the channel's templates up to midnight, so every day is
     * covered and every programme starts on the day it belongs to. The schedule is laid out again when
     * the date changes; a programme's id is derived from its day, channel and slot, so it stays the
     * same between layouts.
     */
    public static final class Catalogue {
        public static final int DAYS_BEFORE = 2, DAYS_AFTER = 5;

        public static final class Template {
            public String name, description, kind, country, season;
            public int minutes;
            public Integer year;
        }

        public static final class Channel {
            public String id, name;
            public List<String> categories = new ArrayList<>();
            public boolean dvrSupport;
            public List<String> qualities = List.of("low", "medium", "high");
            public List<Template> programs = new ArrayList<>();
        }

        public static final class Named {
            public String id, name;
        }

        public static final class Setting {
            public String code, value;
        }

        public static final class Seed {
            public String email, password, firstName, lastName;
        }

        /** One airing of a template (kind "series", "movie" or null); episode counts the show's airings in the window. */
        public static final class Prog {
            public long id;
            public Channel channel;
            public Template template;
            public Instant start, end;
            public int episode;

            public String viewKey() {
                return UUID.nameUUIDFromBytes(("view:" + id).getBytes(StandardCharsets.UTF_8)).toString().substring(0, 13);
            }

            public boolean is(String kind) {
                return kind.equals(template.kind);
            }
        }

        public List<Named> categories = new ArrayList<>(), radios = new ArrayList<>();
        public List<Channel> channels = new ArrayList<>();
        public List<Setting> payments = new ArrayList<>();
        public List<Seed> accounts = new ArrayList<>();

        private transient LocalDate laidOut;
        private transient Map<String, List<Prog>> byChannel = new LinkedHashMap<>();
        private transient Map<Long, Prog> byId = new HashMap<>();

        public static Catalogue load(Path file) throws IOException {
            return new Gson().fromJson(Files.readString(file), Catalogue.class);
        }

        public Channel channel(String id) {
            for (Channel c : channels) if (c.id.equals(id)) return c;
            return null;
        }

        /** The channel's programmes in start order. */
        public synchronized List<Prog> programmes(String channelId) {
            layOut();
            return byChannel.getOrDefault(channelId, List.of());
        }

        public synchronized List<Prog> all() {
            layOut();
            List<Prog> all = new ArrayList<>();
            byChannel.values().forEach(all::addAll);
            return all;
        }

        public synchronized Prog find(long id) {
            layOut();
            return byId.get(id);
        }

        private void layOut() {
            LocalDate today = LocalDate.now();
            if (today.equals(laidOut)) return;
            laidOut = today;
            byChannel.clear();
            byId.clear();
            ZoneId zone = ZoneId.systemDefault();
            for (int c = 0; c < channels.size(); c++) {
                Channel ch = channels.get(c);
                List<Prog> list = new ArrayList<>();
                Map<String, Integer> episodes = new HashMap<>();
                for (LocalDate day = today.minusDays(DAYS_BEFORE); !day.isAfter(today.plusDays(DAYS_AFTER)); day = day.plusDays(1)) {
                    Instant t = day.atStartOfDay(zone).toInstant(), dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant();
                    for (int slot = 0; t.isBefore(dayEnd); slot++) {
                        Prog p = new Prog();
                        p.template = ch.programs.get((int) ((day.toEpochDay() + slot) % ch.programs.size()));
                        p.id = day.toEpochDay() * 10000 + c * 1000L + slot;
                        p.channel = ch;
                        p.start = t;
                        p.end = t.plusSeconds(p.template.minutes * 60L).isBefore(dayEnd) ? t.plusSeconds(p.template.minutes * 60L) : dayEnd;
                        if (p.template.kind != null) p.episode = episodes.merge(p.template.name, 1, Integer::sum);
                        list.add(p);
                        byId.put(p.id, p);
                        t = p.end;
                    }
                }
                byChannel.put(ch.id, list);
            }
        }
    }

    // ---- plumbing

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        return "";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
