/*
 * Stand-in for the community platform and the door cloud (not served by any registry): the platform's
 * h5Server JSON API (port 8081), its wisdomREST / h5clientserver / tc-opendoor services (port 8080), its
 * pages, images and version file (port 8888), and the door cloud under
 * /community.manage-app/communityClient/app/ (here http://127.0.0.1:8080). One handler answers on all
 * three ports, bound to 127.0.0.1 only. The state lives in memory, seeded from a JSON data document
 * (stubs/server/data/sample.json is the sample); every answer is computed from that state and the
 * request, HTTP 200 with the envelope the app reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer implements HttpHandler {
    private static final int[] PORTS = {8080, 8081, 8888};
    private static final String H5 = "/h5Server/v1/";
    private static final String CLOUD = "/community.manage-app/communityClient/app/";
    private static final Map<String, Comparator<JsonObject>> ORDER_BY = new LinkedHashMap<>();
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "gif", "image/gif", "xml", "text/xml;charset=UTF-8",
            "html", "text/html;charset=UTF-8", "json", "application/json;charset=UTF-8");

    static {
        Comparator<JsonObject> id = Comparator.comparingDouble(o -> num(o, "id"));
        Comparator<JsonObject> price = Comparator.comparingDouble(o -> num(o, "memberprice"));
        Comparator<JsonObject> sales = Comparator.comparingDouble(o -> num(o, "salesvolume"));
        ORDER_BY.put("id asc", id);
        ORDER_BY.put("id desc", id.reversed());
        ORDER_BY.put("memberprice asc", price);
        ORDER_BY.put("memberprice desc", price.reversed());
        ORDER_BY.put("salesvolume asc", sales);
        ORDER_BY.put("salesvolume desc", sales.reversed());
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject data;
    private final Path dataDir;
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService pool;
    private int orderSeq;

    private BackendServer(JsonObject data, Path dataDir) {
        this.data = data;
        this.dataDir = dataDir == null ? null : dataDir.toAbsolutePath().normalize();
    }

    public static BackendServer start(String json, Path dataDir) throws IOException {
        BackendServer s = new BackendServer(JsonParser.parseString(json).getAsJsonObject(), dataDir);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : PORTS) {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", s);
                server.setExecutor(s.pool);
                server.start();
                s.servers.add(server);
            }
        } catch (IOException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        pool.shutdownNow();
    }

    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/server/data/sample.json");
        start(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), file.toAbsolutePath().getParent());
        System.out.println("backend stand-in on 127.0.0.1:8080/8081/8888, data " + file);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            URI uri = ex.getRequestURI(); // a request line "//a/b" parses as authority "a"
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            path = path.replaceAll("/{2,}", "/");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = new JsonObject();
            JsonElement body = parse(text, ex.getRequestURI().getRawQuery());
            if (body.isJsonObject()) {
                req = body.getAsJsonObject();
            }
            Object reply;
            synchronized (this) {
                reply = route(path, req, body, ex.getRequestHeaders().getFirst("sid"));
            }
            if (reply instanceof JsonElement) {
                out = gson.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof String) {
                type = TYPES.get("html");
                out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof Path) {
                String name = reply.toString();
                type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream");
                out = Files.readAllBytes((Path) reply);
            } else {
                status = 404;
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // JSON body (any content type), or form/query fields, where "params" holds the JSON text
    private static JsonElement parse(String text, String query) {
        text = text.trim();
        try {
            if (text.startsWith("{") || text.startsWith("[")) {
                return JsonParser.parseString(text);
            }
            Map<String, String> form = form(query);
            form.putAll(form(text));
            if (form.containsKey("params")) {
                String p = form.get("params").trim();
                return p.isEmpty() ? new JsonObject() : JsonParser.parseString(p);
            }
            JsonObject o = new JsonObject();
            form.forEach(o::addProperty);
            return o;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private Object route(String path, JsonObject req, JsonElement body, String sid) {
        switch (path) {
            case H5 + "Notice/getUnReadingNoticeCount": return unreadCount(req);
            case H5 + "Notice/getNoticeList": return noticeList(req);
            case H5 + "User/insertUserLoginLogData": return log("login", req);
            case H5 + "User/insertUserReportData": return log("report", req);
            case H5 + "Advert/getAdvertisementList": return adverts(req);
            case H5 + "Shop/getRefinementGoodsTop": return ok(arr(page(filter("goods", g -> num(g, "refinement") != 0), req, 60)));
            case H5 + "Weather/getCityWeather": return weather(req);
            case H5 + "CommunityActivities/expandActivitieDetail": return activity(req);
            case H5 + "Recommend/getRecommendInfo": return ok(paged(list("recommends"), req, 10));
            case H5 + "Shop/getGoodInfos": return goods(req);
            case H5 + "Shop/getGoodsCategories": return ok(array(data, "categories"));
            case H5 + "Reservation/queryReservationResourceList":
                return ok(paged(filter("resources", r -> blank(str(req, "communityId"))
                        || str(req, "communityId").equals(str(r, "communityId"))), req, 10));
            case H5 + "Reservation/resourceBid": return resourceBid(req);
            case H5 + "Integral/getMyIntegral": return userValue(req, "integral");
            case H5 + "accountBalance/getUserBalance": return userValue(req, "balance");
            case H5 + "User/getResidenceCommunitys": return residences(req);
            case "/h5clientserver/services/shoppingServer/insertClickLog": {
                JsonObject r = log("click", req);
                r.addProperty("responseCode", "OK");
                return r;
            }
            case "/wisdomREST/multiplePay/pay": return pay(req);
            case "/wisdomREST/pay/checkAlipayBillStatus": {
                JsonObject order = find("orders", "orderNumber", str(req, "orderNumber"));
                return order != null && "paid".equals(str(order, "status")) ? ok(null) : err("订单未支付");
            }
            case "/tc-opendoor/services/ownerServer/getOpenKey": return openKeys(req);
            case "/tc-opendoor/services/ownerServer/getLinglingId": {
                JsonObject user = find("users", "userId", str(req, "userId"));
                String id = user != null && user.has("lingLingId") ? str(user, "lingLingId") : str(data, "lingLingId");
                JsonObject inner = new JsonObject();
                inner.addProperty("lingLingId", id);
                JsonObject d = new JsonObject();
                d.addProperty("lingLingId", inner.toString());
                return tc(d);
            }
            case "/wisdom_gd/ShowInternalAdv.html": {
                JsonObject ad = find("adverts", "id", str(req, "adid"));
                return ad == null ? html("广告详情", "<p>广告不存在</p>") : html(str(ad, "title"), str(ad, "remark"));
            }
            case "/wisdom_gd/ShowNotices.html": return noticePage(req);
            case CLOUD + "bindedComp": return cloud(true, bindedComp(req));
            case CLOUD + "checkKey": {
                JsonObject bind = bind(req, sid);
                return cloud(bind != null, bind == null || !bind.has("keys") ? new JsonArray() : bind.getAsJsonArray("keys"));
            }
            case CLOUD + "modifyKeyPrivilege": return moveKeyFirst(req);
            case CLOUD + "keyManageEditSave": return swapKeys(body);
            case CLOUD + "viewEmergPwdOnetimePwd": {
                JsonObject bind = bind(req, sid);
                JsonObject pwd = new JsonObject();
                if (bind != null) {
                    pwd.addProperty("emergencyPwd", str(bind, "emergencyPwd"));
                    pwd.addProperty("oneTimePwd", str(bind, "oneTimePwd"));
                }
                return cloud(bind != null, pwd);
            }
            case CLOUD + "onetimePwd": {
                JsonObject bind = bind(req, sid);
                JsonObject pwd = new JsonObject();
                if (bind != null) {
                    bind.addProperty("oneTimePwd", String.valueOf(100000 + random.nextInt(900000)));
                    bind.addProperty("oneTimePwdTime", now());
                    pwd.addProperty("oneTimePwd", str(bind, "oneTimePwd"));
                }
                return cloud(bind != null, pwd);
            }
            default: return staticFile(path);
        }
    }

    // ---- h5Server ----

    private JsonObject unreadCount(JsonObject req) {
        JsonObject user = find("users", "userId", str(req, "userId"));
        if (user == null) {
            return err("用户不存在");
        }
        List<String> communities = Arrays.asList(String.valueOf(str(user, "communityId")).split(","));
        JsonArray read = readMarks(str(user, "userId"));
        long n = list("notices").stream().filter(x -> communities.contains(str(x, "communityId"))
                && !read.contains(x.get("id"))).count();
        return ok(new JsonPrimitive(n));
    }

    private JsonObject noticeList(JsonObject req) {
        List<String> communities = Arrays.asList(String.valueOf(str(req, "communityId")).split(","));
        JsonArray read = readMarks(str(req, "userId"));
        List<JsonObject> notices = filter("notices", x -> communities.contains(str(x, "communityId")));
        notices.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "createTime")))
                .thenComparingDouble(x -> num(x, "id")).reversed());
        JsonObject obj = paged(notices, req, 15);
        for (JsonElement e : obj.getAsJsonArray("list")) {
            e.getAsJsonObject().addProperty("isRead", read.contains(e.getAsJsonObject().get("id")) ? 1 : 0);
        }
        return ok(obj);
    }

    private JsonArray readMarks(String userId) {
        return userId == null ? new JsonArray() : array(object(data, "readMarks"), userId);
    }

    private JsonObject log(String kind, JsonObject req) {
        JsonObject entry = req.deepCopy();
        entry.addProperty("time", now());
        array(object(data, "logs"), kind).add(entry);
        return ok(null);
    }

    private JsonObject adverts(JsonObject req) {
        String community = str(req, "communityId");
        String place = str(req, "urlPlace");
        JsonArray out = new JsonArray();
        for (JsonObject ad : filter("adverts", a -> ("all".equals(str(a, "communityId")) || String.valueOf(str(a, "communityId")).equals(community))
                && (place == null || place.equals(str(a, "urlPlace"))))) {
            JsonObject copy = ad.deepCopy();
            for (String k : new String[]{"remark", "titleUrl", "imgUrl"}) {
                if (str(copy, k) == null) {
                    copy.addProperty(k, "");
                }
            }
            out.add(copy);
        }
        return ok(out);
    }

    private JsonObject weather(JsonObject req) {
        JsonObject weather = data.getAsJsonObject("weather");
        String city = str(req, "cityChName");
        if (weather == null || city == null || !weather.has(city)) {
            return err("没有该城市的天气");
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("cityChName", city);
        obj.addProperty("weatherDetail", weather.get(city).toString());
        return ok(obj);
    }

    private JsonObject activity(JsonObject req) {
        JsonObject a = find("activities", "id", str(req, "id"));
        return a == null ? err("活动不存在") : ok(a);
    }

    private JsonObject goods(JsonObject req) {
        String category = str(req, "categoryId");
        String name = str(req, "goodsName");
        String integral = flag(str(req, "isIntegral"));
        String groupBuy = flag(str(req, "isgroupbuy"));
        String orderBy = str(req, "orderBy");
        if (!blank(orderBy) && !ORDER_BY.containsKey(orderBy.trim())) {
            return err("不支持的排序: " + orderBy);
        }
        List<JsonObject> goods = filter("goods", g -> (blank(category) || category.equals(str(g, "categoryId")))
                && (blank(name) || String.valueOf(str(g, "goodsName")).contains(name))
                && (blank(integral) || integral.equals(flag(str(g, "isIntegral"))))
                && (blank(groupBuy) || groupBuy.equals(flag(str(g, "isgroupbuy")))));
        goods.sort(blank(orderBy) ? ORDER_BY.get("id asc") : ORDER_BY.get(orderBy.trim()));
        return ok(paged(goods, req, 10));
    }

    private static String flag(String v) {
        return "true".equals(v) ? "1" : "false".equals(v) ? "0" : !isNum(v) ? v : String.valueOf((int) Double.parseDouble(v));
    }

    private JsonObject resourceBid(JsonObject req) {
        JsonObject res = find("resources", "id", str(req, "resourceId"));
        JsonObject user = find("users", "userId", str(req, "userId"));
        if (res == null) {
            return err("预约资源不存在");
        }
        if (user == null) {
            return err("用户不存在");
        }
        int points = (int) num(req, "integral", 0);
        int have = (int) num(user, "integral");
        if (points < 0 || points > have) {
            return err("积分不足");
        }
        BigDecimal charge = num(res, "isCharged") == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(num(res, "chargeStandard"));
        int rate = charge.compareTo(BigDecimal.TEN) <= 0 ? 100 : 1000;
        int needed = charge.multiply(BigDecimal.valueOf(rate)).setScale(0, RoundingMode.CEILING).intValue();
        int used = Math.min(points, needed);
        BigDecimal finalCharge = charge.subtract(BigDecimal.valueOf(used).divide(BigDecimal.valueOf(rate)))
                .max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        user.addProperty("integral", have - used);
        String number = "YY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", number);
        order.addProperty("userId", str(user, "userId"));
        order.addProperty("resourceId", str(res, "id"));
        for (String k : new String[]{"beginTime", "endTime", "type", "time"}) {
            order.addProperty(k, str(req, k));
        }
        order.addProperty("integral", used);
        order.addProperty("amount", finalCharge.toPlainString());
        order.addProperty("payFor", 6);
        order.addProperty("status", "unpaid");
        array(data, "orders").add(order);
        JsonObject obj = new JsonObject();
        obj.addProperty("finalCharge", finalCharge.toPlainString());
        obj.addProperty("paymentCoding", number);
        return ok(obj);
    }

    private JsonObject userValue(JsonObject req, String key) {
        JsonObject user = find("users", "userId", str(req, "userId"));
        if (user == null) {
            return err("用户不存在");
        }
        JsonObject obj = new JsonObject();
        obj.add(key, user.get(key));
        return ok(obj);
    }

    private JsonObject residences(JsonObject req) {
        JsonObject user = find("users", "userId", str(req, "userId"));
        if (user == null) {
            return err("用户不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("communities")) {
            JsonObject c = find("communities", "communityId", id.getAsString());
            if (c != null) {
                out.add(c);
            }
        }
        return ok(out);
    }

    // ---- port 8080 ----

    private JsonObject pay(JsonObject req) {
        JsonObject order = find("orders", "orderNumber", str(req, "orderNumber"));
        if (order == null) {
            return err("订单不存在");
        }
        if ("paid".equals(str(order, "status"))) {
            return err("订单已支付");
        }
        String payType = str(req, "payType");
        if ("3".equals(payType)) {
            JsonObject user = find("users", "userId", blank(str(req, "userId")) ? str(order, "userId") : str(req, "userId"));
            if (user == null) {
                return err("用户不存在");
            }
            BigDecimal balance = new BigDecimal(str(user, "balance"));
            BigDecimal amount = new BigDecimal(str(order, "amount"));
            if (balance.compareTo(amount) < 0) {
                return err("余额不足");
            }
            user.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("status", "paid");
            order.addProperty("payType", 3);
            return ok(null);
        }
        if ("1".equals(payType)) {
            return ok(new JsonPrimitive("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "orderNumber")
                    + "&total_amount=" + str(order, "amount") + "&subject=预约资源缴费"));
        }
        return err("暂不支持该支付方式");
    }

    private JsonObject openKeys(JsonObject req) {
        JsonObject user = find("users", "userId", str(req, "userId"));
        JsonArray keys = user == null ? null : user.getAsJsonArray("openKeys");
        if (keys == null || keys.size() == 0) {
            return tc(JsonNull.INSTANCE);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : keys) {
            JsonObject k = new JsonObject();
            k.addProperty("regcode", str(e.getAsJsonObject(), "regcode"));
            k.addProperty("encryptStr", escapeJava(str(e.getAsJsonObject(), "key")));
            out.add(k);
        }
        return tc(out);
    }

    private static String escapeJava(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '"') {
                b.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    // ---- port 8888 ----

    private String noticePage(JsonObject req) {
        JsonObject notice = find("notices", "id", str(req, "noticeid"));
        if (notice == null) {
            return html("公告详情", "<p>公告不存在</p>");
        }
        String userId = str(req, "userid");
        if (!blank(userId)) {
            JsonArray read = readMarks(userId);
            if (!read.contains(notice.get("id"))) {
                read.add(notice.get("id"));
            }
        }
        return html(str(notice, "title"), "<p>" + esc(str(notice, "createTime")) + "</p>" + str(notice, "content"));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + (body == null ? "" : body) + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Object staticFile(String path) {
        if (dataDir == null) {
            return null;
        }
        Path file = dataDir.resolve(path.substring(1)).normalize();
        return file.startsWith(dataDir) && Files.isRegularFile(file) ? file : null;
    }

    // ---- door cloud ----

    private JsonArray bindedComp(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonObject b : filter("binds", b -> String.valueOf(str(b, "appuserid")).equals(str(req, "appuserid")))) {
            JsonObject copy = b.deepCopy();
            for (String k : new String[]{"keys", "emergencyPwd", "oneTimePwd", "oneTimePwdTime"}) {
                copy.remove(k);
            }
            out.add(copy);
        }
        return out;
    }

    // the bind named by appBindId, else the signed-in user's (sid) first bound one
    private JsonObject bind(JsonObject req, String sid) {
        if (!blank(str(req, "appBindId"))) {
            return find("binds", "appBindId", str(req, "appBindId"));
        }
        JsonObject user = find("users", "sid", sid);
        List<JsonObject> binds = user == null ? List.of() : filter("binds", b -> "binded".equals(str(b, "status"))
                && String.valueOf(str(b, "appuserid")).equals(str(user, "userName")));
        return binds.isEmpty() ? null : binds.get(0);
    }

    private JsonArray keysOf(JsonObject key) {
        for (JsonObject b : list("binds")) {
            if (b.has("keys") && indexOf(b.getAsJsonArray("keys"), key) >= 0) {
                return b.getAsJsonArray("keys");
            }
        }
        return null;
    }

    private static int indexOf(JsonArray keys, JsonObject key) {
        for (int i = 0; i < keys.size(); i++) {
            JsonObject k = keys.get(i).getAsJsonObject();
            if (String.valueOf(str(k, "appBindId")).equals(str(key, "appBindId"))
                    && String.valueOf(str(k, "appuserid")).equals(str(key, "appuserid"))) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject moveKeyFirst(JsonObject req) {
        JsonArray keys = keysOf(req);
        if (keys == null) {
            return cloud(false, "没有该钥匙");
        }
        for (int i = indexOf(keys, req); i > 0; i--) {
            swap(keys, i, i - 1);
        }
        return cloud(true, keys);
    }

    private JsonObject swapKeys(JsonElement body) {
        if (!body.isJsonArray() || body.getAsJsonArray().size() != 2) {
            return cloud(false, "参数错误");
        }
        JsonObject a = body.getAsJsonArray().get(0).getAsJsonObject();
        JsonObject b = body.getAsJsonArray().get(1).getAsJsonObject();
        JsonArray keys = keysOf(a);
        if (keys == null || indexOf(keys, b) < 0) {
            return cloud(false, "没有该钥匙");
        }
        swap(keys, indexOf(keys, a), indexOf(keys, b));
        return cloud(true, keys);
    }

    private static void swap(JsonArray keys, int i, int j) {
        keys.set(i, keys.set(j, keys.get(i)));
    }

    // ---- state and envelopes ----

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    private static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonArray()) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(data, name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> filter(String name, Predicate<JsonObject> p) {
        return list(name).stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            String v = str(o, key);
            if (value.equals(v) || isNum(value) && isNum(v) && Double.parseDouble(value) == Double.parseDouble(v)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> page(List<JsonObject> all, JsonObject req, int defRows) {
        int page = Math.max(1, (int) num(req, "page", 1));
        int rows = Math.max(1, (int) num(req, "rows", defRows));
        int from = Math.min(all.size(), (page - 1) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    private static JsonObject paged(List<JsonObject> all, JsonObject req, int defRows) {
        JsonObject obj = new JsonObject();
        obj.addProperty("total", all.size());
        obj.add("list", arr(page(all, req, defRows)));
        return obj;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    private static double num(JsonObject o, String key, double def) {
        String s = str(o, key);
        return isNum(s) ? Double.parseDouble(s.trim()) : def;
    }

    private static boolean isNum(String s) {
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(JsonElement obj) {
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", "OK");
        if (obj != null) {
            r.add("obj", obj);
        }
        return r;
    }

    private static JsonObject err(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", "ERROR");
        r.addProperty("errMessage", message);
        r.add("obj", new JsonObject());
        return r;
    }

    private static JsonObject tc(JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 200);
        r.add("data", d);
        return r;
    }

    private static JsonObject cloud(boolean success, Object busObject) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("busObject", busObject instanceof JsonElement ? busObject.toString() : String.valueOf(busObject));
        return r;
    }
}
