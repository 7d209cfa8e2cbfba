// Stand-in for the app's backend, written for this project: uploads, files, H5 page, update file.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wellalia.Upload;

/**
 * POST /upload2 stores the posted bytes; GET /file/&lt;path&gt; serves them back (fileUrl is
 * server + "/file"). GET /h5/ is one page for every "#/route?query" the app opens, and
 * GET /app/android_update.json is the update file VersionManager reads.
 */
final class FileRoutes {

    private static final Pattern RANGE = Pattern.compile("bytes\\s+(\\d+)-(\\d+)/(\\d+)");

    private FileRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/upload2", Upload.UploadResponse.getDefaultInstance(), FileRoutes::upload);
    }

    /**
     * The body is the file itself. X-Content-Range says which bytes of how many it carries; when
     * it is the last piece the whole file is stored and its path returned. "fname: .mp4" names
     * the file's extension (videos); otherwise the extension follows from the bytes.
     */
    private static Upload.UploadResponse upload(Call call) {
        call.user();
        byte[] body = call.body();
        if (body.length == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "文件为空");
        }
        String session = call.header("Session-ID");
        String range = call.header("X-Content-Range");
        byte[] whole = body;
        if (!range.isEmpty()) {
            Matcher m = RANGE.matcher(range);
            if (!m.find()) {
                throw new ApiException(ApiException.BAD_REQUEST, "X-Content-Range 格式错误");
            }
            long start = Long.parseLong(m.group(1));
            long end = Long.parseLong(m.group(2));
            long total = Long.parseLong(m.group(3));
            if (end - start + 1 != body.length || end >= total) {
                throw new ApiException(ApiException.BAD_REQUEST, "X-Content-Range 与文件长度不符");
            }
            byte[] sofar = start == 0 ? new byte[0] : call.store().uploadParts.getOrDefault(session, new byte[0]);
            if (sofar.length != start) {
                throw new ApiException(ApiException.BAD_REQUEST, "分片不连续");
            }
            whole = new byte[(int) (start + body.length)];
            System.arraycopy(sofar, 0, whole, 0, sofar.length);
            System.arraycopy(body, 0, whole, (int) start, body.length);
            if (end + 1 < total) {
                call.store().uploadParts.put(session, whole);
                return Upload.UploadResponse.newBuilder().setStatus(BackendServer.ok()).setPath("").build();
            }
            call.store().uploadParts.remove(session);
        }
        String extension = call.header("fname");
        if (extension.isEmpty()) {
            extension = sniffExtension(whole);
        }
        if (!extension.startsWith(".")) {
            extension = "." + extension;
        }
        Store store = call.store();
        String path = "upload/" + Store.format(System.currentTimeMillis(), "yyyyMMdd") + "/" + store.newId() + extension;
        store.files.put(path, new Store.StoredFile(whole, contentType(path), session));
        return Upload.UploadResponse.newBuilder().setStatus(BackendServer.ok()).setPath(path).build();
    }

    static void serveGet(BackendServer server, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/file/")) {
            serveFile(server, exchange, URLDecoder.decode(path.substring("/file/".length()), StandardCharsets.UTF_8));
        } else if (path.equals("/h5") || path.equals("/h5/") || path.equals("/h5/index.html")) {
            server.log("GET " + path);
            BackendServer.send(exchange, 200, "text/html; charset=utf-8", h5Page().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/app/android_update.json")) {
            server.log("GET " + path);
            BackendServer.send(exchange, 200, "application/json; charset=utf-8",
                    updateJson(server.getStore(), exchange).getBytes(StandardCharsets.UTF_8));
        } else {
            server.log("GET " + path + " -> 404");
            BackendServer.send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(BackendServer server, HttpExchange exchange, String path) throws IOException {
        Store store = server.getStore();
        byte[] bytes;
        String type;
        synchronized (store) {
            Store.StoredFile file = store.files.get(path);
            bytes = file == null ? null : file.bytes;
            type = file == null ? null : file.contentType;
        }
        if (bytes == null && path.startsWith("seed/models/")) {
            boolean jpg = path.endsWith(".jpg");
            bytes = jpg ? FaceModel.textureJpeg() : FaceModel.obfuscatedZip();
            type = jpg ? "image/jpeg" : "application/octet-stream";
        }
        if (bytes == null && path.equals(server.getStore().getData().appVersion.DownLoadPath)) {
            bytes = "stand-in apk of the update".getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        }
        if (bytes == null && path.startsWith("seed/") && !path.contains("..")) {
            bytes = Images.placeholder(path);
            type = "image/png";
        }
        if (bytes == null) {
            server.log("GET /file/" + path + " -> 404");
            BackendServer.send(exchange, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        server.log("GET /file/" + path + " -> " + bytes.length + " bytes");
        BackendServer.send(exchange, 200, type, bytes);
    }

    /** The update file: the seed's version fields, with DownLoadPath made a full URL of this server. */
    private static String updateJson(Store store, HttpExchange exchange) {
        Data.AppVersion version;
        synchronized (store) {
            version = store.data.appVersion;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        JsonObject json = new JsonObject();
        json.addProperty("HighVersionCode", version.HighVersionCode);
        json.addProperty("LowVersionCode", version.LowVersionCode);
        json.addProperty("HighVersionName", version.HighVersionName);
        String download = version.DownLoadPath;
        if (!download.startsWith("http")) {
            download = "http://" + host + "/file/" + download;
        }
        json.addProperty("DownLoadPath", download);
        json.addProperty("UpdateContentText", version.UpdateContentText);
        return BackendServer.json(json);
    }

    /** One page for every H5 route: the part after # never reaches a server, so the page reads it. */
    private static String h5Page() {
        return "<!DOCTYPE html>\n"
                + "<!-- Stand-in for the app's backend, written for this project: the H5 page. -->\n"
                + "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>H5</title></head>\n"
                + "<body>\n"
                + "<h1 id=\"route\"></h1>\n"
                + "<ul id=\"query\"></ul>\n"
                + "<script>\n"
                + "function show() {\n"
                + "  var hash = location.hash.replace(/^#\\/?/, '');\n"
                + "  var cut = hash.indexOf('?');\n"
                + "  var route = cut < 0 ? hash : hash.substring(0, cut);\n"
                + "  var query = cut < 0 ? '' : hash.substring(cut + 1);\n"
                + "  document.title = route || 'home';\n"
                + "  document.getElementById('route').textContent = route || 'home';\n"
                + "  var list = document.getElementById('query');\n"
                + "  list.innerHTML = '';\n"
                + "  query.split('&').filter(function (p) { return p; }).forEach(function (pair) {\n"
                + "    var eq = pair.indexOf('=');\n"
                + "    var key = decodeURIComponent(eq < 0 ? pair : pair.substring(0, eq));\n"
                + "    var value = eq < 0 ? '' : decodeURIComponent(pair.substring(eq + 1));\n"
                + "    var item = document.createElement('li');\n"
                + "    item.className = 'param';\n"
                + "    item.setAttribute('data-key', key);\n"
                + "    item.textContent = key + ' = ' + value;\n"
                + "    list.appendChild(item);\n"
                + "  });\n"
                + "}\n"
                + "window.addEventListener('hashchange', show);\n"
                + "show();\n"
                + "</script>\n"
                + "</body></html>\n";
    }

    static String sniffExtension(byte[] bytes) {
        if (bytes.length > 8 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return ".png";
        }
        if (bytes.length > 3 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
            return ".jpg";
        }
        if (bytes.length > 6 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return ".gif";
        }
        if (bytes.length > 12 && bytes[4] == 'f' && bytes[5] == 't' && bytes[6] == 'y' && bytes[7] == 'p') {
            return ".mp4";
        }
        if (bytes.length > 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[8] == 'W' && bytes[9] == 'E') {
            return ".webp";
        }
        return ".bin";
    }

    static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".zip")) {
            return "application/zip";
        }
        return "application/octet-stream";
    }
}
