package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The server stand-in's in-memory state: the seed data file (cities, schools, companies ...) and the
 * users, their sign-ins and the SMS codes sent. Tests reach in through the public members.
 */
public final class State {
    /** One account, as the seed file and reg/first give it. */
    public static final class User {
        public long id;
        public String telephone;
        public String passWord;
        public String userName;
        public String headImage = "";
        public String sharecode;
        public String ucode;
        public String time;
        public String cityId = "";
        public String schoolId = "";
        public String companyId = "";
        public String inviter = "";
        /** providerType ("QQ", "WX") -> openid */
        public Map<String, String> thirdParty = new HashMap<>();
        public List<Course> courses = new ArrayList<>();
        /** The answer record: qids marked favourite or uncertain, and qid -> option chosen. */
        public List<Long> favorites = new ArrayList<>();
        public List<Long> uncertain = new ArrayList<>();
        public Map<Long, String> answers = new LinkedHashMap<>();
        /** Coupons held, each {..., state (0 unused), endtime (ms)}: exchange, cash and discount coupons. */
        public JsonArray couponToUser = new JsonArray();
        public JsonArray couponCashToUser = new JsonArray();
        public JsonArray discountCoupons = new JsonArray();
        /** Resource ids collected and opened, the latest first. */
        public List<Long> resourceCollects = new ArrayList<>();
        public List<Long> resourceBrowses = new ArrayList<>();
        /** Orders, wallet balance, payment password, exam reminders, feedback and shares by type (PersonRoutes). */
        public JsonArray orders = new JsonArray();
        public double wallet;
        public String paymentPassword = "";
        public JsonArray reminders = new JsonArray();
        public JsonArray feedback = new JsonArray();
        public Map<String, Integer> shares = new HashMap<>();
    }

    /** A bought course: category id and its validity in ms. */
    public static final class Course {
        public long catid;
        public long starttime;
        public long endtime;
    }

    public final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = new Gson().fromJson(e, User.class);
            nextId = Math.max(nextId, u.id);
            users.put(u.telephone, complete(u));
        }
    }

    public User user(String telephone) {
        return users.get(telephone);
    }

    /** Payment never reaches the stand-in: only a test marks an order paid, which gives its courses. */
    public void markPaid(String telephone, long orderId) {
        PersonRoutes.pay(this, users.get(telephone), orderId);
    }

    /** A course bought by a test's own call, as markPaid gives one for an order: the course for the given days. */
    public void giveCourse(String telephone, long catid, int days) {
        PersonRoutes.give(users.get(telephone), catid, days * 24L * 3600000L);
    }

    /** The last SMS code sent to this phone and not used up yet, or null. */
    public String lastCode(String telephone) {
        return codes.get(telephone);
    }

    /** The user that this Authorization token names, or null. */
    public User signedIn(String token) {
        String telephone = tokens.get(token);
        return telephone == null ? null : users.get(telephone);
    }

    String sendCode(String telephone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(telephone, code);
        return code;
    }

    /** True when this is the last code sent to the phone; it is then used up. */
    boolean useCode(String telephone, String code) {
        boolean ok = code != null && code.equals(codes.get(telephone));
        if (ok) {
            codes.remove(telephone);
        }
        return ok;
    }

    boolean codeSent(String telephone) {
        return codes.containsKey(telephone);
    }

    void forgetCode(String telephone) {
        codes.remove(telephone);
    }

    User addUser(String telephone, String passWord) {
        User u = new User();
        u.id = ++nextId;
        u.telephone = telephone;
        u.passWord = passWord;
        users.put(telephone, complete(u));
        return u;
    }

    User userBySharecode(String sharecode) {
        for (User u : users.values()) {
            if (u.sharecode.equals(sharecode)) {
                return u;
            }
        }
        return null;
    }

    /** A new token for the user; the one it had before no longer names it. */
    String signIn(User u) {
        tokens.values().remove(u.telephone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.telephone);
        return token;
    }

    void signOut(User u) {
        tokens.values().remove(u.telephone);
    }

    /** The seed category (course bank, chapter ...) with this cid, or null. */
    public JsonObject category(long cid) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("cid").getAsLong() == cid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seed question with this qid, or null. */
    public JsonObject question(long qid) {
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("qid").getAsLong() == qid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The questions of a category: those filed under it or under any chapter beneath it. */
    public List<JsonObject> questionsOf(long cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            long catid = e.getAsJsonObject().get("catid").getAsLong();
            for (JsonObject chapter = category(catid); catid != cid && chapter != null; chapter = category(catid)) {
                catid = chapter.get("parentId").getAsLong();
            }
            if (catid == cid) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The name of the entry with this id in a seed list of {id, name}, or "". */
    String nameIn(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    String cityName(String cityId) {
        for (Map.Entry<String, JsonElement> letter : seed.getAsJsonObject("cities").getAsJsonObject("cities").entrySet()) {
            for (JsonElement e : (JsonArray) letter.getValue()) {
                if (e.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                    return e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    private static User complete(User u) {
        if (u.userName == null) {
            u.userName = "用户" + u.telephone.substring(Math.max(0, u.telephone.length() - 4));
        }
        if (u.sharecode == null) {
            u.sharecode = String.format("S%05d", u.id);
        }
        if (u.ucode == null) {
            u.ucode = String.format("U%05d", u.id);
        }
        if (u.time == null) {
            u.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        return u;
    }
}
