// Stand-in for the app's own servers (gateway, streaming chat, PPT and file hosts), which can't be
// had: a plain HTTP server on loopback that answers what the app sends, computed from the request.
// Bodies are read and written with the app's own codecs (Base64DES, AesEncryptionUtil), the way
// network/rxhttp/ChatSessionManager and the stream clients expect them.
package com.ixleno.original.server;

import com.ixleno.original.network.rxhttp.AesEncryptionUtil;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.utils.Base64DES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {

    /** Test-only switch: when true the stand-in answers that the user is VIP. */
    public static volatile boolean vipForTests = false;

    private static HttpServer server;
    private static String baseUrl;
    private static JSONObject catalog;
    /** Task id → times polled or listed; a task is waiting on its first poll or listing and done afterwards. */
    private static final Map<String, Integer> TASKS = new ConcurrentHashMap<>();
    /** Task id → prompt it was made from. */
    private static final Map<String, String> TASK_PROMPTS = new ConcurrentHashMap<>();
    private static File filesDir;
    /** User id → the profile the sign-in made. */
    private static final Map<String, JSONObject> USERS = new ConcurrentHashMap<>();
    /** User id → trial coins left. */
    private static final Map<String, Integer> COINS = new ConcurrentHashMap<>();
    /** User id → the works their video tasks made, newest first. */
    private static final Map<String, List<JSONObject>> WORKS = new ConcurrentHashMap<>();
    /** User id → the coins they spent, newest first. */
    private static final Map<String, List<JSONObject>> SPENT = new ConcurrentHashMap<>();
    /** Phone number → the verification code last texted to it (cmd 1057). */
    private static final Map<String, String> TEXTED = new ConcurrentHashMap<>();
    /** User id → the PPTs their tasks made, newest first. */
    private static final Map<String, List<JSONObject>> PPT_WORKS = new ConcurrentHashMap<>();
    /** User id → the orders made for them, newest first: product, fee, time, order number, each its bill once paid. */
    private static final Map<String, List<JSONObject>> ORDERS = new ConcurrentHashMap<>();
    /** The order numbers the pay channel has paid. */
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    /** Feedback as received, oldest first. */
    private static final List<JSONObject> FEEDBACK = new CopyOnWriteArrayList<>();
    /** Command → the "param" of the last request it received. */
    private static final Map<String, JSONObject> LAST = new ConcurrentHashMap<>();
    /** Commands the server refuses without a signed-in user. */
    private static final Set<String> NEED_USER = new HashSet<>(Arrays.asList(
            "1127", "1128", "1170", "1171", "10401", "10402", "10407", "10408", "1140", "1043", "1139", "1030", "1112"));

    /** A refused request: the message the client shows. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private StandInServer() {
    }

    /** Starts the server once on a free loopback port, points the app at it and returns its URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", StandInServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                filesDir = Files.createTempDirectory("stand-in-files").toFile();
                File dir = filesDir;
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    File[] made = dir.listFiles();
                    for (File file : made != null ? made : new File[0]) {
                        file.delete();
                    }
                    dir.delete();
                }));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(ApiConfig.SERVER_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The feedback received so far (cmd 1112), each the request's "param". */
    public static List<JSONObject> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    /** The "param" of the last request of a command, or null when none came. */
    public static JSONObject lastParam(String cmd) {
        return LAST.get(cmd);
    }

    /** The pay channel's notice that it has paid the order of that number. */
    public static void paid(String orderNo) {
        PAID.add(orderNo);
    }

    /** The verification code last texted to a phone number (cmd 1057), or null. */
    public static String textedCode(String phone) {
        return TEXTED.get(phone);
    }

    // ---- transport -------------------------------------------------------------------------

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/oauth/") || path.startsWith("/rest/2.0/") || path.startsWith("/rpc/2.0/")) {
                send(ex, 200, "application/json; charset=utf-8", cloud(path, read(ex.getRequestBody())).toString());
                return;
            }
            if (path.startsWith("/rest/v1/tts/")) {
                send(ex, 200, "application/json; charset=utf-8", speechTask(ex).toString());
                return;
            }
            if (path.startsWith("/oss/")) {
                storage(ex, URLDecoder.decode(path, "UTF-8"));
                return;
            }
            if (path.equals("/asr/transcribe")) {
                String link = new JSONObject(read(ex.getRequestBody())).optString("file_link");
                send(ex, 200, "application/json; charset=utf-8", new JSONObject().put("text", transcript(link)).toString());
                return;
            }
            String target = URLDecoder.decode(ex.getRequestURI().getRawPath()
                    + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : ""), "UTF-8");
            String cmd = field(target, "c");
            String body = read(ex.getRequestBody());
            JSONObject request = decode(target, cmd, body);
            if (request != null) {
                LAST.put(cmd, request.optJSONObject("param") != null ? request.optJSONObject("param") : request);
            }
            String accept = ex.getRequestHeaders().getFirst("Accept");
            if (accept != null && accept.contains("text/event-stream")) {
                stream(ex, cmd, request);
            } else {
                JSONObject reply;
                try {
                    reply = envelope(target, cmd, answer(cmd, request));
                } catch (Refused refused) {
                    reply = refusal(target, refused.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", encode(target, cmd, reply));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The value after "name=" up to the next '&' or '?', wherever it stands in path or query. */
    private static String field(String target, String name) {
        int i = target.indexOf(name + "=");
        while (i > 0 && Character.isLetter(target.charAt(i - 1))) {
            i = target.indexOf(name + "=", i + 1);
        }
        if (i < 0) {
            return "";
        }
        int start = i + name.length() + 1;
        int end = start;
        while (end < target.length() && target.charAt(end) != '&' && target.charAt(end) != '?') {
            end++;
        }
        return target.substring(start, end);
    }

    private static JSONObject decode(String target, String cmd, String body) throws JSONException {
        String text = body.trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        if (!text.startsWith("{")) {
            if (target.startsWith("/xz/")) {
                text = Base64DES.decrypt(text, cmd);
            } else if (target.startsWith("/new/")) {
                text = Base64DES.decryptPYForGoodMixed(text, cmd);
            } else if ("9.1".equals(field(target, "v")) && target.contains("t=") && target.contains("a=")) {
                text = AesEncryptionUtil.decrypt(text, cmd, field(target, "a"), field(target, "t"));
            } else {
                text = Base64DES.decrypt2(text, cmd);
            }
        }
        return new JSONObject(text);
    }

    private static String encode(String target, String cmd, JSONObject reply) throws JSONException {
        if (target.startsWith("/xz/")) {
            return Base64DES.encrypt(reply.toString(), cmd);
        } else if (target.startsWith("/new/")) {
            return Base64DES.encryptPYForGoodMixed(reply.toString(), cmd);
        } else if (target.startsWith("/stream/") && reply.has("data")) {
            reply.put("data", Base64DES.encrypt2(String.valueOf(reply.get("data")), cmd));
        }
        return reply.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- streams ---------------------------------------------------------------------------

    /** Answers a streamed request with server-sent events made from the prompt, then closes. */
    private static void stream(HttpExchange ex, String cmd, JSONObject request) throws IOException, JSONException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        String prompt = prompt(request);
        String id = "s" + Integer.toHexString((cmd + prompt).hashCode());
        try (OutputStream out = ex.getResponseBody()) {
            if (cmd.startsWith("15")) {
                // PPT outline: the cover, then one event per section with its two sub-chapters, then the outline id, then the end
                // the cover's title: the text's first line, less its outline marker (#, -, 一、, 1., 1.1 …)
                String[] lines = prompt.trim().split("\\s*\\R\\s*");
                for (int i = 0; i < lines.length; i++) {
                    lines[i] = lines[i].replaceFirst("^(#+|[-*+]|[0-9一二三四五六七八九十.]+[、.．\\s])\\s*", "");
                }
                String title = lines[0];
                event(out, new JSONObject().put("code", "200").put("message", "ok").put("type", "stream")
                        .put("data", new JSONObject().put("title", title).put("level", 1).put("outLineId", id)));
                // a typed outline (outlineText) has its lines as the sections; a topic or a text gets four
                JSONObject param = request.optJSONObject("param");
                boolean typed = param != null && !param.optString("outlineText").isEmpty();
                String[] sections = typed ? lines : new String[]{"背景", "要点", "方法", "总结"};
                for (int i = 0; i < sections.length; i++) {
                    JSONArray subChapters = new JSONArray();
                    for (String part : new String[]{"一", "二"}) {
                        subChapters.put(new JSONObject().put("title", sections[i] + part).put("level", 3)
                                .put("children", new JSONArray().put(new JSONObject().put("title", sections[i] + part + "——" + title).put("level", 4))));
                    }
                    JSONObject item = new JSONObject().put("title", typed ? sections[i] : prompt + "：" + sections[i])
                            .put("level", 2).put("text", sections[i] + "——" + title)
                            .put("children", subChapters).put("outLineId", id);
                    event(out, new JSONObject().put("code", "200").put("message", "ok").put("type", "stream")
                            .put("data", item));
                }
                event(out, new JSONObject().put("code", "200").put("message", "ok").put("type", "id").put("data", id));
                event(out, new JSONObject().put("code", "200").put("message", "ok").put("type", "terminate").put("data", ""));
            } else if (cmd.equals("14091")) {
                // a long text's catalog: five chapters, each a title then its content, then the outline
                StringBuilder outline = new StringBuilder();
                String[] parts = {"缘起", "现状", "难点", "出路", "展望"};
                for (int i = 0; i < parts.length; i++) {
                    String title = "第" + (i + 1) + "章 " + prompt + "的" + parts[i];
                    String content = "写" + prompt + "的" + parts[i] + "。";
                    event(out, longText(id, "title", title + "\n"));
                    event(out, longText(id, "content", content + "\n"));
                    outline.append(title).append("\n").append(content).append("\n");
                }
                event(out, longText(id, "outline", outline.toString()));
            } else if (cmd.equals("14078")) {
                // a long text's chapter, written from its title
                for (String chunk : text(prompt).split("(?<=[。！？])")) {
                    written(out, longText(id, null, chunk));
                }
            } else {
                // 海报设计's AI帮写 (prompt 20017) reads each event's data as its text
                JSONObject param = request.optJSONObject("param");
                boolean plain = param != null && "20017".equals(param.optString("promptid"));
                for (String chunk : text(prompt).split("(?<=[。！？])")) {
                    if (cmd.startsWith("14")) {
                        written(out, new JSONObject().put("code", "0").put("msg", "").put("id", id)
                                .put("data", plain ? chunk : new JSONObject().put("result", chunk)));
                    } else {
                        written(out, new JSONObject().put("code", 200).put("message", "").put("id", id)
                                .put("data", new JSONObject().put("outputContent", chunk)));
                    }
                }
            }
        }
    }

    /** A long-text stream event: its text is the data itself, its kind the type. */
    private static JSONObject longText(String id, String type, String data) throws JSONException {
        return new JSONObject().put("code", "0").put("msg", "").put("id", id).put("type", type).put("data", data);
    }

    private static void event(OutputStream out, JSONObject data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** A sentence of an answer, written over time as a model writes: the end comes after the text is shown. */
    private static void written(OutputStream out, JSONObject data) throws IOException {
        event(out, data);
        java.util.concurrent.locks.LockSupport.parkNanos(100_000_000L);
    }

    // ---- answers ---------------------------------------------------------------------------

    /** The text the prompt is after: the first of the usual prompt fields found in the request. */
    static String prompt(JSONObject request) {
        JSONObject param = request.optJSONObject("param");
        if (param == null) {
            param = request;
        }
        for (String key : new String[]{"content", "prompt", "query", "topic", "text", "title", "name", "keyword", "mainIdea", "longText", "outlineText"}) {
            String value = param.optString(key, "");
            if (value.startsWith("[{") && value.contains("\"content\"")) {
                // a chat history: the question is the last message's content
                try {
                    JSONArray messages = new JSONArray(value);
                    return messages.getJSONObject(messages.length() - 1).optString("content", value);
                } catch (JSONException e) {
                    return value;
                }
            }
            if (!value.isEmpty() && !value.startsWith("{")) {
                return value;
            }
        }
        // a form's positional conditions: the longest one is the text asked about (not a count or a tag)
        JSONArray conditionList = param.optJSONArray("conditions");
        String longest = "";
        for (int i = 0; conditionList != null && i < conditionList.length(); i++) {
            if (conditionList.optString(i).length() > longest.length()) {
                longest = conditionList.optString(i);
            }
        }
        if (!longest.isEmpty()) {
            return longest;
        }
        for (java.util.Iterator<String> keys = param.keys(); keys.hasNext(); ) {
            JSONObject inner = param.optJSONObject(keys.next());
            if (inner != null) {
                String value = prompt(inner);
                if (!"内容".equals(value)) {
                    return value;
                }
            }
        }
        JSONObject conditions = param.optJSONObject("conditionsmap");
        if (conditions == null) {
            conditions = param.optJSONObject("conditionsMap");
        }
        if (conditions != null && conditions.length() > 0) {
            return conditions.optString(conditions.keys().next());
        }
        return "内容";
    }

    /** AI text made from the prompt. */
    static String text(String prompt) {
        return "关于「" + prompt + "」：" + prompt + "是一个值得展开的话题。先说它是什么，再说它为何重要。"
                + "最后给出可以马上去做的一步。";
    }

    /**
     * The chat host answers code 200 (its 12xx catalog commands 0) with the answer's fields also at
     * the top level, where its older clients read them; the gateways answer code "0". Both carry
     * msg, message and data.
     */
    private static JSONObject envelope(String target, String cmd, Object data) throws JSONException {
        boolean chatHost = target.startsWith("/stream/") || target.contains("/chat/api");
        JSONObject reply = chatHost && data instanceof JSONObject ? new JSONObject(data.toString()) : new JSONObject();
        Object code = !chatHost ? "0" : cmd.length() == 4 && cmd.startsWith("12") ? (Object) 0 : (Object) 200;
        reply.put("code", code).put("msg", "ok").put("message", "ok");
        // the old chat path (/chat/api.php) hands the body on as the answer: a list the answer holds stays its data
        return target.contains("/chat/api.php") && reply.has("data") ? reply : reply.put("data", data);
    }

    /** A refusal: not the success code, the reason as message and as descinfo. */
    private static JSONObject refusal(String target, String message) throws JSONException {
        boolean chatHost = target.startsWith("/stream/") || target.contains("/chat/api");
        JSONObject data = new JSONObject().put("status", "1").put("descinfo", message);
        JSONObject reply = chatHost ? new JSONObject(data.toString()) : new JSONObject();
        return reply.put("code", chatHost ? (Object) 400 : "1").put("msg", message).put("message", message).put("data", data);
    }

    private static String userId(JSONObject request) {
        JSONObject base = request.optJSONObject("base");
        return base != null ? base.optString("userid", "") : "";
    }

    private static String deviceId(JSONObject request) {
        JSONObject base = request.optJSONObject("base");
        String id = base != null ? base.optString("deviceid", "") : "";
        return id.isEmpty() ? "device" : id;
    }

    /** One dispatcher by command number: the data part of the answer. */
    static Object answer(String cmd, JSONObject request) throws JSONException {
        String prompt = prompt(request);
        JSONObject param = request.optJSONObject("param") != null ? request.optJSONObject("param") : new JSONObject();
        String signedIn = userId(request);
        if (NEED_USER.contains(cmd) && signedIn.isEmpty()) {
            throw new Refused("用户id不存在");
        }
        String userId = signedIn.isEmpty() ? "u" + Integer.toHexString(deviceId(request).hashCode() & 0x7fffffff) : signedIn;
        String asked = param.optString("content", param.optString("type", ""));
        // 自由创作 asks for the models as "modelPlate": the same models as "modelPlateNew"
        JSONObject fromCatalog = catalog(cmd, "modelPlate".equals(asked) ? "modelPlateNew" : asked);
        if (fromCatalog != null) {
            return asked.startsWith("modelPlate") ? iconed(fromCatalog) : fromCatalog;
        }
        switch (cmd) {
            case "1090": case "1066":
                // sign-in: the same account (its kind and name, else the device) gives the same user
                String account = param.optString("authtype", "") + ":" + param.optString("authname", "");
                String id = ":".equals(account) ? userId : "u" + Integer.toHexString(account.hashCode() & 0x7fffffff);
                JSONObject user = USERS.computeIfAbsent(id, k -> newUser(k, param));
                return new JSONObject(user.toString()).put("status", "0").put("descinfo", "ok")
                        .put("isFirstLogin", user.optBoolean("isFirstLogin")).put("isvip", vipForTests ? "1" : "0")
                        .put("viptime", vipForTests ? "2099-12-31" : "");
            case "1092": case "1168": case "1106": case "1104": case "1005":
                if ("1092".equals(cmd) && param.has("userId")) {
                    // the PPT screens ask whether a speech script is being made (the sign-in's number look-up sends an accessToken): the stand-in makes none
                    return false;
                }
                // the signed-in user's record
                JSONObject known = USERS.computeIfAbsent(userId, k -> newUser(k, param));
                return new JSONObject(known.toString()).put("status", "0").put("descinfo", "ok")
                        .put("isvip", vipForTests ? "1" : "0").put("viptime", vipForTests ? "2099-12-31" : "")
                        .put("users", new JSONArray().put(new JSONObject().put("userid", userId).put("status", "0")));
            case "1150":
                // the speech service token for this user, good for an hour
                return new JSONObject().put("status", "0").put("Token", "token-" + userId)
                        .put("ExpireTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).put("Appkey", "stand-in");
            case "1057":
                // the verification code texted to the phone: six digits made from the number
                int code = 100000 + (param.optString("telephone").hashCode() & 0x7fffffff) % 900000;
                TEXTED.put(param.optString("telephone"), String.valueOf(code));
                return new JSONObject().put("status", "0").put("authcode", code);
            case "10201":
                // the products of the kind asked for: "101" the VIP ones (type 1), "103" the fuel packs (type 3)
                JSONArray products = new JSONArray();
                JSONArray all = catalogArray("products");
                for (int i = 0; i < all.length(); i++) {
                    String kind = param.optString("producttype", "");
                    if (kind.isEmpty() || kind.equals("10" + all.getJSONObject(i).optString("producttype"))) {
                        products.put(all.getJSONObject(i));
                    }
                }
                return products;
            case "1041":
                return new JSONObject().put("status", "0").put("product", catalogArray("charges"));
            case "1117": case "10006":
                // the user's rights: not VIP unless a test switched VIP on; the trial coins left
                return new JSONObject().put("status", "0").put("userid", userId).put("coins", String.valueOf(coins(userId)))
                        .put("vipStatus", vipForTests ? "1" : "0").put("isinsvip", "0")
                        .put("vipendtime", vipForTests ? "2099-12-31 23:59:59" : "")
                        .put("ailimit", "3").put("ainum", "0").put("seniorlimit", "3").put("seniornum", "0")
                        .put("originallimit", "3").put("originalnum", "0");
            case "1043":
                // trial coins spent, never below zero
                int want = Math.max(1, param.optInt("consumecoins", 1));
                int have = coins(userId);
                if (have < want) {
                    throw new Refused("剩余次数不足");
                }
                int left = have - want;
                COINS.put(userId, left);
                SPENT.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                        .put("desc", param.optString("descinfo", "消耗次数")).put("quantity", want)
                        .put("timeformat", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                return new JSONObject().put("status", "0").put("descinfo", "ok").put("coins", String.valueOf(left));
            case "1140":
                // no exchange code is valid here
                throw new Refused("兑换码无效");
            case "1139":
                return new JSONObject().put("status", "0").put("coupo", catalogArray("coupons"));
            case "1112":
                // feedback is kept as sent
                FEEDBACK.add(new JSONObject(param.toString()).put("userid", userId));
                return new JSONObject().put("status", "0").put("descinfo", "提交成功");
            case "1033":
                // the background music catalog; each piece a tone made for its name
                JSONArray groups = new JSONArray(catalogArray("music").toString());
                for (int g = 0; g < groups.length(); g++) {
                    JSONArray items = groups.getJSONObject(g).getJSONArray("item");
                    for (int i = 0; i < items.length(); i++) {
                        items.getJSONObject(i).put("url", tone(items.getJSONObject(i).getString("name")));
                    }
                }
                return new JSONObject().put("status", "0").put("descinfo", "ok").put("items", groups);
            case "1127": case "1128": case "1170": case "1171": case "10401": case "10402": case "10407": case "10408":
                // an order is made and kept for the user, for the pay channel, which pays none outside the tests. 1128 asks
                // how the order named stands (asked without a number, the user's last order): paid once the channel paid it
                List<JSONObject> orders = ORDERS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
                String order = "o" + Integer.toHexString((param.toString() + System.nanoTime()).hashCode());
                if ("1128".equals(cmd)) {
                    order = param.optString("out_trade_no", orders.isEmpty() ? "" : orders.get(0).optString("tradeno"));
                } else {
                    JSONObject product = new JSONObject();
                    JSONArray sold = catalogArray("products");
                    for (int i = 0; i < sold.length(); i++) {
                        JSONObject one = sold.getJSONObject(i);
                        if (one.optString("productid").equals(param.optString("productid")) || one.optString("alias").equals(param.optString("productName"))) {
                            product = one;
                        }
                    }
                    String kind = product.optString("producttype");
                    orders.add(0, new JSONObject().put("tradeno", order).put("bill_id", "b" + order.substring(1))
                            .put("type", "1".equals(kind) ? "12" : "3".equals(kind) ? "13" : "14").put("state", "0")
                            .put("fee", param.optString("fee", product.optString("realprice", "0")))
                            .put("description", product.optString("title", param.optString("productName")))
                            .put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                }
                boolean paid = "1128".equals(cmd) && PAID.contains(order);
                return new JSONObject().put("status", "0").put("orderid", order).put("out_trade_no", order).put("outtradeno", order)
                        .put("data", "out_trade_no=" + order).put("paydata", new JSONObject().put("prepayId", "wx" + order).put("body", "out_trade_no=" + order))
                        .put("result", new JSONObject().put("orderStatus", paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY"))
                        .put("paystatus", paid ? "1" : "0").put("paid", paid).put("descinfo", paid ? "已支付" : "未支付");
            case "1030":
                // the user's bills: their paid orders, newest first
                return new JSONObject().put("status", "0").put("descinfo", "ok").put("history", new JSONArray(bills(userId)));
            case "13023": case "13022": case "13079": case "13080": case "1013": case "1017": case "17110": case "17121": case "17406":
                // a drawing: the picture made for the prompt, at once
                String url = picture(prompt);
                return new JSONObject().put("status", "0").put("results", url).put("picUrl", url).put("imgurl", url).put("editimgurl", url)
                        .put("ossimageurl", url).put("ctag", "stand-in").put("code", "");
            case "13017":
                // one storyboard frame drawn again, from the prompt typed for it
                return new JSONObject().put("picUrl", picture(param.optString("screenPrompt", prompt)));
            case "1034":
                // a storyboard from the text: one scene a sentence, each with its picture
                JSONArray scenes = new JSONArray();
                for (String sentence : sentences(prompt)) {
                    scenes.put(new JSONObject().put("screenWords", sentence).put("screenPrompt", sentence)
                            .put("roleDesc", "").put("roleDesclist", "").put("picUrl", picture(sentence)).put("size", "1"));
                }
                return scenes;
            case "1048": case "1075": case "13010": case "13008": case "17004": case "17403": case "13016":
                // a video task made from the text; its result appears once it is polled or listed again
                String key = "t" + Integer.toHexString((cmd + prompt + System.nanoTime()).hashCode() & 0x7fffffff);
                TASKS.put(key, 0);
                TASK_PROMPTS.put(key, prompt);
                WORKS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, new JSONObject().put("id", key)
                        .put("taskName", prompt.length() > 12 ? prompt.substring(0, 12) : prompt).put("text", prompt)
                        .put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                        .put("tooltype", param.optInt("tooltype")));
                JSONObject made = new JSONObject().put("status", "0").put("id", key).put("taskid", key).put("realId", key)
                        .put("field", "video").put("key", key).put("txt", prompt).put("title", prompt);
                JSONObject synth = param.optJSONObject("synthRequest");
                if (synth != null) {
                    WORKS.get(userId).get(0).put("canEdit", true).put("ratio", param.optInt("ratio", 1));
                    // a storyboard task: the work to compose on the device, waiting, with the settings it was sent
                    JSONObject font = param.optJSONObject("fontParam") != null ? param.optJSONObject("fontParam") : new JSONObject();
                    String[] size = {"720x1280", "720x1280", "720x720", "768x1024", "1280x720", "1024x768"};
                    String resolution = size[Math.max(0, Math.min(5, param.optInt("ratio", 1)))];
                    String[] wh = resolution.split("x");
                    // the music's volume back on the 0-100 scale of the music screen, as the narrator's (its ratio is linear up to 50, then 0.08 a step)
                    double musicRatio = synth.optJSONObject("advance") != null ? synth.optJSONObject("advance").optDouble("musicVolumeRatio", 1) : 1;
                    made.put("status", "1").put("type", param.optInt("type", -1)).put("resolution", resolution)
                            .put("videoRatio", Float.parseFloat(wh[0]) / Float.parseFloat(wh[1]))
                            .put("videoSubtitle", font.optString("fontName", "")).put("videoSubtitleColor", font.optString("fontColor", "FFFFFE"))
                            .put("videoSubtitleSize", String.valueOf(font.optInt("fontSize", 30)))
                            .put("videoSubtitlePosition", font.optString("fontPosition", "25"))
                            .put("anchorId", synth.optString("anchor", "")).put("anchorSpeed", synth.optString("speed", "50"))
                            .put("anchorVolume", synth.optString("anchorVolume", "50")).put("bgmPath", synth.optString("bgMusic", ""))
                            .put("bgmVolume", String.valueOf(Math.round(musicRatio <= 1 ? musicRatio * 50 : 50 + (musicRatio - 1) / 0.08)));
                }
                return made;
            case "1028": case "17122": case "13054":
                // task poll: waiting first, then done with pictures, speech and subtitles made from its text
                String task = param.optString("key", param.optString("taskid", param.optString("id", "")));
                if (!TASKS.containsKey(task)) {
                    return new JSONObject().put("code", 400).put("message", "任务不存在");
                }
                boolean done = TASKS.merge(task, 1, Integer::sum) > 1;
                String text = TASK_PROMPTS.getOrDefault(task, prompt);
                JSONObject result = new JSONObject();
                if (done) {
                    StringBuilder pictures = new StringBuilder();
                    for (String sentence : sentences(text)) {
                        pictures.append(pictures.length() > 0 ? "," : "").append(picture(sentence));
                    }
                    result.put("picUrl", pictures).put("mp3Url", speech(text)).put("srtUrl", subtitles(text))
                            .put("videoUrl", clip(text));
                }
                return new JSONObject().put("code", 200).put("message", done ? "已完成" : "生成中").put("status", done ? 2 : 1)
                        .put("id", task).put("data", result);
            case "13014":
                // a short-video link: a picture note ("note" in it) gives its pictures, else its clip
                String link = param.optString("link", prompt);
                JSONObject parsed = new JSONObject().put("desc", text(link)).put("cover", picture(link)).put("size", "1.0");
                if (link.contains("note")) {
                    JSONArray pics = new JSONArray();
                    for (int i = 1; i <= 3; i++) {
                        pics.put(picture(link + "#" + i));
                    }
                    return parsed.put("type", 2).put("pics", pics).put("playAddr", "");
                }
                return parsed.put("type", 1).put("playAddr", clip(link)).put("pics", new JSONArray());
            case "17124":
                // the clip behind a link, without a watermark
                String clipUrl = clip(param.optString("link", prompt));
                return new JSONObject().put("linkurl", clipUrl).put("playAddr", clipUrl).put("url", clipUrl);
            case "1069": case "15069":
                // the PPT template categories of the catalog
                return new JSONObject().put("record", catalogArray("pptCategories"));
            case "1118":
                // the material library's PPT categories: the PPT template categories of the catalog
                JSONArray libraryKinds = new JSONArray();
                for (int i = 0; i < catalogArray("pptCategories").length(); i++) {
                    JSONObject kind = catalogArray("pptCategories").getJSONObject(i);
                    libraryKinds.put(new JSONObject().put("cateid", kind.getString("code")).put("catename", kind.getString("name")));
                }
                return new JSONObject().put("status", "0").put("ppts", libraryKinds).put("words", new JSONArray());
            case "1166":
                if (!param.has("cateid") && !param.has("keyword")) {
                    return new JSONObject().put("status", "0").put("descinfo", "ok").put("result", text(prompt));
                }
                // a page of the material library: three PPT files named after the category or the words searched, the
                // first of 3 pages, the next 4, the last 5, their pictures beside the cover (officePictures)
                String shelf = param.optString("keyword", "");
                for (int i = 0; shelf.isEmpty() && i < catalogArray("pptCategories").length(); i++) {
                    JSONObject kind = catalogArray("pptCategories").getJSONObject(i);
                    shelf = kind.getString("code").equals(param.optString("cateid")) ? kind.getString("name") : shelf;
                }
                JSONArray files = new JSONArray();
                for (int i = 1; i <= 3 && param.optInt("page", 1) <= 1; i++) {
                    String title = shelf + "模板" + i;
                    files.put(new JSONObject().put("id", param.optString("cateid") + "-" + i).put("resourceid", title)
                            .put("filename", title + ".pptx").put("filetitle", title).put("filetype", "ppt").put("extension", "pptx")
                            .put("coverurl", officePictures(title, i + 2)).put("prefilesize", String.valueOf(i + 2))
                            .put("cateid", param.optString("cateid")).put("catename", shelf));
                }
                return new JSONObject().put("status", "0").put("count", String.valueOf(files.length())).put("list", files);
            case "1120":
                // a library template's file, kept under its title; its link is the cover's with the file's name for cover.png
                String officeTitle = param.optString("fileid", prompt);
                String shelfDir = officeDir(officeTitle);
                File office = new File(filesDir, shelfDir + "/" + safeName(officeTitle) + ".pptx");
                office.getParentFile().mkdirs();
                try {
                    Files.write(office.toPath(), ("PPT模板 " + officeTitle).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return new JSONObject().put("status", "0").put("file", new JSONArray().put(new JSONObject()
                        .put("resourceid", officeTitle).put("filetitle", officeTitle).put("extension", "pptx")
                        .put("filename", URLEncoder.encode(safeName(officeTitle), StandardCharsets.UTF_8).replace("+", "%20"))
                        .put("filetype", param.optString("filetype")).put("coverurl", baseUrl + "/files/" + shelfDir + "/cover.png")));
            case "1100":
                // the article behind a link: its text made from the link
                String article = param.optString("url", prompt).trim();
                return new JSONObject().put("title", article).put("content", text(article));
            case "1078":
                // a PPT task from the document and template sent; its work is listed (1046) as waiting, then done
                String pptTask = "p" + Integer.toHexString((prompt + System.nanoTime()).hashCode() & 0x7fffffff);
                TASKS.put(pptTask, 0);
                String pptName = prompt.replaceAll("(?s).*<\\s*file>(.*?)<\\s*/file>.*", "$1").replaceAll("\\.[A-Za-z]+$", "");
                PPT_WORKS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, new JSONObject().put("id", pptTask)
                        .put("taskId", pptTask).put("traceId", pptTask).put("templateId", param.optString("templateId"))
                        .put("pptName", pptName).put("mainIdea", pptName).put("remarkStage", "0").put("pptSrc", "0")
                        .put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                return new JSONObject().put("taskId", pptTask);
            case "1046":
                // the user's PPTs, newest first, a page at a time; each done once it was listed before
                List<JSONObject> ppts = PPT_WORKS.getOrDefault(userId, new CopyOnWriteArrayList<>());
                int pptPage = Math.max(1, param.optInt("pageSize", 20));
                int pptFrom = Math.max(0, param.optInt("pageNo", 1) - 1) * pptPage;
                JSONArray pptRecords = new JSONArray();
                for (int i = pptFrom; i < Math.min(ppts.size(), pptFrom + pptPage); i++) {
                    JSONObject ppt = ppts.get(i);
                    boolean pptMade = TASKS.merge(ppt.getString("taskId"), 1, Integer::sum) > 1;
                    pptRecords.put(new JSONObject(ppt.toString()).put("status", pptMade ? 1 : 0)
                            .put("coverLink", pptMade ? picture(ppt.getString("pptName")) : ""));
                }
                return new JSONObject().put("prefixUrl", baseUrl + "/files/ppt/").put("total", ppts.size()).put("record", pptRecords);
            case "15072": case "15050": case "1047":
                // PPT templates of the catalog (1047: those whose name holds the words searched), kept where the app looks
                // under the prefix: templates/ID/images/cover.png, a picture made for its name, and its file templates/ID/view_NAME
                JSONArray templates = new JSONArray(catalogArray("pptTemplates").toString());
                for (int i = templates.length() - 1; i >= 0; i--) {
                    if (!templates.getJSONObject(i).getString("fileName").contains(param.optString("keywords"))) {
                        templates.remove(i);
                    }
                }
                for (int i = 0; i < templates.length(); i++) {
                    JSONObject template = templates.getJSONObject(i);
                    String templateName = template.getString("fileName");
                    File templateDir = new File(filesDir, "ppt/templates/" + template.getString("id"));
                    new File(templateDir, "images").mkdirs();
                    if (!new File(templateDir, "images/cover.png").exists()) {
                        solid(new File(templateDir, "images/cover.png"), templateName.hashCode() & 0xffffff, 160, 90, "png");
                    }
                    File templateFile = new File(templateDir, "view_" + templateName);
                    try {
                        if (!templateFile.exists()) Files.write(templateFile.toPath(), ("PPT模板 " + templateName).getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    template.put("cover", "cover.png");
                }
                return new JSONObject().put("prefixUrl", baseUrl + "/files/ppt/").put("count", String.valueOf(templates.length()))
                        .put("record", templates).put("list", templates);
            case "1031":
                if (param.has("coins")) {
                    // a reward claimed without an ad seen: none is due
                    throw new Refused("没有可领取的奖励");
                }
                // the user's works, newest first, a page at a time: a task moves on for the list as for its poll, done once seen before;
                // the creative-video works (those with a tool type) are 17005's
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject work : WORKS.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (work.optInt("tooltype") == 0) mine.add(work);
                }
                int size = Math.max(1, param.optInt("pageSize", 20));
                int from = Math.max(0, param.optInt("currentPage", 1) - 1) * size;
                JSONArray records = new JSONArray();
                for (int i = from; i < Math.min(mine.size(), from + size); i++) {
                    JSONObject work = new JSONObject(mine.get(i).toString());
                    boolean finished = TASKS.merge(work.getString("id"), 1, Integer::sum) > 1;
                    String made2 = finished ? clip(work.getString("text")) : "";
                    records.put(work.put("status", finished ? 1 : 2).put("coverUrl", finished ? picture(work.getString("text")) : "")
                            .put("serverPath", made2).put("result", made2));
                }
                return new JSONObject().put("records", records).put("total", mine.size());
            case "1037": case "1038":
                if (!param.has("taskName")) {
                    // 1037 without a work cancels the account: the user is forgotten; 1038 without one is a writing tool
                    if ("1037".equals(cmd)) {
                        USERS.remove(userId);
                        WORKS.remove(userId);
                        return new JSONObject().put("status", "0").put("descinfo", "注销成功");
                    }
                    return new JSONObject().put("status", "0").put("descinfo", "ok").put("result", text(prompt));
                }
                // a work renamed or deleted
                for (JSONObject work : WORKS.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (work.getString("id").equals(param.optString("id"))) {
                        if ("1038".equals(cmd)) {
                            WORKS.get(userId).remove(work);
                        } else {
                            work.put("taskName", param.optString("taskName"));
                        }
                        return new JSONObject().put("status", "0").put("descinfo", "ok");
                    }
                }
                throw new Refused("作品不存在");
            case "1073":
                // a storyboard work to edit: its scenes, pictures, voice and video made again from its text
                for (JSONObject work : WORKS.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (work.getString("id").equals(param.optString("taskId"))) {
                        JSONArray list = new JSONArray();
                        for (String sentence : sentences(work.getString("text"))) {
                            list.put(new JSONObject().put("screenWords", sentence).put("screenPrompt", sentence).put("picUrl", picture(sentence)));
                        }
                        return new JSONObject().put("list", list).put("taskId", work.getString("id")).put("ratio", work.optInt("ratio", 1))
                                .put("enableSrt", true).put("voicePath", speech(work.getString("text"))).put("workPath", clip(work.getString("text")));
                    }
                }
                throw new Refused("作品不存在");
            case "17005":
                // the user's creative-video works of the tool types asked for, a page at a time: waiting when first listed, done afterwards
                List<JSONObject> creative = new ArrayList<>();
                for (JSONObject work : WORKS.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if (Arrays.asList(param.optString("tooltype").split(",")).contains(String.valueOf(work.optInt("tooltype")))) creative.add(work);
                }
                JSONArray listed = new JSONArray();
                int perPage = Math.max(1, param.optInt("pagesize", 20));
                for (int i = (Math.max(1, param.optInt("pagenum", 1)) - 1) * perPage; i < Math.min(creative.size(), param.optInt("pagenum", 1) * perPage); i++) {
                    JSONObject work = creative.get(i);
                    boolean ready = TASKS.merge(work.getString("id"), 1, Integer::sum) > 1;
                    listed.put(new JSONObject().put("traceid", work.getString("id")).put("taskname", work.getString("taskName"))
                            .put("tooltype", String.valueOf(work.optInt("tooltype"))).put("createtime", work.getString("createTime"))
                            .put("taskstatus", ready ? "SUCCEEDED" : "PENDING").put("taskstatusstr", ready ? "已完成" : "生成中")
                            .put("imgurl", picture(work.getString("text"))).put("videoossurl", ready ? clip(work.getString("text")) : ""));
                }
                return new JSONObject().put("code", 200).put("msg", "ok")
                        .put("data", new JSONObject().put("list", listed).put("total", creative.size()));
            case "17006": case "17007":
                // creative works deleted (by their trace ids) or renamed
                for (JSONObject work : WORKS.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                    if ("17007".equals(cmd) && work.getString("id").equals(param.optString("traceid"))) {
                        work.put("taskName", param.optString("newtaskname"));
                    } else if ("17006".equals(cmd) && param.optJSONArray("traceids") != null && param.optJSONArray("traceids").toString().contains("\"" + work.getString("id") + "\"")) {
                        WORKS.get(userId).remove(work);
                    }
                }
                return new JSONObject().put("code", 200).put("msg", "ok");
            case "1208":
                // nobody is on the promotion blacklist
                return new JSONObject().put("inblacklist", "0");
            case "1195":
                return new JSONObject().put("items", catalogArray("anchorTypes"));
            case "1196": case "1032":
                // the voices of the catalog, each with a sample of it saying its name
                JSONArray anchors = new JSONArray();
                JSONArray voices = catalogArray("anchors");
                for (int i = 0; i < voices.length(); i++) {
                    JSONObject voice = voices.getJSONObject(i);
                    String hello = "你好，我是" + voice.getString("name");
                    anchors.put(new JSONObject().put("anchor", new JSONObject(voice.toString()).put("url", speech(hello)))
                            .put("sample", new JSONArray().put(new JSONObject().put("name", hello).put("style", "").put("degree", "")
                                    .put("url", speech(hello)))));
                }
                return new JSONObject().put("anchors", anchors);
            case "10093":
                // the points spent ("expend"), newest first, a page at a time; none are earned here
                List<JSONObject> spent = "expend".equals(param.optString("flag"))
                        ? SPENT.getOrDefault(userId, new CopyOnWriteArrayList<>()) : new ArrayList<>();
                int pageSize = Math.max(1, param.optInt("pageSize", 20));
                int first = Math.max(0, param.optInt("pageNum", 1) - 1) * pageSize;
                return new JSONObject().put("records", new JSONArray(spent.subList(Math.min(first, spent.size()),
                        Math.min(first + pageSize, spent.size())))).put("total", spent.size());
            case "1174":
                // video time used: none is kept here
                return new JSONObject().put("list", new JSONArray()).put("total", 0);
            case "1186":
                // the customer service code: a placeholder picture made for this user, good for a week
                return new JSONObject().put("qr_code", picture("客服-" + userId)).put("expire_in", 604800);
            case "1256":
                // the poster categories: the catalog's types under the kind asked for
                JSONArray hbTypes = new JSONArray(catalogArray("drawTypes").toString());
                for (int i = 0; i < hbTypes.length(); i++) {
                    hbTypes.getJSONObject(i).put("belongtype", param.optString("belongtype"));
                }
                return new JSONObject().put("types", hbTypes);
            case "1257":
                // templates of a kind: page one holds three, each a picture made for its name
                JSONArray templateList = new JSONArray();
                String belong = param.optString("belongtype", "");
                for (int i = 1; i <= 3 && param.optInt("page", 1) <= 1; i++) {
                    String name = "模板" + belong + "-" + i;
                    templateList.put(new JSONObject().put("id", belong + "-" + i).put("name", name).put("prompt", name)
                            .put("belongtype", belong).put("typeid", param.optString("typeid", "")).put("appid", "")
                            .put("coverurl", new JSONArray().put(picture(name))).put("resulturl", picture(name))
                            .put("resolution", "1:1").put("sort", String.valueOf(i)).put("valid", "1").put("viewcount", "0"));
                }
                return new JSONObject().put("list", templateList).put("total", templateList.length());
            case "1130":
                return new JSONObject().put("status", "0").put("types", catalogArray("movieTypes"));
            case "1131":
                // films matching the filters: page one holds three, their text made from the title
                JSONArray films = new JSONArray();
                String genre = param.optString("type", "");
                for (int i = 1; i <= 3 && param.optInt("page", 1) <= 1; i++) {
                    String title = genre + "影片" + i;
                    // the narration as the app reads it: a JSON list of its sentences
                    JSONArray sentences = new JSONArray();
                    for (String sentence : text(title).split("(?<=[。！？])")) {
                        sentences.put(new JSONObject().put("content", sentence));
                    }
                    films.put(new JSONObject().put("title", title).put("content", sentences.toString()).put("director", "")
                            .put("area", param.optString("area")).put("year", param.optString("year")).put("movieType", genre));
                }
                return new JSONObject().put("status", "0").put("imgmovietexts", films);
            case "1200": case "1201":
                // ID-photo (1200) and portrait (1201) cases of the catalog, each cover a picture made for its name
                return covered(new JSONArray(catalogArray("1200".equals(cmd) ? "idCards" : "portraits").toString()));
            case "1227":
                // the marketing styles and backgrounds of a kind, each picture made for its name
                JSONObject market = new JSONObject();
                for (String group : new String[]{"styles", "thirdprostyles", "bgs"}) {
                    JSONArray items = new JSONArray();
                    for (int i = 1; i <= 2; i++) {
                        String name = param.optString("type", "market") + group + i;
                        items.put(new JSONObject().put("id", group + i).put("styles", name).put("style_name", name)
                                .put("template", "").put("prompt_words", name).put("bg_url", picture(name))
                                .put("styleType", "thirdprostyles".equals(group) ? "3" : "1"));
                    }
                    market.put(group, items);
                }
                return market;
            case "1220":
                // the good-mixed sample types: the catalog's categories
                return new JSONObject().put("type", catalogArray("drawTypes"));
            case "1221":
                // the good-mixed samples of the types asked for: page one holds two a type whose name has the keyword
                JSONArray samples = new JSONArray();
                JSONArray sampleTypes = catalogArray("drawTypes");
                for (int t = 0; t < sampleTypes.length() && param.optInt("page", 1) == 1; t++) {
                    JSONObject sampleType = sampleTypes.getJSONObject(t);
                    if (!("," + param.optString("typeids") + ",").contains("," + sampleType.getString("typeid") + ",")) continue;
                    for (int i = 1; i <= 2; i++) {
                        String name = sampleType.getString("name") + "好物" + i;
                        if (!name.contains(param.optString("keyword", ""))) continue;
                        samples.put(new JSONObject().put("sampleid", t * 10 + i).put("templateid", t * 10 + i).put("typeid", sampleType.getInt("typeid"))
                                .put("name", name).put("prompt", text(name)).put("duration", "5").put("coverurl", picture(name)).put("videourl", clip(name)));
                    }
                }
                return new JSONObject().put("list", samples);
            case "1223":
                // the clips of a good-mixed footage: page one holds two, each a clip made for the footage's id
                JSONArray footageClips = new JSONArray();
                for (int i = 1; i <= 2 && param.optInt("page", 1) == 1; i++) {
                    String name = "素材" + param.optInt("footageid") + "-" + i;
                    footageClips.put(new JSONObject().put("resourceid", String.valueOf(i)).put("coverurl", picture(name)).put("videourl", clip(name)));
                }
                return new JSONObject().put("resource", footageClips);
            case "1224":
                // a good-mixed sample's lines and hot titles, three of each, made from the sample's name (its id as 1221 gives it)
                int sampleId = param.optInt("sampleid");
                JSONObject sampleKind = catalogArray("drawTypes").optJSONObject(sampleId / 10);
                String sampleName = (sampleKind != null ? sampleKind.getString("name") : "") + "好物" + sampleId % 10;
                JSONArray lines = new JSONArray();
                JSONArray hotTitles = new JSONArray();
                for (int i = 1; i <= 3; i++) {
                    lines.put(text(sampleName + "台词" + i));
                    hotTitles.put(sampleName + "的第" + i + "个标题");
                }
                return new JSONObject().put("text", lines).put("hottitle", hotTitles);
            case "1077":
                // the subtitle fonts of the catalog, each file a copy of a font this machine has under the font's file name,
                // and its preview: the font's name written in it
                JSONArray fonts = catalogArray("fonts");
                try (java.util.stream.Stream<java.nio.file.Path> found = Files.walk(new File("/usr/share/fonts").toPath())) {
                    java.nio.file.Path machineFont = found.filter(f -> f.toString().endsWith(".ttf")).sorted().findFirst().orElseThrow();
                    for (int i = 0; i < fonts.length(); i++) {
                        JSONObject font = fonts.getJSONObject(i);
                        File copy = new File(filesDir, font.getString("fontUrl"));
                        if (!copy.exists()) Files.copy(machineFont, copy.toPath());
                        font.put("previewUrl", fontPreview(copy, font.getString("fontName")));
                    }
                } catch (IOException | java.awt.FontFormatException e) {
                    throw new IllegalStateException(e);
                }
                return new JSONObject().put("prefixUrl", baseUrl + "/files/").put("record", fonts).put("count", String.valueOf(fonts.length()));
            case "1206": case "1198":
                // the stock material kinds: the catalog's categories, as items (where the app reads them)
                JSONArray materialTypes = new JSONArray();
                JSONArray kindsOfMaterial = catalogArray("drawTypes");
                for (int i = 0; i < kindsOfMaterial.length(); i++) {
                    materialTypes.put(new JSONObject().put("id", kindsOfMaterial.getJSONObject(i).getString("typeid"))
                            .put("name", kindsOfMaterial.getJSONObject(i).getString("name")));
                }
                return new JSONObject().put("items", materialTypes);
            case "1207": case "1199":
                // stock material of a kind: page one holds two, each a clip made for its name
                JSONArray materials = new JSONArray();
                for (int i = 1; i <= 2 && param.optInt("page", 1) == 1; i++) {
                    String name = "素材" + param.optString("type_id") + "-" + i;
                    materials.put(new JSONObject().put("id", param.optString("type_id") + "0" + i).put("type", param.optString("type_id"))
                            .put("name", name).put("note", name).put("cover_url", picture(name)).put("template_url", clip(name)));
                }
                return new JSONObject().put("list", materials);
            case "1254": case "1258":
                // the drawing and video categories of the catalog
                return new JSONObject().put("types", catalogArray("drawTypes"));
            case "1255": case "1259": case "1237":
                // a category's works (1237: the creative effects of a kind): one a page slot, each named after the category, its picture (and clip) made for it
                String typeId = param.optString("typeid", param.optString("belongtype", ""));
                String typeName = typeId;
                JSONArray types = catalogArray("drawTypes");
                for (int i = 0; i < types.length(); i++) {
                    if (typeId.equals(types.getJSONObject(i).optString("typeid"))) {
                        typeName = types.getJSONObject(i).optString("name");
                    }
                }
                JSONArray works = new JSONArray();
                for (int i = 1; i <= Math.min(4, param.optInt("pagesize", 4)) && param.optInt("page", 1) == 1; i++) {
                    String name = typeName + i;
                    JSONObject work = new JSONObject().put("id", typeId + "-" + i).put("typeid", typeId).put("name", name)
                            .put("prompt", name).put("belongtype", typeId).put("coverurl", picture(name)).put("resulturl", picture(name))
                            .put("videoresolution", !"1259".equals(cmd) ? "320x240" : "64x64");
                    works.put(!"1259".equals(cmd) ? work.put("videourl", clip(name)) : work);
                }
                return new JSONObject().put("list", works).put("count", String.valueOf(works.length()));
            case "1244":
                // the templates of 照片跳舞 (belongtype 2) and 照片唱歌 (3): their kinds and pieces in catalog.json, each with a cover, clip and tone made for its name
                JSONObject kit = new JSONObject(catalogRoot().getJSONObject("photoTemplates").getJSONObject(param.optString("belongtype")).toString());
                for (int i = 0; i < kit.getJSONArray("list").length(); i++) {
                    JSONObject piece = kit.getJSONArray("list").getJSONObject(i);
                    piece.put("coverurl", picture(piece.getString("name"))).put("videourl", clip(piece.getString("name"))).put("audiourl", tone(piece.getString("name")));
                }
                return kit;
            case "1197":
                // the example videos: one category a catalog type, two examples each with text, cover and clip
                JSONArray categories = new JSONArray();
                JSONArray kinds = catalogArray("drawTypes");
                for (int i = 0; i < kinds.length(); i++) {
                    String kind = kinds.getJSONObject(i).optString("name");
                    JSONArray examples = new JSONArray();
                    for (int j = 1; j <= 2; j++) {
                        examples.put(new JSONObject().put("exampleName", kind + j).put("exampleText", text(kind + j))
                                .put("coverURL", picture(kind + j)).put("videoURL", clip(kind + j)));
                    }
                    categories.put(new JSONObject().put("categoryName", kind).put("list", examples));
                }
                return categories;
            case "1187":
                // example texts of a category, made from its id
                JSONArray texts = new JSONArray();
                String category = param.optString("cat_id", "");
                for (int i = 1; i <= 3; i++) {
                    String title = "示例" + category + "-" + i;
                    texts.put(new JSONObject().put("id", category + "-" + i).put("type", category).put("title", title)
                            .put("example_text", text(title)).put("sort_no", String.valueOf(i)).put("style_id", ""));
                }
                return texts;
            case "1240":
                // the AI models of the catalog
                return new JSONObject().put("items", catalogArray("models"));
            case "1172":
                // what is left of the user's pictures and video time: nothing unless VIP
                String remain = vipForTests ? "100" : "0";
                String seconds = vipForTests ? "600" : "0";
                return new JSONObject().put("remain_aiimg_num", remain).put("remain_today_aiimg_num", remain)
                        .put("remain_video_duration", seconds).put("remain_today_video_duration", seconds);
            case "1019": case "1020": case "1079": case "1155":
                return new JSONObject().put("status", "0").put("outputContent", text(prompt)).put("result", text(prompt));
            case "1177": case "1178":
                // an invoice applied for on a paid bill (1177) is kept as sent and puts the bill under review; 1178 answers it
                for (JSONObject bill : bills(userId)) {
                    if (bill.optString("bill_id").equals(param.optString("bill_id"))) {
                        if ("1177".equals(cmd)) {
                            bill.put("state", "1").put("invoice", new JSONObject(param.toString()).put("state", "1").put("state_msg", "审核中"));
                            return new JSONObject().put("status", "0").put("descinfo", "提交成功");
                        }
                        if (bill.has("invoice")) {
                            return new JSONObject(bill.getJSONObject("invoice").toString()).put("status", "0");
                        }
                    }
                }
                if ("1177".equals(cmd) || param.has("bill_id")) {
                    throw new Refused("1177".equals(cmd) ? "账单不存在" : "发票不存在");
                }
                // the voices' details ask 1178 without a bill: the plain answer
            default:
                return new JSONObject().put("status", "0").put("descinfo", "ok").put("result", text(prompt));
        }
    }

    /** The models (1185 modelPlateNew and modelPlate), each with an icon made for its name. */
    private static JSONObject iconed(JSONObject models) throws JSONException {
        JSONObject copy = new JSONObject(models.toString());
        JSONArray list = copy.getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            list.getJSONObject(i).put("iconUrl", picture(list.getJSONObject(i).getString("plateName")));
        }
        return copy;
    }

    /** The entries and their sub-lists, each with a cover picture made for its name. */
    private static JSONArray covered(JSONArray entries) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            entry.put("cove_url", picture(entry.optString("name")));
            if (entry.has("list")) {
                covered(entry.getJSONArray("list"));
            }
        }
        return entries;
    }

    private static JSONObject newUser(String id, JSONObject param) {
        try {
            String phone = param.optString("telephone", "");
            return new JSONObject().put("userid", id).put("usercode", id.substring(1)).put("sid", "sid-" + id)
                    .put("token", "token-" + id).put("name", phone.isEmpty() ? "用户" + id.substring(1, 5) : phone)
                    .put("sex", "0").put("qq", "").put("weixin", "").put("telephone", phone).put("email", "")
                    .put("photo", "").put("isFirstLogin", true).put("authunionid", param.optString("authunionid", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int coins(String userId) {
        return COINS.computeIfAbsent(userId, k -> catalogRoot().optInt("trialCoins", 3));
    }

    private static String[] sentences(String text) {
        String[] parts = text.split("(?<=[。！？!?；;\\n])");
        List<String> kept = new ArrayList<>();
        for (String part : parts) {
            if (!part.trim().isEmpty()) {
                kept.add(part.trim());
            }
        }
        return kept.isEmpty() ? new String[]{text} : kept.toArray(new String[0]);
    }

    /** The AI cloud the app calls directly: a token, image checks that pass, text checks against the catalog, keywords of a text. */
    private static JSONObject cloud(String path, String body) throws JSONException, IOException {
        if (path.startsWith("/oauth/")) {
            return new JSONObject().put("access_token", "cloud-token").put("expires_in", 2592000);
        }
        if (path.contains("img_censor")) {
            return new JSONObject().put("conclusion", "合规").put("conclusionType", 1);
        }
        if (path.contains("text_censor")) {
            // the form's text: not compliant when it holds a blocked word of the catalog, each hit listed
            String text = field("?" + body, "text");
            text = URLDecoder.decode(text, "UTF-8");
            JSONArray positions = new JSONArray();
            JSONArray blocked = catalogArray("blockedWords");
            for (int i = 0; i < blocked.length(); i++) {
                String word = blocked.getString(i);
                int at = text.indexOf(word);
                if (at >= 0) {
                    positions.put(new JSONObject().put("keyword", word).put("label", "blocked")
                            .put("positions", new JSONArray().put(new JSONArray().put(at).put(at + word.length() - 1))));
                }
            }
            JSONObject log = new JSONObject().put("log_id", Math.abs((long) text.hashCode()));
            if (positions.length() == 0) {
                return log.put("conclusion", "合规").put("conclusionType", 1);
            }
            JSONObject hit = new JSONObject().put("datasetName", "stand-in").put("wordHitPositions", positions);
            return log.put("conclusion", "不合规").put("conclusionType", 2).put("data", new JSONArray().put(new JSONObject()
                    .put("type", 12).put("conclusion", "不合规").put("conclusionType", 2).put("msg", "存在不合规词语")
                    .put("hits", new JSONArray().put(hit))));
        }
        JSONArray texts = new JSONObject(body.isEmpty() ? "{}" : body).optJSONArray("text");
        String text = texts != null ? texts.optString(0) : "";
        JSONArray results = new JSONArray();
        for (String word : text.split("[\\s，。！？、,.!?；;：:]+")) {
            if (!word.isEmpty() && results.length() < 10) {
                results.put(new JSONObject().put("word", word).put("score", 1.0 - results.length() * 0.1));
            }
        }
        return new JSONObject().put("results", results);
    }

    // ---- catalog and files -----------------------------------------------------------------

    private static synchronized JSONObject catalogRoot() {
        if (catalog == null) {
            try {
                File file = new File(System.getProperty("user.dir"), "stubs/com/ixleno/original/server/catalog.json");
                catalog = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                catalog = new JSONObject();
            }
        }
        return catalog;
    }

    /** The catalog entry for a command, or for a command and the kind the request names. */
    private static JSONObject catalog(String cmd, String kind) {
        JSONObject entry = catalogRoot().optJSONObject(cmd);
        if (entry == null) {
            return null;
        }
        JSONObject byKind = entry.optJSONObject(kind);
        return byKind != null ? byKind : entry.optJSONObject("default");
    }

    /** The user's bills: their orders that the pay channel paid, newest first. */
    private static List<JSONObject> bills(String userId) {
        List<JSONObject> bills = new ArrayList<>();
        for (JSONObject order : ORDERS.getOrDefault(userId, new ArrayList<>())) {
            if (PAID.contains(order.optString("tradeno"))) {
                bills.add(order);
            }
        }
        return bills;
    }

    private static JSONArray catalogArray(String name) {
        JSONArray array = catalogRoot().optJSONArray(name);
        return array != null ? array : new JSONArray();
    }

    private static String safeName(String prompt) {
        String name = prompt.replaceAll("[/\\\\:*?\"<>|\\s]", "_");
        return name.length() > 40 ? name.substring(0, 40) : name;
    }

    /** A picture of one colour chosen from the prompt, the prompt in its name. */
    static String picture(String prompt) {
        int rgb = prompt.hashCode() & 0xffffff;
        String name = String.format("%06x-%s.png", rgb, safeName(prompt));
        File file = new File(filesDir, name);
        if (!file.exists()) {
            solid(file, rgb, 64, 64, "png");
        }
        return baseUrl + "/files/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The folder a library template's file (1120) and pictures are kept in, named from its title. */
    private static String officeDir(String title) {
        return "office-" + Integer.toHexString(title.hashCode() & 0x7fffffff);
    }

    /**
     * A library template's pictures in its folder, as its info screen reads them: the cover,
     * cover.png, and its pages thumb/0.jpg, thumb/1.jpg, ..., each one colour chosen from the title
     * and the page. Gives the cover's address.
     */
    static String officePictures(String title, int pages) {
        String dir = officeDir(title);
        new File(filesDir, dir + "/thumb").mkdirs();
        for (int i = -1; i < pages; i++) {
            String name = i < 0 ? "cover.png" : "thumb/" + i + ".jpg";
            if (new File(filesDir, dir + "/" + name).exists()) {
                continue;
            }
            int rgb = (title + "#" + i).hashCode() * 0x9E3779B1 & 0xffffff;
            solid(new File(filesDir, dir + "/" + name), rgb, 160, 90, i < 0 ? "png" : "jpg");
        }
        return baseUrl + "/files/" + dir + "/cover.png";
    }

    /** A picture of the name written in black on white in the font of the file, named after the file. */
    private static String fontPreview(File fontFile, String name) throws IOException, java.awt.FontFormatException {
        String preview = fontFile.getName().replaceAll("\\.[^.]*$", "") + ".png";
        File file = new File(filesDir, preview);
        if (!file.exists()) {
            BufferedImage image = new BufferedImage(160, 48, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 160, 48);
            g.setColor(Color.BLACK);
            g.setFont(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, fontFile).deriveFont(24f));
            g.drawString(name, 12, 33);
            g.dispose();
            ImageIO.write(image, "png", file);
        }
        return preview;
    }

    /** Writes a picture of one colour. */
    private static void solid(File file, int rgb, int width, int height, String format) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        try {
            ImageIO.write(image, format, file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A two-second clip of the prompt's colour, made with Debian's ffmpeg. */
    static String clip(String prompt) {
        int rgb = prompt.hashCode() & 0xffffff;
        String name = String.format("%06x-%s.mp4", rgb, safeName(prompt));
        File file = new File(filesDir, name);
        if (!file.exists()) {
            try {
                new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                        String.format("color=c=0x%06x:s=320x240:d=2", rgb), "-pix_fmt", "yuv420p", file.getPath())
                        .redirectErrorStream(true).start().waitFor();
            } catch (IOException e) {
                return "";
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return "";
            }
        }
        return baseUrl + "/files/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Runs Debian's ffmpeg or espeak-ng; false when it can't be run. */
    private static boolean run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static String fileUrl(String name) {
        return baseUrl + "/files/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Three seconds of a tone whose pitch comes from the name (background music). */
    static String tone(String name) {
        int hz = 220 + (name.hashCode() & 0x7fffffff) % 660;
        String file = String.format("%d-%s.mp3", hz, safeName(name));
        if (!new File(filesDir, file).exists()) {
            run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=3",
                    new File(filesDir, file).getPath());
        }
        return fileUrl(file);
    }

    /** The text spoken by espeak-ng, as mp3. */
    static String speech(String text) {
        String plain = text.replaceAll("<[^>]*>", "");
        String name = String.format("%08x-%s.mp3", plain.hashCode(), safeName(plain));
        File mp3 = new File(filesDir, name);
        if (!mp3.exists()) {
            File wav = new File(filesDir, name + ".wav");
            if (run("espeak-ng", "-v", "cmn", "-w", wav.getPath(), plain)) {
                run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), mp3.getPath());
            }
            wav.delete();
        }
        return fileUrl(name);
    }

    /** Subtitles of the text, each sentence over the time espeak-ng takes to speak it in the speech of the text. */
    static String subtitles(String text) {
        String name = String.format("%08x-%s.srt", text.hashCode(), safeName(text));
        File file = new File(filesDir, name);
        if (!file.exists()) {
            StringBuilder srt = new StringBuilder();
            String[] lines = sentences(text);
            long start = 0;
            for (int i = 0; i < lines.length; i++) {
                long end = start + spokenMillis(lines[i].replaceAll("<[^>]*>", ""));
                srt.append(i + 1).append('\n').append(srtTime(start)).append(" --> ").append(srtTime(end))
                        .append('\n').append(lines[i]).append("\n\n");
                start = end;
            }
            try {
                Files.write(file.toPath(), srt.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return "";
            }
        }
        return fileUrl(name);
    }

    /** How long espeak-ng speaks the sentence, as speech() speaks it within the text (0 when it can't be run). */
    private static long spokenMillis(String sentence) {
        File wav = null;
        try {
            wav = File.createTempFile("sentence", ".wav", filesDir);
            if (!run("espeak-ng", "-v", "cmn", "-w", wav.getPath(), sentence)) {
                return 0;
            }
            AudioFileFormat format = AudioSystem.getAudioFileFormat(wav);
            return Math.round(format.getFrameLength() * 1000.0 / format.getFormat().getFrameRate());
        } catch (IOException | UnsupportedAudioFileException e) {
            return 0;
        } finally {
            if (wav != null) wav.delete();
        }
    }

    private static String srtTime(long millis) {
        return String.format("%02d:%02d:%02d,%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }

    /** Aliyun's long-text speech REST: a POST makes a task, a GET gives the audio once polled twice. */
    private static JSONObject speechTask(HttpExchange ex) throws IOException, JSONException {
        if ("POST".equals(ex.getRequestMethod())) {
            JSONObject tts = new JSONObject(read(ex.getRequestBody())).getJSONObject("payload").getJSONObject("tts_request");
            String taskId = "tts" + Integer.toHexString(tts.toString().hashCode() & 0x7fffffff);
            TASKS.put(taskId, 0);
            TASK_PROMPTS.put(taskId, tts.optString("text"));
            return new JSONObject().put("status", 200).put("error_code", 20000000).put("error_message", "SUCCESS")
                    .put("data", new JSONObject().put("task_id", taskId));
        }
        String taskId = field(ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery(), "task_id");
        if (!TASKS.containsKey(taskId)) {
            return new JSONObject().put("status", 400).put("error_message", "task not found");
        }
        boolean done = TASKS.merge(taskId, 1, Integer::sum) > 1;
        return new JSONObject().put("status", 200).put("error_code", 20000000).put("error_message", "SUCCESS")
                .put("data", new JSONObject().put("task_id", taskId)
                        .put("audio_address", done ? speech(TASK_PROMPTS.get(taskId)) : JSONObject.NULL));
    }

    /** No speech recognition here: says which file came and how long it is (ffprobe), when it can be read. */
    private static String transcript(String link) throws IOException {
        String local = link.startsWith(baseUrl + "/files/") ? link.substring((baseUrl + "/files/").length())
                : link.startsWith(baseUrl + "/oss/") ? link.substring(baseUrl.length()) : null;
        File file = local != null ? new File(filesDir, URLDecoder.decode(local, "UTF-8"))
                : new File(link.startsWith("file://") ? link.substring("file://".length()) : link);
        String name = link.substring(link.lastIndexOf('/') + 1);
        String seconds = "";
        if (file.isFile() && file.getCanonicalPath().startsWith(local != null ? filesDir.getCanonicalPath() : "/")) {
            try {
                Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                        "-of", "default=nw=1:nk=1", file.getPath()).redirectErrorStream(true).start();
                seconds = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                probe.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String length = seconds.matches("[0-9.]+") ? "时长 " + String.format("%.1f", Double.parseDouble(seconds)) + " 秒" : "无法读取时长";
        return "收到文件「" + name + "」，" + length + "；这里的服务不做语音识别。";
    }

    /** Object storage: a PUT keeps the uploaded bytes under their path, a GET gives them back. */
    private static void storage(HttpExchange ex, String path) throws IOException, JSONException {
        File file = new File(filesDir, path);
        if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
            send(ex, 403, "text/plain", "forbidden");
        } else if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            file.getParentFile().mkdirs();
            try (InputStream in = ex.getRequestBody()) {
                Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            send(ex, 200, "application/json", new JSONObject().put("url", baseUrl + path).toString());
        } else if (file.isFile()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    private static void serveFile(HttpExchange ex, String rawName) throws IOException {
        File file = new File(filesDir, URLDecoder.decode(rawName, "UTF-8"));
        if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath()) || !file.isFile()) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png"
                : file.getName().endsWith(".jpg") ? "image/jpeg" : "video/mp4");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
