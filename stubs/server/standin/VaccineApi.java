/*
 * HealthServer stand-in: the vaccination service (its /vaccsic/ captcha page, which the app reaches
 * through the vaccine_server setting) with inoc.do, and the drug search (druglist.do, druginfo.do).
 * Children and their vaccinations come from children.json (keyed by bar code), drugs from drugs.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class VaccineApi implements HealthServer.Module {
    /** Captcha code per session id, as verifyCode2.do handed them out. */
    static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** 3x5 pixel digits, one row of three bits per line. */
    private static final int[][] DIGITS = {
        {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
        {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 2, 2, 2}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7},
    };

    /** The code the captcha of this session shows (what a person reads off the image). */
    public static String codeFor(String sessionId) {
        return CODES.get(sessionId);
    }

    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.onPath("/vaccsic/verifyCode2.do", r -> {
            String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(RANDOM.nextInt(10));
            }
            CODES.put(session, code.toString());
            return new HealthServer.Raw("image/png", image(code.toString()))
                    .header("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
        });
        server.on("inoc.do", r -> {
            String code = CODES.get(r.param("sessionId"));
            if (code == null) {
                return HealthServer.error("error-050");
            }
            if (!code.equalsIgnoreCase(r.param("code"))) {
                return HealthServer.error("error-051");
            }
            JsonObject children = store.doc("children").getAsJsonObject();
            JsonObject child = r.param("cardNo") == null ? null : children.getAsJsonObject(r.param("cardNo"));
            if (child == null || !child.getAsJsonObject("childInfo").get("birthdate").getAsString()
                    .equals(r.param("birthday"))) {
                return HealthServer.error("error-052");
            }
            JsonObject reply = HealthServer.success();
            reply.add("childInfo", child.get("childInfo"));
            reply.add("inocList", child.get("inocList"));
            reply.add("tabuList", child.get("tabuList"));
            // 计划中尚未接种的疫苗：到期日在今天之后为预约，之前为未按时接种
            LocalDate birth = LocalDate.parse(r.param("birthday"));
            JsonArray book = new JsonArray();
            JsonArray uninoc = new JsonArray();
            for (JsonElement e : child.getAsJsonArray("plan")) {
                JsonObject p = e.getAsJsonObject();
                LocalDate due = birth.plusMonths(p.get("months").getAsInt());
                JsonObject alarm = new JsonObject();
                alarm.addProperty("date", due.toString());
                alarm.addProperty("vaccine", p.get("vaccine").getAsString());
                (due.isBefore(LocalDate.now()) ? uninoc : book).add(alarm);
            }
            reply.add("bookList", book);
            reply.add("uninocList", uninoc);
            return reply;
        });
        server.on("druglist.do", r -> {
            String typed = r.param("drugName") == null ? "" : r.param("drugName").trim();
            JsonArray names = new JsonArray();
            for (JsonElement e : store.doc("drugs").getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                String name = d.get("drugName").getAsString(), pym = d.get("pym").getAsString();
                // 名称含输入、拼音码以输入开头，或输入就是一条提示（"名称- 厂家"）
                if (!typed.isEmpty() && (name.contains(typed) || typed.startsWith(name)
                        || !pym.isEmpty() && pym.startsWith(typed.toUpperCase()))) {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", d.get("drugId").getAsInt());
                    n.addProperty("name", d.get("drugName").getAsString());
                    n.addProperty("company", d.get("company").getAsString());
                    names.add(n);
                }
            }
            JsonObject reply = HealthServer.success();
            reply.add("drugNames", names);
            return reply;
        });
        server.on("druginfo.do", r -> {
            for (JsonElement e : store.doc("drugs").getAsJsonArray()) {
                if (e.getAsJsonObject().get("drugId").getAsString().equals(r.param("drugId"))) {
                    JsonObject reply = HealthServer.success();
                    reply.add("drugInfo", e);
                    return reply;
                }
            }
            return HealthServer.error("error-043");
        });
    }

    /** The code drawn in dark pixel digits on a light, speckled background, as a PNG. */
    static byte[] image(String code) throws Exception {
        int scale = 6;
        BufferedImage img = new BufferedImage(4 * 4 * scale + 2 * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, RANDOM.nextInt(8) == 0 ? 0xC8C8C8 : 0xF4F4F4);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            int left = scale + i * 4 * scale;
            int top = scale + RANDOM.nextInt(scale / 2);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) == 1) {
                        for (int dx = 0; dx < scale; dx++) {
                            for (int dy = 0; dy < scale; dy++) {
                                img.setRGB(left + col * scale + dx, top + row * scale + dy, 0x1A3C8C);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
