/* HealthServer stand-in: the daily health indexes (downindex.do, upindex.do) for meal (ss: ys/sg/sc),
 * sports (yd), state (zt) and mood (xq). Each user's records are kept by target and day; a day's
 * scores are computed from its records and the environment score that weather.do recorded, for
 * every reply that carries them. Seed records in indexes.json are given as days before today. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeSet;

public class IndexApi implements HealthServer.Module {
    static final String[] MEAL = {"ys", "sg", "sc"};

    private Store store;
    /** account -> target -> day -> [records]; built from the seed on first use */
    private JsonObject records;

    @Override
    public void register(HealthServer server) {
        store = server.store;
        server.on("weather.do", r -> {
            JsonObject reply = WeatherApi.weather(store, r);
            if (reply.has("weatherInfo") && r.has("token")) {
                reply.add("scores", scores(r.user().get("account").getAsString(),
                        format("yyyy-MM-dd", System.currentTimeMillis())));
            }
            return reply;
        });
        server.on("downindex.do", r -> {
            if ("tq".equals(r.param("target"))) {
                return WeatherApi.dayIndex(store, r);
            }
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            String target = r.param("target"), day = r.param("day");
            if (!r.has("target") || !r.has("day")) {
                return HealthServer.error("error-009");
            }
            String account = user.get("account").getAsString();
            if (day.length() == 4) {
                JsonObject reply = HealthServer.success();
                reply.add("days", markedDays(account, target, day));
                return reply;
            }
            // 膳食无记录的日子答 error-058；时间轴类的日子总有回答（记录可为空）
            if (target.equals("ss") && !hasRecords(account, target, day)) {
                return HealthServer.error("error-058");
            }
            return dayReply(account, target, day);
        });
        server.on("upindex.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            String target = r.param("target");
            String account = user.get("account").getAsString();
            String day = format("yyyy-MM-dd", System.currentTimeMillis());
            JsonObject conf = store.doc("indexes").getAsJsonObject();
            if (target == null || !conf.getAsJsonObject("limits").has(target)) {
                return HealthServer.error("error-003");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("t", String.valueOf(System.currentTimeMillis()));
            String d = r.param("d"), c = r.param("c");
            if (target.equals("yd")) {
                int units;
                try {
                    units = Integer.parseInt(c);
                } catch (NumberFormatException e) {
                    return HealthServer.error("error-004");
                }
                if (units <= 0 || !contains(conf.getAsJsonArray("sports"), d)) {
                    return HealthServer.error("error-004");
                }
                rec.addProperty("d", d);
                rec.addProperty("c", c);
            } else if (target.equals("zt")) {
                if (d == null || !d.matches("[01]{6}")) {
                    return HealthServer.error("error-004");
                }
                rec.addProperty("d", d);
            } else if (target.equals("xq")) {
                if (d == null || !conf.getAsJsonObject("moods").has(d) || (c != null && c.length() > 70)) {
                    return HealthServer.error("error-004");
                }
                rec.addProperty("d", d);
                rec.addProperty("c", c == null ? "" : c);
            }
            if (list(account, target, day).size() >= conf.getAsJsonObject("limits").get(target).getAsInt()) {
                return HealthServer.error("error-059");
            }
            rec.addProperty("s", String.valueOf(score(target, rec)));
            list(account, target, day).add(rec);
            String t = isMeal(target) ? "ss" : target;
            WeatherApi.recordScore(store, account, day, t, scores(account, day).get(t + "Score").getAsInt());
            PhotoApi.recordIndex(store, account, day, t);
            return dayReply(account, isMeal(target) ? "ss" : target, day);
        });
    }

    static boolean isMeal(String target) {
        return target.equals("ys") || target.equals("sg") || target.equals("sc");
    }

    static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(s)) {
                return true;
            }
        }
        return false;
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /** The score of one record: sports 10 per 15 minutes (at most 100), state the share of good sides, mood by mood. */
    int score(String target, JsonObject rec) {
        if (target.equals("yd")) {
            return Math.min(Integer.parseInt(rec.get("c").getAsString()) * 10, 100);
        }
        if (target.equals("zt")) {
            String d = rec.get("d").getAsString();
            return Math.round((d.length() - d.replace("1", "").length()) * 100f / 6);
        }
        if (target.equals("xq")) {
            return store.doc("indexes").getAsJsonObject().getAsJsonObject("moods").get(rec.get("d").getAsString()).getAsInt();
        }
        return 0;
    }

    synchronized JsonObject records() {
        if (records == null) {
            records = new JsonObject();
            JsonObject seed = store.doc("indexes").getAsJsonObject().getAsJsonObject("seed");
            for (String account : seed.keySet()) {
                for (JsonElement e : seed.getAsJsonArray(account)) {
                    JsonObject s = e.getAsJsonObject();
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DAY_OF_MONTH, -s.get("daysAgo").getAsInt());
                    String[] hm = s.get("time").getAsString().split(":");
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                    cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                    JsonObject rec = new JsonObject();
                    rec.addProperty("t", String.valueOf(cal.getTimeInMillis()));
                    for (String k : new String[] {"d", "c"}) {
                        if (s.has(k)) {
                            rec.add(k, s.get(k));
                        }
                    }
                    String target = s.get("target").getAsString();
                    rec.addProperty("s", String.valueOf(score(target, rec)));
                    list(account, target, format("yyyy-MM-dd", cal.getTimeInMillis())).add(rec);
                }
            }
        }
        return records;
    }

    synchronized JsonArray list(String account, String target, String day) {
        JsonObject all = records == null ? records() : records;
        JsonObject byTarget = child(child(all, account), target);
        if (!byTarget.has(day)) {
            byTarget.add(day, new JsonArray());
        }
        return byTarget.getAsJsonArray(day);
    }

    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    boolean hasRecords(String account, String target, String day) {
        for (String t : target.equals("ss") ? MEAL : new String[] {target}) {
            if (list(account, t, day).size() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The days of the year that have records for the target (ss: any meal target). */
    JsonArray markedDays(String account, String target, String year) {
        TreeSet<String> days = new TreeSet<String>();
        JsonObject user = child(records(), account);
        for (String t : target.equals("ss") ? MEAL : new String[] {target}) {
            for (String day : child(user, t).keySet()) {
                if (day.startsWith(year + "-") && child(user, t).getAsJsonArray(day).size() > 0) {
                    days.add(day);
                }
            }
        }
        JsonArray a = new JsonArray();
        for (String d : days) {
            a.add(d);
        }
        return a;
    }

    JsonObject dayReply(String account, String target, String day) {
        JsonObject reply = HealthServer.success();
        reply.addProperty("day", day);
        if (target.equals("ss")) {
            for (String t : MEAL) {
                reply.addProperty(t, String.valueOf(list(account, t, day).size()));
            }
        } else {
            reply.add("record", list(account, target, day).deepCopy());
        }
        reply.add("scores", scores(account, day));
        return reply;
    }

    /** The day's scores: meal 10 per cup (4) / fruit (3) / vegetable (3); sports summed, capped at 100; state and mood averaged; environment as recorded; sum the total of the five. */
    JsonObject scores(String account, String day) {
        int ss = Math.min(list(account, "ys", day).size(), 4) * 10 + Math.min(list(account, "sg", day).size(), 3) * 10
                + Math.min(list(account, "sc", day).size(), 3) * 10;
        int yd = Math.min(sum(list(account, "yd", day)), 100);
        int zt = mean(list(account, "zt", day));
        int xq = mean(list(account, "xq", day));
        int tq = WeatherApi.recordedScore(store, account, day, "tq");
        JsonObject s = new JsonObject();
        s.addProperty("account", account);
        s.addProperty("ssScore", String.valueOf(ss));
        s.addProperty("ydScore", String.valueOf(yd));
        s.addProperty("ztScore", String.valueOf(zt));
        s.addProperty("xqScore", String.valueOf(xq));
        s.addProperty("tqScore", String.valueOf(tq));
        s.addProperty("sum", String.valueOf(ss + yd + zt + xq + tq));
        return s;
    }

    static int sum(JsonArray recs) {
        int n = 0;
        for (JsonElement e : recs) {
            n += Integer.parseInt(e.getAsJsonObject().get("s").getAsString());
        }
        return n;
    }

    static int mean(JsonArray recs) {
        return recs.size() == 0 ? 0 : sum(recs) / recs.size();
    }
}
