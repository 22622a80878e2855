/*
 * Stand-in for the app's REST backends: the Keycloak-style sign-in service (auth), the user registry
 * (reg), the b2b and b2c APIs and the documents API that api/*.kt call at the base URLs of
 * app/di3/ServiceDefinitions. A stand-in, no network gear behind it: it keeps in memory what the app
 * posts (users, tracking, orders, allocations, certifications, tasks) and answers reads from that,
 * echoing the ids it is given; a task or check it starts reports finished after a few polls.
 * Sign-in takes any user with a non-empty password; tokens are unsigned JWTs ("alg":"none") built
 * from the user name given. Errors come in the bodies app/net/ErrorMapper reads.
 *
 * Start: java backend.BackendServer [port] (default 8089, bound to 127.0.0.1), and run the app with
 * -Dmagictool.backend.url=http://127.0.0.1:8089 (read in app/di3/ApiFactory).
 *
 * Lists that nothing in the app posts start empty. -Dmagictool.backend.seed=FILE names a JSON
 * object that fills them: "screen-items" and "b2b-screen-items" (certification steps),
 * "scripts-router", "erb", "circuits" (lists); "cities" (uf -> names), "orders" (user name -> the
 * technician's order), "availability" (activityId -> free resources), "allocations" (activityId ->
 * present allocation, as EtaResponse), "olt-alarms" (sncliente -> alarm), "facilities" (id ->
 * facility), "failed-tasks" (id_fibra values whose tasks end FAILED), "iat" (ID Vantive -> the B2B
 * order's circuit: client, link, GPON, PRAPS), "swt" (ID Vantive -> the order's switch data).
 * While -Dmagictool.backend.minClientVersion is set, the APIs answer UPGRADE_REQUIRED to an older
 * Client-Version.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String SEED_PROPERTY = "magictool.backend.seed";
    public static final String MIN_VERSION_PROPERTY = "magictool.backend.minClientVersion";
    private static final long ACCESS_SECONDS = 1800;
    private static final long REFRESH_SECONDS = 28800;
    /** A task or check result reports finished from this poll on. */
    private static final int POLLS_TO_FINISH = 3;
    private static final List<String> ROLES = List.of("mobile-b2b-tecnico", "mobile-b2c-tecnico");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** The inventory's resource characteristics and the EtaResponse fields that report them. */
    private static final Map<String, String> ETA_FIELDS = Map.of("TERMINAL_BOX_TYPE", "tmf639_ext_physical_category",
            "TERMINAL_BOX_NAME", "tmf639_ext_physical_name", "CABLE_ID", "tmf639_ext_cable_cable_id",
            "CABINET_NAME", "tmf639_ext_cabinet_ard", "FIBER_CABLE", "tmf639_ext_cable_fiber_in",
            "SPLITTER_FIRST_LEVEL_ID", "tmf639_ext_sp_name", "SPLITTER_SECOND_LEVEL_ID", "tmf639_ext_ss_name",
            "LATERAL_CABLE", "tmf639_ext_ss_fiber_cable");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Object> seed;
    /** Everything the app posted, by collection name, then by id. Guarded by this. */
    private final Map<String, Map<String, Object>> kept = new HashMap<>();
    private final Map<String, Integer> polls = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private int sequence;

    private BackendServer(int port) throws IOException {
        String seedFile = System.getProperty(SEED_PROPERTY);
        seed = seedFile == null || seedFile.isEmpty() ? new HashMap<>()
                : asMap(Json.parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** What the app posted to one collection (e.g. "certiplight"), by id, for a run or test to see. */
    public synchronized Map<String, Object> received(String collection) {
        return new LinkedHashMap<>(kept(collection));
    }

    /** The value for magictool.backend.url, e.g. http://127.0.0.1:8089 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at " + backend.url());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (this) {
                reply = route(call);
            }
        } catch (Refusal refusal) {
            reply = refusal.reply;
        } catch (RuntimeException e) {
            reply = error(500, "INTERNAL_ERROR", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.location() != null) exchange.getResponseHeaders().set("Location", reply.location());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(Call c) {
        // auth: Keycloak realm at /realms/{realm}/
        if (c.on("POST", "realms/*/protocol/openid-connect/token")) return token(c);
        if (c.on("POST", "realms/*/protocol/openid-connect/logout")) return logout(c);
        if (c.on("*", "realms/*/auth") || c.on("*", "realms/*/protocol/openid-connect/auth")) return loginPage(c);
        // documents API: a PDF by @Url
        if (c.method.equals("GET") && c.path.toLowerCase(Locale.ROOT).endsWith(".pdf")) return pdf(c.path);
        String version = c.header("Client-Version");
        if (older(version, System.getProperty(MIN_VERSION_PROPERTY))) {
            return error(426, "UPGRADE_REQUIRED", "A versão " + version + " do aplicativo não é mais aceita. Atualize o aplicativo.");
        }
        // reg: /api/auth/v1/
        if (c.on("POST", "api/auth/v1/users")) return createUser(c);
        if (c.on("GET", "api/auth/v1/cities")) return cities(c);
        if (c.on("GET", "api/auth/v1/users/migration")) return migrationStatus(c);
        if (c.on("PUT", "api/auth/v1/users/migration")) return migrate(c);
        if (c.on("POST", "api/auth/v1/password/reset")) return resetPassword(c);

        String user = c.user();
        if (user == null) return error(401, "UNAUTHORIZED", "Token ausente, inválido ou expirado");
        if (c.on("GET", "api/auth/v1/users/current")) return ok(currentUser(user));
        if (c.on("PUT", "api/auth/v1/users/current")) return updateCurrentUser(c, user);
        // documents API: /api/app/v1/ and /api/sys/v3/documents
        if (c.on("PUT", "api/app/v1/users")) return keep("devices", user, c.json(), 200);
        if (c.on("POST", "api/sys/v3/documents/*/readings")) return keep("readings", c.arg(0) + "/" + user, c.json(), 201);
        if (c.on("POST", "api/app/v1/cert/wifi")) return keep("wifi-certifications", newId(), c.json(), 201);
        // b2b: /api/
        if (c.on("GET", "api/sys/v1/iat/erb")) return erbList(c);
        if (c.on("GET", "api/sys/v1/iat/erb/*")) return erb(c.arg(0));
        if (c.on("GET", "api/sys/v1/iat/lp/result/*")) return result(c.arg(0));
        if (c.on("GET", "api/sys/v1/iat/lp/router/*") || c.on("GET", "api/sys/v1/iat/*/*")) return iatRead(c);
        if (c.on("POST", "api/sys/v1/iat/tbs/associate-hgu")) return associateHgu(c);
        if (c.method.equals("POST") && c.path.startsWith("/api/sys/v1/iat/")
                && (c.path.endsWith("/check") || c.path.endsWith("/config"))) return iatPost(c);
        if (c.on("GET", "api/app/v1/swt/*")) return swt(c.arg(0));
        if (c.on("GET", "api/sys/v1/tracking/*/list")) return trackingList(c.arg(0), user);
        if (c.on("GET", "api/sys/v1/tracking/*/*")) return trackingDetail(c.arg(0), c.arg(1));
        if (c.on("POST", "api/sys/v1/tracking/*") || c.on("PUT", "api/sys/v1/tracking/*")) return tracking(c, user);
        if (c.on("GET", "api/sys/v1/hpsd/result/*")) return result(c.arg(0));
        if (c.on("GET", "api/sys/v1/hpsd/tmf-638/facilities/*")) return facilities(c.arg(0));
        if (c.on("POST", "api/sys/v1/hpsd/tmf-641")) return tmf641(c);
        if (c.on("GET", "api/app/v1/scripts-router")) return routerScripts(c);
        if (c.on("GET", "api/app/v1/vivo2/circuits")) return circuits(c);
        if (c.on("GET", "api/sys/v1/order")) return ok(obj("data", asMap(seed.get("orders")).get(user)));
        if (c.on("GET", "api/sys/v1/certifications/screen-items")) return b2bSteps(c);
        if (c.on("POST", "api/sys/v1/certifications/certificate/*")) return b2bCertificate(c);
        if (c.on("GET", "api/sys/v1/certifications/results/*")) return b2bCertResult(c.arg(0));
        if (c.on("GET", "api/sys/v1/certifications/render/*")) return b2bCertRender(c.arg(0));
        if (c.on("POST", "api/sys/v1/order/*/done-certification")) return certificationDone(c.arg(0));
        if (c.on("POST", "api/app/v1/mobile/certiplight/new")) return certiplight(c);
        // b2c: /api/sys/v3/
        if (c.on("POST", "api/sys/v3/certifications/services/carga-psa")) return psaLoad(c);
        if (c.on("POST", "api/sys/v3/certifications/services/fxs") || c.on("POST", "api/sys/v3/certifications/services/iptv")) {
            return resend(c);
        }
        if (c.on("GET", "api/sys/v3/certifications/screen-items")) return ok(asList(seed.get("screen-items")));
        if (c.on("POST", "api/sys/v3/certifications/certificate/*")) return certificate(c);
        if (c.on("POST", "api/sys/v3/certifications/results")) return certificationResults(c);
        if (c.on("POST", "api/sys/v3/ont/associate-device")) return ont(c, true);
        if (c.on("POST", "api/sys/v3/ont/clear-equipment")) return ont(c, false);
        if (c.on("GET", "api/sys/v3/tasks/*")) return task(c.arg(0));
        if (c.on("GET", "api/sys/v3/resource-management/availability-check")) return availability(c);
        if (c.on("GET", "api/sys/v3/resource-management/allocation/resource")) return allocationResource(c);
        if (c.on("POST", "api/sys/v3/resource-management/allocation/config-equip")) return allocationConfig(c);
        if (c.on("PATCH", "api/sys/v3/resource-management/allocation/*")) return allocation(c);
        if (c.on("POST", "api/sys/v3/olt/checklist-vlan")) return checklistVlan(c);
        if (c.on("GET", "api/sys/v3/olt/alarm")) return oltAlarm(c);
        return error(404, "NOT_FOUND", "Recurso não encontrado: " + c.method + " " + c.path);
    }

    /** True when both are given and the dotted version is below the minimum. */
    private static boolean older(String version, String minimum) {
        if (version == null || minimum == null) return false;
        String[] given = version.split("\\."), least = minimum.split("\\.");
        for (int i = 0; i < Math.max(given.length, least.length); i++) {
            int a = i < given.length ? Integer.parseInt(given[i]) : 0, b = i < least.length ? Integer.parseInt(least[i]) : 0;
            if (a != b) return a < b;
        }
        return false;
    }

    // ---------------------------------------------------------------- auth (Keycloak stand-in)

    private Reply token(Call c) {
        Map<String, String> form = c.form();
        String clientId = form.getOrDefault("client_id", "");
        if (clientId.isEmpty()) return keycloakError(401, "Cliente inválido");
        String user;
        switch (form.getOrDefault("grant_type", "")) {
            case "password":
                user = form.getOrDefault("username", "").trim();
                if (user.isEmpty() || form.getOrDefault("password", "").isEmpty()) {
                    return keycloakError(401, "Usuário ou senha inválidos");
                }
                break;
            case "authorization_code":
                String[] issued = codes.remove(form.getOrDefault("code", ""));
                if (issued == null || !issued[1].equals(form.getOrDefault("redirect_uri", ""))) {
                    return keycloakError(400, "Código de autorização inválido");
                }
                user = issued[0];
                break;
            case "refresh_token":
                String refreshToken = form.getOrDefault("refresh_token", "");
                Map<String, Object> claims = claims(refreshToken);
                if (claims == null || !"Refresh".equals(claims.get("typ")) || revoked.contains(refreshToken)) {
                    return keycloakError(400, "Token is not active");
                }
                user = (String) claims.get("preferred_username");
                break;
            case "client_credentials":
                user = "service-account-" + clientId;
                break;
            default:
                return keycloakError(400, "Tipo de concessão não suportado");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> access = obj("exp", now + ACCESS_SECONDS, "iat", now, "jti", UUID.randomUUID().toString(),
                "typ", "Bearer", "azp", clientId);
        access.putAll(userClaims(user));
        Map<String, Object> refresh = obj("exp", now + REFRESH_SECONDS, "iat", now, "jti", UUID.randomUUID().toString(),
                "typ", "Refresh", "azp", clientId, "sub", access.get("sub"), "preferred_username", user);
        return ok(obj("access_token", jwt(access), "expires_in", ACCESS_SECONDS, "refresh_expires_in", REFRESH_SECONDS,
                "refresh_token", jwt(refresh), "token_type", "Bearer"));
    }

    private Reply logout(Call c) {
        String refreshToken = c.form().getOrDefault("refresh_token", "");
        Map<String, Object> claims = claims(refreshToken);
        if (claims == null || !"Refresh".equals(claims.get("typ")) || !revoked.add(refreshToken)) {
            return keycloakError(400, "Invalid refresh token");
        }
        return new Reply(204, "application/json", new byte[0]);
    }

    /** The claims the app decodes (KeyCloakUserModel), from the user name and what reg keeps of it. */
    private Map<String, Object> userClaims(String user) {
        Map<String, Object> registered = asMap(kept("users").get(user));
        Map<String, Object> attributes = asMap(registered.get("attributes"));
        String[] parts = user.contains("@") ? new String[] {user.substring(0, user.indexOf('@'))} : user.split("[._ ]+");
        StringBuilder family = new StringBuilder();
        for (int i = 1; i < parts.length; i++) family.append(i > 1 ? " " : "").append(capitalized(parts[i]));
        String given = str(registered, "firstName") != null ? str(registered, "firstName") : capitalized(parts[0]);
        String surname = str(registered, "lastName") != null ? str(registered, "lastName") : family.toString();
        Map<String, Object> claims = obj("sub", UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString(),
                "preferred_username", user, "name", (given + " " + surname).trim(), "given_name", given,
                "family_name", surname, "email", str(registered, "email") != null ? str(registered, "email")
                        : user.contains("@") ? user : null);
        for (String name : new String[] {"perfil", "segmento", "regional"}) {
            List<Object> values = asList(attributes.get(name));
            if (!values.isEmpty()) claims.put(name, values.get(0));
        }
        claims.put("realm_access", obj("roles", ROLES));
        return claims;
    }

    private static String capitalized(String part) {
        return part.isEmpty() ? part : part.substring(0, 1).toUpperCase(Locale.ROOT) + part.substring(1);
    }

    /**
     * Header and payload are written in ASCII without '>', '?', '~' (Json escapes them), so their
     * base64 has neither '-'/'_' nor '+'/'/' and reads alike with either alphabet.
     */
    private static String jwt(Map<String, Object> payload) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.US_ASCII)) + "."
                + encoder.encodeToString(Json.write(payload).getBytes(StandardCharsets.US_ASCII)) + ".";
    }

    /** The payload of a token this server issued and that has not expired; null otherwise. */
    private static Map<String, Object> claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            Map<String, Object> claims = asMap(Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)));
            Object exp = claims.get("exp");
            boolean live = exp instanceof Number && ((Number) exp).longValue() > System.currentTimeMillis() / 1000;
            return live && claims.get("preferred_username") instanceof String ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The realm's browser sign-in for the authorization-code flow: a form, then a redirect with a code. */
    private Reply loginPage(Call c) {
        Map<String, String> in = c.method.equals("POST") ? c.form() : c.query;
        String redirect = in.getOrDefault("redirect_uri", "");
        String state = in.getOrDefault("state", "");
        String user = in.getOrDefault("username", "").trim();
        if (c.method.equals("POST") && !user.isEmpty() && !in.getOrDefault("password", "").isEmpty() && !redirect.isEmpty()) {
            String code = UUID.randomUUID().toString();
            codes.put(code, new String[] {user, redirect});
            return new Reply(302, "text/plain", new byte[0], redirect + (redirect.contains("?") ? "&" : "?")
                    + "code=" + encode(code) + (state.isEmpty() ? "" : "&state=" + encode(state)));
        }
        String message = c.method.equals("POST") ? "<p>Usuário ou senha inválidos</p>" : "";
        String html = "<!DOCTYPE html><html><body><form method=\"post\">" + message
                + "<input name=\"username\" value=\"" + html(user) + "\" placeholder=\"Usuário\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Senha\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + html(redirect) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + html(state) + "\">"
                + "<button type=\"submit\">Entrar</button></form></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- reg

    private Reply createUser(Call c) {
        if (c.header("Authorization") == null) return error(401, "UNAUTHORIZED", "Token ausente");
        Map<String, Object> body = c.json();
        String username = need(body, "username");
        if (kept("users").containsKey(username)) return error(409, "USER_EXISTS", "Usuário " + username + " já cadastrado");
        body.put("id", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString());
        kept("users").put(username, body);
        kept("migration").put(username, true);
        return json(201, obj());
    }

    private Map<String, Object> currentUser(String user) {
        Map<String, Object> found = new LinkedHashMap<>(asMap(kept("users").get(user)));
        if (found.isEmpty()) {
            Map<String, Object> claims = userClaims(user);
            found = obj("firstName", claims.get("given_name"), "lastName", claims.get("family_name"), "username", user,
                    "email", claims.get("email"), "id", claims.get("sub"), "attributes", obj());
        }
        found.remove("password");
        return found;
    }

    private Reply updateCurrentUser(Call c, String user) {
        Map<String, Object> updated = currentUser(user);
        for (Map.Entry<String, Object> e : c.json().entrySet()) {
            if (e.getValue() != null) updated.put(e.getKey(), e.getValue());
        }
        updated.put("username", user);
        kept("users").put(user, updated);
        return ok(obj());
    }

    private Reply cities(Call c) {
        if (c.header("Authorization") == null) return error(401, "UNAUTHORIZED", "Token ausente");
        String uf = c.query.getOrDefault("uf", "");
        String name = c.query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        Set<Object> names = new java.util.TreeSet<>();
        names.addAll(asList(asMap(seed.get("cities")).get(uf)));
        for (Object u : kept("users").values()) {
            Map<String, Object> attributes = asMap(asMap(u).get("attributes"));
            if (asList(attributes.get("uf")).contains(uf)) names.addAll(asList(attributes.get("cidade")));
        }
        List<Object> found = new ArrayList<>();
        for (Object city : names) if (String.valueOf(city).toLowerCase(Locale.ROOT).contains(name)) found.add(city);
        return ok(found);
    }

    private Reply migrationStatus(Call c) {
        if (c.header("Authorization") == null) return error(401, "UNAUTHORIZED", "Token ausente");
        String username = c.query.getOrDefault("username", "");
        if (username.isEmpty()) return error(400, "BAD_REQUEST", "username é obrigatório");
        return ok(obj("password_updated", kept("migration").getOrDefault(username, true)));
    }

    private Reply migrate(Call c) {
        Map<String, Object> body = c.json();
        String password = need(body, "newPassword");
        if (!password.equals(str(body, "newPasswordConfirmation"))) {
            return error(400, "PASSWORD_MISMATCH", "A confirmação não confere com a nova senha");
        }
        String user = c.user();
        for (Map.Entry<String, Object> e : kept("users").entrySet()) {
            String email = str(body, "email");
            if (user == null && email != null && email.equalsIgnoreCase(str(asMap(e.getValue()), "email"))) user = e.getKey();
        }
        if (user != null) kept("migration").put(user, true);
        return ok(obj("password_updated", true));
    }

    private Reply resetPassword(Call c) {
        String username = need(c.json(), "username");
        kept("migration").put(username, false);
        return ok(obj());
    }

    // ---------------------------------------------------------------- b2b

    /** The circuit (EvbeTorDataModel) kept under the id; on first read the seed's, else made from the id. */
    private Reply iatRead(Call c) {
        if (c.args.size() == 2 && !List.of("lp", "programming", "configuration", "swt", "olt").contains(c.arg(0))) {
            return error(404, "NOT_FOUND", "Recurso não encontrado: " + c.path);
        }
        String id = c.arg(c.args.size() - 1);
        Map<String, Object> circuit = asMap(kept("iat").get(id));
        if (circuit.isEmpty()) circuit = new LinkedHashMap<>(asMap(asMap(seed.get("iat")).get(id)));
        if (circuit.isEmpty()) {
            if ("false".equals(c.query.get("create"))) return error(404, "NOT_FOUND", "LP " + id + " não encontrada");
            circuit = obj("idVantive", id);
        }
        kept("iat").put(id, circuit);
        return ok(obj("actualDate", now(), "errors", null, "data", circuit));
    }

    /** The check and config posts: keep the circuit and start a result that finishes after a few polls. */
    private Reply iatPost(Call c) {
        Map<String, Object> body = c.json();
        String id = need(body, "idVantive");
        Map<String, Object> circuit = asMap(kept("iat").get(id));
        for (Map.Entry<String, Object> e : body.entrySet()) if (e.getValue() != null) circuit.put(e.getKey(), e.getValue());
        String resultId = str(body, "id_result") != null && !str(body, "id_result").isEmpty() ? str(body, "id_result") : newId();
        circuit.put("id_result", resultId);
        kept("iat").put(id, circuit);
        String label = c.path.substring("/api/sys/v1/iat/".length());
        kept("results").put(resultId, obj("idResult", resultId, "idVantive", intOrNull(id), "headerDescription", label,
                "startDate", now(), "idStatusResult", 0, "messageResult", "Em andamento", "results", new ArrayList<>()));
        polls.put(resultId, 0);
        return ok(obj("actualDate", now(), "errors", null, "data", circuit));
    }

    /** OrderResultResponseModel: a result the app posted with a tracking task, or one a check started. */
    private Reply result(String id) {
        Map<String, Object> result = asMap(kept("results").get(id));
        if (result.isEmpty()) return error(404, "NOT_FOUND", "Resultado " + id + " não encontrado");
        if (polls.containsKey(id) && polls.merge(id, 1, Integer::sum) >= POLLS_TO_FINISH
                && Integer.valueOf(0).equals(result.get("idStatusResult"))) {
            result.put("idStatusResult", 1);
            result.put("messageResult", "Concluído");
            result.put("endDate", now());
        }
        return dated(result);
    }

    /** SWTGeralData: the switch data seeded under the ID Vantive ("swt"), over its id and the order's client. */
    private Reply swt(String id) {
        Map<String, Object> swt = obj("id", id, "cliente", asMap(kept("iat").get(id)).get("cliente"));
        swt.putAll(asMap(asMap(seed.get("swt")).get(id)));
        return dated(swt);
    }

    private Reply erb(String nodeAddress) {
        List<Object> found = new ArrayList<>();
        for (Object node : asList(seed.get("erb"))) if (nodeAddress.equalsIgnoreCase(erbAddress(node))) found.add(node);
        return dated(obj("data", found));
    }

    /** The one filter the app sends: LOWER(doc.nodeAddress) like LOWER('%text%'); sorted by node address. */
    private Reply erbList(Call c) {
        String filter = c.query.getOrDefault("aqlFilter", "");
        int start = filter.indexOf("'%");
        int end = filter.lastIndexOf("%'");
        String text = start >= 0 && end > start ? filter.substring(start + 2, end).replace("\\'", "'").replace("\\\\", "\\") : "";
        List<Object> found = new ArrayList<>();
        for (Object node : asList(seed.get("erb"))) {
            if (erbAddress(node).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) found.add(node);
        }
        found.sort((a, b) -> erbAddress(a).compareTo(erbAddress(b)));
        return dated(obj("data", found));
    }

    private static String erbAddress(Object node) {
        String address = str(asMap(node), "nodeAddress");
        if (address == null) address = str(asMap(asMap(node).get("attributes")), "nodeAddress");
        return address == null ? "" : address;
    }

    /**
     * POST and PUT tracking/{type}: the order kept under its id_vantive (an empty one is absent), else its
     * designador; an id sent that names no kept order but is the designador of one is that order (its
     * id_vantive stays as kept). Tasks merged.
     */
    private Reply tracking(Call c, String user) {
        String type = c.arg(0);
        Map<String, Object> body = c.json();
        String idVantive = str(body, "id_vantive") == null || str(body, "id_vantive").isEmpty() ? null : str(body, "id_vantive");
        String id = idVantive != null ? idVantive : str(body, "designador");
        if (id == null || id.isEmpty()) {
            if (c.method.equals("PUT")) return error(400, "BAD_REQUEST", "id_vantive ou designador é obrigatório");
            id = newId();
        }
        Map<String, Object> order = asMap(kept("tracking").get(type + "/" + id));
        boolean byDesignador = false;
        for (Object other : kept("tracking").values()) {
            if (order.isEmpty() && type.equals(asMap(other).get("event")) && id.equals(asMap(other).get("designador"))) {
                order = asMap(other);
                byDesignador = true;
            }
        }
        if (order.isEmpty()) {
            if (c.method.equals("PUT")) return error(404, "NOT_FOUND", "Ordem " + id + " não encontrada");
            order = obj("_id", id, "created_at", now(), "event", type, "username", user, "product", "", "status",
                    "IN PROGRESS", "tasks", new ArrayList<>());
            kept("tracking").put(type + "/" + id, order);
        }
        if (idVantive != null && !byDesignador) order.put("id_vantive", intOrNull(idVantive));
        for (String field : new String[] {"designador", "product", "status"}) {
            if (body.get(field) != null) order.put(field, body.get(field));
        }
        List<Object> tasks = asList(order.get("tasks"));
        for (Object sent : asList(body.get("tasks"))) mergeTask(tasks, asMap(sent), user);
        order.put("updated_at", now());
        return dated(order);
    }

    /** A request Task becomes an OrderDetailConfigResult; its result is kept for hpsd/lp result reads. */
    private void mergeTask(List<Object> tasks, Map<String, Object> sent, String user) {
        String resultId = str(sent, "id_result");
        String taskType = str(sent, "taskType");
        Map<String, Object> task = null;
        for (Object t : tasks) {
            Map<String, Object> old = asMap(t);
            boolean sameType = taskType != null && taskType.equals(old.get("taskType"));
            if (resultId != null ? resultId.equals(old.get("id_result")) && (taskType == null || sameType) : sameType) task = old;
        }
        if (task == null) {
            task = obj("id_result", resultId != null ? resultId : newId(), "created_at", now(), "source", "mobile");
            tasks.add(task);
        }
        for (String field : new String[] {"status", "description", "taskType"}) {
            if (sent.get(field) != null) task.put(field, sent.get(field));
        }
        task.put("action", str(sent, "subtask") != null ? str(sent, "subtask") : task.get("taskType"));
        task.put("username", user);
        task.put("updated_at", now());
        if (sent.get("result") != null) {
            Map<String, Object> result = new LinkedHashMap<>(asMap(sent.get("result")));
            result.put("idResult", task.get("id_result"));
            result.put("idVantive", intOrNull(str(result, "idVantive")));
            task.put("result", result);
            kept("results").put((String) task.get("id_result"), result);
        }
    }

    private Reply trackingList(String type, String user) {
        List<Object> orders = new ArrayList<>();
        for (Map.Entry<String, Object> e : kept("tracking").entrySet()) {
            if (e.getKey().startsWith(type + "/") && user.equals(asMap(e.getValue()).get("username"))) orders.add(e.getValue());
        }
        orders.sort((a, b) -> String.valueOf(asMap(b).get("updated_at")).compareTo(String.valueOf(asMap(a).get("updated_at"))));
        return dated(orders);
    }

    private Reply trackingDetail(String type, String id) {
        Object order = kept("tracking").get(type + "/" + id);
        if (order == null) return error(404, "NOT_FOUND", "Ordem " + id + " não encontrada");
        return dated(order);
    }

    private Reply tmf641(Call c) {
        Map<String, Object> body = c.json();
        String id = need(asMap(body.get("service")), "id");
        kept("tmf641").put(id, body);
        return ok(obj("data", obj("payload", obj("state", "acknowledged"))));
    }

    private Reply facilities(String id) {
        Object facility = asMap(seed.get("facilities")).get(id);
        if (facility != null && kept("tmf641").containsKey(id)) {
            // A manoeuvre posted for this designator: the facility reports the order's state.
            facility = new LinkedHashMap<>(asMap(facility));
            asMap(facility).put("state", "acknowledged");
        } else if (facility == null) {
            Map<String, Object> service = asMap(asMap(kept("tmf641").get(id)).get("service"));
            facility = obj("id", id, "category", service.get("category"),
                    "state", service.isEmpty() ? null : "acknowledged");
        }
        return ok(obj("data", facility));
    }

    private Reply routerScripts(Call c) {
        List<Object> found = new ArrayList<>();
        for (Object script : asList(seed.get("scripts-router"))) {
            boolean matches = true;
            for (String field : new String[] {"model", "product", "type", "vendor"}) {
                String wanted = c.query.getOrDefault(field, "");
                matches &= wanted.isEmpty() || wanted.equalsIgnoreCase(str(asMap(script), field));
            }
            if (matches) found.add(script);
        }
        return ok(found);
    }

    private Reply circuits(Call c) {
        String idVantive = c.query.getOrDefault("id_vantive", "");
        String designador = c.query.getOrDefault("designador", "");
        List<Object> found = new ArrayList<>();
        for (Object circuit : asList(seed.get("circuits"))) {
            Map<String, Object> item = asMap(circuit);
            if (idVantive.equals(str(item, "id_vantive")) || !designador.isEmpty() && designador.equals(str(item, "designador"))) found.add(item);
        }
        if (found.isEmpty()) {
            found.add(obj("id_vantive", idVantive, "designador", designador, "os_tbs", c.query.get("os_tbs"),
                    "cliente", asMap(kept("iat").get(idVantive)).get("cliente")));
        }
        return dated(found);
    }

    /** The first serial given for a circuit is kept; a later one matches it or is reported. */
    private Reply associateHgu(Call c) {
        Map<String, Object> body = c.json();
        String serial = need(body, "serialGpon");
        String id = need(body, "idVantive");
        String known = (String) kept("hgu").putIfAbsent(id, serial);
        boolean match = known == null || known.equalsIgnoreCase(serial);
        return dated(obj("Product", asMap(kept("iat").get(id)).get("product"),
                "accessInventory", null, "match", match, "unmatch_items", match ? List.of() : List.of("serialGpon")));
    }

    private Reply b2bSteps(Call c) {
        List<Object> found = new ArrayList<>();
        for (Object step : asList(seed.get("b2b-screen-items"))) {
            Map<String, Object> item = asMap(step);
            if ((item.get("acesso") == null || item.get("acesso").equals(c.query.get("acesso")))
                    && (item.get("produto") == null || item.get("produto").equals(c.query.get("produto")))) found.add(step);
        }
        return dated(found);
    }

    private Reply b2bCertificate(Call c) {
        need(c.json(), "ordem");
        String processId = c.query.getOrDefault("processId", "");
        if (processId.isEmpty()) processId = newId();
        Map<String, Object> step = obj("id", intOrNull(c.arg(0)), "process_id", processId, "status", "PASSED",
                "actions", new ArrayList<>());
        keepStep(processId, step);
        return ok(obj("data", step));
    }

    private void keepStep(String processId, Map<String, Object> step) {
        List<Object> steps = asList(kept("certifications").computeIfAbsent(processId, k -> new ArrayList<>()));
        steps.removeIf(s -> step.get("id") != null && step.get("id").equals(asMap(s).get("id")));
        steps.add(step);
    }

    private Reply b2bCertResult(String processId) {
        List<Object> steps = asList(kept("certifications").get(processId));
        if (steps.isEmpty()) return error(404, "NOT_FOUND", "Processo " + processId + " não encontrado");
        boolean passed = true;
        for (Object step : steps) passed &= "PASSED".equals(asMap(step).get("status"));
        String protocol = (String) kept("protocols").computeIfAbsent(processId, k -> newProtocol());
        return dated(obj("process_id", processId, "protocol", protocol,
                "approval", passed ? "Aprovado" : "Reprovado"));
    }

    private Reply b2bCertRender(String processId) {
        List<Object> steps = asList(kept("certifications").get(processId));
        if (steps.isEmpty()) return error(404, "NOT_FOUND", "Processo " + processId + " não encontrado");
        return ok(obj("data", obj("process_id", processId, "certifications", steps)));
    }

    private Reply certificationDone(String orderId) {
        kept("certified-orders").put(orderId, now());
        return dated(obj("_id", orderId, "certified_at", kept("certified-orders").get(orderId)));
    }

    private Reply certiplight(Call c) {
        Map<String, Object> body = c.json();
        need(body, "client_id");
        String protocol = str(body, "protocol_id") != null && !str(body, "protocol_id").isEmpty() ? str(body, "protocol_id") : newProtocol();
        kept("certiplight").put(protocol, body);
        return json(201, obj("protocol_id", protocol));
    }

    // ---------------------------------------------------------------- b2c

    private Reply psaLoad(Call c) {
        Map<String, Object> body = c.json();
        String designator = need(body, "designador");
        Map<String, Object> answer = obj("id", designator, "process_id", newId(), "status", "PASSED",
                "actions", new ArrayList<>(), "recommendation", null);
        kept("psa").put(designator, answer);
        return ok(answer);
    }

    /** FXS (VoIP line) and IPTV resends. */
    private Reply resend(Call c) {
        String service = c.path.substring(c.path.lastIndexOf('/') + 1);
        Map<String, Object> body = c.json();
        String designator = need(body, "designador");
        need(body, "bss_system");
        Map<String, Object> action = obj("id", designator, "alias", service, "recommendation", null, "status", "PASSED",
                "actions", new ArrayList<>());
        kept("resend-" + service).put(designator, body);
        return ok(action);
    }

    /** One process per order (designador, else activity_id); each step kept under it. */
    private Reply certificate(Call c) {
        Map<String, Object> order = asMap(c.json().get("ordem"));
        String orderId = str(order, "designador") != null ? str(order, "designador") : str(order, "activity_id");
        if (orderId == null || orderId.isEmpty()) return error(400, "BAD_REQUEST", "ordem.designador é obrigatório");
        String processId = (String) kept("processes").computeIfAbsent(orderId, k -> newId());
        Map<String, Object> step = obj("id", c.arg(0), "process_id", processId, "status", "PASSED",
                "actions", new ArrayList<>(), "recommendation", null);
        keepStep(processId, step);
        return ok(step);
    }

    private Reply certificationResults(Call c) {
        Map<String, Object> body = c.json();
        boolean passed = true;
        for (Object remote : asList(body.get("remote"))) passed &= "PASSED".equals(asMap(remote).get("status"));
        // The activity's data (order, technician, HGU) comes with the result, under the app's protocol.
        String protocol = need(asMap(body.get("dadosAtividade")), "protocol_id");
        kept("certification-results").put(protocol, body);
        return ok(obj("approval", passed ? "Aprovado" : "Reprovado",
                "message", passed ? "Certificação aprovada" : "Certificação reprovada: há testes remotos sem sucesso",
                "status", obj("database", "OK", "eta", "OK"), "protocol_id", protocol));
    }

    /** associate-device keeps the ONT serial; clear-equipment drops it. */
    private Reply ont(Call c, boolean associate) {
        String serial = need(c.json(), "serial");
        if (associate) kept("onts").put(serial, now());
        else kept("onts").remove(serial);
        return ok(obj("id", serial, "alias", associate ? "associate-device" : "clear-equipment", "recommendation", null, "status", "PASSED", "actions", new ArrayList<>()));
    }

    private String newTask(String label, String fibre) {
        String id = newId();
        kept("tasks").put(id, obj("args", obj("id_fibra", fibre), "created_at", now(), "label", label, "task_id", id));
        polls.put(id, 0);
        return id;
    }

    /** TaskResponse: IN PROGRESS until the few polls are done, then COMPLETED (FAILED for a seeded fibre). */
    private Reply task(String id) {
        Map<String, Object> task = asMap(kept("tasks").get(id));
        if (task.isEmpty()) return error(404, "NOT_FOUND", "Tarefa " + id + " não encontrada");
        boolean done = polls.merge(id, 1, Integer::sum) >= POLLS_TO_FINISH;
        if (done && !task.containsKey("finished_at")) task.put("finished_at", now());
        boolean failed = asList(seed.get("failed-tasks")).contains(asMap(task.get("args")).get("id_fibra"));
        String status = done ? (failed ? "FAILED" : "COMPLETED") : "IN PROGRESS";
        String message = done ? (failed ? "Falha na execução da tarefa" : "Concluído") : "Em andamento";
        Map<String, Object> answer = new LinkedHashMap<>(task);
        answer.remove("finished_at");
        answer.putAll(obj("result", obj("error", failed && done ? message : null), "status", status, "message", message,
                "updated_at", done ? task.get("finished_at") : now(), "state", obj("status_lanbevan", status)));
        return ok(answer);
    }

    private Reply availability(Call c) {
        List<Object> free = asList(asMap(seed.get("availability")).get(c.needHeader("activityId")));
        return ok(obj("appliedResourceCapacity", obj("appliedCapacityAmount", String.valueOf(free.size()), "resource", free)));
    }

    /** EtaResponse: the activity's present allocation, as seeded ("allocations") or as the last PATCH kept it. */
    private Reply allocationResource(Call c) {
        String activity = c.needHeader("activityId");
        Map<String, Object> allocation = presentAllocation(activity);
        if (allocation.isEmpty()) return error(404, "NOT_FOUND", "Nenhuma alocação para a atividade " + activity);
        return ok(allocation);
    }

    private Map<String, Object> presentAllocation(String activity) {
        return asMap(kept("allocations").getOrDefault(activity, asMap(seed.get("allocations")).get(activity)));
    }

    /** The chosen resource becomes the present allocation: its characteristics under EtaResponse's names, the rest kept. */
    private Reply allocation(Call c) {
        String activity = c.needHeader("activityId");
        Map<String, Object> request = c.json();
        need(request, "state");
        Map<String, Object> resource = obj("state", request.get("state"), "type", request.get("type"),
                "place", request.get("place"), "characteristic", request.get("characteristic"));
        Map<String, Object> allocation = new LinkedHashMap<>(presentAllocation(activity));
        allocation.putAll(obj("activity_id", activity, "mt_designador_acesso", c.arg(0),
                "appliedResourceCapacity", List.of(obj("appliedCapacityAmount", "1", "resource", List.of(resource)))));
        String fibre = "";
        for (Object characteristic : asList(request.get("characteristic"))) {
            String name = String.valueOf(asMap(characteristic).get("name")), value = str(asMap(characteristic), "value");
            if ("id_fibra".equals(name)) fibre = value;
            if (ETA_FIELDS.containsKey(name)) allocation.put(ETA_FIELDS.get(name), value);
        }
        kept("allocations").put(activity, allocation);
        return ok(obj("task_id", newTask("allocation", fibre)));
    }

    private Reply allocationConfig(Call c) {
        String fibre = need(c.json(), "id_fibra");
        return ok(obj("task_id", newTask("config-equip", fibre)));
    }

    private Reply checklistVlan(Call c) {
        Map<String, Object> body = c.json();
        String serial = need(body, "sncliente");
        String fibre = need(body, "id_fibra");
        String taskId = newTask("checklist-vlan", fibre);
        Map<String, Object> answer = oltAnswer(serial, null, 202, "Checklist VLAN em andamento");
        answer.put("fibra", fibre);
        answer.put("checklist_vlan", obj("task_id", taskId));
        answer.put("task_id", taskId);
        return ok(answer);
    }

    /** status 200 with the alarm when one is known for the ONT; otherwise 404 in the body (no alarm). */
    private Reply oltAlarm(Call c) {
        String serial = c.query.getOrDefault("sncliente", "");
        if (serial.isEmpty()) return error(400, "BAD_REQUEST", "sncliente é obrigatório");
        Map<String, Object> alarm = asMap(asMap(seed.get("olt-alarms")).get(serial));
        // The OLT's date form ("yyyy-MM-dd HH:mm:ss.SSSSSS"); an alarm seeded without one opened when first read.
        if (!alarm.isEmpty()) alarm.putIfAbsent("createddata", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")));
        return ok(alarm.isEmpty() ? oltAnswer(serial, null, 404, "Alarme não encontrado") : oltAnswer(serial, alarm, 200, "Alarme encontrado"));
    }

    private static Map<String, Object> oltAnswer(String serial, Map<String, Object> alarm, int status, String detail) {
        Map<String, Object> answer = obj("alarme_olt", alarm, "checklist_vlan", obj("task_id", ""), "task_id", null);
        for (String field : new String[] {"armario", "cabo", "fibra", "hostname", "ipolt", "passcliente", "redeacesso", "spliter1n", "vendor"}) {
            answer.put(field, alarm != null && alarm.get(field) != null ? alarm.get(field) : "");
        }
        answer.put("porta", alarm != null && alarm.get("porta") != null ? alarm.get("porta") : 0);
        answer.put("slot", alarm != null && alarm.get("slot") != null ? alarm.get("slot") : 0);
        answer.putAll(obj("detail", detail, "sncliente", serial, "status", status, "createddata", alarm == null ? null : alarm.get("createddata")));
        return answer;
    }

    // ---------------------------------------------------------------- documents and helpers

    /** A one-page PDF naming the file asked for. */
    private static Reply pdf(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        String text = "BT /F1 18 Tf 72 720 Td (" + name + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", out.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private Reply keep(String collection, String id, Map<String, Object> body, int status) {
        kept(collection).put(id, body);
        return json(status, obj());
    }

    private Map<String, Object> kept(String collection) {
        return kept.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }

    private String newId() {
        return UUID.randomUUID().toString();
    }

    private String newProtocol() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", ++sequence);
    }

    private static String now() {
        return LocalDateTime.now(java.time.ZoneOffset.UTC).format(DATE);
    }

    /** The app reads these ids as Int; anything else is left out. */
    private static Integer intOrNull(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String need(Map<String, Object> body, String field) {
        Object value = body.get(field);
        if (value == null || value instanceof String && ((String) value).trim().isEmpty()) {
            throw new Refusal(error(400, "BAD_REQUEST", field + " é obrigatório"));
        }
        return value instanceof String ? (String) value : Json.write(value);
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value instanceof String ? (String) value : Json.write(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    /** An ordered map from alternating keys and values. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String html(String value) {
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The b2b answers' wrapper: {actualDate, data}. */
    private static Reply dated(Object data) {
        return ok(obj("actualDate", now(), "data", data));
    }

    private static Reply ok(Object body) {
        return json(200, body);
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The body ErrorMapper reads for the APIs: {code, detail, error:{msg, cause:[{detail}]}}. */
    private static Reply error(int status, String code, String detail) {
        return json(status, obj("code", code, "detail", detail, "status", String.valueOf(status),
                "error", obj("msg", detail, "cause", List.of(obj("detail", detail)))));
    }

    /**
     * Keycloak's error body, read by ErrorMapper as {error_description}. The "error" text is left
     * out and detail added, so the body also reads as the APIs' error form (whose "error" is an
     * object) when the auth URL no longer starts with the realm's host.
     */
    private static Reply keycloakError(int status, String description) {
        return json(status, obj("error_description", description, "detail", description));
    }

    private record Reply(int status, String type, byte[] body, String location) {
        Reply(int status, String type, byte[] body) {
            this(status, type, body, null);
        }
    }

    private static final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    /** One request: method, decoded path segments, query, headers and body; on(..) matches a route. */
    private static final class Call {
        final String method;
        final String path;
        final String[] segments;
        final Map<String, String> query;
        final HttpExchange exchange;
        final String body;
        final List<String> args = new ArrayList<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = exchange.getRequestURI().getRawPath();
            segments = raw.replaceAll("^/+|/+$", "").split("/");
            StringBuilder decoded = new StringBuilder();
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                decoded.append('/').append(segments[i]);
            }
            path = decoded.toString();
            query = pairs(exchange.getRequestURI().getRawQuery());
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        boolean on(String verb, String pattern) {
            if (!verb.equals("*") && !verb.equals(method)) return false;
            String[] parts = pattern.split("/");
            if (parts.length != segments.length) return false;
            List<String> found = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) found.add(segments[i]);
                else if (!parts[i].equals(segments[i])) return false;
            }
            args.clear();
            args.addAll(found);
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        String needHeader(String name) {
            String value = header(name);
            if (value == null) throw new Refusal(error(400, "BAD_REQUEST", "cabeçalho " + name + " é obrigatório"));
            return value;
        }

        /** The user of a bearer token this server issued, or null. */
        String user() {
            String authorization = header("Authorization");
            if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            Map<String, Object> claims = claims(authorization.substring(7).trim());
            return claims == null ? null : (String) claims.get("preferred_username");
        }

        Map<String, String> form() {
            return pairs(body);
        }

        Map<String, Object> json() {
            if (body.trim().isEmpty()) return new LinkedHashMap<>();
            try {
                Object parsed = Json.parse(body);
                if (parsed instanceof Map) return asMap(parsed);
            } catch (IllegalArgumentException e) {
                // answered below
            }
            throw new Refusal(error(400, "BAD_REQUEST", "Corpo JSON inválido"));
        }

        private static Map<String, String> pairs(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    /** A small JSON reader (objects as ordered maps, integers as Long) and writer. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            if (json.skip() < text.length()) throw json.fail();
            return value;
        }

        private Object value() {
            char c = skip() < s.length() ? s.charAt(i) : ' ';
            if (c == '{' || c == '[') {
                boolean object = c == '{';
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                i++;
                if (!take(object ? '}' : ']')) {
                    do {
                        if (!object) {
                            list.add(value());
                            continue;
                        }
                        if (skip() >= s.length() || s.charAt(i) != '"') throw fail();
                        String key = string();
                        if (!take(':')) throw fail();
                        map.put(key, value());
                    } while (take(','));
                    if (!take(object ? '}' : ']')) throw fail();
                }
                return object ? map : list;
            }
            if (c == '"') return string();
            for (Object constant : new Object[] {true, false, null}) {
                if (s.startsWith(String.valueOf(constant), i)) {
                    i += String.valueOf(constant).length();
                    return constant;
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            try {
                return number.matches("-?\\d{1,18}") ? (Object) Long.valueOf(number) : Double.valueOf(number);
            } catch (NumberFormatException e) {
                throw fail();
            }
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            for (i++; i < s.length() && s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c == '\\' && ++i < s.length()) {
                    c = s.charAt(i);
                    int escape = "bfnrt".indexOf(c);
                    if (escape >= 0) c = "\b\f\n\r\t".charAt(escape);
                    if (c == 'u' && i + 4 < s.length()) {
                        c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                        i += 4;
                    }
                }
                out.append(c);
            }
            if (i++ >= s.length()) throw fail();
            return out.toString();
        }

        private int skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i;
        }

        private boolean take(char c) {
            boolean found = skip() < s.length() && s.charAt(i) == c;
            if (found) i++;
            return found;
        }

        private IllegalArgumentException fail() {
            return new IllegalArgumentException("invalid JSON at " + i);
        }

        /** Strings come out as printable ASCII without '>', '?', '~'; anything else is \\u-escaped. */
        static String write(Object value) {
            if (value instanceof Map || value instanceof List) {
                boolean object = value instanceof Map;
                StringJoiner out = new StringJoiner(",", object ? "{" : "[", object ? "}" : "]");
                for (Object item : object ? ((Map<?, ?>) value).entrySet() : (List<?>) value) {
                    out.add(object ? write(String.valueOf(((Map.Entry<?, ?>) item).getKey())) + ":"
                            + write(((Map.Entry<?, ?>) item).getValue()) : write(item));
                }
                return out.toString();
            }
            if (value == null || value instanceof Number || value instanceof Boolean) return String.valueOf(value);
            StringBuilder out = new StringBuilder("\"");
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20 || c > 0x7d || c == '>' || c == '?') out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            return out.append('"').toString();
        }
    }
}
