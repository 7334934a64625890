/* HealthServer stand-in: the app store catalogue (apps.do) and its icons, drawn as plain squares. */
package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class AppsApi implements HealthServer.Module {
    @Override
    public void register(HealthServer server) {
        final Store store = server.store;
        server.on("apps.do", r -> {
            JsonObject reply = HealthServer.success();
            reply.add("apps", store.doc("apps"));
            return reply;
        });
        server.onPath("/webapp/", r -> {
            String page = "<html><body><h1>" + r.exchange.getRequestURI().getPath() + "</h1><p>account: "
                    + r.param("account") + "</p></body></html>";
            return new HealthServer.Raw("text/html; charset=utf-8", page.getBytes("UTF-8"));
        });
        server.onPath("/appicons/", r -> {
            String name = r.exchange.getRequestURI().getPath().substring("/appicons/".length());
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int x = 0; x < 48; x++) {
                for (int y = 0; y < 48; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new HealthServer.Raw("image/png", png.toByteArray());
        });
    }
}
