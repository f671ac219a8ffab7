/*
 * Stand-in for the app's API server at api.example, which can't be had here: a small working
 * replacement on 127.0.0.1. It loads its state from a JSON data file (api-data.json beside this
 * folder, or a test's own), keeps it in memory and computes every answer from it. The app keeps
 * its URLs; the JVM's proxy setting (http.proxyHost/http.proxyPort) points them here. Besides
 * index.php it serves the package file at the version's appurl and the image file at the
 * addresses of the gift logo and the package images.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer implements HttpHandler {
    /** Each step keyword of an order's status, at the index of its key in STEP_KEYS. */
    private static final List<String> STEP_KEYWORDS = Arrays.asList("order", "photodate", "camer", "bookdress",
            "remark1", "selectphotodate", "checktruing", "CompareDate", "remark2", "getphotodate", "remark3", "remark4");
    private static final List<String> STEP_KEYS = Arrays.asList("one", "two", "three", "four",
            "five", "six", "seven", "eight", "nine", "ten", "eleven", "thirteen");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private State state;
    private File dataDir;

    public ApiServer(int port, File dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The push registration id last uploaded. */
    public synchronized String getRegid() {
        return state.regid;
    }

    public synchronized boolean isRead(String messageId) {
        Message message = findMessage(messageId);
        return message != null && message.read;
    }

    public void load(File dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            load(reader, dataFile.getAbsoluteFile().getParentFile());
        }
    }

    /**
     * Replaces the state with the data that reader gives; the files it names lie in dataDir.
     */
    public synchronized void load(Reader reader, File dataDir) {
        state = GSON.fromJson(reader, State.class);
        this.dataDir = dataDir;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/index.php")) {
            Object answer = answer(params.get("m") + "/" + params.get("a"), params);
            if (answer == null) {
                send(exchange, 404, "text/plain", "no such api".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String file = null;
        if (state.version != null && path.equals(pathOf(state.version.appurl))) {
            file = state.version.file;
        } else if (path.equals(pathOf(state.gift_logo)) || isPackageImage(path)) {
            file = state.image;
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(dataDir.toPath().resolve(file)));
        }
    }

    private Object answer(String api, Map<String, String> params) {
        switch (api) {
            case "ecshop/uid_isshop":
                JsonObject shop = new JsonObject();
                shop.addProperty("isecshop", state.isecshop);
                return shop;
            case "Cartshop/isgift":
                JsonObject gift = new JsonObject();
                gift.addProperty("isgift", state.isgift);
                gift.addProperty("gift_logo", state.gift_logo);
                return gift;
            case "Usermessage/messageread":
                Message message = findMessage(params.get("id"));
                if (message == null) {
                    return result(0, "消息不存在");
                }
                message.read = true;
                return result(1, "已读");
            case "thememessage/messagenumber":
                if (state.messages == null) {
                    return result(0, "消息服务未开通");
                }
                int appear = 0;
                for (Message each : state.messages) {
                    appear = each.read ? appear : 1;
                }
                JsonObject number = result(1, "");
                JsonObject data = new JsonObject();
                data.addProperty("appear", appear);
                number.add("data", data);
                return number;
            case "usermessage/change_usercode":
                if (params.get("regid") == null || params.get("regid").isEmpty()) {
                    return result(0, "缺少注册码");
                }
                state.regid = params.get("regid");
                return result(1, "保存成功");
            case "version/xiaomishu":
                return state.version;
            case "Userprocedure/get_usercurrentprocedure":
                Order current = findOrder(params.get("orderid"), params.get("shopid"));
                return current == null ? result(0, "暂无订单") : current;
            case "Userprocedure/get_userprocedure":
                Order order = findOrder(params.get("orderid"), null);
                JsonObject steps = new JsonObject();
                steps.add("display", GSON.toJsonTree(order == null ? new String[0] : order.display));
                for (int i = 0; i < STEP_KEYS.size(); i++) {
                    JsonObject step = new JsonObject();
                    step.addProperty("current", order != null && i == STEP_KEYWORDS.indexOf(order.status) ? 1 : 0);
                    steps.add(STEP_KEYS.get(i), step);
                }
                return steps;
            default:
                return null;
        }
    }

    private Message findMessage(String id) {
        for (Message message : state.messages) {
            if (message.id.equals(id)) {
                return message;
            }
        }
        return null;
    }

    /**
     * The order with that id; without an id, the latest of that shop, or the latest of all.
     */
    private Order findOrder(String orderid, String shopid) {
        Order found = null;
        for (Order order : state.orders) {
            if (orderid != null ? order.orderid.equals(orderid) : shopid == null || order.shopid.equals(shopid)) {
                found = order;
            }
        }
        return found;
    }

    private boolean isPackageImage(String path) {
        for (Order order : state.orders) {
            if (order.orderpackage != null && path.equals(pathOf(order.orderpackage.imgsrc))) {
                return true;
            }
        }
        return false;
    }

    private static String pathOf(String url) {
        return url == null ? null : URI.create(url).getPath();
    }

    private static JsonObject result(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result;
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data file's shape. */
    static class State {
        String isecshop;
        int isgift;
        String gift_logo;
        /** The push registration id last uploaded. */
        String regid;
        List<Message> messages;
        List<Order> orders;
        Version version;
        /** The image file served at the image addresses. */
        String image;
    }

    static class Message {
        String id;
        boolean read;
    }

    static class Order {
        String orderid;
        String shopid;
        int isopen;
        /** The keyword of the current step. */
        String status;
        String orderpayforkey;
        String booksuccessdate;
        Package orderpackage;
        /** The step keys the order displays, in order. */
        List<String> display;
    }

    static class Package {
        String packagetype;
        String price;
        String imgsrc;
    }

    static class Version {
        int build;
        String isForcibly;
        String appdesc;
        String appurl;
        /** The package file served at appurl. */
        String file;
    }
}
