/* HealthServer stand-in: accounts (login.do) and the app's version (version.do). */
package standin;

import com.google.gson.JsonObject;

public class AccountApi implements HealthServer.Module {
    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("login.do", r -> {
            JsonObject user = store.user(r.param("user"));
            if (user == null) {
                return HealthServer.error("error-017");
            }
            if (!r.has("password") || !store.decryptPassword(r.param("password"))
                    .equals(user.get("passwordMd5").getAsString())) {
                return HealthServer.error("error-018");
            }
            JsonObject reply = HealthServer.success();
            reply.addProperty("token", store.newToken(r.param("user")));
            reply.add("userInfo", userInfo(user));
            return reply;
        });
        server.on("version.do", r -> {
            JsonObject reply = HealthServer.success();
            reply.add("version", store.doc("version"));
            return reply;
        });
    }

    /** The user as the app's UserInfo reads it: every stored field but the password. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("passwordMd5");
        return info;
    }
}
