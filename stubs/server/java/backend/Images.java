// Stand-in for the app's backend, written for this project: the pictures it draws itself.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Draws the slider-check pictures and the placeholder pictures of the seed data (paths under
 * "seed/"), so no binary files are needed next to data.json.
 */
public final class Images {

    /** The app assumes a 600x440 background and reports the slider offset in those pixels. */
    public static final int CAPTCHA_WIDTH = 600;
    public static final int CAPTCHA_HEIGHT = 440;
    /** The app moves the tile over 600 - 600 / 5 = 480 pixels, so the tile is 120 wide. */
    public static final int TILE_SIZE = 120;

    private Images() {
    }

    /** The pictures of one slider check: background with a hole, the tile, and where it fits. */
    public static final class Captcha {
        public final int x;
        public final int y;
        public final String backgroundBase64;
        public final String tileBase64;

        Captcha(int x, int y, String backgroundBase64, String tileBase64) {
            this.x = x;
            this.y = y;
            this.backgroundBase64 = backgroundBase64;
            this.tileBase64 = tileBase64;
        }
    }

    /** Draws a new slider check with the tile at a random place. */
    public static Captcha captcha(Random random) {
        int x = TILE_SIZE + random.nextInt(CAPTCHA_WIDTH - 2 * TILE_SIZE);
        int y = 20 + random.nextInt(CAPTCHA_HEIGHT - TILE_SIZE - 40);
        BufferedImage background = new BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        for (int row = 0; row < CAPTCHA_HEIGHT; row += 20) {
            for (int col = 0; col < CAPTCHA_WIDTH; col += 20) {
                g.setColor(new Color(random.nextInt(0xFFFFFF)));
                g.fillRect(col, row, 20, 20);
            }
        }
        g.dispose();
        BufferedImage tile = new BufferedImage(TILE_SIZE, TILE_SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D t = tile.createGraphics();
        t.drawImage(background.getSubimage(x, y, TILE_SIZE, TILE_SIZE), 0, 0, null);
        t.setColor(Color.WHITE);
        t.drawRect(0, 0, TILE_SIZE - 1, TILE_SIZE - 1);
        t.dispose();
        Graphics2D h = background.createGraphics();
        h.setColor(new Color(0, 0, 0, 160));
        h.fillRect(x, y, TILE_SIZE, TILE_SIZE);
        h.dispose();
        return new Captcha(x, y, base64(png(background)), base64(png(tile)));
    }

    /**
     * A plain picture whose colour follows from the path (no words, so it hides none of the app's words over it).
     * A background ("-bg" in its name, e.g. a VIP card's) is dark, so the white words laid on it read.
     */
    public static byte[] placeholder(String path) {
        int hash = path.hashCode();
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.contains("-bg") ? 0x202020 | (hash & 0x3F3F3F) : 0x808080 | (hash & 0x7F7F7F)));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        return png(image);
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
