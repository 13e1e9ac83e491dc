// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * API stand-in: the pictures it names (solid-colour PNGs, colour derived from the name), the image
 * captcha, and the colour measure used by the photo search.
 */
final class Images {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Images() {
    }

    /** The name without its size suffix: "s100001-1_b" and "s100001-1_s" share one colour. */
    static String baseName(String name) {
        return name.replaceAll("_(s|b|d)$", "");
    }

    static Color colour(String name) {
        int h = baseName(name).hashCode();
        h ^= (h >>> 16);
        h *= 0x45d9f3b;
        h ^= (h >>> 16);
        float hue = ((h & 0x3ff) % 360) / 360f;
        float sat = 0.30f + ((h >>> 10) & 0xff) / 255f * 0.40f;
        float bri = 0.55f + ((h >>> 18) & 0xff) / 255f * 0.40f;
        return Color.getHSBColor(hue, sat, bri);
    }

    /** PNG for GET /img/name.png: a small thumbnail for "_s", a large picture otherwise. */
    static byte[] png(String name) {
        if (CACHE.size() > 4000) CACHE.clear();
        return CACHE.computeIfAbsent(name, n -> {
            int w = 400, h = 533;
            if (n.endsWith("_s")) {
                w = 240;
                h = 320;
            } else if (n.endsWith("_b") || n.endsWith("_d")) {
                w = 600;
                h = 800;
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(colour(n));
            g.fillRect(0, 0, w, h);
            g.dispose();
            return encode(img);
        });
    }

    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        Random r = new Random(code.hashCode());
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + r.nextInt(80), 150 + r.nextInt(80), 150 + r.nextInt(80)));
            g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + r.nextInt(6) - 3);
        }
        g.dispose();
        return encode(img);
    }

    /** Mean colour of an uploaded picture, or null when it is no image ImageIO can read. */
    static int[] meanColour(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) return null;
            long r = 0, g = 0, b = 0, n = 0;
            int stepX = Math.max(1, img.getWidth() / 48), stepY = Math.max(1, img.getHeight() / 48);
            for (int y = 0; y < img.getHeight(); y += stepY) {
                for (int x = 0; x < img.getWidth(); x += stepX) {
                    int rgb = img.getRGB(x, y);
                    r += (rgb >> 16) & 0xff;
                    g += (rgb >> 8) & 0xff;
                    b += rgb & 0xff;
                    n++;
                }
            }
            return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Euclidean distance in RGB between a mean colour and the colour of a named picture. */
    static double distance(int[] mean, String name) {
        Color c = colour(name);
        double dr = mean[0] - c.getRed(), dg = mean[1] - c.getGreen(), db = mean[2] - c.getBlue();
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    static String contentType(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8) return "image/jpeg";
        if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') return "image/gif";
        if (bytes.length > 12 && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B') return "image/webp";
        return "image/png";
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
