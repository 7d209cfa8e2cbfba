// Stand-in for the app's backend, written for this project: the 3D face model it serves.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Makes the model file the app downloads for "view my 3D face models", so no binary file is
 * kept in the repository: a low-poly face mask of 7 vertices and 6 triangles as an ASCII PLY,
 * with a one-colour texture, zipped.
 * <p>
 * The PLY ("face.ply") is read by both of the app's parsers: PlyModel (modelType 0) takes
 * "x y z red green blue" per vertex and "3 a b c" per face; MyPlyModel4 (modelType 1 and 2, ASCII)
 * takes x y z and the six texture coordinates after the face's "6". Its frame follows the
 * measurement notes of the app: millimetres, y growing towards the chin, small z nearest the
 * viewer (the nose tip). The zip holds "face.ply" and "t_pl.jpg", both at its top level
 * (modelType 2 reads the texture as "&lt;model folder&gt;/t_pl.jpg").
 * <p>
 * How the app takes it (ModelLoadingManager): it downloads fileUrl + "/" + modelPath1 and saves
 * it as "&lt;last path segment&gt;.pdat". For modelType 0 and 1 it undoes the obfuscation with
 * MixManager.init, which XORs every byte with 0x5A — serve {@link #obfuscatedZip()} for those.
 * For modelType 2 (reserve1 {"version":"texture","device":3}) it copies the file as it is —
 * serve {@link #zip()}. For modelType 1 it also downloads fileUrl + "/" + mapPath and uses it as
 * the texture — serve {@link #textureJpeg()}.
 * <p>
 * {@code java stubs/server/models/FaceModel.java <dir>} writes face.ply, t_pl.jpg, face.zip and
 * face.pdat (the obfuscated zip) into dir.
 */
public final class FaceModel {

    /** MixManager.init in the app XORs every byte of the downloaded file with this value. */
    public static final int KEY = 0x5A;

    /** The same zip always gives the same bytes. */
    private static final long ZIP_TIME = 1_700_000_000_000L;

    private static final String PLY = """
            ply
            format ascii 1.0
            comment low-poly face mask made for this project, millimetres
            comment TextureFile t_pl.jpg
            element vertex 7
            property float x
            property float y
            property float z
            property uchar red
            property uchar green
            property uchar blue
            element face 6
            property list uchar int vertex_indices
            property list uchar float texcoord
            end_header
            0 -114 45 232 196 170
            -70 -50 55 226 186 158
            70 -50 55 226 186 158
            0 0 10 238 170 150
            -60 40 50 222 182 154
            60 40 50 222 182 154
            0 78 35 230 190 164
            3 0 1 3 6 0.5 0 0 0.333333 0.5 0.59375
            3 0 3 2 6 0.5 0 0.5 0.59375 1 0.333333
            3 1 4 3 6 0 0.333333 0.071429 0.802083 0.5 0.59375
            3 2 3 5 6 1 0.333333 0.5 0.59375 0.928571 0.802083
            3 4 6 3 6 0.071429 0.802083 0.5 1 0.5 0.59375
            3 3 6 5 6 0.5 0.59375 0.5 1 0.928571 0.802083
            """;

    private FaceModel() {
    }

    /** The model as ASCII PLY text. */
    public static String ply() {
        return PLY;
    }

    /** A 16x16 JPEG of one skin colour, the model's texture. */
    public static byte[] textureJpeg() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(230, 190, 164));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (!ImageIO.write(image, "jpg", out)) {
                throw new IllegalStateException("no JPEG writer");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The zip the app unpacks: face.ply and t_pl.jpg. Served as is for modelType 2. */
    public static byte[] zip() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "face.ply", PLY.getBytes(StandardCharsets.US_ASCII));
            put(zip, "t_pl.jpg", textureJpeg());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** The zip with every byte XORed with {@link #KEY}. Served for modelType 0 and 1. */
    public static byte[] obfuscatedZip() {
        byte[] data = zip();
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ KEY);
        }
        return data;
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(ZIP_TIME);
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    /** Writes face.ply, t_pl.jpg, face.zip and face.pdat into the folder given (default "."). */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 0 ? args[0] : ".");
        Files.createDirectories(dir);
        Files.write(dir.resolve("face.ply"), PLY.getBytes(StandardCharsets.US_ASCII));
        Files.write(dir.resolve("t_pl.jpg"), textureJpeg());
        Files.write(dir.resolve("face.zip"), zip());
        Files.write(dir.resolve("face.pdat"), obfuscatedZip());
        System.out.println("wrote face.ply, t_pl.jpg, face.zip, face.pdat to " + dir.toAbsolutePath());
    }
}
