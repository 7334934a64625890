/*
 * HealthServer stand-in: the rest of the account endpoints (regist.do, modinfo.do, upimg.do,
 * modpass.do, logout.do) and the health-record basics (jkda.do code 2, from health_records.json;
 * codes 5, 7 and 8 are handed to EvaluationApi and WeatherApi).
 * Uploaded head images are kept in memory and served under /headimg/.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountMoreApi implements HealthServer.Module {
    static final String HEAD_PATH = "/headimg/";
    private static final String[] PROFILE = {"name", "realName", "sex", "bornDate", "idCard", "phoneNumber", "mail"};
    /** Fields an archived user (area > 0) can no longer change. */
    private static final String[] LOCKED = {"realName", "sex", "bornDate", "idCard"};

    private final Map<String, byte[]> heads = new ConcurrentHashMap<String, byte[]>();

    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("regist.do", r -> {
            JsonObject in = JsonParser.parseString(r.param("json")).getAsJsonObject();
            String account = str(in, "account");
            if (!account.matches("[A-Za-z][A-Za-z0-9]{2,17}") || !str(in, "passWord").matches("[0-9a-f]{32}")) {
                return HealthServer.error("error-054");
            }
            if (!str(in, "phoneNumber").matches("1\\d{10}")) {
                return HealthServer.error("error-023");
            }
            JsonObject user = new JsonObject();
            synchronized (store) {
                if (store.user(account) != null) {
                    return HealthServer.error("error-020");
                }
                JsonObject users = store.doc("users").getAsJsonObject();
                int id = 0;
                for (Map.Entry<String, JsonElement> u : users.entrySet()) {
                    id = Math.max(id, u.getValue().getAsJsonObject().get("userId").getAsInt());
                }
                user.addProperty("account", account);
                user.addProperty("passwordMd5", str(in, "passWord"));
                user.addProperty("userId", id + 1);
                for (String f : PROFILE) {
                    user.addProperty(f, str(in, f));
                }
                user.addProperty("area", 0);
                user.addProperty("headImg", "");
                users.add(account, user);
            }
            JsonObject reply = HealthServer.success();
            reply.addProperty("token", store.newToken(account));
            reply.add("userInfo", AccountApi.userInfo(user));
            return reply;
        });
        server.on("modinfo.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            JsonObject in = JsonParser.parseString(r.param("json")).getAsJsonObject();
            String idCard = str(in, "idCard");
            synchronized (store) {
                for (Map.Entry<String, JsonElement> u : store.doc("users").getAsJsonObject().entrySet()) {
                    if (!idCard.isEmpty() && u.getValue() != user
                            && idCard.equalsIgnoreCase(str(u.getValue().getAsJsonObject(), "idCard"))) {
                        return HealthServer.error("error-057");
                    }
                }
                boolean archived = user.get("area").getAsInt() > 0;
                for (String f : PROFILE) {
                    if (!(archived && java.util.Arrays.asList(LOCKED).contains(f))) {
                        user.addProperty(f, str(in, f));
                    }
                }
            }
            JsonObject reply = HealthServer.success();
            reply.add("userInfo", AccountApi.userInfo(user));
            return reply;
        });
        server.on("upimg.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            byte[] img = r.file("headImg");
            if (img == null || img.length == 0) {
                return HealthServer.error("error-064");
            }
            if (img.length > 100 * 1024) {
                return HealthServer.error("error-063");
            }
            boolean jpeg = img.length > 2 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
            boolean png = img.length > 4 && img[0] == (byte) 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
            if (!jpeg && !png) {
                return HealthServer.error("error-065");
            }
            String name = user.get("account").getAsString() + "-" + System.nanoTime() + (jpeg ? ".jpg" : ".png");
            heads.put(name, img);
            String url = "http://phr.example:7001" + HEAD_PATH + name;
            synchronized (store) {
                user.addProperty("headImg", url);
            }
            JsonObject reply = HealthServer.success();
            reply.addProperty("headImg", url);
            return reply;
        });
        server.onPath(HEAD_PATH, r -> {
            String name = r.exchange.getRequestURI().getPath().substring(HEAD_PATH.length());
            byte[] img = heads.get(name);
            return img == null ? HealthServer.error("error-004")
                    : new HealthServer.Raw(name.endsWith(".png") ? "image/png" : "image/jpeg", img);
        });
        server.on("modpass.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            if (!r.has("password") || !r.param("password").matches("[0-9a-f]{32}")) {
                return HealthServer.error("error-030");
            }
            synchronized (store) {
                if (!user.get("passwordMd5").getAsString().equals(r.param("oldpass"))) {
                    return HealthServer.error("error-018");
                }
                user.addProperty("passwordMd5", r.param("password"));
            }
            return HealthServer.success();
        });
        server.on("logout.do", r -> {
            if (r.user() == null) {
                return HealthServer.error("error-032");
            }
            store.dropToken(r.param("token"));
            return HealthServer.success();
        });
        server.on("jkda.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            if ("7".equals(r.param("code"))) {
                return WeatherApi.physicalExam(store, r);
            }
            if ("5".equals(r.param("code"))) {
                return EvaluationApi.treatRecords(store, r);
            }
            if ("8".equals(r.param("code"))) {
                return EvaluationApi.familyDoctor(store, r);
            }
            if (!"2".equals(r.param("code"))) {
                return HealthServer.error("error-004");
            }
            JsonObject records = store.doc("health_records").getAsJsonObject();
            String account = user.get("account").getAsString();
            if (!records.has(account)) {
                return HealthServer.error("error-012");
            }
            JsonObject reply = HealthServer.success();
            reply.add("jbxx", records.get(account));
            return reply;
        });
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
