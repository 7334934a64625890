/*
 * HealthServer stand-in: communities (arealist.do), their news (infolist.do pages, info.do article
 * pages), their intro pages and checks (areainfo.do), and the area and news pictures.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class AreaApi implements HealthServer.Module {
    private static final String[] INFO_FIELDS = {"areaId", "infoDate", "infoDesc", "infoId", "infoImg", "infoTitle"};

    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("arealist.do", r -> {
            JsonArray areas = store.doc("areas").getAsJsonArray();
            if (areas.size() == 0) {
                return HealthServer.error("error-002");
            }
            JsonArray list = new JsonArray();
            for (JsonElement a : areas) {
                JsonObject o = new JsonObject();
                for (String f : new String[] {"areaId", "areaName", "areaAddress", "areaImg"}) {
                    o.add(f, a.getAsJsonObject().get(f));
                }
                list.add(o);
            }
            JsonObject reply = HealthServer.success();
            reply.add("areaList", list);
            return reply;
        });
        server.on("infolist.do", r -> {
            int index, size;
            try {
                index = Integer.parseInt(r.param("index"));
                size = Integer.parseInt(r.param("pageSize"));
            } catch (NumberFormatException e) {
                return HealthServer.error("error-006");
            }
            if (area(store, r.param("areaId")) == null) {
                return HealthServer.error("error-026");
            }
            JsonArray page = new JsonArray();
            int n = 0;
            for (JsonElement e : store.doc("infos").getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                if (!info.get("areaId").getAsString().equals(r.param("areaId"))) {
                    continue;
                }
                if (n >= (index - 1) * size && n < index * size) {
                    JsonObject o = new JsonObject();
                    for (String f : INFO_FIELDS) {
                        o.add(f, info.get(f));
                    }
                    page.add(o);
                }
                n++;
            }
            JsonObject reply = HealthServer.success();
            reply.add("infoList", page);
            return reply;
        });
        server.on("info.do", r -> {
            for (JsonElement e : store.doc("infos").getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                if (info.get("infoId").getAsString().equals(r.param("infoId"))) {
                    return page(text(info, "infoTitle"), "<p>" + text(info, "infoDate") + "</p><p>"
                            + text(info, "infoDesc") + "</p><p>" + text(info, "infoBody") + "</p>");
                }
            }
            return page("资讯", "<p>该资讯不存在</p>");
        });
        server.on("areainfo.do", r -> {
            JsonObject area = area(store, r.param("areaId"));
            String target = r.param("target");
            String field = "service".equals(target) ? "serviceIntro" : "doctor".equals(target) ? "doctorIntro"
                    : "area".equals(target) ? "areaIntro" : null;
            boolean get = "GET".equals(r.exchange.getRequestMethod());
            if (area == null || field == null) {
                return get ? page("社区介绍", "<p>无效的社区</p>") : HealthServer.error("error-026");
            }
            if (get) {
                return page(text(area, "areaName"), "<p>" + text(area, field) + "</p>");
            }
            JsonObject reply = HealthServer.success();
            reply.addProperty("areaName", area.get("areaName").getAsString());
            reply.addProperty("intro", area.get(field).getAsString());
            return reply;
        });
        server.onPath("/areaimg/", r -> picture(r.exchange.getRequestURI().getPath()));
        server.onPath("/infoimg/", r -> picture(r.exchange.getRequestURI().getPath()));
    }

    private static JsonObject area(Store store, String areaId) {
        for (JsonElement a : store.doc("areas").getAsJsonArray()) {
            if (a.getAsJsonObject().get("areaId").getAsString().equals(areaId)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        return o.get(field).getAsString().replace("&", "&amp;").replace("<", "&lt;");
    }

    private static HealthServer.Raw page(String title, String body) throws Exception {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2>" + body + "</body></html>";
        return new HealthServer.Raw("text/html; charset=utf-8", html.getBytes("UTF-8"));
    }

    /** A plain square picture, its colour taken from the path. */
    private static HealthServer.Raw picture(String path) throws Exception {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return new HealthServer.Raw("image/png", png.toByteArray());
    }
}
