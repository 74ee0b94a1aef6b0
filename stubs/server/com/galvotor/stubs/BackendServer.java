/*
 * Stand-in for the app's backend server: the REST API the app reaches at https://my.eventapp.example
 * (the root) and https://<subdomain>.eventapp.example (one host per conference). A stand-in for
 * tests and the start command, not part of the app.
 *
 * It is an okhttp3 MockWebServer with a Dispatcher that does the real work on in-memory state
 * seeded from backend-seed.json (class path): login checks passwords and issues tokens, sign-up
 * creates users, updates change the stored user, searches filter the seeded conferences, flow
 * progress, Janrain auths, push tokens and recommendation tags are stored per user, meeting times
 * and locations are checked against the seeded meetings, an unknown token gets 401.
 *
 * The app keeps its own URLs: the server speaks TLS behind an HTTP proxy CONNECT tunnel, and
 * start() points this JVM at it (https.proxyHost/https.proxyPort, and a PKCS12 trust store under
 * target/ holding the certificate authority that signed the server's *.eventapp.example
 * certificate), as BUILD-NOTES ("The backend stand-in over HTTPS") describes.
 */
package com.galvotor.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class BackendServer {

    public static final String DOMAIN = "eventapp.example";
    public static final String ROOT_HOST = "my." + DOMAIN;
    public static final String AUTH_HEADER = "X-Galvotor-Auth-Token";
    public static final String SEED_RESOURCE = "com/galvotor/stubs/backend-seed.json";
    public static final String TRUST_STORE_PASSWORD = "changeit";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Logger MWS_LOGGER = Logger.getLogger(MockWebServer.class.getName());
    private static final int PAGE_SIZE = 50;
    /** A 1x1 grey PNG, served for seeded icons that were never uploaded. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    private static BackendServer instance;

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private File trustStore;

    // In-memory state; every access holds the lock of this object.
    private JsonObject state;
    private final List<Failure> failures = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    /** The support tracker's stand-in, reached through the same tunnel. */
    public final SupportServer support = new SupportServer();
    private final Map<Long, Upload> uploads = new HashMap<>();

    // ---------------------------------------------------------------- lifecycle

    /** Starts the one server of this JVM (class loader) on first call; later calls return it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            BackendServer s = new BackendServer();
            try {
                s.boot();
            } catch (Exception e) {
                throw new IllegalStateException("Backend stand-in failed to start", e);
            }
            instance = s;
        }
        return instance;
    }

    private BackendServer() {
        defineRoutes();
        reset();
    }

    private void boot() throws Exception {
        MWS_LOGGER.setLevel(Level.WARNING);
        HeldCertificate ca = new HeldCertificate.Builder()
                .certificateAuthority(0).commonName("EventApp stand-in CA").build();
        HeldCertificate cert = new HeldCertificate.Builder()
                .commonName("*." + DOMAIN)
                .addSubjectAlternativeName("*." + DOMAIN)
                .addSubjectAlternativeName(DOMAIN)
                .addSubjectAlternativeName("localhost")
                .signedBy(ca).build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(cert, ca.certificate()).build();

        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.useHttps(certificates.sslSocketFactory(), true); // true: expect a proxy CONNECT first
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) return tunnelResponse();
                return handle(request);
            }

            @Override
            public MockResponse peek() {
                // Without this the tunnel is never upgraded to TLS after the CONNECT.
                return tunnelResponse();
            }
        });
        server.start();

        File dir = new File(System.getProperty("user.dir"), "target");
        dir.mkdirs();
        trustStore = new File(dir, "backend-stand-in-truststore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, TRUST_STORE_PASSWORD.toCharArray());
        ks.setCertificateEntry("eventapp-stand-in-ca", ca.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) {
            ks.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static MockResponse tunnelResponse() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    /** Stops the server and clears the proxy settings; a later start() starts a new one. */
    public void shutdown() {
        synchronized (BackendServer.class) {
            try {
                server.shutdown();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (String p : new String[]{"https.proxyHost", "https.proxyPort"}) System.clearProperty(p);
            if (instance == this) instance = null;
        }
    }

    /** Re-seeds all in-memory state from the seed file; drops pending failures and the request log. */
    public synchronized void reset() {
        support.reset();
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        if (in == null) throw new IllegalStateException("Seed not on the class path: " + SEED_RESOURCE);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        state.remove("_comment");
        state.add("password_resets", new JsonArray());
        state.add("sns_endpoints", new JsonArray());
        failures.clear();
        requestLog.clear();
        uploads.clear();
    }

    // ---------------------------------------------------------------- test hooks

    public int port() {
        return server.getPort();
    }

    public File trustStore() {
        return trustStore;
    }

    /** "https://my.eventapp.example" */
    public static String rootUrl() {
        return "https://" + ROOT_HOST;
    }

    /** "https://<subdomain>.eventapp.example" */
    public static String conferenceUrl(String subdomain) {
        return "https://" + subdomain + "." + DOMAIN;
    }

    /**
     * The next request with this method (null: any) and path (e.g. "/api/flows"; query ignored)
     * gets this status and body instead of its normal reply. Queued; each is used once.
     */
    public synchronized void failNext(String method, String path, int code, String body) {
        failures.add(new Failure(method, path.startsWith("/") ? path : "/" + path, code, body));
    }

    /** "METHOD host path?query" of every request since the last reset (CONNECTs left out). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** A copy of the stored user (password and memberships included), or null. */
    public synchronized JsonObject user(String email) {
        JsonObject u = userByEmail(email);
        return u == null ? null : u.deepCopy();
    }

    /** A token that is valid for this user (a seeded one first, else the earliest issued), or null. */
    public synchronized String token(String email) {
        JsonObject u = userByEmail(email);
        if (u == null) return null;
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("tokens").entrySet()) {
            if (e.getValue().getAsLong() == id(u)) return e.getKey();
        }
        return null;
    }

    /** The user's flow progress rows as on the wire: {flow_id, step_id, completed}. */
    public synchronized JsonArray flowProgress(String email) {
        JsonObject u = userByEmail(email);
        return u == null ? new JsonArray() : rowsOf("flow_progress", id(u));
    }

    /** The user's Janrain auths as on the wire: {identifier, provider_id, username}. */
    public synchronized JsonArray janrainAuths(String email) {
        JsonObject u = userByEmail(email);
        return u == null ? new JsonArray() : rowsOf("janrain_auths", id(u));
    }

    /** {id, size, mime_type, user_id} of an uploaded icon, or null. */
    public synchronized JsonObject upload(long iconId) {
        Upload up = uploads.get(iconId);
        if (up == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", iconId);
        o.addProperty("size", up.bytes.length);
        o.addProperty("mime_type", up.mime);
        o.addProperty("user_id", up.userId);
        return o;
    }

    /** A deep copy of the whole state (users, conferences, tokens, flows, password_resets, ...). */
    public synchronized JsonObject snapshot() {
        return state.deepCopy();
    }

    /** Changes the live state under the server's lock, e.g. to add a conference for one test. */
    public synchronized void edit(Consumer<JsonObject> change) {
        change.accept(state);
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        // open = allowed without a token. Order matters where patterns overlap.
        route("GET", "/api/conferences/upcoming", true, c -> conferenceList(c, true));
        route("GET", "/api/conferences/past", true, c -> conferenceList(c, false));
        route("GET", "/api/conferences/([^/]+)", true, this::conference);
        route("GET", "/api/conferences", true, c -> conferencesSince(c, false));
        route("GET", "/api/exhibitor_conferences", false, c -> conferencesSince(c, true));
        route("GET", "/api/constraints", true, c -> ok(copy("constraints")));
        route("GET", "/api/flows", true, this::flows);
        route("GET", "/api/flow_events", true, c -> ok(copy("flow_events")));
        route("GET", "/api/flow_progresses", false, c -> ok(rowsOf("flow_progress", id(c.user))));
        route("POST", "/api/flow_progresses", false, this::updateFlowProgress);
        route("GET", "/api/janrain/providers", true, c -> ok(copy("janrain_providers")));
        route("GET", "/api/janrain/auths", false, c -> ok(rowsOf("janrain_auths", id(c.user))));
        route("POST", "/api/janrain/auths", false, this::linkAccount);
        route("DELETE", "/api/janrain/auths/(\\d+)", false, this::unlinkAccount);
        route("POST", "/api/janrain/import_profile", false, this::importProfile);
        route("GET", "/api/menu_items", true, c -> ok(copy("menu_items")));
        route("GET", "/api/notification_settings", true, c -> ok(copy("notification_settings")));
        route("POST", "/api/sessions", true, this::login);
        route("GET", "/api/users/lookup", true, this::lookupByEmail);
        route("POST", "/api/users/reset_password", true, this::resetPassword);
        route("POST", "/api/users/privacy_agree", false, this::privacyAgree);
        route("POST", "/api/users", true, this::signUp);
        route("GET", "/api/users/(\\d+)", false, c -> ok(userJson(userById(c.longGroup(1)), c.conference)));
        route("PUT", "/api/users/recommendation_tags", false, this::updateRecommendationTags);
        route("PUT", "/api/users/(\\d+)", false, this::updateUser);
        route("POST", "/api/icons", false, this::createIcon);
        route("POST", "/api/available_features", false, this::availableFeatures);
        route("POST", "/api/schedule_availability", false, this::scheduleAvailability);
        // Startup data of the host's conference (the start's first sync): seed entries keyed by
        // conference id.
        route("GET", "/api/launch_screens", true, c -> ok(ofConference("launch_screens", c, new JsonObject())));
        route("GET", "/api/translations", true, c -> ok(ofConference("translations", c, new JsonObject())));
        route("GET", "/api/theme", true, c -> ok(ofConference("themes", c, new JsonObject())));
        route("GET", "/api/database", true, this::database);
        route("GET", "/api/ui_sections", true, c -> ok(ofConference("ui_sections", c, new JsonArray())));
        route("GET", "/api/account_tags", true, c -> ok(ofConference("account_tags", c, new JsonArray())));
        route("GET", "/api/ads", true, c -> ok(ofConference("ads", c, new JsonArray())));
        route("GET", "/api/disabled_action_types", true, c -> ok(ofConference("disabled_action_types", c, new JsonArray())));
        route("GET", "/api/leaderboard", true, this::leaderboard);
        route("GET", "/api/meeting_slots", false, c -> ok(ofConference("meeting_slots", c, new JsonArray())));
        route("GET", "/api/my_exhibitors", false, this::myExhibitors);
        route("POST", "/api/memberships", false, this::joinConference);
        route("GET", "/api/notifications", false, c -> ok(toArray(notificationsOf(c))));
        route("DELETE", "/api/notifications/(\\d+)", false, this::acknowledgeNotification);
        route("POST", "/api/sns_endpoints", false, this::createSnsEndpoint);
        // Not API: the icon images the URIs point at, and the page PrivacyFragment opens.
        route("GET", "/icons/(\\d+)/[^/]+", true, this::iconImage);
        route("GET", "/privacy", true, c -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>" + str(c.conference.getAsJsonObject("preferences"), "privacy_content") + "</body></html>"));
    }

    private void route(String method, String regex, boolean open, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), open, handler));
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        String method = request.getMethod();
        String host = request.getHeader("Host") == null ? "" : request.getHeader("Host").replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String target = request.getPath() == null ? "/" : request.getPath();
        HttpUrl url = HttpUrl.parse("https://" + ROOT_HOST + target);
        String path = url == null ? target : url.encodedPath();
        requestLog.add(method + " " + host + " " + target);
        if (host.equals(SupportServer.HOST)) return support.handle(request);
        try {
            JsonObject conference = conferenceForHost(host);
            if (conference == null) throw new HttpError(404, "Unknown host " + host);

            for (Failure f : failures) {
                if ((f.method == null || f.method.equalsIgnoreCase(method)) && f.path.equals(path)) {
                    failures.remove(f);
                    return new MockResponse().setResponseCode(f.code)
                            .setHeader("Content-Type", "application/json; charset=utf-8").setBody(f.body == null ? "" : f.body);
                }
            }

            String token = request.getHeader(AUTH_HEADER);
            JsonObject user = null;
            if (token != null && !token.trim().isEmpty()) {
                JsonElement userId = state.getAsJsonObject("tokens").get(token.trim());
                if (userId == null) throw new HttpError(401, "Invalid or expired token");
                user = userById(userId.getAsLong());
            }

            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                if (!r.open && user == null) throw new HttpError(401, "You need to sign in or sign up before continuing.");
                return r.handler.handle(new Call(request, url, m, conference, user));
            }
            throw new HttpError(404, "Not found: " + method + " " + path);
        } catch (HttpError e) {
            return error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, "Internal server error: " + e);
        }
    }

    private JsonObject conferenceForHost(String host) {
        if (host.equals(ROOT_HOST)) return appConference();
        if (!host.endsWith("." + DOMAIN)) return null;
        String subdomain = host.substring(0, host.length() - DOMAIN.length() - 1);
        return find("conferences", c -> subdomain.equals(str(c, "subdomain")));
    }

    private JsonObject appConference() {
        return find("conferences", c -> str(c, "application_id") != null);
    }

    // ---------------------------------------------------------------- conferences

    private MockResponse conference(Call c) {
        String key = c.m.group(1);
        JsonObject conf = find("conferences", o -> key.equals(str(o, "id")) || key.equals(str(o, "application_id"))
                || key.equals(str(o, "subdomain")));
        if (conf == null) throw new HttpError(404, "Conference not found");
        return ok(conf.deepCopy());
    }

    private MockResponse conferenceList(Call c, boolean upcoming) {
        String terms = c.query("terms");
        List<String> words = terms == null ? List.of()
                : Arrays.stream(terms.trim().toLowerCase(Locale.ROOT).split("\\s+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject conf : objects("conferences")) {
            if (bool(conf, "is_parent") || !visible(conf, c.user) || isPast(conf) == upcoming) continue;
            String name = str(conf, "name").toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(name::contains)) list.add(conf);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(o -> String.valueOf(str(o, upcoming ? "start" : "finish")));
        list.sort(upcoming ? byDate : byDate.reversed());
        return ok(toArray(list));
    }

    private MockResponse conferencesSince(Call c, boolean exhibitorOnly) {
        Instant since = parseInstant(c.query("updated_since"));
        int page = c.query("page") == null ? 1 : Integer.parseInt(c.query("page"));
        if (page < 1) throw new HttpError(422, "Invalid page");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject conf : objects("conferences")) {
            if (since != null && !parseInstant(str(conf, "updated_on")).isAfter(since)) continue;
            if (exhibitorOnly ? !"exhibitor".equals(role(c.user, id(conf))) : !visible(conf, c.user)) continue;
            list.add(conf);
        }
        list.sort(Comparator.comparing(o -> parseInstant(str(o, "updated_on"))));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return ok(toArray(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
    }

    private boolean visible(JsonObject conf, JsonObject user) {
        return bool(conf, "is_public") || role(user, id(conf)) != null;
    }

    /** Past once the conference's last day is over in its own time zone; no finish: not past. */
    private static boolean isPast(JsonObject conf) {
        String finish = str(conf, "finish");
        if (finish == null) return false;
        Instant end = LocalDate.parse(finish.substring(0, 10)).plusDays(1).atStartOfDay(ZoneId.of(str(conf, "timezone"))).toInstant();
        return !end.isAfter(Instant.now());
    }

    private static Instant parseInstant(String value) {
        if (value == null || value.trim().isEmpty()) return null;
        String v = value.trim();
        try {
            return Instant.parse(v.length() == 10 ? v + "T00:00:00Z" : v.replace(' ', 'T'));
        } catch (RuntimeException e) {
            throw new HttpError(422, "Invalid timestamp: " + value);
        }
    }

    // ---------------------------------------------------------------- startup data

    private JsonElement ofConference(String key, Call c, JsonElement none) {
        JsonElement e = state.getAsJsonObject(key).get(String.valueOf(id(c.conference)));
        return e == null ? none : e.deepCopy();
    }

    /** The conference's attendees by points, best first. */
    private MockResponse leaderboard(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : ofConference("points", c, new JsonArray()).getAsJsonArray()) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("points").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject user = userById(row.get("user_id").getAsLong());
            JsonObject o = row.deepCopy();
            o.addProperty("name", str(user, "first_name") + " " + str(user, "last_name"));
            o.addProperty("rank", out.size() + 1);
            out.add(o);
        }
        return ok(out);
    }

    /** The exhibitors the user represents at the host's conference: none unless an exhibitor. */
    private MockResponse myExhibitors(Call c) {
        JsonArray out = new JsonArray();
        if ("exhibitor".equals(role(c.user, id(c.conference)))) {
            for (JsonElement e : ofConference("exhibitors", c, new JsonArray()).getAsJsonArray()) {
                JsonArray members = e.getAsJsonObject().getAsJsonArray("user_ids");
                if (members.contains(new JsonPrimitive(id(c.user)))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("user_ids");
                    out.add(o);
                }
            }
        }
        return ok(out);
    }

    /** Joins the host's conference as an attendee when it is open; a member stays as is. */
    private MockResponse joinConference(Call c) {
        if (role(c.user, id(c.conference)) == null) {
            if (!bool(c.conference.getAsJsonObject("preferences"), "is_open")) {
                throw new HttpError(403, "Registration for " + str(c.conference, "name") + " is closed");
            }
            c.user.getAsJsonArray("memberships").add(membership(id(c.conference), "attendee"));
        }
        return ok(userJson(c.user, c.conference));
    }

    /** The user's pending notifications at the host's conference, oldest first. */
    private List<JsonObject> notificationsOf(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : objects("notifications")) {
            if (n.get("user_id").getAsLong() == id(c.user) && n.get("conference_id").getAsLong() == id(c.conference)) {
                list.add(withoutUserId(n));
            }
        }
        list.sort(Comparator.comparing(o -> str(o, "action_time")));
        return list;
    }

    private MockResponse acknowledgeNotification(Call c) {
        long id = c.longGroup(1);
        if (!removeIf(state.getAsJsonArray("notifications"), n -> id(n) == id && n.get("user_id").getAsLong() == id(c.user))) {
            throw new HttpError(404, "Notification not found");
        }
        return new MockResponse().setResponseCode(204);
    }

    // ---------------------------------------------------------------- push endpoints

    /** Registers a device's push token for the user (a token moves to the user who registers it last). */
    private MockResponse createSnsEndpoint(Call c) {
        String token = c.form().getOrDefault("token", "").trim();
        if (token.isEmpty()) throw new HttpError(422, "Token can't be blank");
        JsonArray endpoints = state.getAsJsonArray("sns_endpoints");
        removeIf(endpoints, e -> token.equals(str(e, "token")));
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("user_id", id(c.user));
        endpoint.addProperty("token", token);
        // The ARN is made up from random hex and no SNS endpoint is created, whereas a real push
        // registration gets its endpoint ARN from Amazon SNS.
        endpoint.addProperty("arn", "arn:aws:sns:us-east-1:000000000000:endpoint/GCM/eventapp/" + new java.math.BigInteger(1, bytes).toString(16));
        endpoints.add(endpoint);
        JsonObject out = new JsonObject();
        out.add("arn", endpoint.get("arn"));
        return ok(out).setResponseCode(201);
    }

    // ---------------------------------------------------------------- flows

    /** The flows of the host's conference: those with no conference_ids, and those naming it. */
    private MockResponse flows(Call c) {
        JsonArray flows = new JsonArray();
        for (JsonElement e : copy("flows")) {
            JsonElement only = e.getAsJsonObject().remove("conference_ids");
            if (only == null || only.getAsJsonArray().contains(new JsonPrimitive(id(c.conference)))) flows.add(e);
        }
        return ok(flows);
    }

    private MockResponse updateFlowProgress(Call c) {
        Map<String, String> form = c.form();
        long flowId = c.requiredLong(form, "flow_id");
        long stepId = c.requiredLong(form, "step_id");
        String completed = form.getOrDefault("completed", "false");
        if (!completed.equals("true") && !completed.equals("false")) throw new HttpError(422, "completed must be true or false");
        JsonObject flow = find("flows", f -> id(f) == flowId);
        if (flow == null) throw new HttpError(422, "Flow " + flowId + " not found");
        boolean stepInFlow = false;
        for (JsonElement s : flow.getAsJsonArray("steps")) stepInFlow |= id(s.getAsJsonObject()) == stepId;
        if (!stepInFlow) throw new HttpError(422, "Step " + stepId + " is not a step of flow " + flowId);

        JsonObject row = find("flow_progress", r -> r.get("user_id").getAsLong() == id(c.user) && r.get("flow_id").getAsLong() == flowId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", id(c.user));
            row.addProperty("flow_id", flowId);
            state.getAsJsonArray("flow_progress").add(row);
        }
        row.addProperty("step_id", stepId);
        row.addProperty("completed", Boolean.parseBoolean(completed));
        return ok(withoutUserId(row));
    }

    // ---------------------------------------------------------------- janrain

    private MockResponse linkAccount(Call c) {
        String token = c.form().get("token");
        String[] parts = token == null ? new String[0] : token.split("-", 3);
        JsonObject provider = parts.length == 3 && parts[0].equals("janrain") && !parts[2].isEmpty()
                ? find("janrain_providers", p -> parts[1].equals(str(p, "name"))) : null;
        if (provider == null) throw new HttpError(422, "Invalid Janrain token");
        long providerId = id(provider);
        JsonArray auths = state.getAsJsonArray("janrain_auths");
        removeIf(auths, a -> a.get("user_id").getAsLong() == id(c.user) && a.get("provider_id").getAsLong() == providerId);
        JsonObject auth = new JsonObject();
        auth.addProperty("user_id", id(c.user));
        auth.addProperty("provider_id", providerId);
        auth.addProperty("identifier", "https://" + parts[1] + ".example/profile/" + parts[2]);
        auth.addProperty("username", parts[2]);
        auths.add(auth);
        return ok(withoutUserId(auth));
    }

    /**
     * Copies the user's profile at the token's provider (seeded janrain_profiles, by provider and the
     * user's email) into the user: names, position and organization, and the bio (content).
     */
    private MockResponse importProfile(Call c) {
        String token = c.form().get("token");
        String[] parts = token == null ? new String[0] : token.split("-", 3);
        JsonObject provider = parts.length == 3 && parts[0].equals("janrain") && !parts[2].isEmpty()
                ? find("janrain_providers", p -> parts[1].equals(str(p, "name"))) : null;
        if (provider == null) throw new HttpError(422, "Invalid Janrain token");
        if (!provider.getAsJsonArray("enabled_actions").contains(new JsonPrimitive("JANRAIN_IMPORT_PROFILE"))) {
            throw new HttpError(422, str(provider, "descriptive_name") + " profiles cannot be imported");
        }
        // The profile comes from the seeded janrain_profiles rows, not from Janrain, so only
        // emails seeded there can import anything.
        JsonObject profile = find("janrain_profiles", p -> parts[1].equals(str(p, "provider"))
                && str(c.user, "email").equalsIgnoreCase(str(p, "email")));
        if (profile == null) throw new HttpError(404, "No " + str(provider, "descriptive_name") + " profile found for " + str(c.user, "email"));
        for (String field : new String[]{"first_name", "last_name", "content"}) {
            if (profile.has(field)) c.user.add(field, profile.get(field));
        }
        JsonObject employee = c.user.get("employee") instanceof JsonObject ? c.user.getAsJsonObject("employee") : new JsonObject();
        for (String field : new String[]{"position", "organization"}) {
            if (profile.has(field)) employee.add(field, profile.get(field));
        }
        c.user.add("employee", employee);
        return ok(userJson(c.user, c.conference));
    }

    private MockResponse unlinkAccount(Call c) {
        long providerId = c.longGroup(1);
        boolean removed = removeIf(state.getAsJsonArray("janrain_auths"),
                a -> a.get("user_id").getAsLong() == id(c.user) && a.get("provider_id").getAsLong() == providerId);
        if (!removed) throw new HttpError(404, "No linked account for provider " + providerId);
        return new MockResponse().setResponseCode(204);
    }

    // ---------------------------------------------------------------- users

    private MockResponse login(Call c) {
        Map<String, String> form = c.form();
        JsonObject user = userByEmail(form.get("email"));
        if (user == null || !str(user, "password").equals(form.get("password"))) {
            throw new HttpError(422, "Invalid email or password");
        }
        return withNewToken(user, c.conference, 200);
    }

    private MockResponse signUp(Call c) {
        Map<String, String> form = c.form();
        String email = form.getOrDefault("email", "").trim();
        String password = form.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "Email is invalid");
        if (userByEmail(email) != null) throw new HttpError(422, "Email has already been taken");
        if (password.length() < 6) throw new HttpError(422, "Password is too short (minimum is 6 characters)");
        if (form.getOrDefault("first_name", "").trim().isEmpty()) throw new HttpError(422, "First name can't be blank");
        if (form.getOrDefault("last_name", "").trim().isEmpty()) throw new HttpError(422, "Last name can't be blank");

        long id = nextId("users", "id");
        long iconId = nextIconId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("first_name", form.get("first_name").trim());
        user.addProperty("last_name", form.get("last_name").trim());
        user.addProperty("current_state", "active");
        user.add("phone", JsonNull.INSTANCE);
        user.add("content", JsonNull.INSTANCE);
        user.add("employee", JsonNull.INSTANCE);
        user.add("tags", new JsonArray());
        user.add("icon", icon(iconId));
        JsonArray memberships = new JsonArray();
        memberships.add(membership(id(c.conference), "attendee"));
        user.add("memberships", memberships);
        state.getAsJsonArray("users").add(user);
        // A new user starts the onboarding flow, and the recommendations after it.
        for (JsonObject flow : objects("flows")) {
            if (!"Onboarding".equals(str(flow, "name")) && !"Tag Recommendations".equals(str(flow, "name"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id);
            row.addProperty("flow_id", id(flow));
            row.addProperty("step_id", flow.get("start_step_id").getAsLong());
            row.addProperty("completed", false);
            state.getAsJsonArray("flow_progress").add(row);
        }
        return withNewToken(user, c.conference, 201);
    }

    private MockResponse withNewToken(JsonObject user, JsonObject conference, int code) {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        String token = "token-x" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        state.getAsJsonObject("tokens").addProperty(token, id(user));
        JsonObject json = userJson(user, conference);
        json.addProperty("token", token);
        return ok(json).setResponseCode(code).setHeader(AUTH_HEADER, token);
    }

    private MockResponse lookupByEmail(Call c) {
        String email = c.query("email");
        if (email == null || email.trim().isEmpty()) throw new HttpError(422, "Email can't be blank");
        JsonObject user = userByEmail(email.trim());
        JsonObject o = new JsonObject();
        o.addProperty("email", email.trim());
        o.add("phone", user == null ? JsonNull.INSTANCE : user.get("phone"));
        o.addProperty("active", user != null && "active".equals(str(user, "current_state")));
        o.addProperty("account_found", user != null);
        return ok(o);
    }

    private MockResponse resetPassword(Call c) {
        Map<String, String> form = c.form();
        JsonObject user = userByEmail(form.get("email"));
        if (user == null) throw new HttpError(404, "Email not found");
        // The request is only recorded in password_resets; unlike a real reset, no message is sent
        // to the user.
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", id(user));
        reset.addProperty("strategy", form.get("strategy"));
        reset.addProperty("requested_at", Instant.now().toString());
        state.getAsJsonArray("password_resets").add(reset);
        return new MockResponse().setResponseCode(204);
    }

    private MockResponse privacyAgree(Call c) {
        c.user.addProperty("privacy_agreed", true);
        return new MockResponse().setResponseCode(204);
    }

    private MockResponse updateUser(Call c) {
        JsonObject user = userById(c.longGroup(1));
        if (id(user) != id(c.user)) throw new HttpError(403, "You can only update your own profile");
        Map<String, String> form = c.form();
        if (form.containsKey("first_name") && form.get("first_name").trim().isEmpty()) throw new HttpError(422, "First name can't be blank");
        if (form.containsKey("last_name") && form.get("last_name").trim().isEmpty()) throw new HttpError(422, "Last name can't be blank");
        if (form.containsKey("email")) {
            String email = form.get("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "Email is invalid");
            JsonObject other = userByEmail(email);
            if (other != null && id(other) != id(user)) throw new HttpError(422, "Email has already been taken");
            user.addProperty("email", email);
        }
        if (form.containsKey("password")) {
            if (form.get("password").length() < 6) throw new HttpError(422, "Password is too short (minimum is 6 characters)");
            user.addProperty("password", form.get("password"));
        }
        if (form.containsKey("first_name")) user.addProperty("first_name", form.get("first_name").trim());
        if (form.containsKey("last_name")) user.addProperty("last_name", form.get("last_name").trim());
        if (form.containsKey("bio")) user.addProperty("content", form.get("bio"));
        if (form.containsKey("position") || form.containsKey("company")) {
            JsonObject employee = user.get("employee") instanceof JsonObject ? user.getAsJsonObject("employee") : new JsonObject();
            if (form.containsKey("position")) employee.addProperty("position", form.get("position"));
            if (form.containsKey("company")) employee.addProperty("organization", form.get("company"));
            user.add("employee", employee);
        }
        if (form.containsKey("tags")) {
            JsonArray tags = new JsonArray();
            for (String t : form.get("tags").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            user.add("tags", tags);
        }
        return ok(userJson(user, c.conference));
    }

    /**
     * Stores the recommendation tags the user chose at one level for one purpose at the host's
     * conference (user.recommendation_tags.<conference id>.<purpose>.<level>: tag ids); each must
     * be one of the conference's recommendation tags.
     */
    private MockResponse updateRecommendationTags(Call c) {
        Map<String, String> form = c.form();
        String level = form.get("level");
        String purpose = form.get("purpose");
        if (!"primary".equals(level) && !"secondary".equals(level)) throw new HttpError(422, "Level must be primary or secondary");
        if (!"describes".equals(purpose) && !"desires".equals(purpose)) throw new HttpError(422, "Purpose must be describes or desires");
        List<Long> offered = new ArrayList<>();
        for (JsonElement e : ofConference("account_tags", c, new JsonArray()).getAsJsonArray()) {
            if ("recommendation".equals(str(e.getAsJsonObject(), "purpose"))) offered.add(e.getAsJsonObject().get("tag_id").getAsLong());
        }
        JsonArray ids = new JsonArray();
        for (String t : form.getOrDefault("tag_ids", "").split(",")) {
            if (t.trim().isEmpty()) continue;
            long tagId = c.requiredLong(Map.of("tag_ids", t), "tag_ids");
            if (!offered.contains(tagId)) throw new HttpError(422, "Tag " + tagId + " is not a recommendation tag");
            if (!ids.contains(new JsonPrimitive(tagId))) ids.add(tagId);
        }
        if (ids.isEmpty()) throw new HttpError(422, "Select at least one tag");
        JsonObject byPurpose = child(child(child(c.user, "recommendation_tags"), String.valueOf(id(c.conference))), purpose);
        byPurpose.add(level, ids);
        return ok(userJson(c.user, c.conference));
    }

    private static JsonObject child(JsonObject parent, String key) {
        if (!(parent.get(key) instanceof JsonObject)) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    /** The conference's database, with the user_tags rows of the recommendation tags its users chose. */
    private MockResponse database(Call c) {
        JsonObject db = ofConference("databases", c, new JsonObject()).getAsJsonObject();
        JsonArray userTags = new JsonArray();
        for (JsonObject u : objects("users")) {
            JsonElement all = u.get("recommendation_tags");
            JsonElement chosen = all instanceof JsonObject ? all.getAsJsonObject().get(String.valueOf(id(c.conference))) : null;
            if (chosen == null) continue;
            for (Map.Entry<String, JsonElement> purpose : chosen.getAsJsonObject().entrySet()) {
                List<Long> seen = new ArrayList<>();
                for (Map.Entry<String, JsonElement> level : purpose.getValue().getAsJsonObject().entrySet()) {
                    for (JsonElement tagId : level.getValue().getAsJsonArray()) {
                        if (seen.contains(tagId.getAsLong())) continue;
                        seen.add(tagId.getAsLong());
                        JsonObject row = new JsonObject();
                        row.addProperty("user_id", id(u));
                        row.addProperty("tag_id", tagId.getAsLong());
                        row.addProperty("purpose", purpose.getKey());
                        userTags.add(row);
                    }
                }
            }
        }
        if (!userTags.isEmpty()) db.add("user_tags", userTags);
        return ok(db);
    }

    private MockResponse createIcon(Call c) {
        Map<String, String> form = c.form();
        Upload photo = c.files.get("photo");
        if (photo == null || photo.bytes.length == 0) throw new HttpError(422, "Photo can't be blank");
        if (!"user".equals(form.get("type"))) throw new HttpError(422, "Unsupported icon type: " + form.get("type"));
        long ownerId = c.requiredLong(form, "id");
        if (ownerId != id(c.user)) throw new HttpError(403, "You can only change your own photo");
        long iconId = nextIconId();
        uploads.put(iconId, new Upload(photo.bytes, photo.mime, ownerId));
        JsonObject icon = icon(iconId);
        c.user.add("icon", icon);
        JsonObject reply = icon.deepCopy();
        reply.addProperty("size", photo.bytes.length);
        reply.addProperty("mime_type", photo.mime);
        return ok(reply).setResponseCode(201);
    }

    private MockResponse iconImage(Call c) {
        Upload up = uploads.get(c.longGroup(1));
        return new MockResponse().setHeader("Content-Type", up == null ? "image/png" : up.mime)
                .setBody(new Buffer().write(up == null ? PLACEHOLDER_PNG : up.bytes));
    }

    // ---------------------------------------------------------------- meetings

    /**
     * The host conference's meeting locations that no other meeting holds from start to finish; the
     * location_id sent (the edited meeting's own) stays offered. Each with the accounts it is
     * assigned to.
     */
    private MockResponse availableFeatures(Call c) {
        Map<String, String> form = c.form();
        Instant start = parseInstant(form.get("start"));
        Instant finish = parseInstant(form.get("finish"));
        if (start == null || finish == null || !finish.isAfter(start)) throw new HttpError(422, "start and finish are required, start first");
        long own = form.containsKey("location_id") ? c.requiredLong(form, "location_id") : 0;
        JsonArray out = new JsonArray();
        for (JsonObject location : objects("locations")) {
            if (location.get("conference_id").getAsLong() != id(c.conference)) continue;
            boolean taken = false;
            for (JsonObject m : objects("meetings")) {
                taken |= m.get("location_id").getAsLong() == id(location)
                        && parseInstant(str(m, "start")).isBefore(finish) && parseInstant(str(m, "finish")).isAfter(start);
            }
            if (taken && id(location) != own) continue;
            JsonObject o = location.deepCopy();
            o.remove("conference_id");
            out.add(o);
        }
        return ok(out);
    }

    /**
     * The times (start, finish) of the host conference's meetings that any of the participants
     * takes part in, leaving out meeting_id and, with a date, other days.
     */
    private MockResponse scheduleAvailability(Call c) {
        Map<String, String> form = c.form();
        long meetingId = form.containsKey("meeting_id") ? c.requiredLong(form, "meeting_id") : 0;
        String day = form.containsKey("date") ? form.get("date").substring(0, Math.min(10, form.get("date").length())) : "";
        List<String> who = new ArrayList<>();
        for (int i = 0; form.containsKey("participants[" + i + "][id]"); i++) {
            who.add(form.get("participants[" + i + "][type]") + ":" + form.get("participants[" + i + "][id]"));
        }
        JsonArray busy = new JsonArray();
        for (JsonObject m : objects("meetings")) {
            if (id(m) == meetingId || m.get("conference_id").getAsLong() != id(c.conference) || !str(m, "start").startsWith(day)) continue;
            boolean takesPart = false;
            for (JsonElement p : m.getAsJsonArray("participants")) {
                takesPart |= who.contains(str(p.getAsJsonObject(), "type") + ":" + id(p.getAsJsonObject()));
            }
            if (!takesPart) continue;
            JsonObject slot = new JsonObject();
            slot.addProperty("start", str(m, "start"));
            slot.addProperty("finish", str(m, "finish"));
            busy.add(slot);
        }
        return ok(busy);
    }

    /** The user as the app's UserDTO reads it: no password, membership of the host's conference. */
    private JsonObject userJson(JsonObject user, JsonObject conference) {
        if (user == null) throw new HttpError(404, "User not found");
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("memberships");
        o.remove("phone");
        // The recommendation tags the user chose at this conference: purpose to level to tag ids.
        JsonElement chosen = child(o, "recommendation_tags").get(String.valueOf(id(conference)));
        o.add("recommendation_tags", chosen == null ? new JsonObject() : chosen);
        String role = role(user, id(conference));
        o.add("membership", role == null ? JsonNull.INSTANCE : membership(id(conference), role));
        return o;
    }

    private static JsonObject membership(long conferenceId, String role) {
        JsonObject m = new JsonObject();
        m.addProperty("conference_id", conferenceId);
        m.addProperty("role", role);
        return m;
    }

    private static String role(JsonObject user, long conferenceId) {
        if (user == null || !(user.get("memberships") instanceof JsonArray)) return null;
        for (JsonElement e : user.getAsJsonArray("memberships")) {
            if (e.getAsJsonObject().get("conference_id").getAsLong() == conferenceId) return str(e.getAsJsonObject(), "role");
        }
        return null;
    }

    private JsonObject icon(long iconId) {
        JsonObject icon = new JsonObject();
        icon.addProperty("id", iconId);
        icon.addProperty("uri", rootUrl() + "/icons/" + iconId + "/{icon_type}.png");
        return icon;
    }

    private long nextIconId() {
        long max = 0;
        for (JsonObject u : objects("users")) max = Math.max(max, u.getAsJsonObject("icon").get("id").getAsLong());
        for (JsonObject c : objects("conferences")) max = Math.max(max, c.getAsJsonObject("icon").get("id").getAsLong());
        for (long id : uploads.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    private JsonObject userByEmail(String email) {
        return email == null ? null : find("users", u -> email.trim().equalsIgnoreCase(str(u, "email")));
    }

    private JsonObject userById(long id) {
        JsonObject u = find("users", o -> id(o) == id);
        if (u == null) throw new HttpError(404, "User not found");
        return u;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static MockResponse ok(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    /** The message is the whole body, as the app shows it. */
    private static MockResponse error(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(message);
    }

    private JsonArray copy(String key) {
        return state.getAsJsonArray(key).deepCopy();
    }

    private List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String key, java.util.function.Predicate<JsonObject> test) {
        for (JsonObject o : objects(key)) if (test.test(o)) return o;
        return null;
    }

    private JsonArray rowsOf(String key, long userId) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(key)) if (o.get("user_id").getAsLong() == userId) out.add(withoutUserId(o));
        return out;
    }

    private static JsonObject withoutUserId(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("user_id");
        return o;
    }

    private static boolean removeIf(JsonArray array, java.util.function.Predicate<JsonObject> test) {
        for (int i = 0; i < array.size(); i++) {
            if (test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    private long nextId(String key, String field) {
        long max = 0;
        for (JsonObject o : objects(key)) max = Math.max(max, o.get(field).getAsLong());
        return max + 1;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive && e.getAsBoolean();
    }

    // ---------------------------------------------------------------- request parsing

    private interface Handler {
        MockResponse handle(Call c) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean open, Handler handler) {
    }

    private record Failure(String method, String path, int code, String body) {
    }

    private record Upload(byte[] bytes, String mime, long userId) {
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path match, host conference, token user, query and (lazily) form fields. */
    private static final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final Matcher m;
        final JsonObject conference;
        final JsonObject user;
        final Map<String, Upload> files = new LinkedHashMap<>();
        private Map<String, String> form;

        Call(RecordedRequest request, HttpUrl url, Matcher m, JsonObject conference, JsonObject user) {
            this.request = request;
            this.url = url;
            this.m = m;
            this.conference = conference;
            this.user = user;
        }

        String query(String name) {
            return url == null ? null : url.queryParameter(name);
        }

        long longGroup(int group) {
            return Long.parseLong(m.group(group));
        }

        long requiredLong(Map<String, String> fields, String name) {
            try {
                return Long.parseLong(fields.get(name).trim());
            } catch (RuntimeException e) {
                throw new HttpError(422, name + " is missing or not a number");
            }
        }

        /** Form fields of an x-www-form-urlencoded or multipart/form-data body (last value wins). */
        Map<String, String> form() {
            if (form != null) return form;
            form = new LinkedHashMap<>();
            byte[] body = request.getBody().clone().readByteArray();
            String type = request.getHeader("Content-Type") == null ? "" : request.getHeader("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (type.startsWith("multipart/") && boundary.find()) {
                parseMultipart(body, boundary.group(1));
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return form;
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
            byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
                start += 2; // CRLF after the delimiter
                int headersEnd = indexOf(body, headerEnd, start);
                int end = indexOf(body, nextDelimiter, start);
                if (headersEnd < 0 || end < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, Math.min(headersEnd + 4, end), end);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher mime = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
                if (name.find()) {
                    if (headers.contains("filename=")) {
                        files.put(name.group(1), new Upload(content, mime.find() ? mime.group(1) : "application/octet-stream", 0));
                    } else {
                        form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = end + 2;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
