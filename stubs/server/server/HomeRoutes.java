package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.Router.object;
import static server.Router.refuse;

/**
 * The server stand-in's home endpoints: what the home screen and its tabs ask for on start
 * (categories and their question counts, banners, messages, the free trial, the user's courses,
 * coupons and answer record, settings, the app's update state, service contacts and the message
 * list).
 */
final class HomeRoutes {
    private final State state;

    HomeRoutes(State state) {
        this.state = state;
    }

    void addTo(Map<String, Function<Router.Call, Object>> routes) {
        routes.put("index", this::index);
        routes.put("slider/list", c -> state.seed.get("sliders"));
        routes.put("questionTypeOrder/list", c -> state.seed.get("questionTypeOrder"));
        routes.put("question/tryout", this::tryout);
        routes.put("course/list", this::courses);
        routes.put("category/select", this::category);
        routes.put("mine", this::mine);
        routes.put("order/questionHisInit", this::answerRecord);
        routes.put("sysconfig/select", c -> setting("sysconfig", c.text("syskey")));
        routes.put("appUpdate/select", c -> setting("appUpdate", c.text("appName")));
        routes.put("qq/list", c -> state.seed.get("serviceQq"));
        routes.put("wx/list", c -> state.seed.get("serviceWx"));
        routes.put("qqQun/list", c -> state.seed.get("qqGroups"));
        routes.put("message/list", this::messageList);
    }

    /** {catid} or {}: the messages, newest first, and that category (else the first course) with its question count. */
    private Object index(Router.Call c) {
        JsonObject category = c.text("catid").isEmpty() ? firstCourse() : state.category(Long.parseLong(c.text("catid")));
        if (category == null) {
            throw refuse("课程不存在");
        }
        List<JsonElement> messages = new ArrayList<>();
        state.seed.getAsJsonArray("messages").forEach(messages::add);
        messages.sort((a, b) -> Long.compare(time(b), time(a)));
        long cid = category.get("cid").getAsLong();
        return object("messages", messages, "category", object("cid", cid, "cname", text(category, "cname"),
                "parentId", category.get("parentId").getAsLong(), "describe", text(category, "describe"),
                "cversion", text(category, "cversion"), "questionNum", state.questionsOf(cid).size()));
    }

    /** "": the message list: system messages (type 6) under the newest one's title, then the service and group entries. */
    private Object messageList(Router.Call c) {
        String newest = "";
        long time = -1;
        for (JsonElement m : state.seed.getAsJsonArray("messages")) {
            if (time(m) > time) {
                time = time(m);
                newest = text(m.getAsJsonObject(), "title");
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(object("type", 6, "name", "系统消息", "subName", newest, "icon", "", "messagesDetailList", new ArrayList<>()));
        state.seed.getAsJsonArray("messageEntries").forEach(list::add);
        return list;
    }

    /** {catid}: the free trial, the questions of the course's free chapters (isfree 0, as the app reads it). */
    private Object tryout(Router.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("categories")) {
            JsonObject chapter = e.getAsJsonObject();
            if (text(chapter, "parentId").equals(c.text("catid")) && text(chapter, "isfree").equals("0")) {
                for (JsonObject q : state.questionsOf(chapter.get("cid").getAsLong())) {
                    out.add(QuestionRoutes.questionOut(q));
                }
            }
        }
        return out;
    }

    /** "": the signed-in user's courses that have not expired, each with its category's name. */
    private Object courses(Router.Call c) {
        List<Object> notexpired = new ArrayList<>();
        for (State.Course course : c.user().courses) {
            JsonObject category = state.category(course.catid);
            if (course.endtime > System.currentTimeMillis() && category != null) {
                notexpired.add(object("catid", course.catid, "name", text(category, "cname"),
                        "starttime", course.starttime, "endtime", course.endtime));
            }
        }
        return object("notexpired", notexpired);
    }

    /** {catid}: the category's id, name and question version (a changed version asks the app to download again). */
    private Object category(Router.Call c) {
        c.user();
        JsonObject category = c.text("catid").isEmpty() ? null : state.category(Long.parseLong(c.text("catid")));
        if (category == null) {
            throw refuse("课程不存在");
        }
        return object("cid", category.get("cid").getAsLong(), "cname", text(category, "cname"),
                "cversion", text(category, "cversion"));
    }

    /** "": how many of the user's exchange coupons, cash coupons and discount coupons are unused and unexpired. */
    private Object mine(Router.Call c) {
        State.User u = c.user();
        return object("userCouponCount", usable(u.couponToUser), "userCouponCashCount", usable(u.couponCashToUser),
                "userDiscouponCount", usable(u.discountCoupons));
    }

    /** "": the user's answer record: uncertain and favourite questions, and answered ones with the option chosen. */
    private Object answerRecord(Router.Call c) {
        State.User u = c.user();
        List<JsonObject> answered = new ArrayList<>();
        for (Map.Entry<Long, String> answer : u.answers.entrySet()) {
            JsonObject q = QuestionRoutes.questionOut(state.question(answer.getKey()));
            q.addProperty("opt", answer.getValue());
            answered.add(q);
        }
        return object("KEY_UNCER", questions(u.uncertain), "KEY_TRAINING_ITEM", answered, "KEY_FAVORITE", questions(u.favorites));
    }

    /** The value under key in a seed map of settings; an unknown key is refused. */
    private Object setting(String map, String key) {
        JsonElement value = state.seed.getAsJsonObject(map).get(key);
        if (value == null) {
            throw refuse("没有该配置");
        }
        return value;
    }

    /** The first question bank: a category with a question version. */
    private JsonObject firstCourse() {
        for (JsonElement e : state.seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().has("cversion")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> questions(List<Long> qids) {
        List<JsonObject> list = new ArrayList<>();
        for (long qid : qids) {
            list.add(QuestionRoutes.questionOut(state.question(qid)));
        }
        return list;
    }

    private static int usable(JsonArray coupons) {
        int n = 0;
        for (JsonElement e : coupons) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("state").getAsInt() == 0 && coupon.get("endtime").getAsLong() > System.currentTimeMillis()) {
                n++;
            }
        }
        return n;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static long time(JsonElement message) {
        return message.getAsJsonObject().get("createtime").getAsLong();
    }
}
