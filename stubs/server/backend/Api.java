// Stand-in for the backend's REST handlers: a table from API path to handler, over in-memory data
// seeded from seed.json or the file -Dbackend.seed ({host} and {today[+-N]} in it are filled in when it is loaded).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Api {
    private static final int PAGE = 10;
    private static final String[] IDENTITY = {"家长", "爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "家长"};
    private final JsonObject db;
    private final JsonObject parent;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    /** sessionId -> {mobile, code, "ok" once checked} */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    /**
     * All data lives in this one JSON tree in memory and belongs to a single parent account,
     * unlike a real backend with many users and lasting storage. Any other mobile fails login, and
     * every change is lost when the process ends.
     */
    Api(String host) {
        db = JsonParser.parseString(seed(host)).getAsJsonObject();
        parent = db.getAsJsonObject("parent");
        routes();
    }

    synchronized JsonObject call(String path, Map<String, String> params) {
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        return route == null ? null : route.apply(params);
    }

    synchronized String data(String name) {
        return String.valueOf(db.get(name));
    }

    synchronized void setData(String name, String json) {
        db.add(name, JsonParser.parseString(json));
    }

    private void routes() {
        // ---- user ----
        routes.put("user/login", p -> {
            if (!p(p, "mobile").equals(str(parent, "mobile"))) return fail("该账号不存在");
            if (!p(p, "password").equals(str(parent, "password"))) return fail("密码错误");
            JsonObject info = obj("userId", str(parent, "userId"));
            String[] keys = {"studentIds", "studentId", "studentNames", "studentName", "classIds", "classId",
                    "classNames", "className", "nurseryIds", "nurseryId", "birthdays", "birthday"};
            for (int i = 0; i < keys.length; i += 2) {
                JsonArray values = new JsonArray();
                for (JsonElement s : list("students")) values.add(str(studentView(s.getAsJsonObject()), keys[i + 1]));
                info.add(keys[i], values);
            }
            return ok(info);
        });
        routes.put("user/studentInfo", p -> {
            JsonObject s = studentView(student(p));
            JsonObject info = obj("mobile", str(parent, "mobile"));
            info.addProperty("now", LocalDate.now().toString());
            info.addProperty("nurseryId", str(s, "nurseryId"));
            info.add("identity", parent.get("identity"));
            info.add("sex", s.get("sex"));
            info.addProperty("age", str(s, "age"));
            info.addProperty("nowStudent", str(s, "studentName"));
            info.addProperty("nowStudentBirthday", str(s, "birthday"));
            info.addProperty("headImg", str(s, "headImg"));
            JsonArray all = new JsonArray();
            for (JsonElement e : list("students")) all.add(studentView(e.getAsJsonObject()));
            info.add("student", all);
            return ok(info);
        });
        routes.put("student/changeStudent", p -> {
            JsonObject s = find("students", "studentId", p(p, "studentId"));
            if (s == null) return fail("没有找到该宝宝");
            db.addProperty("current", str(s, "studentId"));
            return ok("");
        });
        routes.put("user/updateHeadImage", p -> {
            student(p).addProperty("headImg", p(p, "headImage"));
            return ok("");
        });
        routes.put("user/modifyPwd", p -> {
            if (!p(p, "oldPwd").equals(str(parent, "password"))) return fail("原密码错误");
            if (p(p, "newPwd").isEmpty()) return fail("请输入新密码");
            parent.addProperty("password", p(p, "newPwd"));
            return ok("修改成功");
        });
        routes.put("system/getCode", p -> {
            if (!p(p, "mobile").equals(str(parent, "mobile"))) return fail("该手机号未注册");
            // The stub sends no text message. It hands the code to BackendServer.codeSent and also
            // returns it in msg, so the app or a test can read it from the answer.
            String code = String.format("%06d", random.nextInt(1000000));
            String session = id("session");
            codes.put(session, new String[]{str(parent, "mobile"), code, ""});
            BackendServer.codeSent(str(parent, "mobile"), code);
            JsonObject answer = ok(obj("sessionId", session));
            answer.addProperty("msg", code);
            return answer;
        });
        routes.put("system/checkCode", p -> {
            String[] c = code(p);
            if (c == null) return fail("验证码错误");
            c[2] = "ok";
            return ok(obj("sessionId", p(p, "sessionId")));
        });
        routes.put("user/forgetPassword", p -> {
            String[] c = codes.get(p(p, "sessionId"));
            if (c == null || c[2].isEmpty() || !p.getOrDefault("mobile", c[0]).equals(c[0])) return fail("验证码已失效，请重新获取");
            if (p(p, "password").isEmpty()) return fail("请输入新密码");
            codes.remove(p(p, "sessionId"));
            parent.addProperty("password", p(p, "password"));
            return ok("");
        });
        routes.put("user/softPaid", p -> BackendServer.isPaid() ? ok("") : ok(softFee()));
        routes.put("user/alipay", p -> {
            JsonObject info = obj("alipay", str(parent, "alipay"));
            info.add("identity", parent.get("identity"));
            return ok(info);
        });
        routes.put("user/alipayAdd", p -> setAlipay(p));
        routes.put("user/alipayUpdate", p -> code(p) == null ? fail("验证码错误") : setAlipay(p));
        // ---- system ----
        routes.put("system/version", p -> ok(db.get("version")));
        routes.put("system/startPic", p -> ok(db.get("startPic")));
        routes.put("system/advertisement", p -> ok(list("banners")));
        routes.put("system/module", p -> ok(obj("modules", list("modules"))));
        routes.put("system/updateClient", p -> ok(""));
        routes.put("system/addSuggest", p -> {
            if (p(p, "content").isEmpty()) return fail("请输入反馈内容");
            list("feedback").add(record(p));
            return ok("");
        });
        routes.put("find/categoryList", p -> ok(list("found")));
        // ---- notices ----
        routes.put("agent/newsList", p -> ok(page(map("notices", n -> true, n -> notice(n, sid(p))), p)));
        routes.put("agent/confirm", p -> confirm("notices", p));
        routes.put("agent/unConfirm", p -> ok(obj("unConfirm", count("notices", n -> !confirmed(n, sid(p))))));
        routes.put("agent/lastAgentNews", p -> lastNotice(p));
        routes.put("agent/news", p -> lastNotice(p));
        routes.put("nursery/newsList", p -> ok(page(map("schoolNotices", n -> true, n -> n), p)));
        // ---- nursery ----
        routes.put("nursery/recipeList", p -> {
            String day = p(p, "time").isEmpty() ? LocalDate.now().toString() : p(p, "time").substring(0, 10);
            int week = LocalDate.parse(day).getDayOfWeek().getValue();
            JsonArray recipes = new JsonArray();
            for (JsonElement r : list("recipes")) if (r.getAsJsonObject().get("week").getAsInt() == week) recipes.add(r);
            return ok(recipes);
        });
        routes.put("nursery/messageList", p -> ok(page(map("mailbox", m -> str(m, "userId").equals(str(parent, "userId")), m -> m), p)));
        routes.put("nursery/addMessage", p -> {
            if (p(p, "content", "voiceUrl").isEmpty()) return fail("请输入信件内容");
            JsonObject letter = record(p);
            letter.addProperty("userId", str(parent, "userId"));
            letter.addProperty("publiTime", now());
            letter.addProperty("isReply", 0);
            letter.add("reply", new JsonArray());
            list("mailbox").add(letter);
            return ok("");
        });
        // ---- class ----
        routes.put("class/curriculum", p -> ok(page(map("syllabus", s -> str(s, "classId").equals(classId(p)), s -> s), p)));
        routes.put("class/activityList", p -> {
            JsonObject data = obj("list", page(map("activities", a -> str(a, "classId").equals(classId(p)), a -> activity(a, sid(p))), p));
            return ok(data);
        });
        routes.put("class/activityDetailPage", p -> activityDetail(p));
        routes.put("class/activityDetail", p -> activityDetail(p));
        routes.put("class/comfirmActivity", p -> confirm("activities", p));
        routes.put("class/addStudentWork", p -> {
            JsonObject a = find("activities", "ids", p(p, "activityId"));
            if (a == null) return fail("活动不存在");
            JsonObject work = record(p);
            work.addProperty("studentId", sid(p));
            work.add("imgList", images(p(p, "imgList")));
            a.getAsJsonArray("works").add(work);
            return ok("");
        });
        routes.put("class/unConfirm", p -> ok(obj("unConfirm",
                count("activities", a -> str(a, "classId").equals(classId(p)) && !confirmed(a, sid(p))))));
        routes.put("class/albumList", p -> {
            JsonObject c = find("classes", "classId", classId(p));
            JsonObject answer = ok(page(map("album", a -> str(a, "classId").equals(classId(p)), a -> liked(a, p)), p));
            for (String key : new String[]{"className", "teachers", "boys", "girls"}) answer.add(key, c.get(key));
            return answer;
        });
        routes.put("class/favorite", p -> favorite(p, true));
        routes.put("class/unFavorite", p -> favorite(p, false));
        // ---- moments and comments ----
        routes.put("student/newsList", p -> ok(page(map("moments", m -> str(m, "studentId").equals(sid(p)), m -> liked(m, p)), p)));
        routes.put("student/newsDetail", p -> {
            JsonObject m = find("moments", "ids", p(p, "ids"));
            return m == null ? fail("动态已删除") : ok(liked(m, p));
        });
        routes.put("student/addNews", p -> {
            if (p(p, "content", "imgUrl", "vedioUrl").isEmpty()) return fail("请输入动态内容");
            JsonObject s = student(p);
            JsonObject m = record(p);
            m.addProperty("studentId", str(s, "studentId"));
            m.addProperty("uids", str(parent, "userId"));
            m.addProperty("source", 2);
            m.addProperty("teacherName", str(s, "studentName") + IDENTITY[parent.get("identity").getAsInt()]);
            m.add("imgList", images(p(p, "imgUrl")));
            m.addProperty("imgCount", m.getAsJsonArray("imgList").size());
            m.add("favorites", new JsonArray());
            list("moments").add(m);
            return ok("");
        });
        routes.put("student/deleteNews", p -> {
            JsonObject m = find("moments", "ids", p(p, "ids"));
            if (m == null || !str(m, "uids").equals(p(p, "userId"))) return fail("只能删除自己发布的动态");
            list("moments").remove(m);
            return ok("");
        });
        routes.put("student/commentList", p -> ok(page(map("comments", c -> str(c, "studentId").equals(sid(p)), c -> c), p)));
        routes.put("student/commentReply", p -> {
            JsonObject c = find("comments", "ids", p(p, "ids"));
            if (c == null) return fail("评语不存在");
            if (p(p, "content", "voiceUrl").isEmpty()) return fail("请输入回复内容");
            JsonObject reply = record(p);
            reply.add("identity", parent.get("identity"));
            c.getAsJsonArray("replyList").add(reply);
            return ok("");
        });
        // ---- attendance ----
        routes.put("student/sign", p -> {
            JsonObject sign = record(p);
            sign.addProperty("signIds", str(sign, "ids"));
            sign.addProperty("studentId", sid(p));
            sign.addProperty("signTime", now());
            sign.addProperty("signType", Integer.parseInt(p(p, "type").isEmpty() ? "1" : p(p, "type")));
            sign.addProperty("isPatch", 0);
            sign.addProperty("patchConfirm", 0);
            sign.addProperty("teacherId", "0");
            list("signs").add(sign);
            return ok("");
        });
        routes.put("student/signIndex", p -> {
            String month = LocalDate.now().toString().substring(0, 7);
            JsonObject index = obj("arrSign", count("signs", s -> str(s, "studentId").equals(sid(p))
                    && str(s, "signTime").startsWith(month) && s.get("signType").getAsInt() == 1));
            index.addProperty("leaveSign", count("leaves", l -> str(l, "studentId").equals(sid(p)) && str(l, "leaveDate").startsWith(month)));
            index.addProperty("unConfirm", count("signs", s -> str(s, "studentId").equals(sid(p))
                    && s.get("isPatch").getAsInt() == 1 && s.get("patchConfirm").getAsInt() == 0));
            index.addProperty("casualLeave", count("leaves", l -> str(l, "studentId").equals(sid(p)) && str(l, "leaveDate").startsWith(month)
                    && str(l, "leaveDate").equals(str(l, "leaveArray").split(",")[0])));
            index.addProperty("time", now());
            return ok(index);
        });
        routes.put("student/signDetail", p -> ok(page(map("signs", s -> str(s, "studentId").equals(sid(p)), s -> s), p)));
        routes.put("student/patchConfirm", p -> {
            JsonObject s = find("signs", "signIds", p(p, "signIds"));
            if (s == null) return fail("记录不存在");
            s.addProperty("patchConfirm", 1);
            return ok("");
        });
        routes.put("student/monthSignDetail", p -> {
            String m = p(p, "month").isEmpty() ? LocalDate.now().toString().substring(0, 7) : p(p, "month");
            JsonObject detail = new JsonObject();
            detail.add("askLeaves", map("leaves", l -> str(l, "studentId").equals(sid(p)) && str(l, "leaveDate").startsWith(m), l -> l));
            detail.add("signs", map("signs", s -> str(s, "studentId").equals(sid(p)) && str(s, "signTime").startsWith(m), s -> s));
            return ok(detail);
        });
        routes.put("student/addLeave", p -> {
            LocalDate start = LocalDate.parse(p(p, "start")), end = LocalDate.parse(p(p, "end"));
            if (end.isBefore(start)) return fail("结束日期不能早于开始日期");
            StringBuilder days = new StringBuilder();
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) days.append(days.length() > 0 ? "," : "").append(d);
            String ids = id("leave");
            for (String day : days.toString().split(",")) {
                JsonObject leave = record(p);
                leave.addProperty("ids", ids);
                leave.addProperty("studentId", sid(p));
                leave.addProperty("leaveDate", day);
                leave.addProperty("leaveArray", days.toString());
                leave.addProperty("teacherId", "0");
                list("leaves").add(leave);
            }
            return ok("");
        });
        // ---- health ----
        routes.put("student/examination", p -> ok(obj("list", page(map("medical", m -> str(m, "studentId").equals(sid(p)), m -> m), p))));
        routes.put("health/detail", p -> ok(page(map("health", h -> str(h, "studentId").equals(sid(p)), h -> h), p)));
        // ---- fees (billing: unpaid unless a test called BackendServer.setPaidForTest(true)) ----
        routes.put("paid/studentProjects", p -> {
            JsonObject answer = ok(page(map("fees", f -> str(f, "studentId").equals(sid(p)), f -> {
                JsonObject fee = f.deepCopy();
                fee.addProperty("payed", BackendServer.isPaid() ? 1 : 0);
                return fee;
            }), p));
            answer.addProperty("parent", str(student(p), "studentName"));
            return answer;
        });
        routes.put("paid/commit", p -> {
            JsonObject fee = find("fees", "ids", p(p, "projectId"));
            JsonObject soft = softFee();
            if (fee == null && !str(soft, "projectId").equals(p(p, "projectId"))) return fail("缴费项目不存在");
            if (BackendServer.isPaid()) return fail("该项目已缴费");
            return ok(order(str(fee == null ? soft : fee, "money")));
        });
        routes.put("advance/toPay", p -> {
            // the advance order's signStr goes out Base64-encoded: WebDetailsActivity.starPay decodes it
            JsonObject order = order(p(p, "money"));
            order.addProperty("signStr", java.util.Base64.getEncoder().encodeToString(str(order, "signStr").getBytes(StandardCharsets.UTF_8)));
            return ok(order);
        });
        routes.put("paid/alipayCallBack", p -> BackendServer.isPaid() ? ok("") : fail("未查询到支付结果"));
        // ---- live ----
        routes.put("live/detail", p -> {
            JsonObject live = db.getAsJsonObject("live");
            // a viewer session spans live/detail through live/exitWatch (LiveService); a viewer counts once
            watch(p, true);
            return ok(live);
        });
        routes.put("live/peopleNumber", p -> ok(obj("number", db.getAsJsonObject("live").get("number").getAsInt())));
        routes.put("live/exitWatch", p -> {
            watch(p, false);
            return ok("");
        });
    }

    // ---- answers ----

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(String.valueOf(data)));
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", msg);
        answer.addProperty("data", "");
        return answer;
    }

    // ---- handlers shared by several paths ----

    private JsonObject setAlipay(Map<String, String> p) {
        if (p(p, "alipay").isEmpty()) return fail("请输入支付宝账号");
        parent.addProperty("alipay", p(p, "alipay"));
        if (!p(p, "identity").isEmpty()) parent.addProperty("identity", Integer.parseInt(p(p, "identity")));
        return ok("");
    }

    /** The code entry for sessionId whose code matches, or null. */
    private String[] code(Map<String, String> p) {
        String[] c = codes.get(p(p, "sessionId"));
        return c != null && c[1].equals(p(p, "code")) && p.getOrDefault("mobile", c[0]).equals(c[0]) ? c : null;
    }

    private JsonObject confirm(String name, Map<String, String> p) {
        JsonObject item = find(name, "ids", p(p, "ids"));
        if (item == null) return fail("通知不存在");
        if (!confirmed(item, sid(p))) item.getAsJsonArray("confirmed").add(sid(p));
        return ok("");
    }

    private JsonObject lastNotice(Map<String, String> p) {
        JsonArray notices = list("notices");
        return notices.size() == 0 ? ok("") : ok(notice(notices.get(notices.size() - 1).getAsJsonObject(), sid(p)));
    }

    private JsonObject activityDetail(Map<String, String> p) {
        JsonObject a = find("activities", "ids", p(p, "ids"));
        return a == null ? fail("活动不存在") : ok(activity(a, sid(p)));
    }

    private JsonObject favorite(Map<String, String> p, boolean add) {
        JsonObject item = find(p(p, "type").equals("2") ? "album" : "moments", "ids", p(p, "objectId"));
        if (item == null) return fail("内容不存在");
        JsonPrimitive user = new JsonPrimitive(p(p, "userId"));
        JsonArray favorites = item.getAsJsonArray("favorites");
        if (add && !favorites.contains(user)) favorites.add(user);
        if (!add) favorites.remove(user);
        return ok("");
    }

    private void watch(Map<String, String> p, boolean in) {
        JsonObject live = db.getAsJsonObject("live");
        if (!live.has("watchers")) live.add("watchers", new JsonArray());
        JsonArray watchers = live.getAsJsonArray("watchers");
        JsonPrimitive user = new JsonPrimitive(p(p, "userId"));
        watchers.remove(user);
        if (in) watchers.add(user);
        live.addProperty("number", watchers.size());
    }

    private JsonObject order(String money) {
        String tradeNo = id("T" + System.currentTimeMillis());
        JsonObject order = obj("tradeNo", tradeNo);
        // These orders carry the fixed sign "local" and a made-up partner, so no real Alipay or
        // WeChat Pay service would accept them. Only the PayAgent stub, which checks nothing,
        // takes them.
        order.addProperty("signStr", "app_id=local&out_trade_no=" + tradeNo + "&total_amount=" + money + "&sign=local");
        order.addProperty("prepayId", "wx" + tradeNo);
        order.addProperty("partnerId", "local-partner");
        order.addProperty("packageValue", "Sign=WXPay");
        order.addProperty("nonceStr", Integer.toHexString(random.nextInt()));
        order.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("sign", "local");
        return order;
    }

    // ---- views of stored items ----

    private JsonObject studentView(JsonObject s) {
        JsonObject view = s.deepCopy();
        view.addProperty("className", str(find("classes", "classId", str(s, "classId")), "className"));
        view.addProperty("age", Period.between(LocalDate.parse(str(s, "birthday")), LocalDate.now()).getYears() + "岁");
        view.addProperty("userId", str(parent, "userId"));
        return view;
    }

    private JsonObject notice(JsonObject n, String sid) {
        JsonObject view = n.deepCopy();
        view.addProperty("confirmId", confirmed(n, sid) ? "confirm-" + str(n, "ids") : "0");
        return view;
    }

    private JsonObject activity(JsonObject a, String sid) {
        JsonObject view = a.deepCopy();
        view.addProperty("isConfirm", confirmed(a, sid) ? 1 : 0);
        int works = 0;
        for (JsonElement w : a.getAsJsonArray("works")) if (str(w.getAsJsonObject(), "studentId").equals(sid)) works++;
        view.addProperty("workCount", works);
        return view;
    }

    /** Adds the like state of p's user: isFavorite, count and userFavoriteCount. */
    private JsonObject liked(JsonObject item, Map<String, String> p) {
        JsonObject view = item.deepCopy();
        JsonArray favorites = item.getAsJsonArray("favorites");
        view.addProperty("isFavorite", favorites.contains(new JsonPrimitive(p(p, "userId"))) ? 1 : 0);
        view.addProperty("count", favorites.size());
        view.addProperty("userFavoriteCount", favorites.size());
        return view;
    }

    private static boolean confirmed(JsonObject item, String sid) {
        return item.getAsJsonArray("confirmed").contains(new JsonPrimitive(sid));
    }

    // ---- data helpers ----

    /** A new stored item from the request's params, with ids and gmtCreate. */
    private JsonObject record(Map<String, String> p) {
        JsonObject item = new JsonObject();
        p.forEach(item::addProperty);
        if (p.containsKey("voiceSecond")) item.addProperty("voiceSecond", Integer.parseInt(p.get("voiceSecond")));
        item.addProperty("ids", id("n"));
        item.addProperty("gmtCreate", now());
        return item;
    }

    private JsonObject student(Map<String, String> p) {
        JsonObject s = find("students", "studentId", p(p, "studentId", "studentIds"));
        return s != null ? s : find("students", "studentId", str(db, "current"));
    }

    private String sid(Map<String, String> p) {
        return str(student(p), "studentId");
    }

    private String classId(Map<String, String> p) {
        return p(p, "classId").isEmpty() ? str(student(p), "classId") : p(p, "classId");
    }

    /** The software fee (billing): unpaid, no days left, whatever the data holds; only BackendServer.setPaidForTest pays it. */
    private static JsonObject softFee() {
        JsonObject fee = obj("projectId", "soft1");
        fee.addProperty("orderId", "so1");
        fee.addProperty("money", "60.00");
        fee.addProperty("surplus", 0);
        return fee;
    }

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The items of list name that match, newest (last stored) first, each passed through view. */
    private JsonArray map(String name, Predicate<JsonObject> match, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        JsonArray items = list(name);
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (match.test(item)) out.add(view.apply(item));
        }
        return out;
    }

    private int count(String name, Predicate<JsonObject> match) {
        return map(name, match, o -> o).size();
    }

    private static JsonArray page(JsonArray items, Map<String, String> p) {
        int page = p(p, "pageIndex").isEmpty() ? 1 : Integer.parseInt(p(p, "pageIndex"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(items.size(), page * PAGE); i++) out.add(items.get(i));
        return out;
    }

    private static JsonArray images(String urls) {
        JsonArray out = new JsonArray();
        for (String url : urls.split(",")) if (!url.isEmpty()) out.add(obj("imgUrl", url));
        return out;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String p(Map<String, String> p, String... keys) {
        for (String key : keys) {
            String v = p.get(key);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String seed(String host) {
        String text;
        // the setting -Dbackend.seed (a file) takes the place of seed.json
        String file = System.getProperty("backend.seed");
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file)) : Api.class.getResourceAsStream("/seed.json")) {
            text = new String(in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text.replace("{host}", host));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString());
        }
        m.appendTail(out);
        return out.toString();
    }
}
