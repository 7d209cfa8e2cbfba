// Stand-in for the app's backend, written for this project from how the app calls it (not vendor code).
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The front door of the backend's port: a WebSocket upgrade of "/ws?token=..." is the 3D-model
 * sync of a video call (MyWebSocketManager); every other connection is passed through to the HTTP
 * server listening on an internal port. Text frames are "type#sender#receiver#payload"; a
 * message is relayed to the connections of its receiver (an account id or doctor IM account), and
 * all but heartbeats (type 1) are kept in received(). A test plays the doctor with send().
 */
public final class ModelSyncSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Store store;
    private final int httpPort;
    private final ServerSocket listener;
    private final List<Peer> peers = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();

    private static final class Peer {
        final String account;
        final Socket socket;
        final OutputStream out;

        Peer(String account, Socket socket) throws IOException {
            this.account = account;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }
    }

    ModelSyncSocket(Store store, int port, int httpPort) throws IOException {
        this.store = store;
        this.httpPort = httpPort;
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        daemon("backend-door", this::acceptLoop);
    }

    int getPort() {
        return listener.getLocalPort();
    }

    void close() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (Peer p : peers) {
            closeQuietly(p.socket);
        }
    }

    /** Whether the account has an open model-sync connection. */
    public boolean isConnected(String account) {
        for (Peer p : peers) {
            if (p.account.equals(account)) return true;
        }
        return false;
    }

    /** Sends a text frame to the account's connections (as the doctor's side would); false when none. */
    public boolean send(String account, String text) {
        boolean sent = false;
        for (Peer p : peers) {
            if (p.account.equals(account)) {
                sent |= writeFrame(p, 0x1, text.getBytes(StandardCharsets.UTF_8));
            }
        }
        return sent;
    }

    /** Messages the clients sent, heartbeats left out, oldest first. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    // ---------------------------------------------------------------- internals

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                daemon("backend-conn", () -> handle(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket s) {
        try {
            s.setTcpNoDelay(true);
            BufferedInputStream in = new BufferedInputStream(s.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c;
            int last = 0;
            while (last != 0x0d0a0d0a && (c = in.read()) >= 0) {
                head.write(c);
                last = (last << 8) | c;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String lower = text.toLowerCase(Locale.ROOT);
            if (text.startsWith("GET /ws") && lower.contains("upgrade: websocket")) {
                webSocket(s, in, text);
            } else {
                passThrough(s, in, head.toByteArray());
            }
        } catch (IOException e) {
            closeQuietly(s);
        }
    }

    private void passThrough(Socket client, InputStream in, byte[] head) throws IOException {
        Socket up = new Socket(InetAddress.getLoopbackAddress(), httpPort);
        up.setTcpNoDelay(true);
        up.getOutputStream().write(head);
        up.getOutputStream().flush();
        daemon("backend-pipe", () -> {
            try {
                in.transferTo(up.getOutputStream());
                up.shutdownOutput();
            } catch (IOException ignored) {
            }
        });
        try {
            up.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            closeQuietly(up);
            closeQuietly(client);
        }
    }

    private void webSocket(Socket s, InputStream in, String head) throws IOException {
        String key = header(head, "sec-websocket-key");
        String target = head.substring(4, head.indexOf(' ', 4));
        String token = "";
        int q = target.indexOf("token=");
        if (q >= 0) {
            token = URLDecoder.decode(target.substring(q + 6).split("&")[0], StandardCharsets.UTF_8);
        }
        String account = store.accountOfToken(token);
        OutputStream out = s.getOutputStream();
        // Only the key and the token are checked before the upgrade; Sec-WebSocket-Version is
        // never read here, whereas RFC 6455 has a server refuse the handshake when the version is
        // not one it understands.
        if (key == null || account == null) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            closeQuietly(s);
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Peer peer = new Peer(account, s);
        peers.add(peer);
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                // Unmasked client frames are accepted and read as they are in this stub, unlike
                // RFC 6455, under which a server must close the connection when a client frame is
                // not masked.
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) len);
                if (payload.length < len) break;
                if (mask != null) {
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                if (opcode == 0x8) {
                    writeFrame(peer, 0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    writeFrame(peer, 0xA, payload);
                } else if (opcode == 0x0 || opcode == 0x1 || opcode == 0x2) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        onMessage(message.toString(StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        } finally {
            peers.remove(peer);
            closeQuietly(s);
        }
    }

    private void onMessage(String text) {
        String[] parts = text.split("#", 4);
        if (!"1".equals(parts[0])) {
            received.add(text);
        }
        if (parts.length == 4 && !"1".equals(parts[0])) {
            send(parts[2], text);
        }
    }

    private static boolean writeFrame(Peer p, int opcode, byte[] payload) {
        try {
            synchronized (p) {
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                f.write(0x80 | opcode);
                if (payload.length < 126) {
                    f.write(payload.length);
                } else if (payload.length < 65536) {
                    f.write(126);
                    f.write(payload.length >> 8);
                    f.write(payload.length & 0xff);
                } else {
                    f.write(127);
                    for (int i = 7; i >= 0; i--) f.write((int) (((long) payload.length >> (8 * i)) & 0xff));
                }
                f.write(payload);
                p.out.write(f.toByteArray());
                p.out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
