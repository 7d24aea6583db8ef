// Stand-in for the app's own backend (its server and URL paths are not available): a small HTTP server on
// 127.0.0.1 answering /api/<NAME> for every NetWorkAddress constant and Retrofit method the app calls.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StandInServer {
    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    public StandInServer() {
        store.loadSeed();
        AccountApi.register(this);
        CatalogApi.register(this);
        OrderApi.register(this);
        AddressApi.register(this);
        WalletApi.register(this);
        PointsApi.register(this);
        TeamApi.register(this);
        SameTownApi.register(this);
        ShopApi.register(this);
        MiscApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port; see port()). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.store.base = "http://127.0.0.1:" + s.port() + "/";
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInServer s = start(port);
        System.out.println("Stand-in server listening on " + s.store.base + " (SMS codes are printed here)");
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    /** Registers the endpoint served at /api/<name>. */
    public void handle(String name, Handler h) {
        handlers.put(name, h);
    }

    /**
     * Registers a handler for every path starting with prefix (e.g. "user/zhuanpan/"); Req.name is the rest of
     * the path. A String result is sent as text/html, anything else as JSON.
     */
    public void route(String prefix, Handler h) {
        routes.put(prefix, h);
    }

    // ---------------------------------------------------------------- test hooks (shop staff / payment provider)

    /** The payment provider reports the order paid: unpaid -> waiting for shipment. */
    public void markPaid(String orderSn) {
        synchronized (store) {
            Store.Order o = store.orderBySn(orderSn);
            if (!Store.UNPAID.equals(o.state)) {
                throw new Fail("订单不是待付款状态");
            }
            o.state = Store.PAID;
            o.pay_time = store.now();
            for (Store.OrderLine l : o.lines) {
                Store.Goods g = store.goods.get(l.goods_id);
                if (g != null) {
                    g.sales_sum += l.goods_num;
                    g.store_count = Math.max(0, g.store_count - l.goods_num);
                }
            }
            for (java.util.function.Consumer<Store.Order> c : store.onPaid) {
                c.accept(o);
            }
        }
    }

    /** Shop staff ship a paid order with a courier tracking number. */
    public void ship(String orderSn, String invoiceNo) {
        synchronized (store) {
            Store.Order o = store.orderBySn(orderSn);
            if (!Store.PAID.equals(o.state)) {
                throw new Fail("订单不是待发货状态");
            }
            o.state = Store.SHIPPED;
            o.invoice_no = invoiceNo;
            o.shipping_time = store.now();
            o.traces.add(new String[]{store.nowText(), "卖家已发货，运单号 " + invoiceNo});
        }
    }

    /** The courier reports a logistics event for a shipped order (GET_KDXX lists them, newest first). */
    public void addTrace(String orderSn, String status) {
        synchronized (store) {
            store.orderBySn(orderSn).traces.add(new String[]{store.nowText(), status});
        }
    }

    /** Shop staff approve a refund request: the user then confirms the money with post_tuikuan. */
    public void approveRefund(String orderSn) {
        synchronized (store) {
            Store.Order o = store.orderBySn(orderSn);
            if (!Store.REFUND_WAIT.equals(o.state)) {
                throw new Fail("订单没有待审核的退款");
            }
            o.state = Store.REFUND_OK;
        }
    }

    /** The last SMS code sent to mobile (either s_type), or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.sms.get(mobile);
        }
    }

    /** Moves the stand-in's clock forward (unpaid orders expire after 120 minutes). */
    public void advanceMinutes(int minutes) {
        synchronized (store) {
            store.timeShift += minutes * 60_000L;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = Req.readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("/api/")) {
                Handler h = handlers.get(path.substring(5));
                if (h == null) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                sendResult(ex, call(h, new Req(path.substring(5), query, ct, body)));
                return;
            }
            if (path.startsWith("/img/")) {
                String name = path.substring(5);
                byte[] up;
                synchronized (store) {
                    up = store.uploads.get(name);
                }
                if (up != null) {
                    send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", up);
                } else if (name.endsWith(".png") && name.length() > 4) {
                    send(ex, 200, "image/png", placeholder(name.substring(0, name.length() - 4)));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                if (path.startsWith("/" + r.getKey())) {
                    sendResult(ex, call(r.getValue(), new Req(path.substring(1 + r.getKey().length()), query, ct, body)));
                    return;
                }
            }
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object call(Handler h, Req r) throws Exception {
        synchronized (store) {
            store.expire();
            try {
                return h.handle(r);
            } catch (Fail f) {
                return J.fail(f.getMessage(), f.data);
            }
        }
    }

    private void sendResult(HttpExchange ex, Object result) throws IOException {
        if (result instanceof String) {
            send(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", J.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 96x96 PNG: one solid shape (disc, square, triangle or diamond) whose shape and colour follow the name. */
    static byte[] placeholder(String name) throws IOException {
        int h = name.hashCode();
        int shape = Math.floorMod(h, 4);
        int r = 60 + Math.floorMod(h >> 3, 180), g = 60 + Math.floorMod(h >> 11, 180), b = 60 + Math.floorMod(h >> 19, 180);
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double dx = x - 47.5, dy = y - 47.5;
                boolean in;
                switch (shape) {
                    case 0: in = dx * dx + dy * dy <= 40 * 40; break;
                    case 1: in = Math.abs(dx) <= 36 && Math.abs(dy) <= 36; break;
                    case 2: in = y >= 10 && y <= 86 && Math.abs(dx) <= (y - 10) / 2.0; break;
                    default: in = Math.abs(dx) + Math.abs(dy) <= 42; break;
                }
                raw.write(in ? r : 240);
                raw.write(in ? g : 240);
                raw.write(in ? b : 240);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
