/*
 * HealthServer stand-in: the daily photo (dayofimg.do, imgdb.do, imgbyday.do, imgdbs.do), the
 * user's medals (mymedal.do) and the photo images, drawn as plain pictures.
 * A user earns a day's photo by uploading a health index that day; its status is how many more of
 * the five indicators were reported that day (0 = only the first, 4 = all five: the whole photo).
 * IndexApi's upindex.do calls recordIndex on each upload. Store document: photos.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class PhotoApi implements HealthServer.Module {
    static final int PAGE_SIZE = 6;
    static final String IMG_BASE = "http://health.example:7001/dailyimg/";

    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("dayofimg.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            String today = LocalDate.now().toString();
            return days(store, account(user)).has(today) ? HealthServer.success() : HealthServer.error("error-080");
        });
        server.on("imgdb.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            int index = r.has("index") ? Integer.parseInt(r.param("index")) : 1;
            List<String> all = sortedDays(store, account(user));
            JsonArray page = new JsonArray();
            for (int i = (index - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < index * PAGE_SIZE; i++) {
                page.add(imageDb(store, user, all.get(i)));
            }
            JsonObject reply = HealthServer.success();
            reply.add("imgDb", page);
            return reply;
        });
        server.on("imgbyday.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            if (!r.has("day")) {
                return HealthServer.error("error-009");
            }
            if (!days(store, account(user)).has(r.param("day"))) {
                return HealthServer.error("error-080");
            }
            JsonObject reply = HealthServer.success();
            reply.add("imgInfo", imageDb(store, user, r.param("day")));
            return reply;
        });
        server.on("imgdbs.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            JsonArray days = new JsonArray();
            for (String d : sortedDays(store, account(user))) {
                days.add(d);
            }
            JsonObject reply = HealthServer.success();
            reply.add("days", days);
            return reply;
        });
        server.on("mymedal.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            JsonObject medals = store.doc("photos").getAsJsonObject().getAsJsonObject("medals");
            JsonObject reply = HealthServer.success();
            reply.add("medals", medals.has(account(user)) ? medals.get(account(user)) : new JsonArray());
            return reply;
        });
        server.onPath("/dailyimg/", r -> {
            // /dailyimg/<imgId>.png the photo, /dailyimg/<imgId>_s.png its thumbnail, /dailyimg/medal/<n>.png
            String name = r.exchange.getRequestURI().getPath().substring("/dailyimg/".length());
            boolean thumb = name.endsWith("_s.png");
            int seed = name.replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(name.replaceAll("\\D", ""));
            int w = name.startsWith("medal/") ? 96 : thumb ? 200 : 400;
            int h = name.startsWith("medal/") ? 96 : w * 3 / 4;
            return new HealthServer.Raw("image/png", picture(seed, w, h));
        });
    }

    /**
     * Records that the account reported this indicator (upindex.do's target) on this day
     * (yyyy-MM-dd); the first report of a day earns that day's photo.
     */
    public static void recordIndex(Store store, String account, String day, String indicator) {
        synchronized (store) {
            JsonObject days = days(store, account);
            if (!days.has(day)) {
                days.add(day, new JsonArray());
            }
            JsonArray reported = days.getAsJsonArray(day);
            for (JsonElement e : reported) {
                if (e.getAsString().equals(indicator)) {
                    return;
                }
            }
            reported.add(indicator);
        }
    }

    private static String account(JsonObject user) {
        return user.get("account").getAsString();
    }

    /** The account's reported indicators by day; the seed's days-ago entries are dated on first use. */
    static JsonObject days(Store store, String account) {
        synchronized (store) {
            JsonObject photos = store.doc("photos").getAsJsonObject();
            if (photos.has("seed")) {
                for (Map.Entry<String, JsonElement> u : photos.remove("seed").getAsJsonObject().entrySet()) {
                    for (JsonElement e : u.getValue().getAsJsonArray()) {
                        JsonObject s = e.getAsJsonObject();
                        String day = LocalDate.now().minusDays(s.get("daysAgo").getAsInt()).toString();
                        for (JsonElement ind : s.getAsJsonArray("indicators")) {
                            recordIndex(store, u.getKey(), day, ind.getAsString());
                        }
                    }
                }
            }
            JsonObject indexes = photos.getAsJsonObject("indexes");
            if (!indexes.has(account)) {
                indexes.add(account, new JsonObject());
            }
            return indexes.getAsJsonObject(account);
        }
    }

    /** Days with a photo, newest first. */
    static List<String> sortedDays(Store store, String account) {
        synchronized (store) {
            List<String> list = new ArrayList<String>(days(store, account).keySet());
            Collections.sort(list, Collections.reverseOrder());
            return list;
        }
    }

    /** One ImageDB as the app reads it. */
    static JsonObject imageDb(Store store, JsonObject user, String day) {
        int reported = days(store, account(user)).getAsJsonArray(day).size();
        int epochDay = (int) LocalDate.parse(day).toEpochDay();
        int imgId = epochDay % 30 + 1;
        JsonObject img = new JsonObject();
        img.addProperty("day", day);
        img.addProperty("oldUrl", IMG_BASE + imgId + ".png");
        img.addProperty("newUrl", IMG_BASE + imgId + "_s.png");
        JsonObject o = new JsonObject();
        o.addProperty("id", epochDay);
        o.addProperty("imgId", imgId);
        o.addProperty("userId", user.get("userId").getAsInt());
        o.addProperty("status", Math.min(reported, 5) - 1);
        o.addProperty("tm", day);
        o.add("img", img);
        return o;
    }

    /** A plain generated picture: a sky gradient with a sun and hills, colours from the seed. */
    static byte[] picture(int seed, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (seed * 37 % 360) / 360f;
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.5f, 1f), 0, h, Color.getHSBColor(hue, 0.2f, 0.9f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor((hue + 0.15f) % 1f, 0.8f, 1f));
        g.fillOval(w * (seed % 5 + 1) / 7, h / 8, w / 5, w / 5);
        g.setColor(Color.getHSBColor((hue + 0.35f) % 1f, 0.6f, 0.6f));
        g.fillOval(-w / 4, h * 3 / 5, w * 3 / 4, h);
        g.fillOval(w / 3, h * 2 / 3, w, h);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }
}
