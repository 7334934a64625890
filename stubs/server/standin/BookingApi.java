/*
 * HealthServer stand-in: booking (his_reg.do and doctorinfo.do, and the doctors' photos).
 * Departments, doctors and their schedules (dates counted from today, with the numbers still
 * free) come from booking.json; each
 * user's reservation is kept there too. his_reg.do takes a "json" parameter whose "code" picks the
 * job: 1 doctors of an area, 2 a doctor's schedule, 3 the schedule of a date by department,
 * 4 book a number, 5 the user's reservation notice, 6 cancel it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import javax.imageio.ImageIO;

public class BookingApi implements HealthServer.Module {
    private Store store;
    private int flowSeq;

    @Override
    public void register(HealthServer server) {
        store = server.store;
        server.on("his_reg.do", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return HealthServer.error("error-032");
            }
            JsonObject req = JsonParser.parseString(r.param("json")).getAsJsonObject();
            synchronized (store) {
                switch (str(req, "code")) {
                case "1": return doctors(str(req, "areaId"));
                case "2": return schedule(str(req, "doctorId"));
                case "3": return byDate(str(req, "areaId"), str(req, "date"));
                case "4": return book(user, str(req, "areaId"), str(req, "date"), str(req, "registerNo"));
                case "5": return notice(user);
                case "6": return cancel(user, str(req, "regId"));
                default: return HealthServer.error("error-003");
                }
            }
        });
        server.on("doctorinfo.do", r -> {
            JsonObject doctor = doctor(r.param("doctorId"));
            if (doctor == null) {
                return HealthServer.error("error-004");
            }
            JsonObject reply = HealthServer.success();
            reply.add("doctorInfo", doctor.deepCopy());
            return reply;
        });
        // 医生照片：每位医生一块纯色方块
        server.onPath("/doctorimg/", r -> {
            String name = r.exchange.getRequestURI().getPath().substring("/doctorimg/".length());
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new HealthServer.Raw("image/png", png.toByteArray());
        });
    }

    private JsonObject doc() {
        return store.doc("booking").getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private JsonObject doctor(String doctorId) {
        for (JsonElement e : doc().getAsJsonArray("doctors")) {
            if (str(e.getAsJsonObject(), "doctorId").equals(doctorId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String date(JsonObject slot) {
        return LocalDate.now().plusDays(slot.get("day").getAsInt()).toString();
    }

    /** A schedule row as the app's DoctorPaibanInfo reads it. */
    private JsonObject paiban(JsonObject slot) {
        JsonObject doctor = doctor(str(slot, "doctorId"));
        JsonObject p = new JsonObject();
        p.addProperty("date", date(slot));
        p.addProperty("HBTime", str(slot, "HBTime"));
        p.addProperty("registerNo", str(slot, "registerNo"));
        p.addProperty("price", str(slot, "price"));
        p.addProperty("resCount", str(slot, "resCount"));
        p.addProperty("deptName", str(doctor, "depName"));
        p.addProperty("doctor", str(doctor, "doctorName"));
        p.addProperty("doctorId", str(doctor, "doctorId"));
        return p;
    }

    private JsonObject doctors(String areaId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : doc().getAsJsonArray("doctors")) {
            if (str(e.getAsJsonObject(), "areaId").equals(areaId)) {
                list.add(e.deepCopy());
            }
        }
        if (list.size() == 0) {
            return HealthServer.error("error-010");
        }
        JsonObject reply = HealthServer.success();
        reply.add("doctorList", list);
        return reply;
    }

    /** The doctor's schedule from today on. */
    private JsonObject schedule(String doctorId) {
        if (doctor(doctorId) == null) {
            return HealthServer.error("error-011");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : doc().getAsJsonArray("schedules")) {
            JsonObject slot = e.getAsJsonObject();
            if (str(slot, "doctorId").equals(doctorId) && slot.get("day").getAsInt() >= 0) {
                list.add(paiban(slot));
            }
        }
        JsonObject reply = HealthServer.success();
        reply.add("pbList", list);
        return reply;
    }

    /** The departments of the area with the doctors that work on the date; none if nobody does. */
    private JsonObject byDate(String areaId, String date) {
        if (date.length() < 10) {
            return HealthServer.error("error-009");
        }
        String day = date.substring(0, 10);
        LocalDate d = LocalDate.parse(day);
        if (!d.isAfter(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(7))) {
            return HealthServer.error("error-041");
        }
        JsonArray depts = new JsonArray();
        int slots = 0;
        for (JsonElement de : doc().getAsJsonArray("departments")) {
            JsonObject dept = de.getAsJsonObject();
            if (!str(dept, "areaId").equals(areaId)) {
                continue;
            }
            JsonArray doctors = new JsonArray();
            for (JsonElement e : doc().getAsJsonArray("schedules")) {
                JsonObject slot = e.getAsJsonObject();
                JsonObject doctor = doctor(str(slot, "doctorId"));
                if (date(slot).equals(day) && str(doctor, "depName").equals(str(dept, "deptName"))
                        && str(doctor, "areaId").equals(areaId)) {
                    doctors.add(paiban(slot));
                }
            }
            slots += doctors.size();
            JsonObject o = new JsonObject();
            o.addProperty("deptName", str(dept, "deptName"));
            o.add("doctorList", doctors);
            depts.add(o);
        }
        JsonObject reply = HealthServer.success();
        reply.add("deptList", slots > 0 ? depts : new JsonArray());
        return reply;
    }

    private JsonObject book(JsonObject user, String areaId, String date, String registerNo) {
        JsonObject reservations = doc().getAsJsonObject("reservations");
        String account = str(user, "account");
        if (reservations.has(account)) {
            return HealthServer.error("error-040");
        }
        JsonObject slot = null;
        for (JsonElement e : doc().getAsJsonArray("schedules")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "registerNo").equals(registerNo) && date(s).equals(date)) {
                slot = s;
            }
        }
        if (slot == null) {
            return HealthServer.error("error-079");
        }
        JsonObject doctor = doctor(str(slot, "doctorId"));
        int free = Integer.parseInt(str(slot, "resCount"));
        // 当天及以前的号不能再约，约满的号也不能
        if (slot.get("day").getAsInt() <= 0 || free == 0 || !str(doctor, "areaId").equals(areaId)) {
            return HealthServer.error("error-013");
        }
        slot.addProperty("resCount", String.valueOf(free - 1));
        JsonObject yy = new JsonObject();
        flowSeq++;
        yy.addProperty("regID", account + "-" + flowSeq);
        yy.addProperty("tranFlow", "YYGH-" + date.replace("-", "") + String.format("%04d", flowSeq));
        yy.addProperty("regTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        yy.addProperty("depName", str(doctor, "depName"));
        yy.addProperty("type", str(slot, "type"));
        yy.addProperty("doctor", str(doctor, "doctorName"));
        yy.addProperty("JZDay", date + " " + (str(slot, "HBTime").isEmpty() ? "白天" : str(slot, "HBTime")));
        yy.addProperty("registerNo", registerNo);
        reservations.add(account, yy);
        // 预约成功后成为该社区的正式用户
        user.addProperty("area", Integer.parseInt(areaId));
        return HealthServer.success();
    }

    private JsonObject notice(JsonObject user) {
        JsonObject reservations = doc().getAsJsonObject("reservations");
        String account = str(user, "account");
        if (!reservations.has(account)) {
            return HealthServer.error("error-014");
        }
        JsonObject yy = reservations.getAsJsonObject(account).deepCopy();
        yy.remove("registerNo");
        JsonObject reply = HealthServer.success();
        reply.add("yyInfo", yy);
        return reply;
    }

    private JsonObject cancel(JsonObject user, String regId) {
        JsonObject reservations = doc().getAsJsonObject("reservations");
        String account = str(user, "account");
        JsonObject yy = reservations.has(account) ? reservations.getAsJsonObject(account) : null;
        if (yy == null || !str(yy, "regID").equals(regId)) {
            return HealthServer.error("error-015");
        }
        for (JsonElement e : doc().getAsJsonArray("schedules")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "registerNo").equals(str(yy, "registerNo"))) {
                s.addProperty("resCount", String.valueOf(Integer.parseInt(str(s, "resCount")) + 1));
            }
        }
        reservations.remove(account);
        return HealthServer.success();
    }
}
