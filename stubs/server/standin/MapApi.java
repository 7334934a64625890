/* HealthServer stand-in: the medical map (areamap.do), each community's clinics with their coordinates (data areamap.json). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MapApi implements HealthServer.Module {
    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("areamap.do", r -> {
            JsonArray areas = store.doc("areamap").getAsJsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement area : areas) {
                if (!r.has("areaId") || area.getAsJsonObject().get("areaId").getAsString().equals(r.param("areaId"))) {
                    list.add(area.deepCopy());
                }
            }
            if (list.size() == 0 && r.has("areaId")) {
                return HealthServer.error("error-048");
            }
            JsonObject reply = HealthServer.success();
            reply.add("areaList", list);
            return reply;
        });
    }
}
