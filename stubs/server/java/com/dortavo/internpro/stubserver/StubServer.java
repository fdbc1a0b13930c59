// Stand-in for the app's backend server: the InternPro API (/InternPro/ and /ips/) on 127.0.0.1, state in memory, seeded from stubs/server/seed.json.
package com.dortavo.internpro.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Pattern;
import static java.nio.charset.StandardCharsets.*;

/** Routes, rules and answers follow shared/notes/API.md; every answer is computed from the state below. */
public class StubServer {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();

    /** A business error: the app shows it from HTTP 201 {"message": …}. */
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }
    /** An unknown or ended session: HTTP 401. */
    static class NoSession extends RuntimeException { NoSession() { super("Session expired, please log in again"); } }

    static class Req {
        String arg; JsonObject body = new JsonObject(), query = new JsonObject(), user; Headers headers;
        List<byte[]> files = new ArrayList<>();
        String h(String k) { String v = headers.getFirst(k); return v == null ? "NA" : v; }
        String s(String k) { return str(body, k); }
        String q(String k) { return str(query, k); }
        JsonObject me() { if (user == null) throw new NoSession(); return user; }
    }
    interface Handler { JsonObject handle(Req r) throws Exception; }

    public final int port;
    private final HttpServer http;
    private final JsonObject db;                                        // seed collections, then what requests add
    private final Map<String, String> sessions = new HashMap<>();       // session passcode -> user id
    private final Map<String, JsonObject> otpRequests = new LinkedHashMap<>(); // request id -> {token, otp, userId, requestType, verified}
    private final Map<String, byte[]> files = new HashMap<>();          // uploaded images, served at /files/NAME
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();                   // routes reached without a session
    private int nextId = 1000;

    public StubServer(int port, String seedPath) throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject();
        for (JsonObject u : all("users")) u.addProperty("password", sha256(str(u, "password"))); // the seed holds plain text
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", x -> { synchronized (this) { serve(x); } });
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Starts on the port (0 = any free one) with the seed at -Dstubserver.seed or stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, System.getProperty("stubserver.seed", "stubs/server/seed.json"));
    }
    public String url() { return "http://127.0.0.1:" + port; }
    public void stop() { http.stop(0); }
    /** The last OTP sent to an e-mail (a person reads it from the log). */
    public synchronized String lastOtp(String email) { String u = id(byEmail(email)); return otpRequests.values().stream().filter(q -> str(q, "userId").equals(u)).reduce((x, y) -> y).map(q -> str(q, "otp")).orElse(null); }
    /** The update info the apps are offered; publishing a release changes it. */
    public synchronized JsonObject appUpdateInfo() { return db.getAsJsonObject("appUpdateInfo"); }
    /** The console's branch table: puts [next] in its place and returns the one it held. */
    public synchronized JsonArray branches(JsonArray next) { JsonArray old = db.getAsJsonArray("branches"); db.add("branches", next); return old; }

    public static void main(String[] a) throws IOException {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("stubserver.port", 8080));
        System.out.println("InternPro stand-in server on " + s.url() + " (run the app with -Dinternpro.server=" + s.url() + ")");
    }

    // ---- routing table -------------------------------------------------------------------
    private void on(String key, Handler h) { routes.put(key, h); }
    private void open(String key, Handler h) { routes.put(key, h); open.add(key); }

    private void routes() {
        String v1 = "/InternPro/V1/ips/", v2 = "/InternPro/V2/ips/", v3 = "/InternPro/V3/ips/",
               u = "/ips/user/v1/", vi = "/ips/visit/v1/", n = "/ips/notification/v1/";
        open("POST " + v1 + "login", this::login);
        open("POST " + v1 + "initiateChangeOrForgotPassword", r -> otp(byEmail(r.s("emailId")), r.s("requestType")));
        open("POST " + v1 + "resendOTP", this::resendOtp);
        open("POST " + v1 + "verifyOTP", this::verifyOtp);
        open("POST " + v1 + "setPassword", this::setPassword);
        on("POST " + v1 + "autoLogin", r -> obj("user", withPasscode(r.me(), r.h("sessionPasscode"))));
        on("GET " + v2 + "logout", r -> { sessions.remove(r.h("sessionPasscode")); return obj("message", "Logged out"); });

        on("POST " + v1 + "addIntern", this::addIntern);
        on("POST " + v1 + "updateIntern", r -> { copy(r.body, visible(r, r.s("id")), "dob", "gender", "branch", "branchSfId", "activateStartDatetime", "activateEndDatetime"); return obj("message", "Intern updated"); });
        on("POST " + v1 + "activateIntern", this::activateIntern);
        on("POST " + u + "updateInternByRGM", r -> { JsonObject i = visible(r, r.s("internId")); copy(r.body, i, "branch", "branchSfId", "activateStartDatetime", "activateEndDatetime"); datetimes(i, "activateStartDatetime", "activateEndDatetime"); return obj("message", "Intern updated"); });
        on("POST " + v1 + "setUserActiveStatus", this::setActiveStatus);
        on("GET " + v1 + "getUsers", r -> obj("users", arr(interns(r.me()).stream().map(this::userOut).toList())));
        on("GET " + u + "uc.activeInterns/*", r -> obj("users", arr(interns(visible(r, r.arg)).stream().filter(i -> str(i, "status").equals("ACTIVE")).map(this::userOut).toList())));
        on("POST " + v1 + "getProfileDetails", this::profile);
        on("POST " + v1 + "resetEmail", this::resetEmail);
        on("POST " + v1 + "unlockFields", this::unlock);
        on("POST " + v1 + "setProfileImage", r -> { JsonObject me = r.me(); me.addProperty("profilePicUrl", str(store(r.s("fileData"), "PROFILE"), "publicUrl")); return obj("status", "success", "user", userOut(me)); });
        on("POST " + v1 + "viewAttachment", this::viewAttachment);

        on("GET " + v1 + "getBankDetails", r -> obj("bankDetails", db.get("banks")));
        on("POST " + v1 + "addUpdateBankAccount", this::bankAccount);
        on("POST " + v2 + "addUpdateKycDetails", this::kyc);
        on("POST " + v1 + "addUpdateQualificationDetails", this::qualification);

        on("POST " + v1 + "addExpense", this::addExpense);
        on("POST " + v1 + "getExpense", r -> obj("expenses", arr(owned("expenses", visible(r, r.s("userId"))))));
        on("GET " + v1 + "getExpenseDetails/*", this::expenseDetails);
        on("POST " + v1 + "updateExpenseStatus", this::expenseStatus);

        on("GET " + v1 + "getLeads", r -> obj("leads", arr(owned("leads", r.me()))));
        on("GET " + v1 + "getConnectors", r -> obj("connectors", arr(owned("connectors", r.me()))));
        on("POST " + v1 + "addLead", this::addLead);
        on("POST " + v2 + "addConnector", this::addConnector);
        on("POST " + vi + "objectLookup", this::objectLookup);
        on("GET " + v1 + "getBranchDetails", r -> obj("BranchDetails", db.get("branches")));

        on("GET " + v1 + "getArticles", this::articles);
        on("POST " + v1 + "markArticleComplete", this::markArticle);
        on("GET " + v1 + "getInternDashboard", this::internDashboard);
        on("POST " + v3 + "getManagerDashboard", this::managerDashboard);
        on("GET " + v1 + "getManagerDashboard", this::managerDashboard);   // no body: all time
        on("GET " + v2 + "getManagerDashboard", this::managerDashboard);

        on("GET " + vi + "getMetaData", r -> obj("reason", db.get("visitReasons"), "result", db.get("visitResults")));
        on("POST " + vi + "getDashboard", this::visitDashboard);
        on("POST " + u + "uc.managerDashboard", this::visitDashboard);
        on("POST " + vi + "getAll", r -> obj("visits", arr(page(r, visits(r.body, r.me())))));
        on("GET " + vi + "detail/*", r -> obj("visit", record(r, "visits", r.arg)));
        on("POST " + vi + "add", this::addVisit);
        on("PATCH " + vi + "update", this::updateVisit);
        on("POST " + vi + "addressLookup", this::addressLookup);
        on("POST " + vi + "getDirections", this::directions);
        on("POST " + vi + "export", r -> obj("message", "The report of " + visits(r.body, r.me()).size() + " visit(s) will be mailed to " + str(r.me(), "email")));

        on("GET " + u + "getAppUpdateInfo", r -> db.getAsJsonObject("appUpdateInfo"));
        on("POST " + n + "addUpdateNotificationToken", r -> { JsonObject t = upsert("tokens", id(r.me()), "deviceId", r.s("deviceId")); copy(r.body, t, "deviceType", "notificationService", "notificationKey"); return obj("message", "Token saved"); });
        on("GET " + n + "getUnreadNotificationCount", r -> obj("unread", unread(r.me())));
        on("GET " + n + "getNotifications", r -> obj("notifications", arr(page(r, notifications(r.me()))), "unread", unread(r.me())));
        on("POST " + n + "updateNotificationStatus/*", this::readNotification);
    }

    // ---- HTTP ----------------------------------------------------------------------------
    private void serve(HttpExchange x) throws IOException {
        String m = x.getRequestMethod(), path = x.getRequestURI().getPath(), type = "application/json; charset=UTF-8";
        int code = 200; JsonObject out = null; byte[] raw = null;
        try {
            if (m.equals("GET") && path.startsWith("/files/")) {
                raw = files.get(path.substring(7)); type = "image/jpeg";
                if (raw == null) throw new FileNotFoundException(path);
            } else {
                Req r = new Req(); r.headers = x.getRequestHeaders();
                String key = m + " " + path;
                if (!routes.containsKey(key)) { int i = path.lastIndexOf('/'); key = m + " " + path.substring(0, i + 1) + "*"; r.arg = URLDecoder.decode(path.substring(i + 1), UTF_8); }
                if (!routes.containsKey(key)) throw new FileNotFoundException(path);
                String query = x.getRequestURI().getRawQuery();
                if (query != null) for (String kv : query.split("&")) { String[] p = kv.split("=", 2); r.query.addProperty(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : ""); }
                byte[] body = x.getRequestBody().readAllBytes(); String ctype = r.h("Content-Type");
                if (ctype.startsWith("multipart/")) multipart(r, body, ctype);
                else if (body.length > 0 && JsonParser.parseString(new String(body, UTF_8)) instanceof JsonObject o) r.body = o;
                String uid = sessions.get(r.h("sessionPasscode"));
                if (uid != null && (r.h("userId").equals("NA") || r.h("userId").equals(uid))) r.user = find("users", uid);
                if (r.user == null && !open.contains(key)) throw new NoSession();
                out = routes.get(key).handle(r);
            }
        } catch (Fail e) { code = 201; out = obj("message", e.getMessage());
        } catch (NoSession e) { code = 401; out = obj("message", e.getMessage());
        } catch (FileNotFoundException e) { code = 404; out = obj("message", "Not found: " + path);
        } catch (Exception e) { code = 500; out = obj("message", String.valueOf(e)); e.printStackTrace(); }
        System.out.println(now() + " " + m + " " + path + " -> " + code + (code != 200 ? " " + out : ""));
        byte[] b = raw != null ? raw : out.toString().getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** The visit calls send a JSON part "visit" and one image part. */
    private static void multipart(Req r, byte[] data, String ctype) {
        String boundary = "--" + ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(data, ISO_8859_1).split(Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i); byte[] bytes = part.substring(i + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (head.contains("name=\"visit\"")) r.body = JsonParser.parseString(new String(bytes, UTF_8)).getAsJsonObject();
            else if (head.contains("filename=")) r.files.add(bytes);
        }
    }

    // ---- auth ----------------------------------------------------------------------------
    private JsonObject login(Req r) {
        JsonObject u = all("users").stream().filter(x -> str(x, "email").equalsIgnoreCase(r.s("email"))).findFirst().orElse(null);
        if (u == null || !str(u, "password").equals(r.s("password"))) throw new Fail("Incorrect e-mail or password");
        String passcode = UUID.randomUUID().toString();
        sessions.put(passcode, id(u));
        return obj("user", withPasscode(u, passcode));
    }

    /** Opens an OTP request; the OTP goes to the log, where a person reads it. */
    private JsonObject otp(JsonObject u, String type) {
        if (!Set.of("REGISTRATION", "FORGOT_PASSWORD", "CHANGE_PASSWORD").contains(type)) throw new Fail("Unknown request type " + type);
        String rid = UUID.randomUUID().toString(), token = UUID.randomUUID().toString(), code = String.format("%06d", RND.nextInt(1_000_000));
        otpRequests.put(rid, obj("token", token, "otp", code, "userId", id(u), "requestType", type, "verified", false));
        System.out.println("OTP for " + str(u, "email") + " (" + type + "): " + code);
        return obj("action", "CONTINUE", "userRequest", obj("id", rid, "token", token), "message", "OTP sent to " + str(u, "email"));
    }

    private JsonObject otpRequest(Req r) {
        JsonObject q = otpRequests.get(r.h("requestId"));
        if (q == null || !str(q, "token").equals(r.h("requestToken"))) throw new Fail("This request has expired, please start again");
        return q;
    }

    private JsonObject resendOtp(Req r) {
        JsonObject q = otpRequest(r);
        otpRequests.remove(r.h("requestId"));
        return otp(find("users", str(q, "userId")), str(q, "requestType"));
    }

    private JsonObject verifyOtp(Req r) {
        JsonObject q = otpRequest(r);
        if (!str(q, "requestType").equals(r.s("requestType"))) throw new Fail("This OTP was sent for another request");
        if (!str(q, "otp").equals(r.s("OTP"))) throw new Fail("Incorrect OTP, please try again");
        String token = UUID.randomUUID().toString();
        q.addProperty("token", token); q.addProperty("verified", true);
        return obj("action", "CONTINUE", "userRequest", obj("id", r.h("requestId"), "token", token), "user", userOut(find("users", str(q, "userId"))));
    }

    /** REGISTRATION: the first password of the logged-in user; otherwise after a verified OTP request. */
    private JsonObject setPassword(Req r) {
        String type = r.s("requestType"), password = r.s("password");
        if (!password.matches("[0-9a-f]{64}")) throw new Fail("Invalid password");
        JsonObject u;
        if (type.equals("REGISTRATION")) u = r.me();
        else {
            JsonObject q = otpRequest(r);
            if (!bool(q, "verified") || !str(q, "requestType").equals(type)) throw new Fail("Please verify the OTP first");
            otpRequests.remove(r.h("requestId"));
            u = find("users", str(q, "userId"));
            sessions.values().removeIf(id(u)::equals);
        }
        u.addProperty("password", password);
        u.addProperty("hasPasswordReset", true);
        return obj("user", type.equals("REGISTRATION") ? withPasscode(u, r.h("sessionPasscode")) : userOut(u), "message", "Password updated");
    }

    // ---- users ---------------------------------------------------------------------------
    private JsonObject addIntern(Req r) {
        if (all("users").stream().anyMatch(x -> str(x, "email").equalsIgnoreCase(r.s("email")))) throw new Fail("A user with e-mail " + r.s("email") + " already exists");
        JsonObject u = obj("role", "INTERN", "status", "INITIATE", "manager", id(r.me()), "hasPasswordReset", false, "isEnabled", false, "createDatetime", now());
        copy(r.body, u, "name", "mobileNumber", "email", "gender", "dob", "branch", "branchSfId", "expectedStartDatetime", "expectedEndDatetime", "remark");
        u.addProperty("displayName", str(u, "name"));
        String password = Long.toString(Math.abs(RND.nextLong()), 36).substring(0, 8);
        u.addProperty("password", sha256(password));
        add("users", u);
        System.out.println("Welcome mail to " + str(u, "email") + ": first password " + password);
        return obj("message", "Intern added", "user", userOut(u));
    }

    private JsonObject activateIntern(Req r) {
        JsonObject u = visible(r, r.s("id"));
        if (!str(u, "status").equals("INITIATE")) throw new Fail("This intern is already activated");
        copy(r.body, u, "branch", "branchSfId", "activateStartDatetime", "activateEndDatetime");
        datetimes(u, "activateStartDatetime", "activateEndDatetime");
        u.addProperty("status", "ACTIVE");
        return obj("message", "Intern activated");
    }

    /** Start (enableStatus true) or end (false) of the internship, with the PPO fields. */
    private JsonObject setActiveStatus(Req r) {
        JsonObject u = visible(r, r.s("internId"));
        boolean enable = bool(r.body, "enableStatus");
        if (enable != bool(u, "isEnabled")) {
            u.addProperty("status", enable ? "ACTIVE" : "INACTIVE");
            u.addProperty(enable ? "actualStartDatetime" : "actualEndDatetime", now());
        }
        u.addProperty("isEnabled", enable);
        copy(r.body, u, "remark", "ppoStatus", "dateOfJoining", "ppoReason");
        datetimes(u, "dateOfJoining");
        if (ok(r.s("internshipEndDate"))) u.addProperty("expectedEndDatetime", r.s("internshipEndDate"));
        return obj("message", "Status updated");
    }

    private JsonObject profile(Req r) {
        JsonObject u = visible(r, ok(r.s("userId")) ? r.s("userId") : r.s("id")), out = userOut(u);  // InternDetailsFragment sends "id"
        String manager = str(u, "manager");
        out.add("managerDetails", ok(manager) ? userOut(find("users", manager)) : obj("name", "NA"));
        out.add("kycDocuments", arr(by("kycDocuments", "userId", id(u))));
        out.add("qualifications", arr(by("qualifications", "userId", id(u))));
        by("bankAccounts", "userId", id(u)).stream().findFirst().ifPresent(b -> out.add("bankAccount", b));
        // InternDetailsFragment reads these top-level copies
        return obj("user", out, "manager", out.get("managerDetails"), "kycDocument", out.get("kycDocuments"), "qualification", out.get("qualifications"),
                "bank", out.has("bankAccount") ? out.get("bankAccount") : new JsonObject());
    }

    private JsonObject resetEmail(Req r) {
        JsonObject u = visible(r, r.s("userId"));
        if (all("users").stream().anyMatch(x -> x != u && str(x, "email").equalsIgnoreCase(r.s("email")))) throw new Fail("E-mail " + r.s("email") + " is already in use");
        u.addProperty("email", r.s("email"));
        return obj("message", "E-mail updated");
    }

    private JsonObject unlock(Req r) {
        String coll = Map.of("KycDocument", "kycDocuments", "BankAccount", "bankAccounts", "Qualification", "qualifications").get(r.s("object"));
        if (coll == null || !r.body.has("ids")) throw new Fail("Nothing to unlock");
        for (JsonElement e : r.body.getAsJsonArray("ids")) record(r, coll, e.getAsString()).addProperty("isEditable", true);
        return obj("message", "Unlocked");
    }

    private JsonObject viewAttachment(Req r) {
        for (String coll : db.keySet()) if (db.get(coll).isJsonArray())
            for (JsonObject o : all(coll)) for (String k : List.of("attachment", "routeAttachment", "onsiteAttachment"))
                if (o.get(k) instanceof JsonObject a && str(a, "id").equals(r.s("id"))) return obj("documentUrl", str(a, "publicUrl"));
        throw new Fail("No such attachment");
    }

    // ---- profile records -----------------------------------------------------------------
    private JsonObject bankAccount(Req r) {
        JsonObject b = upsert("bankAccounts", id(visible(r, r.s("userId"))), null, null);
        copy(r.body, b, "accountName", "accountNumber", "ifsc", "accountType", "bankName", "bankBranch");
        if (ok(r.s("fileData"))) b.add("attachment", store(r.s("fileData"), "BANK_PROOF"));
        b.addProperty("isEditable", false); b.addProperty("rejectReason", "NA");
        return obj("message", "Bank details saved");
    }

    private JsonObject kyc(Req r) {
        if (!r.body.has("kycDetails")) throw new Fail("No KYC details sent");
        for (JsonElement e : r.body.getAsJsonArray("kycDetails")) {
            JsonObject k = e.getAsJsonObject(), d = upsert("kycDocuments", id(visible(r, str(k, "userId"))), "documentType", str(k, "documentType"));
            copy(k, d, "documentNumber");
            if (ok(str(k, "fileData"))) d.add("attachment", store(str(k, "fileData"), str(k, "documentType")));
            d.addProperty("isEditable", false); d.addProperty("rejectReason", "NA");
        }
        return obj("message", "KYC details saved");
    }

    private JsonObject qualification(Req r) {
        JsonObject q = upsert("qualifications", id(visible(r, r.s("userId"))), "degreeType", r.s("degreeType"));
        copy(r.body, q, "university", "stream", "startingYear", "endingYear", "percentage", "gapsInMonths");
        q.addProperty("isEditable", false);
        return obj("message", "Qualification saved");
    }

    // ---- expenses ------------------------------------------------------------------------
    private JsonObject addExpense(Req r) {
        JsonObject me = r.me();
        if (!ok(r.s("fileData"))) throw new Fail("Please attach a photo of the bill");
        JsonObject e = obj("userId", id(me), "expenseStatus", "PENDING", "rejectReason", "NA", "createDatetime", now(), "raisedBy", str(me, "name"), "branch", str(me, "branch"));
        copy(r.body, e, "billAmount", "billDate", "remark", "expenseType");
        e.add("attachment", store(r.s("fileData"), "EXPENSE"));
        return obj("message", "Expense added", "expense", add("expenses", e));
    }

    private JsonObject expenseDetails(Req r) {
        JsonObject e = record(r, "expenses", r.arg), owner = find("users", str(e, "userId"));
        return obj("expenseDetails", e, "internStats", obj("connectorCount", count("connectors", owner), "leadCount", count("leads", owner), "articleReadCount", done(owner).size()));
    }

    private JsonObject expenseStatus(Req r) {
        if (str(r.me(), "role").equals("INTERN")) throw new Fail("Only a manager can approve or reject an expense");
        JsonObject e = record(r, "expenses", r.s("id"));
        String status = r.s("status");
        if (!Set.of("APPROVED", "REJECTED").contains(status)) throw new Fail("Unknown status " + status);
        e.addProperty("expenseStatus", status);
        e.addProperty("rejectReason", status.equals("REJECTED") ? r.s("rejectReason") : "NA");
        notify(str(e, "userId"), "Expense " + status.toLowerCase(), "Your expense of Rs " + str(e, "billAmount") + " dated " + str(e, "billDate") + " was " + status.toLowerCase() + ".");
        return obj("message", "Status updated");
    }

    // ---- leads, connectors ---------------------------------------------------------------
    private JsonObject addLead(Req r) {
        JsonObject l = newCustomer(r, "leads");
        l.addProperty("sfBranchId", str(r.me(), "branchSfId"));
        fixAddress(l, "address");
        return obj("message", "Lead added", "lead", add("leads", l));
    }

    private JsonObject addConnector(Req r) {
        JsonObject c = newCustomer(r, "connectors");
        String sfId = ok(str(c, "branchSFId")) ? str(c, "branchSFId") : str(r.me(), "branchSfId");
        JsonObject branch = all("branches").stream().filter(b -> str(b, "sfId").equals(sfId)).findFirst().orElseThrow(() -> new Fail("Unknown branch " + sfId));
        c.addProperty("branchSFId", sfId); c.add("branch", branch.deepCopy());
        fixAddress(c, "currentAddress"); fixAddress(c, "permanentAddress");
        return obj("message", "Connector added", "connector", add("connectors", c));
    }

    private JsonObject newCustomer(Req r, String coll) {
        JsonObject c = r.body.deepCopy(), me = r.me();
        String mobile = str(c, "mobileNumber");
        if (!mobile.matches("\\d{10}")) throw new Fail("Please give a 10-digit mobile number");
        if (by(coll, "mobileNumber", mobile).size() > 0) throw new Fail("A record with mobile number " + mobile + " already exists");
        if (!ok(str(c, "fullName"))) c.addProperty("fullName", String.join(" ", List.of(str(c, "firstName"), str(c, "middleName"), str(c, "lastName")).stream().filter(StubServer::ok).toList()));
        c.remove("id");
        c.addProperty("userId", id(me)); c.addProperty("internName", str(me, "name")); c.addProperty("createDatetime", now());
        return c;
    }

    /** Address.getHashMap sends "full_address"; the Address model reads "fullAddress". */
    private static void fixAddress(JsonObject o, String key) {
        if (o.get(key) instanceof JsonObject a && a.has("full_address")) a.add("fullAddress", a.remove("full_address"));
    }

    private JsonObject objectLookup(Req r) {
        String coll = Map.of("LEAD", "leads", "CONNECTOR", "connectors").get(r.s("objectType"));
        if (coll == null) throw new Fail("Unknown type " + r.s("objectType"));
        return obj("data", arr(owned(coll, r.me()).stream().filter(o -> str(o, "mobileNumber").contains(r.s("mobileNumber"))).toList()));
    }

    /** Addresses of the lead or connector chosen for a visit (by id, else by mobile number). */
    private JsonObject addressLookup(Req r) {
        JsonArray list = new JsonArray();
        for (String coll : r.q("objectType").equals("CONNECTOR") ? List.of("connectors") : r.q("objectType").equals("LEAD") ? List.of("leads") : List.of("leads", "connectors"))
            for (JsonObject o : owned(coll, r.me()))
                if (ok(r.q("objectId")) ? id(o).equals(r.q("objectId")) : str(o, "mobileNumber").equals(r.q("mobileNumber")))
                    for (String k : List.of("address", "currentAddress", "permanentAddress"))
                        if (o.get(k) instanceof JsonObject a && ok(str(a, "street"))) list.add(a);
        return obj("addressList", list);
    }

    // ---- learn, dashboards ---------------------------------------------------------------
    private JsonObject articles(Req r) {
        JsonArray done = done(r.me()), out = new JsonArray();
        for (JsonObject a : all("articles")) { JsonObject c = a.deepCopy(); c.addProperty("isCompleted", done.contains(a.get("id"))); out.add(c); }
        return obj("articles", out);
    }

    private JsonObject markArticle(Req r) {
        JsonObject a = find("articles", r.s("articleId"));
        JsonArray done = done(r.me());
        if (!done.contains(a.get("id"))) done.add(a.get("id"));
        return obj("message", "Article completed", "completed", done.size());
    }

    private JsonObject internDashboard(Req r) {
        JsonObject me = r.me();
        List<JsonObject> v = by("visits", "userId", id(me)), e = by("expenses", "userId", id(me));
        return obj("article", obj("completed", done(me).size(), "totalCount", all("articles").size()),
                "lead", obj("createdCount", count("leads", me)), "connector", obj("createdCount", count("connectors", me)),
                "visit", obj("total", v.size(), "pending", n(v, "status", "PENDING"), "completed", n(v, "status", "COMPLETED")),
                "expense", obj("approved", n(e, "expenseStatus", "APPROVED"), "rejected", n(e, "expenseStatus", "REJECTED"), "pending", n(e, "expenseStatus", "PENDING")));
    }

    private JsonObject managerDashboard(Req r) {
        JsonObject me = r.me();
        String from = r.s("startDateTime"), to = r.s("endDateTime");
        return obj("internStats", stats(interns(me), "createDatetime", "status", from, to),
                "leadStats", stats(owned("leads", me), "createDatetime", "status", from, to),
                "connectorStats", stats(owned("connectors", me), "createDatetime", "status", from, to),
                "visitStats", stats(owned("visits", me), "startDatetime", "status", from, to),
                "expenseStats", stats(owned("expenses", me), "createDatetime", "expenseStatus", from, to));
    }

    private JsonObject stats(List<JsonObject> all, String dateKey, String statusKey, String from, String to) {
        List<JsonObject> l = all.stream().filter(o -> inRange(str(o, dateKey), from, to)).toList();
        Map<String, Integer> day = new TreeMap<>(), month = new TreeMap<>();
        for (JsonObject o : l) {
            String d = norm(str(o, dateKey), "0"), date = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
            day.merge(date, 1, Integer::sum); month.merge(date.substring(0, 7), 1, Integer::sum);
        }
        JsonArray daily = new JsonArray(), monthly = new JsonArray();
        day.forEach((k, v) -> daily.add(obj("date", k, "value", v))); month.forEach((k, v) -> monthly.add(obj("date", k, "value", v)));
        JsonObject s = obj("total", l.size(), "daily", daily, "monthly", monthly);
        for (String st : List.of("PENDING", "COMPLETED", "APPROVED", "REJECTED")) s.addProperty(st.toLowerCase(), n(l, statusKey, st));
        return s;
    }

    // ---- visits --------------------------------------------------------------------------
    /** The AdvanceFilter: whose visits (selectedIds, else userId, else the caller, with their interns), type, status, date range. */
    private List<JsonObject> visits(JsonObject f, JsonObject me) {
        Set<String> scope = scope(me), who = new HashSet<>(strings(f, "selectedIds"));
        if (who.isEmpty()) who = ok(str(f, "userId")) && scope.contains(str(f, "userId")) ? scope(find("users", str(f, "userId"))) : scope;
        who.retainAll(scope);
        Set<String> whose = who;
        List<String> types = strings(f, "objectType");
        String status = str(f, "status");
        return all("visits").stream().filter(v -> whose.contains(str(v, "userId"))
                && (types.isEmpty() || types.contains("ALL") || types.contains(str(v, "objectType")))
                && (!ok(status) || status.equals("ALL") || status.equals(str(v, "status")))
                && inRange(str(v, "startDatetime"), str(f, "startDatetime"), str(f, "endDatetime")))
            .sorted(Comparator.comparing((JsonObject v) -> norm(str(v, "startDatetime"), "0")).reversed()).toList();
    }

    private JsonObject visitDashboard(Req r) {
        JsonObject f = r.body.deepCopy(), me = r.me();
        f.remove("objectType");
        List<JsonObject> v = visits(f, me);
        JsonObject whose = ok(str(f, "userId")) ? visible(r, str(f, "userId")) : me;
        JsonArray out = new JsonArray();
        out.add(dashlet("All", "ALL", v));
        out.add(dashlet("Connector", "CONNECTOR", v.stream().filter(x -> str(x, "objectType").equals("CONNECTOR")).toList()));
        out.add(dashlet("Lead", "LEAD", v.stream().filter(x -> str(x, "objectType").equals("LEAD")).toList()));
        if (str(whose, "role").equals("INTERN") || f.has("selectedIds")) out.add(dashlet("My View", "MY_VIEW", v));
        else out.add(obj("name", "Intern", "key", "INTERN", "count", interns(whose).stream().filter(i -> str(i, "status").equals("ACTIVE")).count()));
        return obj("visitStats", out);
    }

    private static JsonObject dashlet(String name, String key, List<JsonObject> v) {
        long pending = n(v, "status", "PENDING");
        return obj("name", name, "key", key, "count", v.size(), "pendingCount", pending, "completedCount", v.size() - pending);
    }

    private JsonObject addVisit(Req r) {
        JsonObject me = r.me(), v = r.body.deepCopy();
        v.remove("id"); v.remove("routeImage");
        v.addProperty("userId", id(me)); v.addProperty("ownerName", str(me, "name"));
        v.addProperty("status", "PENDING"); v.addProperty("createDatetime", now());
        if (!ok(str(v, "startDatetime"))) v.addProperty("startDatetime", now());
        JsonObject d = v.get("locationDirections") instanceof JsonObject o ? o : new JsonObject();
        if (!v.has("estimatedDistance")) v.addProperty("estimatedDistance", d.has("distance") ? d.get("distance").getAsInt() : 0);
        if (!v.has("estimatedDuration")) v.addProperty("estimatedDuration", d.has("duration") ? d.get("duration").getAsInt() : 0);
        if (!r.files.isEmpty()) v.add("routeAttachment", store(r.files.get(0), "ROUTE"));
        return obj("message", "Visit created", "visit", add("visits", v));
    }

    private JsonObject updateVisit(Req r) {
        JsonObject v = record(r, "visits", r.s("id"));
        if (!str(v, "userId").equals(id(r.me()))) throw new Fail("Only the intern who planned this visit can complete it");
        if (str(v, "status").equals("COMPLETED")) throw new Fail("This visit is already completed");
        if (r.files.isEmpty()) throw new Fail("Please take a photo at the site");
        Set<String> kept = Set.of("id", "userId", "ownerName", "status", "createDatetime", "routeAttachment", "onsiteAttachment", "routeImage");
        for (String k : r.body.keySet()) if (!kept.contains(k)) v.add(k, r.body.get(k));
        v.addProperty("status", "COMPLETED");
        if (!ok(str(v, "endDatetime"))) v.addProperty("endDatetime", now());
        v.add("onsiteAttachment", store(r.files.get(0), "ONSITE"));
        return obj("message", "Visit updated", "visit", v);
    }

    /** Straight route between the two points: haversine distance, duration from the travel mode's speed. */
    private JsonObject directions(Req r) {
        double la1 = num(r.body, "originLatitude"), lo1 = num(r.body, "originLongitude"), la2 = num(r.body, "destinationLatitude"), lo2 = num(r.body, "destinationLongitude");
        if (la1 == 0 && lo1 == 0 || la2 == 0 && lo2 == 0) throw new Fail("Please choose both origin and destination");
        String mode = r.s("travelMode").toUpperCase();
        Double kmh = Map.of("WALK", 5.0, "BIKE", 30.0, "CAR", 40.0, "BUS", 20.0).get(mode);
        if (kmh == null) throw new Fail("Unknown travel mode " + r.s("travelMode"));
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        double metres = 2 * 6_371_000 * Math.asin(Math.sqrt(a));
        return obj("locationDirections", obj("id", "D" + (++nextId), "originLatitude", la1, "originLongitude", lo1, "destinationLatitude", la2, "destinationLongitude", lo2,
                "travelMode", mode, "distance", Math.round(metres), "duration", Math.round(metres / (kmh / 3.6)),
                "originAddress", la1 + "," + lo1, "destinationAddress", la2 + "," + lo2, "success", true, "error", "NA",
                "overviewPolyline", polyline(la1, lo1, la2, lo2), "summary", "direct route"));
    }

    /** Google's encoded polyline format. */
    static String polyline(double... latLng) {
        StringBuilder b = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (int i = 0; i < latLng.length; i += 2) {
            long lat = Math.round(latLng[i] * 1e5), lng = Math.round(latLng[i + 1] * 1e5);
            for (long d : new long[]{lat - prevLat, lng - prevLng}) {
                long v = d < 0 ? ~(d << 1) : d << 1;
                while (v >= 0x20) { b.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                b.append((char) (v + 63));
            }
            prevLat = lat; prevLng = lng;
        }
        return b.toString();
    }

    // ---- notifications -------------------------------------------------------------------
    private List<JsonObject> notifications(JsonObject me) {
        return by("notifications", "userId", id(me)).stream().sorted(Comparator.comparing((JsonObject o) -> norm(str(o, "createDatetime"), "0")).reversed()).toList();
    }
    private long unread(JsonObject me) { return notifications(me).stream().filter(o -> !bool(o, "hasRead")).count(); }

    private JsonObject readNotification(Req r) {
        JsonObject o = notifications(r.me()).stream().filter(x -> id(x).equals(r.arg)).findFirst().orElseThrow(() -> new Fail("No such notification"));
        o.addProperty("hasRead", true);
        return obj("message", "Marked as read", "unread", unread(r.me()));
    }

    private void notify(String userId, String title, String message) {
        add("notifications", obj("userId", userId, "title", title, "message", message, "bigMessage", message, "datetime", now(), "createDatetime", now(), "hasRead", false));
    }

    /** The backend's console sending a push: keeps the notification for the user and returns it as the push carries it. */
    public synchronized JsonObject push(String email, JsonObject n) { n.addProperty("userId", id(byEmail(email))); return add("notifications", n).deepCopy(); }
    /** A picture the console uploads for a push; its public URL. */
    public synchronized String picture(byte[] image) { return str(store(image, "NOTIFICATION"), "publicUrl"); }

    // ---- state helpers -------------------------------------------------------------------
    private List<JsonObject> all(String coll) {
        if (!db.has(coll)) db.add(coll, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray(coll).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }
    private List<JsonObject> by(String coll, String key, String value) { return all(coll).stream().filter(o -> str(o, key).equals(value)).toList(); }
    private JsonObject find(String coll, String id) { return all(coll).stream().filter(o -> id(o).equals(id)).findFirst().orElseThrow(() -> new Fail("No such record: " + id)); }
    private JsonObject add(String coll, JsonObject o) {
        all(coll);
        if (!ok(id(o))) o.addProperty("id", coll.substring(0, 1).toUpperCase() + (++nextId));
        db.getAsJsonArray(coll).add(o);
        return o;
    }
    /** The user's record in coll (matching key=value when key is given), created when missing. */
    private JsonObject upsert(String coll, String userId, String key, String value) {
        return all(coll).stream().filter(o -> str(o, "userId").equals(userId) && (key == null || str(o, key).equals(value))).findFirst()
            .orElseGet(() -> { JsonObject o = obj("userId", userId); if (key != null) o.addProperty(key, value); return add(coll, o); });
    }

    /** Whose records a user sees: an intern their own, an RGM also their interns', an HO_USER everyone's. */
    private Set<String> scope(JsonObject u) {
        Set<String> s = new HashSet<>();
        for (JsonObject x : all("users")) if (str(u, "role").equals("HO_USER") || id(x).equals(id(u)) || str(x, "manager").equals(id(u))) s.add(id(x));
        return s;
    }
    private List<JsonObject> interns(JsonObject u) { return owned("users", u).stream().filter(x -> str(x, "role").equals("INTERN")).toList(); }
    private List<JsonObject> owned(String coll, JsonObject u) {
        Set<String> s = scope(u);
        return all(coll).stream().filter(o -> s.contains(str(o, coll.equals("users") ? "id" : "userId")))
            .sorted(Comparator.comparing((JsonObject o) -> norm(str(o, "createDatetime"), "0")).reversed()).toList();
    }
    private long count(String coll, JsonObject u) { return by(coll, "userId", id(u)).size(); }
    /** A user the caller may see (the caller when id is absent). */
    private JsonObject visible(Req r, String id) {
        if (!ok(id)) return r.me();
        if (!scope(r.me()).contains(id)) throw new Fail("This user is not in your team");
        return find("users", id);
    }
    /** A record whose owner the caller may see. */
    private JsonObject record(Req r, String coll, String id) {
        JsonObject o = find(coll, id);
        if (!scope(r.me()).contains(str(o, "userId"))) throw new Fail("This record is not in your team");
        return o;
    }
    private JsonArray done(JsonObject u) { if (!u.has("completedArticles")) u.add("completedArticles", new JsonArray()); return u.getAsJsonArray("completedArticles"); }

    /** A user as the app reads it: no password, with statistics and articleJson computed now. */
    private JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password"); o.remove("completedArticles");
        int done = done(u).size();
        o.add("statistics", obj("expenseCount", "" + count("expenses", u), "leadCount", "" + count("leads", u), "connectorCount", "" + count("connectors", u), "articleCount", "" + done));
        o.addProperty("articleJson", obj("completed", done, "totalCount", all("articles").size()).toString());
        return o;
    }
    private JsonObject withPasscode(JsonObject u, String passcode) { JsonObject o = userOut(u); o.addProperty("sessionPasscode", passcode); return o; }
    private JsonObject byEmail(String email) { return all("users").stream().filter(x -> str(x, "email").equalsIgnoreCase(email)).findFirst().orElseThrow(() -> new Fail("No account with e-mail " + email)); }

    private JsonObject store(String base64, String type) {
        try { return store(Base64.getMimeDecoder().decode(base64), type); }
        catch (IllegalArgumentException e) { throw new Fail("The image could not be read"); }
    }
    private JsonObject store(byte[] image, String type) {
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, image);
        return obj("id", "A" + (++nextId), "attachmentType", type, "fileIdentifier", name, "fileName", name, "publicUrl", url() + "/files/" + name);
    }
    private List<JsonObject> page(Req r, List<JsonObject> l) {
        if (!ok(r.q("page")) || !ok(r.q("size"))) return l;
        int size = Integer.parseInt(r.q("size")), from = Math.min(l.size(), Integer.parseInt(r.q("page")) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    // ---- JSON and text helpers -----------------------------------------------------------
    /** A value as text; absent, null, empty, "null" and "NA" all read as "NA". */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        String v = e == null || e.isJsonNull() ? "NA" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isBlank() || v.equals("null") ? "NA" : v;
    }
    static boolean ok(String v) { return !v.equals("NA"); }
    /** Dates the app picks (yyyy-MM-dd), kept as the datetimes its screens read back (yyyy-MM-dd HH:mm:ss). */
    static void datetimes(JsonObject o, String... keys) { for (String k : keys) if (str(o, k).matches("\\d{4}-\\d{2}-\\d{2}")) o.addProperty(k, str(o, k) + " 00:00:00"); }
    static String id(JsonObject o) { return str(o, "id"); }
    static boolean bool(JsonObject o, String k) { return ok(str(o, k)) && o.get(k).getAsBoolean(); }
    static double num(JsonObject o, String k) { return ok(str(o, k)) ? o.get(k).getAsDouble() : 0; }
    static long n(List<JsonObject> l, String k, String v) { return l.stream().filter(o -> str(o, k).equals(v)).count(); }
    static List<String> strings(JsonObject o, String k) { List<String> l = new ArrayList<>(); if (o.get(k) instanceof JsonArray a) a.forEach(e -> l.add(e.getAsString())); return l; }
    static void copy(JsonObject from, JsonObject to, String... keys) { for (String k : keys) if (ok(str(from, k))) to.add(k, from.get(k).deepCopy()); }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static JsonArray arr(List<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }
    static String now() { return LocalDateTime.now(ZoneId.of("Asia/Kolkata")).format(DT); }
    /** Datetimes as 14 digits, read leniently ("2024-3-5 9:5:00" works); missing parts padded with pad. */
    static String norm(String dt, String pad) {
        StringBuilder b = new StringBuilder();
        for (String p : dt.split("\\D+")) if (!p.isEmpty()) b.append(p.length() >= 2 ? p : "0" + p);
        return (b + pad.repeat(14)).substring(0, 14);
    }
    static boolean inRange(String dt, String from, String to) {
        String d = norm(dt, "0");
        return (!ok(from) || d.compareTo(norm(from, "0")) >= 0) && (!ok(to) || d.compareTo(norm(to, "9")) <= 0);
    }
    static String sha256(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))); }
        catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
