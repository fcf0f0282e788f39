// Stand-in for the app's backend: one JDK HttpServer on 127.0.0.1 serving the endpoints the app calls (app-api, jidaiapi, api, api1, api7, api27), keeping users, SMS codes, tokens, forms, orders and uploads in memory and reading its reference data from stubs/server/data.
package com.allavex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The backend the app talks to in tests and runs. Every reply is HTTP 200 with a JSON body whose
 * code says how it went, the way the app reads it: app-api (Authorization header) and api/ ("token"
 * header) answer 0 on success, jidaiapi ("token" header), api7 and api27 answer 200, api1 answers
 * status 1. An unknown token gets 401, or 33 on api/. api1, api7 and api27 take no token.
 */
public class StubServer {

    /** One request as it arrived: method, path (no leading slash), headers (lower-case names), body. */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private interface Route {
        JsonObject handle(Req req) throws Exception;
    }

    private static class Req {
        Map<String, String> headers = new HashMap<>();
        JsonObject json = new JsonObject();

        String str(String name) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private static final String[] STEPS = {"BASIC_INFO", "CONTACT_INFO", "ADDRESS_INFO", "OCR_INFO", "LOAN_INFO"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private final String apiType;
    private final String base;
    private final Path dataDir = Paths.get(System.getProperty("allavex.stub.data", "stubs/server/data"));
    private final Map<String, Route> routes = new HashMap<>();

    private final List<Received> received = new ArrayList<>();
    private final Map<String, String> pendingSms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonArray partnerApplications = new JsonArray();

    private JsonObject config;
    private JsonArray areas;
    private JsonArray products;
    private JsonArray institutions;
    private JsonArray contracts;
    private JsonObject pages;

    private StubServer(int port, String apiType) throws IOException {
        this.apiType = apiType;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        config = load("config.json").getAsJsonObject();
        areas = load("areas.json").getAsJsonArray();
        products = load("products.json").getAsJsonArray();
        institutions = load("institutions.json").getAsJsonArray();
        contracts = load("contracts.json").getAsJsonArray();
        pages = load("pages.json").getAsJsonObject();
        addRoutes();
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); getApi answers with apiType. */
    public static StubServer start(int port, String apiType) {
        try {
            return new StubServer(port, apiType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code most recently sent by SMS to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Every request received so far, oldest first. */
    public synchronized List<Received> requests() {
        return new ArrayList<>(received);
    }

    /**
     * A copy of what the server holds for this phone, or null: phone, currentStep, tokens, forms
     * (by name: basicInfo, contacts, addressInfo, userInfo, jidaiRegister, jidaiUserInfo, each the
     * last body sent), ocrFront, ocrBack, certifyId, faceAuthed, track, orders,
     * complaints, applications, pushes.
     */
    public synchronized JsonObject user(String phone) {
        JsonObject user = users.get(phone);
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.addProperty("currentStep", step(user));
        return copy;
    }

    /** A copy of the applications the api7 intake received (each the body sent to api7/info). */
    public synchronized JsonArray partnerApplications() {
        return partnerApplications.deepCopy();
    }

    // ---- routes ----

    private void addRoutes() {
        // app-api: header Authorization carries the token
        routes.put("app-api/user/app/send-sms-code", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return reply(1, "请输入正确的手机号", null);
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            pendingSms.put(mobile, code);
            lastSms.put(mobile, code);
            // The code is only printed to standard output and kept for lastSmsCode. No text
            // message is sent, whereas the real endpoint delivers the code to the phone by SMS.
            System.out.println("[SMS gateway] to " + mobile + ": 【验证码】" + code + "，用于登录，5分钟内有效，请勿泄露。");
            return reply(0, "发送成功", null);
        });
        routes.put("app-api/user/app/sms-login", r -> {
            String mobile = r.str("mobile");
            String code = r.str("code");
            if (mobile == null || code == null || !code.equals(pendingSms.get(mobile))) {
                return reply(1, "验证码错误", null);
            }
            pendingSms.remove(mobile);
            userFor(mobile);
            JsonObject data = new JsonObject();
            data.addProperty("token", newToken(mobile));
            return reply(0, "登录成功", data);
        });
        routes.put("app-api/user/app/check-mobile-partner-status", r -> {
            JsonObject user = auth(r, "authorization");
            JsonObject data = new JsonObject();
            data.addProperty("hasSuccessRecord", user != null);
            data.addProperty("currentStep", user == null ? "NOT_EXIST" : step(user));
            return reply(0, "", data);
        });
        routes.put("app-api/user/app/basic-info/v2/bind", r -> saveForm(r, "basicInfo"));
        routes.put("app-api/user/app/contacts/bind", r -> saveForm(r, "contacts"));
        routes.put("app-api/user/app/address-info/v2/save", r -> saveForm(r, "addressInfo"));
        routes.put("app-api/user/app/track/step", r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            user.getAsJsonArray("track").add(r.str("step"));
            return reply(0, "", null);
        });
        routes.put("app-api/user/app/oss/sts-token", r -> {
            if (auth(r, "authorization") == null) {
                return notLoggedIn(401);
            }
            // No storage credentials are issued. The reply is an upload URL on this server itself,
            // registered with a null body so that the oss/ branch of serve accepts a non-empty PUT
            // or POST to it. An sts-token call to a real object-storage backend hands out
            // temporary credentials instead.
            String key = "oss/idcard/" + hex(16) + ".jpg";
            uploads.put(key, null);
            JsonObject data = new JsonObject();
            data.addProperty("url", base + key);
            return reply(0, "", data);
        });
        routes.put("app-api/user/app/idcard/ocr", r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            String imageUrl = r.str("imageUrl");
            String side = r.str("side");
            if (imageUrl == null || !imageUrl.startsWith(base) || uploads.get(imageUrl.substring(base.length())) == null) {
                return reply(1, "身份证图片未上传", null);
            }
            if (!"front".equals(side) && !"back".equals(side)) {
                return reply(1, "请指定身份证正反面", null);
            }
            // Nothing is read from the picture. The call only records which uploaded image was
            // sent for each side, and step then treats OCR_INFO as done once both sides are
            // recorded.
            user.addProperty("front".equals(side) ? "ocrFront" : "ocrBack", imageUrl);
            return reply(0, "识别成功", null);
        });
        routes.put("app-api/user/app/face-auth/init", r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            String certifyId = hex(16);
            user.addProperty("certifyId", certifyId);
            user.addProperty("faceAuthed", false);
            JsonObject data = new JsonObject();
            data.addProperty("certifyId", certifyId);
            return reply(0, "", data);
        });
        routes.put("app-api/user/app/face-auth/query", r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            String certifyId = r.str("certifyId");
            if (certifyId == null || !user.has("certifyId") || !certifyId.equals(user.get("certifyId").getAsString())) {
                return reply(1, "认证未通过", null);
            }
            // The check passes as soon as the certifyId matches the one from init. No face is
            // verified here, unlike a real face-auth service.
            user.addProperty("faceAuthed", true);
            return reply(0, "认证通过", null);
        });
        routes.put("app-api/order/app/credit-app/submit", r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            if (!"LOAN_INFO".equals(step(user))) {
                return reply(1, "请先完善资料", false);
            }
            JsonArray orders = user.getAsJsonArray("orders");
            if (orders.size() == 0) {
                JsonObject partner = config.getAsJsonObject("partner");
                JsonObject order = new JsonObject();
                order.addProperty("partnerCode", partner.get("partnerCode").getAsString());
                order.addProperty("partnerName", partner.get("partnerName").getAsString());
                order.addProperty("amount", partner.get("amount").getAsString());
                order.addProperty("appLoadUrl", partner.get("appLoadUrl").getAsString());
                order.addProperty("downloadStatus", 0);
                orders.add(order);
            }
            return reply(0, "提交成功", true);
        });
        Route orders = r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            return reply(0, "", user.getAsJsonArray("orders").deepCopy());
        };
        routes.put("app-api/home/app/firstpage/order-info-list", orders);
        // the app asks with an empty businessStatus: every order
        routes.put("app-api/loan/app/order-loan/list", orders);
        routes.put("app-api/loan/app/order-loan/upodate-semi-download-status", r -> {
            JsonObject user = auth(r, "authorization");
            if (user == null) {
                return notLoggedIn(401);
            }
            String partnerCode = r.str("partnerCode");
            for (JsonElement order : user.getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("partnerCode").getAsString().equals(partnerCode)) {
                    order.getAsJsonObject().addProperty("downloadStatus", 1);
                    return reply(0, "", true);
                }
            }
            return reply(1, "订单不存在", false);
        });
        routes.put("app-api/system/area/tree", r -> {
            if (auth(r, "authorization") == null) {
                return notLoggedIn(401);
            }
            return reply(0, "", tree(areas, "id", "name", "children", 3));
        });
        routes.put("app-api/order/contracts/usercontracts", r -> {
            if (auth(r, "authorization") == null) {
                return notLoggedIn(401);
            }
            String partnerCode = r.str("partnerCode");
            String bizType = r.str("bizType");
            JsonArray list = new JsonArray();
            for (JsonElement e : contracts) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("partnerCode").getAsString().equals(partnerCode) && c.get("bizType").getAsString().equals(bizType)) {
                    JsonObject row = new JsonObject();
                    row.add("contractName", c.get("contractName"));
                    row.add("contractUrl", c.get("contractUrl"));
                    list.add(row);
                }
            }
            return reply(0, "", list);
        });

        // jidaiapi: header token
        routes.put("jidaiapi/login/registerSaveUserInfo", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return reply(400, "手机号不正确", null);
            }
            JsonObject user = userFor(phone);
            forms(user).add("jidaiRegister", r.json);
            JsonObject data = new JsonObject();
            data.addProperty("token", newToken(phone));
            return reply(200, "success", data);
        });
        routes.put("jidaiapi/user/updateUserInfo", r -> {
            JsonObject user = auth(r, "token");
            if (user == null) {
                return notLoggedIn(401);
            }
            forms(user).add("jidaiUserInfo", r.json);
            return reply(200, "success", null);
        });
        routes.put("jidaiapi/config/getCityList", r -> {
            if (auth(r, "token") == null) {
                return notLoggedIn(401);
            }
            return reply(200, "success", tree(areas, "id", "name", "cityList", 2));
        });
        routes.put("jidaiapi/jg/sendProduct", r -> {
            JsonObject user = auth(r, "token");
            if (user == null) {
                return notLoggedIn(401);
            }
            JsonArray apiTypes = r.json.has("apiTypeList") ? r.json.getAsJsonArray("apiTypeList") : new JsonArray();
            if (apiTypes.size() == 0) {
                return reply(400, "请选择机构", null);
            }
            String url = "";
            for (JsonElement apiTypeItem : apiTypes) {
                JsonObject institution = find(institutions, "apiType", apiTypeItem.getAsString());
                if (institution == null) {
                    return reply(400, "机构不存在", null);
                }
                if (url.isEmpty()) {
                    url = institution.get("url").getAsString();
                }
            }
            // The institutions are only recorded in the user's pushes, and only after every
            // apiType was found, so a request with one unknown apiType records none of them. No
            // user data is passed on to any institution.
            for (JsonElement apiTypeItem : apiTypes) {
                user.getAsJsonArray("pushes").add(apiTypeItem.getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return reply(200, "success", data);
        });

        // api/: header token, 33 when not logged in
        routes.put("api/appConf", r -> reply(0, "", config.getAsJsonObject("appConf").deepCopy()));
        routes.put("api/getApi", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("apiType", apiType);
            data.addProperty("yuming", base);
            return reply(0, "", data);
        });
        routes.put("api/getab", r -> {
            if (auth(r, "token") == null) {
                return notLoggedIn(33);
            }
            JsonObject data = new JsonObject();
            data.add("ab", config.get("ab"));
            return reply(0, "", data);
        });
        routes.put("api/complaint", r -> {
            JsonObject user = auth(r, "token");
            if (user == null) {
                return notLoggedIn(33);
            }
            user.getAsJsonArray("complaints").add(r.json);
            return reply(0, "投诉已提交", null);
        });
        routes.put("api/loanProduct", r -> {
            if (auth(r, "token") == null) {
                return notLoggedIn(33);
            }
            JsonObject product = find(products, "productId", r.str("productId"));
            if (product == null) {
                return reply(1, "产品不存在", null);
            }
            return reply(0, "", product.deepCopy());
        });
        routes.put("api/sendProduct", r -> {
            JsonObject user = auth(r, "token");
            if (user == null) {
                return notLoggedIn(33);
            }
            if (find(products, "productId", r.str("productId")) == null) {
                return reply(1, "产品不存在", null);
            }
            user.getAsJsonArray("applications").add(r.str("productId"));
            return reply(0, "申请已提交", null);
        });
        routes.put("api/updateUserInfoNotCheck", r -> {
            JsonObject user = auth(r, "token");
            if (user == null) {
                return notLoggedIn(33);
            }
            forms(user).add("userInfo", r.json);
            return reply(0, "", null);
        });

        // api1, api7, api27
        routes.put("api1/cityTreeV1", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.add("data", tree(areas, "code", "full_name", "child", 3));
            return reply;
        });
        routes.put("api7/getCityList", r -> reply(200, "success", tree(areas, "value", "title", "children", 2)));
        routes.put("api7/info", r -> {
            // api7 is a partner's intake: the applicant comes with no token and is known by name and ID number.
            if (r.str("name") == null || r.str("name").isEmpty() || r.str("idCardNo") == null || r.str("idCardNo").isEmpty()) {
                return reply(400, "姓名和身份证号不能为空", null);
            }
            // The application is only kept in memory for partnerApplications, rather than reaching
            // a partner's system.
            partnerApplications.add(r.json);
            return reply(200, "success", null);
        });
        routes.put("api27/getAreas", r -> {
            String parentId = r.str("parentId");
            JsonArray level = "0".equals(parentId) ? areas : null;
            for (int depth = 0; level == null && depth < 2; depth++) {
                level = childrenOf(areas, parentId, depth);
            }
            JsonArray list = new JsonArray();
            if (level != null) {
                for (JsonElement e : level) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Integer.parseInt(e.getAsJsonObject().get("code").getAsString()));
                    row.add("localName", e.getAsJsonObject().get("name"));
                    list.add(row);
                }
            }
            return reply(200, "success", list);
        });
    }

    private JsonObject saveForm(Req r, String name) {
        JsonObject user = auth(r, "authorization");
        if (user == null) {
            return notLoggedIn(401);
        }
        forms(user).add(name, r.json);
        return reply(0, "保存成功", null);
    }

    // ---- users and tokens ----

    private JsonObject userFor(String phone) {
        JsonObject user = users.get(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.add("tokens", new JsonArray());
            user.add("forms", new JsonObject());
            user.add("track", new JsonArray());
            user.add("orders", new JsonArray());
            user.add("complaints", new JsonArray());
            user.add("applications", new JsonArray());
            user.add("pushes", new JsonArray());
            users.put(phone, user);
        }
        return user;
    }

    private String newToken(String phone) {
        String token = hex(16);
        tokens.put(token, phone);
        users.get(phone).getAsJsonArray("tokens").add(token);
        return token;
    }

    private JsonObject auth(Req r, String header) {
        String phone = tokens.get(r.headers.getOrDefault(header, ""));
        return phone == null ? null : users.get(phone);
    }

    private static JsonObject forms(JsonObject user) {
        return user.getAsJsonObject("forms");
    }

    /** The first of BASIC_INFO, CONTACT_INFO, ADDRESS_INFO, OCR_INFO not yet done, else LOAN_INFO. */
    private static String step(JsonObject user) {
        JsonObject forms = forms(user);
        if (!forms.has("basicInfo")) {
            return STEPS[0];
        }
        if (!forms.has("contacts")) {
            return STEPS[1];
        }
        if (!forms.has("addressInfo")) {
            return STEPS[2];
        }
        if (!user.has("ocrFront") || !user.has("ocrBack")) {
            return STEPS[3];
        }
        return STEPS[4];
    }

    // ---- replies and data ----

    private JsonObject reply(int code, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("message", msg);
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return reply;
    }

    private JsonObject notLoggedIn(int code) {
        return reply(code, "登录已失效，请重新登录", null);
    }

    /** The area data re-shaped: id/name/children field names given, cut to the given number of levels. */
    private static JsonArray tree(JsonArray level, String id, String name, String children, int depth) {
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            JsonObject area = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add(id, area.get("code"));
            row.add(name, area.get("name"));
            if (depth > 1) {
                JsonArray sub = area.has("children") ? area.getAsJsonArray("children") : new JsonArray();
                row.add(children, tree(sub, id, name, children, depth - 1));
            }
            out.add(row);
        }
        return out;
    }

    /** Children of the area with this code, searched at the given depth (0: provinces), or null. */
    private static JsonArray childrenOf(JsonArray level, String code, int depth) {
        for (JsonElement e : level) {
            JsonObject area = e.getAsJsonObject();
            JsonArray sub = area.has("children") ? area.getAsJsonArray("children") : new JsonArray();
            if (depth == 0 && area.get("code").getAsString().equals(code)) {
                return sub;
            }
            if (depth > 0) {
                JsonArray found = childrenOf(sub, code, depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement load(String file) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base));
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format(Locale.ROOT, "%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            byte[] bytes = readAll(exchange.getRequestBody());

            if (path.startsWith("oss/")) {
                received.add(new Received(method, path, headers, bytes.length + " bytes"));
                if ((method.equals("PUT") || method.equals("POST")) && uploads.containsKey(path) && bytes.length > 0) {
                    uploads.put(path, bytes);
                    send(exchange, 200, "text/plain", new byte[0]);
                } else {
                    send(exchange, 403, "text/plain", "upload not allowed".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String body = new String(bytes, StandardCharsets.UTF_8);
            received.add(new Received(method, path, headers, body));

            if (path.startsWith("pages/") && pages.has(path.substring(6))) {
                String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                        + pages.get(path.substring(6)).getAsString() + "</body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        gson.toJson(reply(404, "not found: " + path, null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req();
            req.headers = headers;
            if (body.trim().startsWith("{")) {
                req.json = JsonParser.parseString(body).getAsJsonObject();
            }
            JsonObject reply = route.handle(req);
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(reply(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
