/*
 * HealthServer stand-in: weather (weather.do), past-day environment (downindex.do target=tq),
 * health charts (monthbb.do, yearbb.do) and the physical exam (jkda.do code=7).
 * The weather of a city on a date is computed from stubs/data/weather.json (the city's January and
 * July means and its typical PM2.5) and the date. Each user's daily scores (ss, xq, yd, zt, tq and
 * the weather city) are kept in memory, seeded from weather.json; weather.do records today's tq,
 * and recordScore lets other modules record the other indexes. weather.do is IndexApi's handler,
 * which adds the day's scores to this module's reply.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public class WeatherApi implements HealthServer.Module {
    static final String[] TARGETS = { "ss", "xq", "yd", "zt", "tq" };
    static final String[] NAMES = { "膳食", "心情", "运动", "状态", "天气" };
    private static final String[] WINDS = { "北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风" };
    private static final String[] WEEK = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };

    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("monthbb.do", r -> report(store, r, false));
        server.on("yearbb.do", r -> report(store, r, true));
        // weather.do and downindex.do target=tq (IndexApi) and jkda.do code=7 (AccountMoreApi) are
        // handed to weather, dayIndex and physicalExam.
    }

    static synchronized JsonObject weather(Store store, Request r) {
        String city = r.param("city");
        JsonObject climate = city == null ? null : data(store).getAsJsonObject("cities").getAsJsonObject(city);
        if (climate == null) {
            return HealthServer.error("error-080");
        }
        JsonObject user = null;
        if (r.has("token")) {
            user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
        }
        LocalDate today = LocalDate.now();
        JsonObject info = weatherOf(store, city, today);
        JsonObject reply = HealthServer.success();
        reply.add("weatherInfo", info);
        if (user != null) {
            String account = user.get("account").getAsString();
            JsonObject day = day(store, account, today.toString(), true);
            day.addProperty("city", city);
            day.addProperty("tq", info.get("score").getAsInt());
        }
        return reply;
    }

    /** downindex.do target=tq: the year's days with environment data, or one day's weather. */
    public static synchronized JsonObject dayIndex(Store store, Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return HealthServer.error("error-032");
        }
        String account = user.get("account").getAsString();
        String day = r.param("day");
        if (!"tq".equals(r.param("target")) || day == null) {
            return HealthServer.error("error-003");
        }
        JsonObject days = days(store, account);
        if (day.length() == 4) {
            JsonArray marked = new JsonArray();
            for (Map.Entry<String, JsonElement> e : days.entrySet()) {
                if (e.getKey().startsWith(day + "-") && e.getValue().getAsJsonObject().has("tq")) {
                    marked.add(e.getKey());
                }
            }
            JsonObject reply = HealthServer.success();
            reply.add("days", marked);
            return reply;
        }
        JsonObject record = days.getAsJsonObject(day);
        if (record == null || !record.has("tq")) {
            return HealthServer.error("error-058");
        }
        JsonObject reply = HealthServer.success();
        reply.addProperty("day", day);
        reply.add("record", weatherOf(store, record.get("city").getAsString(), LocalDate.parse(day)));
        return reply;
    }

    /** monthbb.do (day=yyyy-MM, one entry per day) and yearbb.do (day=yyyy, one per month). */
    static synchronized JsonObject report(Store store, Request r, boolean year) {
        JsonObject user = r.user();
        if (user == null) {
            return HealthServer.error("error-032");
        }
        String account = user.get("account").getAsString();
        String day = r.param("day");
        if (day == null || !day.matches(year ? "\\d{4}" : "\\d{4}-(0[1-9]|1[0-2])")) {
            return HealthServer.error("error-003");
        }
        LocalDate today = LocalDate.now();
        JsonArray bbs = new JsonArray();
        double[] mine = new double[5], all = new double[5];
        int mineDays = 0, allDays = 0;
        int periods = year ? 12 : YearMonth.parse(day).lengthOfMonth();
        for (int p = 1; p <= periods; p++) {
            String prefix = year ? String.format("%s-%02d-", day, p) : String.format("%s-%02d", day, p);
            if ((year ? prefix.substring(0, 7) : prefix).compareTo(today.toString().substring(0, year ? 7 : 10)) > 0) {
                break;
            }
            double[] m = new double[5], a = new double[5];
            int mn = 0, an = 0;
            for (String acc : data(store).getAsJsonObject("days").keySet()) {
                for (Map.Entry<String, JsonElement> e : days(store, acc).entrySet()) {
                    if (!e.getKey().startsWith(prefix)) {
                        continue;
                    }
                    JsonObject rec = e.getValue().getAsJsonObject();
                    for (int t = 0; t < 5; t++) {
                        int v = rec.has(TARGETS[t]) ? rec.get(TARGETS[t]).getAsInt() : 0;
                        a[t] += v;
                        if (acc.equals(account)) {
                            m[t] += v;
                        }
                    }
                    an++;
                    if (acc.equals(account)) {
                        mn++;
                    }
                }
            }
            JsonObject bb = new JsonObject();
            bb.addProperty("bbDay", year ? prefix.substring(0, 7) : prefix);
            bb.addProperty("id", p);
            bb.addProperty("userId", user.get("userId").getAsInt());
            for (int t = 0; t < 5; t++) {
                bb.addProperty(TARGETS[t], mn == 0 ? 0 : (int) Math.round(m[t] / mn));
                bb.addProperty(TARGETS[t] + "Avg", an == 0 ? 0 : (int) Math.round(a[t] / an));
                mine[t] += m[t];
                all[t] += a[t];
            }
            bbs.add(bb);
            mineDays += mn;
            allDays += an;
        }
        if (mineDays == 0) {
            return HealthServer.error("error-080");
        }
        JsonObject reply = HealthServer.success();
        reply.add("bbs", bbs);
        for (int t = 0; t < 5; t++) {
            int avg = (int) Math.round(mine[t] / mineDays);
            int everyone = (int) Math.round(all[t] / allDays);
            reply.addProperty(TARGETS[t] + "AVG", avg);
            reply.addProperty(TARGETS[t] + "Desc", String.format("%s您的%s平均分%d分，%s全体用户的平均分%d分。",
                    year ? day + "年" : "本月", NAMES[t], avg, avg > everyone ? "高于" : avg < everyone ? "低于" : "持平于",
                    everyone));
        }
        return reply;
    }

    /** jkda.do code=7: the user's latest physical exam on or after the given date, as tjxx. */
    public static synchronized JsonObject physicalExam(Store store, Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return HealthServer.error("error-032");
        }
        if (!"7".equals(r.param("code"))) {
            return HealthServer.error("error-003");
        }
        String since = r.has("date") ? r.param("date") : "";
        JsonArray exams = store.doc("exam").getAsJsonObject().getAsJsonArray(user.get("account").getAsString());
        JsonObject latest = null;
        for (int i = 0; exams != null && i < exams.size(); i++) {
            JsonObject exam = exams.get(i).getAsJsonObject();
            if (exam.get("TJSJ").getAsString().compareTo(since) >= 0) {
                latest = exam;
            }
        }
        if (latest == null) {
            return HealthServer.error("error-080");
        }
        JsonObject reply = HealthServer.success();
        reply.add("tjxx", latest);
        return reply;
    }

    /** Records one index score of a user for a day, for the charts and the scores replies. */
    public static synchronized void recordScore(Store store, String account, String day, String target, int score) {
        day(store, account, day, true).addProperty(target, score);
    }

    /** The score of one index that a user has recorded for a day, 0 when none. */
    public static synchronized int recordedScore(Store store, String account, String day, String target) {
        JsonObject rec = day(store, account, day, false);
        return rec != null && rec.has(target) ? rec.get(target).getAsInt() : 0;
    }

    /** The weather of a city on a date, as the app's WeatherAllJsonObject. */
    static JsonObject weatherOf(Store store, String city, LocalDate date) {
        JsonObject climate = data(store).getAsJsonObject("cities").getAsJsonObject(city);
        String[] weather = new String[3], temp = new String[3], wind = new String[3];
        int mean0 = 0, pm = 0;
        for (int i = 0; i < 3; i++) {
            LocalDate d = date.plusDays(i);
            int h = Math.abs((city + d).hashCode());
            double season = (1 - Math.cos(2 * Math.PI * (d.getDayOfYear() - 15) / 365.0)) / 2;
            int mean = (int) Math.round(climate.get("jan").getAsInt()
                    + (climate.get("jul").getAsInt() - climate.get("jan").getAsInt()) * season) + h % 5 - 2;
            weather[i] = condition(h % 100, mean);
            temp[i] = (mean - 4) + "℃~" + (mean + 4) + "℃";
            wind[i] = WINDS[h / 100 % 8] + (1 + h / 800 % 5) + "级";
            if (i == 0) {
                mean0 = mean;
                pm = (int) (climate.get("pm").getAsInt() * (0.4 + h / 4000 % 120 / 100.0)
                        * (weather[0].contains("雨") || weather[0].contains("雪") ? 0.6 : 1));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("city", city);
        info.addProperty("score", String.valueOf(score(pm, weather[0], mean0)));
        info.addProperty("date1", date.format(DateTimeFormatter.ofPattern("yyyy年M月d日 "))
                + WEEK[date.getDayOfWeek().getValue() - 1]);
        info.addProperty("pm", String.valueOf(pm));
        info.addProperty("cyDes", dressing(mean0));
        for (int i = 0; i < 3; i++) {
            info.addProperty("weather" + (i + 1), weather[i]);
            info.addProperty("temperature" + (i + 1), temp[i]);
            info.addProperty("wind" + (i + 1), wind[i]);
        }
        return info;
    }

    private static String condition(int h, int mean) {
        boolean cold = mean < 3;
        if (h < 35) return "晴";
        if (h < 60) return "多云";
        if (h < 73) return "阴";
        if (h < 83) return cold ? "小雪" : "小雨";
        if (h < 89) return cold ? "雨夹雪" : "阵雨";
        if (h < 93) return cold ? "雪" : mean > 20 ? "雷阵雨" : "中雨";
        if (h < 96) return cold ? "雾" : "大雨";
        return "霾";
    }

    static int score(int pm, String weather, int mean) {
        int s = 100 - (pm <= 50 ? 0 : pm <= 100 ? 10 : pm <= 150 ? 20 : pm <= 200 ? 30 : pm <= 300 ? 45 : 60);
        s -= weather.matches("晴|多云") ? 0 : weather.equals("阴") ? 5 : weather.matches("雾|霾|大雨|雷阵雨|雪") ? 15 : 10;
        s -= Math.min(20, Math.abs(mean - 20) / 2);
        return Math.max(0, s);
    }

    private static String dressing(int mean) {
        if (mean >= 28) return "天气炎热，建议穿短衫、短裤等清凉夏季服装。";
        if (mean >= 23) return "建议穿短袖衬衫、薄长裤等夏季服装。";
        if (mean >= 18) return "建议穿长袖衬衫、单裤等服装。";
        if (mean >= 12) return "建议穿薄外套、开衫、牛仔裤等服装。";
        if (mean >= 5) return "天气较凉，建议穿夹克、风衣加毛衣等服装。";
        if (mean >= -5) return "天气冷，建议穿棉衣、羽绒服、毛衣等冬季服装。";
        return "天气寒冷，建议穿厚羽绒服、冬大衣，戴帽子、手套。";
    }

    /** weather.json, with each user's daily records built from its seed on first use. */
    private static JsonObject data(Store store) {
        synchronized (store) {
            JsonObject doc = store.doc("weather").getAsJsonObject();
            if (!doc.has("days")) {
                JsonObject all = new JsonObject();
                LocalDate today = LocalDate.now();
                for (Map.Entry<String, JsonElement> u : doc.getAsJsonObject("seed").entrySet()) {
                    JsonObject seed = u.getValue().getAsJsonObject();
                    String city = seed.get("city").getAsString();
                    JsonObject days = new JsonObject();
                    for (JsonElement e : seed.getAsJsonArray("days")) {
                        JsonArray v = e.getAsJsonArray();
                        LocalDate d = today.minusDays(v.get(0).getAsInt());
                        JsonObject rec = new JsonObject();
                        for (int t = 0; t < 4; t++) {
                            rec.addProperty(TARGETS[t], v.get(t + 1).getAsInt());
                        }
                        rec.addProperty("city", city);
                        days.add(d.toString(), rec);
                    }
                    all.add(u.getKey(), days);
                }
                doc.add("days", all);
                for (Map.Entry<String, JsonElement> u : all.entrySet()) {
                    for (Map.Entry<String, JsonElement> d : u.getValue().getAsJsonObject().entrySet()) {
                        JsonObject rec = d.getValue().getAsJsonObject();
                        rec.addProperty("tq", weatherOf(store, rec.get("city").getAsString(),
                                LocalDate.parse(d.getKey())).get("score").getAsInt());
                    }
                }
            }
            return doc;
        }
    }

    private static JsonObject days(Store store, String account) {
        JsonObject all = data(store).getAsJsonObject("days");
        if (!all.has(account)) {
            all.add(account, new JsonObject());
        }
        return all.getAsJsonObject(account);
    }

    private static JsonObject day(Store store, String account, String day, boolean create) {
        JsonObject days = days(store, account);
        if (!days.has(day) && create) {
            JsonObject rec = new JsonObject();
            rec.addProperty("city", "成都");
            days.add(day, rec);
        }
        return days.getAsJsonObject(day);
    }
}
