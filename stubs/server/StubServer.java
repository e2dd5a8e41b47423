// A stand-in for the child API server and the XPush push server: one small HTTP server that keeps the
// parent's and child's state in memory. Run: java stubs/server/StubServer.java [port]  (default 8089).
// Parent side (GET, query parameters): /parent/code, /parent/config, /parent/common, /parent/lock,
// /parent/unlock, /parent/desktop, /parent/online, /parent/version, /parent/unbind, /parent/state.
// The push channel is a WebSocket on the same port (/xpush/socket): the JDK's HttpServer can't upgrade a
// connection, so a plain socket listener takes each connection and hands the other requests to the HttpServer.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    // child
    static final Set<String> codes = new HashSet<>();
    static int childId, nextId = 1000;
    static String childToken;
    static List<String> antiPackages = new ArrayList<>(), limits = new ArrayList<>();
    static String sleep;
    static boolean installNew = true, tempLock, desktopMode;
    static final List<String> published = new ArrayList<>(), reports = new ArrayList<>();
    static final Map<String, String> icons = new HashMap<>();
    // common config
    static String effective = "120", efficacy = "1800", heartbeat = "7", white = "", codeLogin = "true";
    // latest versions: {version_code, version_name, url}
    static final Map<String, String[]> versions = new HashMap<>();
    static final Map<String, File> apks = new HashMap<>();
    // push: access token -> device id, device id -> aliases / queued messages
    static final Map<String, Integer> devices = new HashMap<>();
    static final Map<Integer, List<String>> aliases = new HashMap<>(), queues = new HashMap<>();

    public static void main(String[] args) throws IOException {
        ServerSocket front = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 8089, 50, InetAddress.getLoopbackAddress());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StubServer::handle);
        ExecutorService pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + front.getLocalPort() + "/");
        while (true) {
            Socket s = front.accept();
            pool.execute(() -> front(s, server.getAddress().getPort(), pool));
        }
    }

    // One request a connection: the WebSocket upgrade is served here, any other request goes to the HttpServer
    static void front(Socket s, int port, ExecutorService pool) {
        try (s) {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String h = head.toString(StandardCharsets.ISO_8859_1);
            if (h.startsWith("GET /xpush/socket ")) {
                socket(s, h);
                return;
            }
            try (Socket back = new Socket(InetAddress.getLoopbackAddress(), port)) {
                back.getOutputStream().write(h.replaceAll("(?im)^connection:.*\r\n", "").replaceFirst("\r\n", "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
                pool.execute(() -> {
                    try {
                        in.transferTo(back.getOutputStream());
                    } catch (IOException ignored) {
                    }
                });
                back.getInputStream().transferTo(s.getOutputStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (path.startsWith("/apk/") && apks.containsKey(path.substring(5))) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apks.get(path.substring(5)).toPath()));
            } else if (path.startsWith("/clause/")) {
                String title = path.endsWith("privacy") ? "隐私协议" : "用户协议";
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/parent/")) {
                json(ex, parent(path.substring(8), q, "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));
            } else {
                String out = api(path, body, auth);
                if (out == null) send(ex, 404, "text/plain", "not found".getBytes());
                else json(ex, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static synchronized String api(String path, String body, String auth) {
        boolean bound = childToken != null && childToken.equals(auth);
        switch (path) {
            case "/api/child/bind": {
                if (!codes.remove(field(body, "code"))) return res(40001, "绑定码无效或已过期", "null");
                childId = nextId++;
                childToken = UUID.randomUUID().toString();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                return res(0, "", "{\"id\":" + childId + ",\"auth_token\":" + s(childToken) + ",\"auth_time\":" + s(time) + "}");
            }
            case "/api/child/message/publish": {
                if (!bound) return res(401001, "未绑定", "{\"ok\":false}");
                String type = field(body, "type");
                if (type == null) return res(40002, "缺少消息类型", "{\"ok\":false}");
                if (type.endsWith("lock_screen")) tempLock = type.equals("temp_lock_screen");
                if (type.endsWith("desktop_mode")) desktopMode = type.equals("open_desktop_mode");
                published.add(type);
                return res(0, "", "{\"ok\":true}");
            }
            case "/api/child/config/common":
                return res(0, "", "{\"report_frequency\":{\"effective\":" + effective + ",\"efficacy\":" + efficacy + ",\"heartbeat\":" + heartbeat
                        + "},\"app_white_packages\":" + arr(white.isEmpty() ? List.of() : List.of(white.split(","))) + ",\"func_switch\":{\"code_login_entry\":" + codeLogin + "}}");
            case "/api/child/anti/packages":
                return bound ? res(0, "", arr(antiPackages)) : res(401001, "未绑定", "null");
            case "/api/child/config": {
                if (!bound) return res(401001, "未绑定", "null");
                List<String> l = new ArrayList<>();
                for (String r : limits) l.add(range(r));
                return res(0, "", "{\"sleep_time\":" + (sleep == null ? "null" : range(sleep)) + ",\"limit_times\":[" + String.join(",", l)
                        + "],\"remind_parent\":{\"install_new\":" + installNew + "}}");
            }
            case "/api/child/version/latest":
                return res(0, "", "{\"default\":" + version("default") + ",\"enterprise\":" + version("enterprise") + "}");
            case "/api/child/report":
                if (!bound) return res(401001, "未绑定", "{\"ok\":false}");
                reports.add(body);
                return res(0, "", "{\"ok\":true}");
            case "/api/child/app/icon":
                if (!bound) return res(401001, "未绑定", "{\"ok\":false}");
                icons.put(field(body, "package_name"), field(body, "icon"));
                return res(0, "", "{\"ok\":true}");
            case "/api/guest/client/devices/register": {
                String token = UUID.randomUUID().toString();
                int id = devices.size() + 1;
                devices.put("Bearer " + token, id);
                return "{\"id\":" + id + ",\"access_token\":" + s(token) + "}";
            }
            case "/api/client/devices/properties/update": {
                Integer id = devices.get(auth);
                if (id == null) return "{\"ok\":false}";
                aliases.put(id, strings(body, "aliases"));
                return "{\"ok\":true}";
            }
            default:
                return null;
        }
    }

    static synchronized String parent(String cmd, Map<String, String> q, String base) throws InterruptedException {
        switch (cmd) {
            case "code": {
                String code = String.valueOf(100000 + new Random().nextInt(900000));
                codes.add(code);
                return "{\"code\":" + s(code) + "}";
            }
            case "config":
                if (q.containsKey("packages")) antiPackages = split(q.get("packages"));
                if (q.containsKey("limit")) limits = split(q.get("limit"));
                if (q.containsKey("sleep")) sleep = q.get("sleep").isEmpty() ? null : q.get("sleep");
                if (q.containsKey("install_new")) installNew = Boolean.parseBoolean(q.get("install_new"));
                push("config_changed", "");
                break;
            case "common":
                effective = q.getOrDefault("effective", effective);
                efficacy = q.getOrDefault("efficacy", efficacy);
                heartbeat = q.getOrDefault("heartbeat", heartbeat);
                white = q.getOrDefault("white", white);
                codeLogin = q.getOrDefault("code_login", codeLogin);
                push("config_changed", "");
                break;
            case "lock":
                push("temp_lock_screen", String.valueOf(Long.parseLong(q.getOrDefault("minutes", "10")) * 60000L));
                break;
            case "unlock":
                push("temp_unlock_screen", "");
                break;
            case "desktop":
                push(Boolean.parseBoolean(q.get("on")) ? "open_desktop_mode" : "close_desktop_mode", "");
                break;
            case "online":
                push("parent_online", String.valueOf(Boolean.parseBoolean(q.get("on"))));
                break;
            case "version": {
                String url = q.get("url");
                if (q.containsKey("file")) {
                    File f = new File(q.get("file"));
                    apks.put(f.getName(), f);
                    url = base + "apk/" + f.getName();
                }
                versions.put(Boolean.parseBoolean(q.get("enterprise")) ? "enterprise" : "default",
                        new String[]{q.getOrDefault("code", "1"), q.getOrDefault("name", ""), url});
                break;
            }
            case "unbind":
                push("reset_bind", "");
                childId = 0;
                childToken = null;
                break;
            case "state":
                break;
            default:
                return "{\"error\":\"unknown\"}";
        }
        return "{\"child_id\":" + childId + ",\"bound\":" + (childToken != null) + ",\"temp_lock\":" + tempLock + ",\"desktop_mode\":" + desktopMode
                + ",\"anti_packages\":" + arr(antiPackages) + ",\"published\":" + arr(published) + ",\"reports\":" + reports.size() + "}";
    }

    // 发送给别名为孩子id的设备
    static void push(String event, String data) {
        for (Map.Entry<Integer, List<String>> e : aliases.entrySet())
            if (childId != 0 && e.getValue().contains(String.valueOf(childId)))
                queues.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add("{\"event\":" + s(event) + ",\"data\":" + s(data) + "}");
        StubServer.class.notifyAll();
    }

    // 推送通道：凭设备 token 握手，之后把该设备排队的消息逐条以文本帧发出，直到客户端关闭
    static void socket(Socket s, String head) throws Exception {
        Integer device;
        synchronized (StubServer.class) {
            device = devices.get(header(head, "Authorization"));
        }
        String key = header(head, "Sec-WebSocket-Key");
        OutputStream out = s.getOutputStream();
        // RFC 6455 has a server refuse the handshake with an error such as 400 when the Upgrade,
        // Connection or Sec-WebSocket-Version header is missing or wrong. This stub checks only
        // the device token and the key.
        if (device == null || key == null) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        boolean[] open = {true};
        Thread reader = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                for (int op = 0; op != 8; ) {
                    op = in.readUnsignedByte() & 0x0f;
                    int b = in.readUnsignedByte();
                    long len = b & 0x7f;
                    if (len == 126) len = in.readUnsignedShort();
                    else if (len == 127) len = in.readLong();
                    // RFC 6455 has a server close the connection when a client frame is not
                    // masked. This stub accepts such a frame and reads it with no mask.
                    byte[] mask = new byte[(b & 0x80) != 0 ? 4 : 0], payload = new byte[(int) len];
                    in.readFully(mask);
                    in.readFully(payload);
                    for (int i = 0; i < payload.length && mask.length > 0; i++) payload[i] ^= mask[i % 4];
                    if (op == 9) frame(out, 0xA, payload);
                    if (op == 8) frame(out, 8, payload);
                }
            } catch (IOException ignored) {
            }
            synchronized (StubServer.class) {
                open[0] = false;
                StubServer.class.notifyAll();
            }
        });
        reader.start();
        while (true) {
            String m;
            synchronized (StubServer.class) {
                while (open[0] && queues.getOrDefault(device, List.of()).isEmpty()) StubServer.class.wait();
                if (!open[0]) break;
                m = queues.get(device).remove(0);
            }
            frame(out, 1, m.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String header(String head, String name) {
        Matcher m = Pattern.compile("(?im)^" + name + ":\\s*(.*?)\\s*$").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // 服务端帧不加掩码
    static void frame(OutputStream out, int op, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | op);
            if (payload.length < 126) out.write(payload.length);
            else out.write(new byte[]{126, (byte) (payload.length >> 8), (byte) payload.length});
            out.write(payload);
            out.flush();
        }
    }

    static String version(String key) {
        String[] v = versions.get(key);
        return v == null ? "null" : "{\"version_code\":" + v[0] + ",\"version_name\":" + s(v[1]) + ",\"url\":" + s(v[2]) + "}";
    }

    static String range(String r) {
        String[] p = r.split("-");
        return "{\"start\":" + s(p[0]) + ",\"end\":" + s(p.length > 1 ? p[1] : "") + "}";
    }

    static String res(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":" + s(msg) + ",\"data\":" + data + "}";
    }

    static String s(String v) {
        return v == null ? "null" : "\"" + v.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String arr(List<String> l) {
        List<String> q = new ArrayList<>();
        for (String v : l) q.add(s(v));
        return "[" + String.join(",", q) + "]";
    }

    static List<String> split(String v) {
        return v.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(v.split(",")));
    }

    // 平铺JSON中某个字段的值（字符串或数字）
    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|[^,}\\]\\s]+)").matcher(json);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1).equals("null") ? null : m.group(1);
    }

    static List<String> strings(String json, String key) {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
        if (m.find()) for (Matcher v = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"").matcher(m.group(1)); v.find(); ) l.add(v.group(1));
        return l;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(bytes);
        }
    }
}
