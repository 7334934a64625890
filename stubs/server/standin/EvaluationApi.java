/*
 * HealthServer stand-in: doctor evaluations (alleval.do), the user's finished visits and their
 * evaluation (evalist.do, evaluate.do), treatment records (jkda.do code 5) and family-doctor
 * measurements (jkda.do code 8). Seeds: evaluations.json (visits per account), records.json,
 * family.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class EvaluationApi implements HealthServer.Module {
    /** Rows per page of alleval.do and evalist.do (the app counts its next page with 10). */
    static final int PAGE = 10;

    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("alleval.do", r -> {
            if (!r.has("doctorName")) {
                return HealthServer.error("error-053");
            }
            List<JsonObject> rated = new ArrayList<JsonObject>();
            synchronized (store) {
                for (java.util.Map.Entry<String, JsonElement> e : store.doc("evaluations").getAsJsonObject().entrySet()) {
                    for (JsonElement v : e.getValue().getAsJsonArray()) {
                        JsonObject visit = v.getAsJsonObject();
                        if (visit.get("tag").getAsInt() == 1
                                && r.param("doctorName").equals(visit.get("doctorId").getAsString())) {
                            rated.add(visit);
                        }
                    }
                }
            }
            rated.sort(Comparator.comparing((JsonObject v) -> v.get("evalTime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject visit : page(rated, r.param("index"))) {
                JsonObject row = new JsonObject();
                row.add("evaTime", visit.get("evalTime"));
                row.add("evaDesc", visit.get("evaDesc"));
                row.add("evaContent", visit.get("evaContent"));
                list.add(row);
            }
            JsonObject reply = HealthServer.success();
            reply.add("allList", list);
            return reply;
        });
        server.on("evalist.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            List<JsonObject> visits = visits(store, user);
            visits.sort(Comparator.comparing((JsonObject v) -> v.get("jzDay").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject visit : page(visits, r.param("index"))) {
                JsonObject row = visit.deepCopy();
                row.remove("doctorId");
                list.add(row);
            }
            JsonObject reply = HealthServer.success();
            reply.add("evaList", list);
            return reply;
        });
        server.on("evaluate.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            synchronized (store) {
                for (JsonObject visit : visits(store, user)) {
                    if (visit.get("tranFlow").getAsString().equals(r.param("tranFlow"))) {
                        if (visit.get("tag").getAsInt() == 1) {
                            return HealthServer.error("error-046");
                        }
                        if (!r.has("evaDesc")) {
                            return HealthServer.error("error-045");
                        }
                        visit.addProperty("tag", 1);
                        visit.addProperty("evaDesc", r.param("evaDesc"));
                        visit.addProperty("evaContent", r.has("evaContent") ? r.param("evaContent") : "");
                        visit.addProperty("evalTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        return HealthServer.success();
                    }
                }
            }
            return HealthServer.error("error-045");
        });
        // jkda.do is AccountMoreApi's (code 2): it hands codes 5 and 8 to the methods below.
    }

    /** jkda.do code 5: the user's treatment records dated on or after `date`, newest first. */
    public static Object treatRecords(Store store, Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return HealthServer.error("error-032");
        }
        String from = r.param("date");
        if (from == null || !from.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return HealthServer.error("error-016");
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        synchronized (store) {
            JsonElement mine = store.doc("records").getAsJsonObject().get(user.get("account").getAsString());
            if (mine != null) {
                for (JsonElement e : mine.getAsJsonArray()) {
                    if (e.getAsJsonObject().get("jzsj").getAsString().substring(0, 10).compareTo(from) >= 0) {
                        found.add(e.getAsJsonObject().deepCopy());
                    }
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject v) -> v.get("jzsj").getAsString()).reversed());
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject reply = HealthServer.success();
        reply.add("zljlList", list);
        return reply;
    }

    /** jkda.do code 8: the user's blood-pressure and glucose follow-ups, oldest first. */
    public static Object familyDoctor(Store store, Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return HealthServer.error("error-032");
        }
        JsonObject reply = HealthServer.success();
        synchronized (store) {
            JsonElement mine = store.doc("family").getAsJsonObject().get(user.get("account").getAsString());
            for (String key : new String[] {"gxyList", "tnbList"}) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                if (mine != null) {
                    for (JsonElement e : mine.getAsJsonObject().getAsJsonArray(key)) {
                        rows.add(e.getAsJsonObject().deepCopy());
                    }
                }
                rows.sort(Comparator.comparing((JsonObject v) -> v.get("SFRQ").getAsString()));
                JsonArray list = new JsonArray();
                rows.forEach(list::add);
                reply.add(key, list);
            }
        }
        return reply;
    }

    private static List<JsonObject> visits(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonElement mine = store.doc("evaluations").getAsJsonObject().get(user.get("account").getAsString());
        if (mine != null) {
            for (JsonElement e : mine.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Page `index` (from 1) of the rows; an index past the end gives an empty page. */
    private static List<JsonObject> page(List<JsonObject> rows, String index) {
        int p = index == null ? 1 : Integer.parseInt(index);
        int from = Math.min(rows.size(), Math.max(0, (p - 1) * PAGE));
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }
}
