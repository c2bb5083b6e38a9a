/*
 * Serves the account routes on JSON: each handler gets a Router.Call, reads its fields through
 * c.text or c.body, finds the signed-in user with c.user(), changes that user's JSON arrays and
 * fields in the shared State (orders, coupons, reminders, wallet, courses), and returns a Gson
 * tree, a plain value or null, or throws refuse with a message for the app. Prices come from the
 * seed's setmeal: each categoryId maps to an array of prices, indexed by the position of the
 * package type in the type array, and sums are rounded to cents. Order ids and new reminder ids
 * both come from one per-instance counter that starts at 1. The static pay and give let code
 * outside the routes mark an order paid and extend a course's end time. The constructor copies the
 * seed's wallet amounts onto users, so each phone in wallets must already be a user in State.
 * addTo wraps the sms/verify handler already in the map, so that route has to be registered before
 * addTo runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Router.object;
import static server.Router.refuse;

/**
 * The server stand-in's account-side endpoints: course packages and their prices, orders (amounts
 * computed from prices and coupons; they stay unpaid, only {@link State#markPaid} pays one),
 * coupons, profile, wallet, exam reminders, feedback, shares, the invite link and the phone change.
 */
final class PersonRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final State state;
    private long nextId = 1;

    PersonRoutes(State state) {
        this.state = state;
        for (Map.Entry<String, JsonElement> wallet : state.seed.getAsJsonObject("wallets").entrySet()) {
            state.user(wallet.getKey()).wallet = wallet.getValue().getAsDouble();
        }
    }

    void addTo(Map<String, Function<Router.Call, Object>> routes) {
        routes.put("setmeal/all", this::setmeals);
        routes.put("newOrder/computeTotalAmountBySetmeal", this::prices);
        routes.put("couponCashToUser/selectOrderCouponCashToUser", this::orderCoupons);
        routes.put("newOrder/computeAmountByCouponCash", c -> amounts(c, c.user(), false));
        routes.put("newOrder/addOrder", c -> amounts(c, c.user(), true));
        routes.put("newOrder/list", c -> c.user().orders);
        routes.put("newOrder/newOrderDelete", this::deleteOrder);
        routes.put("newOrder/payInit", this::payInit);
        routes.put("couponCashToUser/list", c -> split(c.user().couponCashToUser));
        routes.put("couponToUser/list", c -> split(c.user().couponToUser));
        routes.put("couponToUser/exchange", this::exchange);
        routes.put("discountCoupon/coupons", this::discountCoupons);
        routes.put("discountCoupon/convert", this::convert);
        routes.put("user/modifyUname", c -> update(c, "username"));
        routes.put("user/updateSchool", c -> update(c, "schoolid"));
        routes.put("user/updateDistrict", c -> update(c, "cityid"));
        routes.put("user/uploadheadimg", this::headImage);
        routes.put("wallet/select", c -> object("wallet", object("amount", c.user().wallet)));
        routes.put("wallet/serviceCharge", this::serviceCharge);
        routes.put("wallet/transfer", this::transfer);
        routes.put("wallet/iouCheckPaymentPassword", this::paymentPassword);
        routes.put("examPlace/all", c -> state.seed.get("examPlaces"));
        routes.put("remindExam/select", this::reminders);
        routes.put("remindExam/iou", this::saveReminder);
        routes.put("remindExam/del", c -> remove(c.user().reminders, c.text("id"), "提醒不存在"));
        routes.put("fbnq/iou", c -> feedback(c, c.body.getAsJsonObject("data")));
        routes.put("feedback/iou", c -> feedback(c, c.body));
        routes.put("shareItem/iou", this::share);
        routes.put("shareActivate/all", this::shares);
        // the user's invite link, without its scheme; the app reads the invitation code after its "="
        routes.put("share/init", c -> "share.app.example/reg?invitationcode=" + c.user().sharecode);
        routes.put("sms/checkCode", this::checkCode);
        routes.put("user/modifyTelPhone", this::changePhone);
        routes.put("agent/property", this::property);
        routes.put("agent/orderDetails", c -> details(c, true));
        routes.put("agent/registerDetails", c -> details(c, false));
        // a code for the signed-in user's own phone: the phone change asks with telephone ""
        Function<Router.Call, Object> smsVerify = routes.get("sms/verify");
        routes.put("sms/verify", c -> {
            if (c.text("telephone").isEmpty() && c.text("smsType").equals("MODIFYINFO")) {
                c.body.addProperty("telephone", c.user().telephone);
            }
            return smsVerify.apply(c);
        });
    }

    // ---- packages, prices, orders ----

    /** "": the package types and the course tree (bank, course, part), each part with its state for this user. */
    private Object setmeals(Router.Call c) {
        State.User u = c.user();
        List<Object> tops = new ArrayList<>();
        for (JsonObject top : children(0)) {
            List<Object> courses = new ArrayList<>();
            for (JsonObject course : children(id(top))) {
                List<Object> parts = new ArrayList<>();
                for (JsonObject part : children(id(course))) {
                    parts.add(object("cid", id(part), "cname", text(part, "cname"), "ccode", "C" + id(part),
                            "parentId", id(course), "isfree", part.has("isfree") ? part.get("isfree").getAsInt() : 0,
                            "openState", owns(u, id(part)) || owns(u, id(course)) ? 1 : 0));
                }
                courses.add(object("cid", id(course), "cname", text(course, "cname"), "children", parts));
            }
            tops.add(object("cid", id(top), "cname", text(top, "cname"), "children", courses));
        }
        return object("type", setmeal().get("type"), "categorys", tops);
    }

    /** {setmealNum, orderSetmeals:[{categoryId}]}: the total of each package type, in the order of the types. */
    private Object prices(Router.Call c) {
        c.user();
        List<Object> amounts = new ArrayList<>();
        for (int type = 0; type < types().size(); type++) {
            amounts.add(object("amount", total(c.body, type)));
        }
        return amounts;
    }

    /** "": the user's unused, unexpired cash coupons, as the order screen lists them. */
    private Object orderCoupons(Router.Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.user().couponCashToUser) {
            JsonObject coupon = e.getAsJsonObject();
            if (usable(coupon)) {
                JsonObject cash = coupon.getAsJsonObject("couponCash");
                list.add(object("id", id(coupon), "cashType", 1, "stateName", "优惠券", "title", text(cash, "name"),
                        "typeName", "￥" + cash.get("amount").getAsDouble(), "startTime", coupon.get("starttime").getAsLong(),
                        "endTime", coupon.get("endtime").getAsLong()));
            }
        }
        return list;
    }

    /**
     * CashJson {couponCashId, setmealNum, setmealType, couponVoucherType, orderSetmeals}: the total of that type
     * less the coupon (never below 0). With place, the order is made (unpaid) and the coupon used up.
     */
    private Object amounts(Router.Call c, State.User u, boolean place) {
        int type = typeIndex(c.body.get("setmealType").getAsInt());
        double total = total(c.body, type);
        long couponId = c.body.get("couponCashId").getAsLong();
        JsonObject coupon = null;
        if (couponId != 0) {
            coupon = find(u.couponCashToUser, couponId);
            if (coupon == null || !usable(coupon)) {
                throw refuse("优惠券不可用");
            }
        }
        double discount = coupon == null ? 0 : Math.min(total, coupon.getAsJsonObject("couponCash").get("amount").getAsDouble());
        double actual = Math.round((total - discount) * 100) / 100.0;
        long orderId = 0;
        if (place) {
            orderId = nextId++;
            JsonArray categories = new JsonArray();
            StringBuilder title = new StringBuilder();
            for (JsonElement e : c.body.getAsJsonArray("orderSetmeals")) {
                long cid = e.getAsJsonObject().get("categoryId").getAsLong();
                JsonObject category = new JsonObject();
                category.addProperty("categoryId", cid);
                category.addProperty("categoryName", text(state.category(cid), "cname"));
                categories.add(category);
                title.append(title.length() == 0 ? "" : "、").append(text(state.category(cid), "cname"));
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", orderId);
            order.addProperty("code", String.format("NO%08d", orderId));
            order.addProperty("title", title.toString());
            order.add("newOrderCategoryVOs", categories);
            order.addProperty("createTime", System.currentTimeMillis());
            order.addProperty("deadline", types().get(type).getAsJsonObject().get("name").getAsString());
            order.addProperty("setmealNum", c.body.get("setmealNum").getAsInt());
            order.addProperty("setmealType", types().get(type).getAsJsonObject().get("type").getAsInt());
            order.addProperty("totalAmount", total);
            order.addProperty("actualAmount", actual);
            order.addProperty("payStatus", 0);
            order.addProperty("couponCashId", couponId);
            u.orders.add(order);
            if (coupon != null) {
                coupon.addProperty("state", 2);
            }
        }
        return object("discountAmount", discount, "actualAmount", actual, "orderId", orderId);
    }

    /** {orderId}: an unpaid order is withdrawn and its coupon can be used again. */
    private Object deleteOrder(Router.Call c) {
        State.User u = c.user();
        JsonObject order = order(u, c.body.get("orderId").getAsLong());
        if (order.get("payStatus").getAsInt() == 1) {
            throw refuse("已支付的订单不能取消");
        }
        JsonObject coupon = find(u.couponCashToUser, order.get("couponCashId").getAsLong());
        if (coupon != null) {
            coupon.addProperty("state", 0);
        }
        u.orders.remove(order);
        return null;
    }

    /** {orderId, payWay "0" Alipay | "1" WeChat}: what the payment SDK needs; the payment itself never arrives here. */
    private Object payInit(Router.Call c) {
        JsonObject order = order(c.user(), c.body.get("orderId").getAsLong());
        if (order.get("payStatus").getAsInt() == 1) {
            throw refuse("订单已支付");
        }
        String code = order.get("code").getAsString();
        if (c.text("payWay").equals("1")) {
            return object("wxpaydata", object("appid", "wx0000000000000000", "mch_id", "1000000000", "prepay_id", "wx" + code,
                    "nonce_str", code, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", code));
        }
        return object("alipaydata", "out_trade_no=" + code + "&total_amount=" + order.get("actualAmount").getAsDouble());
    }

    /** Marks an unpaid order paid and gives its courses for the package's days times the number bought. */
    static void pay(State state, State.User u, long orderId) {
        JsonObject order = null;
        for (JsonElement e : u.orders) {
            if (e.getAsJsonObject().get("id").getAsLong() == orderId) {
                order = e.getAsJsonObject();
            }
        }
        if (order == null || order.get("payStatus").getAsInt() == 1) {
            throw new IllegalStateException("no unpaid order " + orderId);
        }
        order.addProperty("payStatus", 1);
        order.addProperty("payTime", System.currentTimeMillis());
        int days = 0;
        for (JsonElement type : state.seed.getAsJsonObject("setmeal").getAsJsonArray("type")) {
            if (type.getAsJsonObject().get("type").getAsInt() == order.get("setmealType").getAsInt()) {
                days = type.getAsJsonObject().get("days").getAsInt();
            }
        }
        for (JsonElement e : order.getAsJsonArray("newOrderCategoryVOs")) {
            give(u, e.getAsJsonObject().get("categoryId").getAsLong(), days * order.get("setmealNum").getAsLong() * DAY);
        }
    }

    // ---- coupons ----

    /** {catid, couponToUserId}: an unused exchange coupon gives that course for the coupon's days. */
    private Object exchange(Router.Call c) {
        State.User u = c.user();
        JsonObject coupon = find(u.couponToUser, c.body.get("couponToUserId").getAsLong());
        if (coupon == null || !usable(coupon)) {
            throw refuse("兑换券不可用");
        }
        long catid = c.body.get("catid").getAsLong();
        if (state.category(catid) == null) {
            throw refuse("课程不存在");
        }
        give(u, catid, coupon.getAsJsonObject("coupon").get("num").getAsLong() * DAY);
        coupon.addProperty("state", 2);
        return null;
    }

    /** "": the discount coupons, state 1 unused (and unexpired) or 2 used. */
    private Object discountCoupons(Router.Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.user().discountCoupons) {
            JsonObject coupon = e.getAsJsonObject();
            boolean unused = usable(coupon);
            list.add(object("id", id(coupon), "state", unused ? 1 : 2, "stateName", unused ? "未使用" : "已使用",
                    "startTime", coupon.get("starttime").getAsLong(), "endTime", coupon.get("endtime").getAsLong(),
                    "title", text(coupon, "title"), "type", 3, "typeName", "折扣券"));
        }
        return list;
    }

    /** {discountCode}: a known code, once per user, becomes a discount coupon. */
    private Object convert(Router.Call c) {
        State.User u = c.user();
        String code = c.text("discountCode");
        JsonObject known = state.seed.getAsJsonObject("discountCodes").getAsJsonObject(code);
        if (known == null) {
            throw refuse("折扣码无效");
        }
        for (JsonElement e : u.discountCoupons) {
            if (code.equals(text(e.getAsJsonObject(), "code"))) {
                throw refuse("折扣码已兑换");
            }
        }
        JsonObject coupon = known.deepCopy();
        coupon.addProperty("id", u.discountCoupons.size() + 1);
        coupon.addProperty("code", code);
        coupon.addProperty("state", 0);
        coupon.addProperty("starttime", System.currentTimeMillis());
        u.discountCoupons.add(coupon);
        return null;
    }

    // ---- profile and wallet ----

    /** {username} | {schoolid} | {cityid}: one field of the profile. */
    private Object update(Router.Call c, String key) {
        State.User u = c.user();
        String value = c.text(key);
        if (value.isEmpty()) {
            throw refuse("请输入内容");
        }
        if (key.equals("username")) {
            u.userName = value;
        } else if (key.equals("schoolid")) {
            if (state.nameIn("schools", value).isEmpty()) {
                throw refuse("学校不存在");
            }
            u.schoolId = value;
            u.companyId = "";
        } else {
            if (state.cityName(value).isEmpty()) {
                throw refuse("地区不存在");
            }
            u.cityId = value;
        }
        return null;
    }

    /** multipart, part "file": the image becomes the user's head image; its address comes back. */
    private Object headImage(Router.Call c) {
        State.User u = c.user();
        if (!c.body.has("file")) {
            throw refuse("请选择图片");
        }
        u.headImage = "http://img.app.example/head/" + u.id + "/" + c.text("file");
        return u.headImage;
    }

    /** A multipart body as {part name: its file name, or its text}; the file contents are not kept. */
    static JsonObject parts(String body) {
        JsonObject parts = new JsonObject();
        Matcher part = Pattern.compile(
                "name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(body);
        while (part.find()) {
            parts.addProperty(part.group(1), part.group(2) != null ? part.group(2) : part.group(3));
        }
        return parts;
    }

    /** {amount}: the charge for a withdrawal of that amount (the seed's rate, at least 0.1) and what arrives. */
    private Object serviceCharge(Router.Call c) {
        double amount = withdrawal(c);
        double charge = Math.max(0.1, Math.round(amount * state.seed.get("walletRate").getAsDouble() * 100) / 100.0);
        return object("serviceCharge", charge, "targetAmount", Math.max(0, Math.round((amount - charge) * 100) / 100.0));
    }

    /** {type, amount, payeeAccount, paymentPassword}: the amount leaves the wallet when the payment password matches the one set. */
    private Object transfer(Router.Call c) {
        double amount = withdrawal(c);
        State.User u = c.user();
        if (u.paymentPassword.isEmpty()) {
            throw refuse("请先设置提现密码");
        }
        if (c.text("payeeAccount").isEmpty()) {
            throw refuse("请输入收款账号");
        }
        if (!c.text("paymentPassword").equals(u.paymentPassword)) {
            throw refuse("提现密码错误");
        }
        u.wallet = Math.round((u.wallet - amount) * 100) / 100.0;
        return null;
    }

    /** {paymentPassword}: the encrypted password is kept. */
    private Object paymentPassword(Router.Call c) {
        if (c.text("paymentPassword").isEmpty()) {
            throw refuse("请输入密码");
        }
        c.user().paymentPassword = c.text("paymentPassword");
        return null;
    }

    private double withdrawal(Router.Call c) {
        double amount;
        try {
            amount = Double.parseDouble(c.text("amount"));
        } catch (NumberFormatException e) {
            throw refuse("请输入金额");
        }
        if (amount <= 0 || amount > c.user().wallet) {
            throw refuse("余额不足");
        }
        return amount;
    }

    // ---- reminders, feedback, shares, phone ----

    /** "": the reminders, each with its place's name and its course and bank names. */
    private Object reminders(Router.Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.user().reminders) {
            JsonObject r = e.getAsJsonObject();
            JsonObject course = state.category(r.get("catid").getAsLong());
            JsonObject parent = course == null ? null : state.category(course.get("parentId").getAsLong());
            list.add(object("id", id(r), "catid", r.get("catid").getAsLong(), "placeId", r.get("placeId").getAsLong(),
                    "placeName", state.nameIn("examPlaces", r.get("placeId").getAsString()), "endtime", r.get("endtime").getAsLong(),
                    "category", object("cname", text(course, "cname"), "parentCategory", object("cname", text(parent, "cname")))));
        }
        return list;
    }

    /** {catid, [id], placeId, endtime}: a new reminder, or the one with that id changed. */
    private Object saveReminder(Router.Call c) {
        State.User u = c.user();
        if (state.category(c.body.get("catid").getAsLong()) == null || state.nameIn("examPlaces", c.text("placeId")).isEmpty()) {
            throw refuse("请选择科目和考试地点");
        }
        JsonObject r = c.text("id").isEmpty() ? null : find(u.reminders, c.body.get("id").getAsLong());
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", nextId++);
            u.reminders.add(r);
        }
        for (String key : new String[]{"catid", "placeId", "endtime"}) {
            r.add(key, c.body.get(key));
        }
        return null;
    }

    /** {content, contact} or {catid, content}: kept with the user's phone. */
    private Object feedback(Router.Call c, JsonObject body) {
        State.User u = c.user();
        if (body == null || !body.has("content") || body.get("content").getAsString().trim().isEmpty()) {
            throw refuse("请输入反馈内容");
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("telephone", u.telephone);
        u.feedback.add(kept);
        return null;
    }

    /** {sharetype}: one more share of that type (0 QQ, 1 WeChat, 2 other). */
    private Object share(Router.Call c) {
        c.user().shares.merge(c.text("sharetype"), 1, Integer::sum);
        return null;
    }

    /** "": the share counts by type, and the users invited with this user's code who have paid nothing yet. */
    private Object shares(Router.Call c) {
        State.User u = c.user();
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Integer> share : u.shares.entrySet()) {
            items.add(object("sharetype", Integer.parseInt(share.getKey()), "num", share.getValue()));
        }
        List<Object> notPaid = new ArrayList<>();
        for (State.User other : state.users.values()) {
            boolean paid = false;
            for (JsonElement e : other.orders) {
                paid |= e.getAsJsonObject().get("payStatus").getAsInt() == 1;
            }
            if (u.sharecode.equals(other.inviter) && !paid) {
                notPaid.add(object("invitationUser", object("userName", other.userName, "headImage", other.headImage)));
            }
        }
        return object("shareItems", items, "saNotPays", notPaid);
    }

    /** {smsType, code}: the code last sent to the user's own phone. */
    private Object checkCode(Router.Call c) {
        State.User u = c.user();
        if (!state.useCode(u.telephone, c.text("code"))) {
            throw refuse("验证码错误");
        }
        return null;
    }

    /** {newPhoneNum, code}: the code last sent to the new phone, which no one else has. */
    private Object changePhone(Router.Call c) {
        State.User u = c.user();
        String phone = c.text("newPhoneNum");
        if (state.user(phone) != null) {
            throw refuse("该手机号已注册");
        }
        if (!state.useCode(phone, c.text("code"))) {
            throw refuse("验证码错误");
        }
        state.signOut(u);
        state.users.remove(u.telephone);
        u.telephone = phone;
        state.users.put(phone, u);
        return null;
    }

    // ---- promotion: the users who registered with this user's share code, and what they paid ----

    /** "": totals of the invited users' paid orders and registrations, this month, last month, and by month for half a year. */
    private Object property(Router.Call c) {
        State.User u = c.user();
        double total = 0;
        int registered = 0;
        Map<String, Double> amounts = new TreeMap<>();
        Map<String, Double> registrations = new TreeMap<>();
        for (int i = 5; i >= 0; i--) {
            amounts.put(month(i), 0.0);
            registrations.put(month(i), 0.0);
        }
        for (State.User other : invited(u)) {
            registered++;
            registrations.computeIfPresent(other.time.substring(0, 7), (k, n) -> n + 1);
            for (JsonObject order : paid(other)) {
                total += order.get("actualAmount").getAsDouble();
                amounts.computeIfPresent(month(order.get("payTime").getAsLong()), (k, n) -> n + order.get("actualAmount").getAsDouble());
            }
        }
        return object("totalAmount", total, "nowMonthAmount", amounts.get(month(0)), "beforeMonthAmount", amounts.get(month(1)),
                "registerTotal", registered, "registerNowMonth", registrations.get(month(0)).intValue(),
                "registerBeforeMonth", registrations.get(month(1)).intValue(), "amountBarChart", chart(amounts), "numBarChart", chart(registrations));
    }

    /** {type 1 this month | 2 last month, page}: ten invited users' payments (or registrations) a page. */
    private Object details(Router.Call c, boolean payments) {
        String month = month(c.body.get("type").getAsInt() == 2 ? 1 : 0);
        List<Object> records = new ArrayList<>();
        for (State.User other : invited(c.user())) {
            String phone = other.telephone.substring(0, 3) + "****" + other.telephone.substring(other.telephone.length() - 4);
            if (payments) {
                for (JsonObject order : paid(other)) {
                    if (month(order.get("payTime").getAsLong()).equals(month)) {
                        records.add(object("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.get("payTime").getAsLong())),
                                "telphone", phone, "amount", order.get("actualAmount").getAsString()));
                    }
                }
            } else if (other.time.startsWith(month)) {
                records.add(object("regTime", other.time, "telphone", phone, "openState", paid(other).isEmpty() ? "未开通" : "已开通"));
            }
        }
        int page = Math.max(1, c.body.get("page").getAsInt());
        return object("pages", Math.max(1, (records.size() + 9) / 10),
                "records", records.subList(Math.min(records.size(), page * 10 - 10), Math.min(records.size(), page * 10)));
    }

    private List<State.User> invited(State.User u) {
        List<State.User> list = new ArrayList<>();
        for (State.User other : state.users.values()) {
            if (u.sharecode.equals(other.inviter)) {
                list.add(other);
            }
        }
        return list;
    }

    private static List<JsonObject> paid(State.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : u.orders) {
            if (e.getAsJsonObject().get("payStatus").getAsInt() == 1) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<Object> chart(Map<String, Double> byMonth) {
        List<Object> bars = new ArrayList<>();
        for (Map.Entry<String, Double> bar : byMonth.entrySet()) {
            bars.add(object("yearMonth", bar.getKey(), "num", String.valueOf(bar.getValue())));
        }
        return bars;
    }

    /** "yyyy-MM" of the month that many months before this one. */
    private static String month(int before) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -before);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    private static String month(long time) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(time));
    }

    // ---- helpers ----

    private JsonObject setmeal() {
        return state.seed.getAsJsonObject("setmeal");
    }

    private JsonArray types() {
        return setmeal().getAsJsonArray("type");
    }

    private int typeIndex(int type) {
        for (int i = 0; i < types().size(); i++) {
            if (types().get(i).getAsJsonObject().get("type").getAsInt() == type) {
                return i;
            }
        }
        throw refuse("套餐不存在");
    }

    /** The price of the chosen parts in the type at that index, times the number bought. */
    private double total(JsonObject body, int type) {
        JsonArray chosen = body.getAsJsonArray("orderSetmeals");
        if (chosen == null || chosen.size() == 0) {
            throw refuse("请先选择课程");
        }
        double sum = 0;
        for (JsonElement e : chosen) {
            JsonArray prices = setmeal().getAsJsonObject("prices").getAsJsonArray(e.getAsJsonObject().get("categoryId").getAsString());
            if (prices == null) {
                throw refuse("课程不可购买");
            }
            sum += prices.get(type).getAsDouble();
        }
        int num = body.has("setmealNum") ? body.get("setmealNum").getAsInt() : 1;
        if (num < 1) {
            throw refuse("购买数量有误");
        }
        return Math.round(sum * num * 100) / 100.0;
    }

    private List<JsonObject> children(long parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == parentId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean owns(State.User u, long catid) {
        for (State.Course course : u.courses) {
            if (course.catid == catid && course.endtime > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /** The course from now, or from the end of the time still held, for the given time. */
    static void give(State.User u, long catid, long time) {
        long now = System.currentTimeMillis();
        for (State.Course course : u.courses) {
            if (course.catid == catid) {
                course.endtime = Math.max(now, course.endtime) + time;
                return;
            }
        }
        State.Course course = new State.Course();
        course.catid = catid;
        course.starttime = now;
        course.endtime = now + time;
        u.courses.add(course);
    }

    private JsonObject order(State.User u, long orderId) {
        JsonObject order = find(u.orders, orderId);
        if (order == null) {
            throw refuse("订单不存在");
        }
        return order;
    }

    /** Coupons split into {cc0: unused and unexpired, cc2: used}. */
    private static Object split(JsonArray coupons) {
        JsonArray unused = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonElement e : coupons) {
            if (usable(e.getAsJsonObject())) {
                unused.add(e);
            } else if (e.getAsJsonObject().get("state").getAsInt() != 0) {
                used.add(e);
            }
        }
        return object("cc0", unused, "cc2", used);
    }

    private static boolean usable(JsonObject coupon) {
        return coupon.get("state").getAsInt() == 0 && coupon.get("endtime").getAsLong() > System.currentTimeMillis();
    }

    private static Object remove(JsonArray list, String id, String missing) {
        JsonObject item = id.isEmpty() ? null : find(list, Long.parseLong(id));
        if (item == null) {
            throw refuse(missing);
        }
        list.remove(item);
        return null;
    }

    private static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long id(JsonObject o) {
        return o.has("id") ? o.get("id").getAsLong() : o.get("cid").getAsLong();
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : "";
    }
}
