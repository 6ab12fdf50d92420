// Stand-in for the app's image-processing server: the backend behind App.apiRetrofit that InitialApi, GalleryApi
// and CreateApi (com.ai.enhance.service.*) call. Plain JDK 17, no dependencies; the processing is simple but real,
// computed from the pixels sent (java.awt.image), and every result is served back as a PNG under images/<name>.
//   Run:   java stubs/server/ImageServer.java [port]   (127.0.0.1; default 8080; 0 = a free port, printed as
//          "listening on http://127.0.0.1:PORT/", the Retrofit base URL)
//   Tests: HttpServer s = server.ImageServer.start(0); ... s.stop(0);   (also failNext, pollsBeforeDone, DEVICES)
// Endpoints (Retrofit paths, no leading slash):
//   POST saveAndroid          JSON {deviceId,countryCode,fcmToken,lang} -> {status:"ok",message:{message},retry}
//   GET  get{Enhance,Colorize,RemoveObject,RemoveBackground,ChangeBackground}Images
//                             -> {status:"ok",data:{imageList:[{original,recreated:[..],width,height}]}}
//   POST uploadPhoto          multipart file, deviceId -> {status:"ok",data:{url}}
//   POST enhance, backgroundRemove  JSON {url,deviceToken,deviceId} -> {status:"ok",data:{url}}
//   POST colorize             JSON {url,deviceToken,deviceId} -> {status:"ok",data:{imageList:[{url},{url}]}}
//   POST objectRemove         multipart imageFile, maskFile, deviceId, deviceToken -> {status:"ok",data:{url}}
//   POST backgroundGenerate   multipart imageFile, prompt, deviceId, deviceToken -> {status:"ok",data:{url}}
//   POST image/{enhance,colorize,removeBackground}   JSON {url,deviceToken}
//                             -> {status:"starting",id,error:null,urls:{cancel}}
//   GET  image/<type>/<id>    -> {status:"processing"|"succeeded"|"failed"|"canceled",output,error,urls}
//   POST image/<type>/<id>/cancel; image/removeObject (no mask in its request) answers status "failed".
// Refused requests get a 4xx with {status:"error",message:{message},retry:false}.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ImageServer {

    /** Every image this server hands out, by name, as PNG bytes (served at images/<name>). */
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    /** Devices received by saveAndroid, by deviceId (or by order when the id is missing). */
    public static final Map<String, Map<String, Object>> DEVICES = new ConcurrentHashMap<>();
    /** Demo lists by endpoint name; entries hold image names, turned into URLs per request. */
    static final Map<String, List<Demo>> DEMOS = new LinkedHashMap<>();
    static final Map<String, Task> TASKS = new ConcurrentHashMap<>();
    static final AtomicInteger SEQ = new AtomicInteger();
    static final java.nio.charset.Charset ISO = StandardCharsets.ISO_8859_1;
    static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "image-server");
        t.setDaemon(true);
        return t;
    });
    /** Polls of image/<type>/<id> that answer "processing" before the result is given. */
    public static volatile int pollsBeforeDone = 1;
    static int failCount;
    static boolean failRetry;

    record Demo(String original, List<String> recreated, int width, int height) { }
    static final class Task {
        final String type;
        final CompletableFuture<List<String>> result;
        int polls;
        boolean canceled;
        Task(String type, CompletableFuture<List<String>> result) { this.type = type; this.result = result; }
    }
    /** A request the server refuses: answered with the HTTP code and {status:"error",message:{message}}. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port); the demo images are made on the first start. */
    public static synchronized HttpServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        if (DEMOS.isEmpty()) makeDemos();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ImageServer::handle);
        server.setExecutor(WORKERS);
        server.start();
        return server;
    }

    /** The next n process answers (direct, objectRemove, backgroundGenerate) are errors carrying retry. */
    public static synchronized void failNext(int n, boolean retry) { failCount = n; failRetry = retry; }

    // ---------------------------------------------------------------- routing

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String method = ex.getRequestMethod();
        try {
            if (path.startsWith("images/")) {
                need(method, "GET");
                byte[] png = IMAGES.get(path.substring(7));
                if (png == null) throw new Refusal(404, "no image " + path);
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, png);
                return;
            }
            String[] seg = path.split("/");
            if (seg[0].equals("image") && seg.length >= 2) {
                if (seg.length == 2) { need(method, "POST"); createTask(ex, seg[1]); return; }
                Task task = TASKS.get(seg[2]);
                boolean cancel = seg.length == 4 && seg[3].equals("cancel");
                if (task == null || !task.type.equals(seg[1]) || (seg.length > 3 && !cancel)) {
                    throw new Refusal(404, "no task " + path);
                }
                need(method, cancel ? "POST" : "GET");
                json(ex, 200, poll(ex, task, seg[2], cancel));
                return;
            }
            switch (path) {
                case "saveAndroid" -> { need(method, "POST"); saveDevice(ex); }
                case "getEnhanceImages", "getColorizeImages", "getRemoveObjectImages", "getRemoveBackgroundImages",
                        "getChangeBackgroundImages" -> { need(method, "GET"); demoList(ex, path); }
                case "uploadPhoto" -> {
                    need(method, "POST");
                    byte[] file = part(multipart(ex), "file");
                    json(ex, 200, ok("uploaded", obj("url", url(ex, store("upload", decode(file))))));
                }
                case "enhance", "colorize", "backgroundRemove" -> { need(method, "POST"); direct(ex, path); }
                case "objectRemove" -> {
                    need(method, "POST");
                    Map<String, byte[]> parts = multipart(ex);
                    BufferedImage image = decode(part(parts, "imageFile"));
                    BufferedImage mask = decode(part(parts, "maskFile"));
                    single(ex, "objectRemove", () -> removeObject(image, mask));
                }
                case "backgroundGenerate" -> {
                    need(method, "POST");
                    Map<String, byte[]> parts = multipart(ex);
                    BufferedImage image = decode(part(parts, "imageFile"));
                    String prompt = new String(parts.getOrDefault("prompt", new byte[0]), StandardCharsets.UTF_8);
                    single(ex, "background", () -> replaceBackground(image, promptColour(prompt)));
                }
                default -> throw new Refusal(404, "no endpoint " + path);
            }
        } catch (Refusal r) {
            json(ex, r.code, error(r.getMessage(), false));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, error(String.valueOf(e), false));
        } finally {
            System.out.println(method + " /" + path + " -> " + ex.getResponseCode());
            ex.close();
        }
    }

    static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new Refusal(405, "use " + wanted);
    }

    // ---------------------------------------------------------------- endpoints

    static void saveDevice(HttpExchange ex) throws IOException {
        Map<String, Object> device = jsonBody(ex);
        Object id = device.get("deviceId");
        DEVICES.put(id != null ? id.toString() : "#" + SEQ.incrementAndGet(), device);
        json(ex, 200, obj("status", "ok", "message", obj("message", "device saved"), "retry", false));
    }

    static void demoList(HttpExchange ex, String list) throws IOException {
        List<Object> items = new ArrayList<>();
        for (Demo d : DEMOS.get(list)) {
            List<String> recreated = d.recreated().stream().map(n -> url(ex, n)).toList();
            items.add(obj("original", url(ex, d.original()), "recreated", recreated,
                    "width", d.width(), "height", d.height()));
        }
        json(ex, 200, ok(null, obj("imageList", items)));
    }

    /** enhance, colorize, backgroundRemove with a JSON {url, deviceToken, deviceId}; only colorize answers a list. */
    static void direct(HttpExchange ex, String kind) throws IOException {
        BufferedImage source = imageAt(jsonBody(ex).get("url"));
        if (simulatedFailure(ex)) return;
        List<String> names = run(kind, source);
        json(ex, 200, kind.equals("colorize")
                ? ok("colorized", obj("imageList", names.stream().map(n -> obj("url", url(ex, n))).toList()))
                : ok(kind + " done", obj("url", url(ex, names.get(0)))));
    }

    /** The processes behind both the direct paths and image/<type>; each result is stored and named. */
    static List<String> run(String kind, BufferedImage source) {
        return switch (kind) {
            case "enhance" -> List.of(store("enhanced", enhance(source)));
            case "colorize" -> colorizeAll(source);
            case "backgroundRemove", "removeBackground" -> List.of(store("nobackground", replaceBackground(source, 0)));
            default -> throw new Refusal(404, "no process " + kind);
        };
    }

    static void single(HttpExchange ex, String prefix, Supplier<BufferedImage> work) throws IOException {
        if (simulatedFailure(ex)) return;
        json(ex, 200, ok(prefix + " done", obj("url", url(ex, store(prefix, work.get())))));
    }

    static synchronized boolean simulatedFailure(HttpExchange ex) throws IOException {
        if (failCount <= 0) return false;
        failCount--;
        json(ex, 200, error("simulated failure", failRetry));
        return true;
    }

    /** POST image/<type>: the work runs in the background; GET image/<type>/<id> reports on it. */
    static void createTask(HttpExchange ex, String type) throws IOException {
        Map<String, Object> body = jsonBody(ex);
        if (type.equals("removeObject")) {   // CreateRequest has no mask: the app's "image/removeObject" can't work
            String why = "removeObject needs a mask: use objectRemove";
            json(ex, 200, obj("status", "failed", "id", null, "error", why, "message", obj("message", why)));
            return;
        }
        if (!List.of("enhance", "colorize", "removeBackground").contains(type)) {
            throw new Refusal(404, "no process " + type);
        }
        BufferedImage source = imageAt(body.get("url"));
        String base = base(ex), id = "task" + SEQ.incrementAndGet();
        TASKS.put(id, new Task(type, CompletableFuture.supplyAsync(() -> run(type, source), WORKERS)));
        json(ex, 200, obj("status", "starting", "id", id, "error", null,
                "urls", obj("cancel", base + "image/" + type + "/" + id + "/cancel")));
    }

    static Map<String, Object> poll(HttpExchange ex, Task task, String id, boolean cancel) {
        String status, error = null;
        Object output = null;
        synchronized (task) {
            task.canceled |= cancel;
            if (task.canceled) status = "canceled";
            else if (task.polls++ < pollsBeforeDone || !task.result.isDone()) status = "processing";
            else if (task.result.isCompletedExceptionally()) {
                status = "failed";
                error = task.result.handle((r, e) -> (e.getCause() != null ? e.getCause() : e).getMessage()).join();
            } else {
                status = "succeeded";
                List<String> urls = task.result.join().stream().map(n -> url(ex, n)).toList();
                // Colorize gives its versions as [{image}], the others one URL string: both shapes the app reads.
                output = task.type.equals("colorize") ? urls.stream().map(u -> obj("image", u)).toList() : urls.get(0);
            }
        }
        return obj("status", status, "id", id, "output", output, "error", error,
                "urls", obj("cancel", base(ex) + "image/" + task.type + "/" + id + "/cancel"));
    }

    // ---------------------------------------------------------------- image processing

    /** Contrast stretch (1st..99th luminance percentile) then an unsharp mask (2 x pixel - 3x3 mean). */
    static BufferedImage enhance(BufferedImage src) {
        int[] px = argb(src), hist = new int[256];
        for (int p : px) hist[luma(p)]++;
        int lo = percentile(hist, px.length * 0.01), hi = percentile(hist, px.length * 0.99);
        if (hi - lo < 16) { lo = 0; hi = 255; }
        for (int i = 0; i < px.length; i++) {
            int p = px[i], l = lo, range = hi - lo;
            px[i] = mapRgb(p, c -> clamp((c - l) * 255 / range));
        }
        int[] blur = blur(px, src.getWidth(), src.getHeight(), 1);
        for (int i = 0; i < px.length; i++) {
            int p = px[i], q = blur[i];
            px[i] = (p & 0xff000000) | clamp(2 * ((p >> 16) & 255) - ((q >> 16) & 255)) << 16
                    | clamp(2 * ((p >> 8) & 255) - ((q >> 8) & 255)) << 8 | clamp(2 * (p & 255) - (q & 255));
        }
        return image(px, src.getWidth(), src.getHeight());
    }

    /** Box blur of radius r (edges clamped); alpha is kept. */
    static int[] blur(int[] px, int w, int h, int r) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0, n = (2 * r + 1) * (2 * r + 1);
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int q = px[Math.max(0, Math.min(h - 1, y + dy)) * w + Math.max(0, Math.min(w - 1, x + dx))];
                        sr += (q >> 16) & 255; sg += (q >> 8) & 255; sb += q & 255;
                    }
                }
                out[y * w + x] = (px[y * w + x] & 0xff000000) | sr / n << 16 | sg / n << 8 | sb / n;
            }
        }
        return out;
    }

    static int mapRgb(int p, IntUnaryOperator f) {
        return (p & 0xff000000) | f.applyAsInt((p >> 16) & 255) << 16 | f.applyAsInt((p >> 8) & 255) << 8
                | f.applyAsInt(p & 255);
    }

    /** Two colour versions of the photo: its luminance mapped through a warm and a cool palette. */
    static List<String> colorizeAll(BufferedImage src) {
        int[][][] palettes = {
            {{20, 14, 30}, {110, 60, 45}, {205, 150, 105}, {255, 244, 222}},
            {{10, 22, 40}, {45, 95, 120}, {140, 190, 165}, {242, 250, 246}},
        };
        List<String> names = new ArrayList<>();
        for (int[][] palette : palettes) {
            int[] px = argb(src);
            for (int i = 0; i < px.length; i++) {
                float t = luma(px[i]) / 255f * (palette.length - 1);
                int k = Math.min((int) t, palette.length - 2);
                float f = t - k;
                int[] a = palette[k], b = palette[k + 1];
                px[i] = (px[i] & 0xff000000) | Math.round(a[0] + (b[0] - a[0]) * f) << 16
                        | Math.round(a[1] + (b[1] - a[1]) * f) << 8 | Math.round(a[2] + (b[2] - a[2]) * f);
            }
            names.add(store("colorized", image(px, src.getWidth(), src.getHeight())));
        }
        return names;
    }

    /** Pixels connected to the border and near the border's colour get the fill (0 = transparent). */
    static BufferedImage replaceBackground(BufferedImage src, int fill) {
        int[] px = argb(src);
        boolean[] bg = background(px, src.getWidth(), src.getHeight());
        for (int i = 0; i < px.length; i++) if (bg[i]) px[i] = fill;
        return image(px, src.getWidth(), src.getHeight());
    }

    /** The mask's white pixels are filled inwards, ring by ring, from the average of their known neighbours. */
    static BufferedImage removeObject(BufferedImage src, BufferedImage maskImage) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(maskImage, 0, 0, w, h, null);
        g.dispose();
        int[] px = argb(src), mask = argb(scaled);
        boolean[] known = new boolean[px.length], queued = new boolean[px.length];
        int unknown = 0;
        for (int i = 0; i < px.length; i++) if (!(known[i] = luma(mask[i]) < 128)) unknown++;
        if (unknown == px.length) throw new Refusal(400, "the mask covers the whole image");
        // Breadth-first from the mask's edge inwards: each pixel takes the mean of its already known neighbours.
        int[] queue = new int[unknown];
        int head = 0, tail = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            boolean edge = !known[i] && ((x > 0 && known[i - 1]) || (x < w - 1 && known[i + 1])
                    || (y > 0 && known[i - w]) || (y < h - 1 && known[i + w]));
            if (edge) { queued[i] = true; queue[tail++] = i; }
        }
        while (head < tail) {
            int i = queue[head++], x = i % w, y = i / w, n = 0;
            long a = 0, r = 0, gr = 0, b = 0;
            for (int dy = -1; dy <= 1; dy++) {
                for (int dx = -1; dx <= 1; dx++) {
                    int xx = x + dx, yy = y + dy, j = yy * w + xx;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    if (known[j]) {
                        int q = px[j];
                        a += q >>> 24; r += (q >> 16) & 255; gr += (q >> 8) & 255; b += q & 255;
                        n++;
                    } else if (!queued[j]) { queued[j] = true; queue[tail++] = j; }
                }
            }
            px[i] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (gr / n) << 8 | (int) (b / n);
            known[i] = true;
        }
        return image(px, w, h);
    }

    /** Background = pixels reached from the border through colours near the border's commonest colour. */
    static boolean[] background(int[] px, int w, int h) {
        Map<Integer, long[]> buckets = new HashMap<>();
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int p = px[i];
            long[] s = buckets.computeIfAbsent((p >> 4) & 0x0f0f0f, k -> new long[4]);
            s[0]++; s[1] += (p >> 16) & 255; s[2] += (p >> 8) & 255; s[3] += p & 255;
        }
        long[] top = buckets.values().stream().max((a, b) -> Long.compare(a[0], b[0])).orElseThrow();
        int ref = (int) (top[1] / top[0]) << 16 | (int) (top[2] / top[0]) << 8 | (int) (top[3] / top[0]);
        boolean[] bg = new boolean[px.length];
        int[] queue = new int[px.length];
        int head = 0, tail = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
            if (edge && near(px[i], ref)) { bg[i] = true; queue[tail++] = i; }
        }
        while (head < tail) {
            int i = queue[head++], x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !bg[j] && near(px[j], ref)) { bg[j] = true; queue[tail++] = j; }
            }
        }
        return bg;
    }

    static boolean near(int p, int ref) {
        if ((p >>> 24) < 16) return true;
        int dr = ((p >> 16) & 255) - ((ref >> 16) & 255), dg = ((p >> 8) & 255) - ((ref >> 8) & 255);
        int db = (p & 255) - (ref & 255);
        return dr * dr + dg * dg + db * db < 48 * 48;
    }

    static final String[][] COLOUR_WORDS = {
        {"red", "d83a34"}, {"orange", "f08a24"}, {"sunset", "f4845f"}, {"yellow", "f5d33b"}, {"gold", "d4a72c"},
        {"green", "4caf50"}, {"forest", "2e6b3a"}, {"grass", "6ab04c"}, {"blue", "2f6fd6"}, {"sky", "8ec9f0"},
        {"ocean", "1f5f8b"}, {"sea", "2a7fa8"}, {"purple", "7e57c2"}, {"pink", "f48fb1"}, {"brown", "795548"},
        {"beach", "e8d3a2"}, {"sand", "e2c98f"}, {"white", "fafafa"}, {"snow", "eef4f8"}, {"black", "111111"},
        {"night", "1a1f3a"}, {"grey", "8a8a8a"}, {"gray", "8a8a8a"},
    };

    /** Opaque ARGB of the prompt's first colour word; otherwise a soft colour hashed from its text. */
    static int promptColour(String prompt) {
        for (String word : prompt.toLowerCase(Locale.ROOT).split("[^a-z]+")) {
            for (String[] cw : COLOUR_WORDS) if (word.equals(cw[0]) || word.equals(cw[0] + "s")) {
                return 0xff000000 | Integer.parseInt(cw[1], 16);
            }
        }
        float hue = (prompt.trim().toLowerCase(Locale.ROOT).hashCode() & 0xffff) / 65536f;
        return Color.HSBtoRGB(hue, 0.45f, 0.9f);
    }

    static int luma(int p) {
        return (299 * ((p >> 16) & 255) + 587 * ((p >> 8) & 255) + 114 * (p & 255)) / 1000;
    }

    static int percentile(int[] hist, double count) {
        long seen = 0;
        for (int v = 0; v < 256; v++) if ((seen += hist[v]) >= count) return v;
        return 255;
    }

    static int clamp(int v) { return v < 0 ? 0 : Math.min(v, 255); }

    static int[] argb(BufferedImage img) {
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    static BufferedImage image(int[] px, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(0, 0, w, h, px, 0, w);
        return img;
    }

    // ---------------------------------------------------------------- demo images

    /** Three drawn scenes, and per list the originals and this server's own processing of them. */
    static void makeDemos() {
        BufferedImage[] scenes = {scene(0, 480, 360), scene(1, 360, 480), scene(2, 400, 400)};
        String[] lists = {"getEnhanceImages", "getColorizeImages", "getRemoveObjectImages",
            "getRemoveBackgroundImages", "getChangeBackgroundImages"};
        for (String list : lists) DEMOS.put(list, new ArrayList<>());
        for (BufferedImage s : scenes) {
            int w = s.getWidth(), h = s.getHeight();
            BufferedImage soft = soften(s);
            demo("getEnhanceImages", soft, List.of(store("demo-enhanced", enhance(soft))));
            BufferedImage grey = greyscale(s);
            demo("getColorizeImages", grey, colorizeAll(grey));
            BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            BufferedImage marked = image(argb(s), w, h);
            for (BufferedImage target : new BufferedImage[] {marked, mask}) {
                Graphics2D g = target.createGraphics();
                g.setColor(target == mask ? Color.WHITE : new Color(30, 30, 30));
                g.fillRect(w - 90, 20, 60, 40);
                g.dispose();
            }
            demo("getRemoveObjectImages", marked, List.of(store("demo-objectRemove", removeObject(marked, mask))));
            demo("getRemoveBackgroundImages", s, List.of(store("demo-nobackground", replaceBackground(s, 0))));
            demo("getChangeBackgroundImages", s, List.of(
                    store("demo-background", replaceBackground(s, promptColour("sunset"))),
                    store("demo-background", replaceBackground(s, promptColour("ocean blue")))));
        }
    }

    static void demo(String list, BufferedImage original, List<String> recreated) {
        DEMOS.get(list).add(new Demo(store("demo-original", original), recreated,
                original.getWidth(), original.getHeight()));
    }

    static BufferedImage scene(int kind, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(new int[] {0xe9e6df, 0xf3eccb, 0xdcebdc}[kind]));
        g.fillRect(0, 0, w, h);
        switch (kind) {
            case 0 -> {   // a red ball with a highlight on a stand
                g.setColor(new Color(0x5d4037));
                g.fillRect(w / 2 - 60, h - 90, 120, 30);
                g.setColor(new Color(0xc62828));
                g.fillOval(w / 2 - 90, h / 2 - 110, 180, 180);
                g.setColor(new Color(0xef9a9a));
                g.fillOval(w / 2 - 50, h / 2 - 80, 45, 35);
            }
            case 1 -> {   // a blue house with a roof, door and window
                g.setColor(new Color(0x1e88e5));
                g.fillRect(70, 200, 220, 200);
                g.setColor(new Color(0x6d4c41));
                g.fillPolygon(new int[] {50, 180, 310}, new int[] {200, 90, 200}, 3);
                g.setColor(new Color(0xfff59d));
                g.fillRect(110, 240, 60, 50);
                g.setColor(new Color(0x3e2723));
                g.fillRect(200, 300, 50, 100);
            }
            default -> {  // a figure: head, body, arms
                g.setColor(new Color(0x7b1fa2));
                g.fillOval(140, 170, 120, 180);
                g.setStroke(new BasicStroke(16, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                g.drawLine(150, 220, 90, 290);
                g.drawLine(250, 220, 310, 290);
                g.setColor(new Color(0xf0a868));
                g.fillOval(160, 80, 80, 80);
            }
        }
        g.dispose();
        return img;
    }

    /** Lower contrast and a box blur: an original that enhancing visibly improves. */
    static BufferedImage soften(BufferedImage src) {
        int[] px = blur(argb(src), src.getWidth(), src.getHeight(), 2);
        for (int i = 0; i < px.length; i++) px[i] = mapRgb(px[i], c -> 96 + c / 2);
        return image(px, src.getWidth(), src.getHeight());
    }

    static BufferedImage greyscale(BufferedImage src) {
        int[] px = argb(src);
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | luma(px[i]) * 0x010101;
        return image(px, src.getWidth(), src.getHeight());
    }

    // ---------------------------------------------------------------- images in and out

    static String store(String prefix, BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String name = prefix + "-" + SEQ.incrementAndGet() + ".png";
        IMAGES.put(name, out.toByteArray());
        return name;
    }

    static BufferedImage decode(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) throw new Refusal(400, "not an image (" + data.length + " bytes)");
            return img;
        } catch (IOException e) {
            throw new Refusal(400, "unreadable image: " + e.getMessage());
        }
    }

    /** The image behind a URL this server handed out (any host: only the images/<name> path counts). */
    static BufferedImage imageAt(Object url) {
        if (!(url instanceof String s) || s.isBlank()) throw new Refusal(400, "url is required");
        int at = s.lastIndexOf("/images/");
        byte[] png = at < 0 ? null : IMAGES.get(s.substring(at + 8).replaceAll("[?#].*", ""));
        if (png == null) throw new Refusal(400, "unknown image url " + s);
        return decode(png);
    }

    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isBlank()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    static String url(HttpExchange ex, String name) { return base(ex) + "images/" + name; }

    // ---------------------------------------------------------------- HTTP bodies: multipart and JSON

    static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !m.find()) throw new Refusal(400, "multipart body expected");
        byte[] body = ex.getRequestBody().readAllBytes(), delim = ("\r\n--" + m.group(1)).getBytes(ISO);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);    // no CRLF before the first
        if (pos < 0) throw new Refusal(400, "no multipart boundary in the body");
        pos += delim.length - 2;
        while (pos + 2 <= body.length && body[pos] != '-') {                    // "--" after the last one
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO), pos);
            int end = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (end < 0) throw new Refusal(400, "truncated multipart body");
            m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(new String(body, pos, headEnd - pos, ISO));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, end));
            pos = end + delim.length;
        }
        return parts;
    }

    static byte[] part(Map<String, byte[]> parts, String name) {
        byte[] p = parts.get(name);
        if (p == null || p.length == 0) throw new Refusal(400, "multipart part '" + name + "' is required");
        return p;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }

    static final Pattern JSON_MEMBER = Pattern.compile(
            "\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(null|true|false|-?[0-9.eE+-]+|\"((?:[^\"\\\\]|\\\\.)*)\")\\s*(,|})");

    /** The app's request bodies (SaveDeviceRequest, CreateOurRequest, CreateRequest) are flat JSON objects. */
    static Map<String, Object> jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).strip();
        Map<String, Object> members = new LinkedHashMap<>();
        if (!text.startsWith("{")) throw new Refusal(400, "a JSON object body is expected");
        Matcher m = JSON_MEMBER.matcher(text);
        boolean closed = text.matches("\\{\\s*}");
        int pos = closed ? text.length() : 1;
        while (!closed && m.find(pos) && m.start() == pos) {
            members.put(unescape(m.group(1)), m.group(3) != null ? unescape(m.group(3)) : switch (m.group(2)) {
                case "null" -> null;
                case "true", "false" -> Boolean.valueOf(m.group(2));
                default -> Double.valueOf(m.group(2));
            });
            pos = m.end();
            closed = m.group(4).equals("}");
        }
        if (!closed || !text.substring(pos).isBlank()) throw new Refusal(400, "bad JSON near offset " + pos);
        return members;
    }

    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(++i);
            if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else b.append("ntrbf".indexOf(e) >= 0 ? "\n\t\r\b\f".charAt("ntrbf".indexOf(e)) : e);
        }
        return b.toString();
    }

    /** {status:"ok", message:{message}, retry:false, data}, the app's BaseResponse plus data. */
    static Map<String, Object> ok(String message, Object data) {
        return obj("status", "ok", "message", message == null ? null : obj("message", message), "retry", false,
                "data", data);
    }

    /** BaseResponse.message is an object {message:S}: a bare string would break the app's Gson. */
    static Map<String, Object> error(String message, boolean retry) {
        return obj("status", "error", "message", obj("message", message), "retry", retry, "error", message);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static void json(HttpExchange ex, int code, Object value) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String toJson(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(toJson(String.valueOf(k)) + ":" + toJson(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(v -> j.add(toJson(v)));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
