package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The server stand-in's router: takes the path after "/vn1/" (whatever host prefix comes before it),
 * hands the JSON body to its handler and answers in the app's envelope {"result", "msg", "data"}.
 * A handler refuses with a message (msg is then not "success"); an unknown path gets HTTP 404.
 */
final class Router implements HttpHandler {
    static final String OK = "0";
    static final String REFUSED = "1";
    /** The result by which the app knows that its token is not valid. */
    static final String BAD_TOKEN = "10000007";

    /** A refused request: its message goes out as msg. */
    static final class Refused extends RuntimeException {
        final String result;

        Refused(String result, String msg) {
            super(msg);
            this.result = result;
        }
    }

    /** One request: its JSON body and the raw Authorization token. */
    final class Call {
        final JsonObject body;
        final String token;

        Call(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        String text(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        /** The signed-in user; a missing or stale token is refused with BAD_TOKEN. */
        State.User user() {
            State.User u = state.signedIn(token);
            if (u == null) {
                throw new Refused(BAD_TOKEN, "请重新登录");
            }
            return u;
        }
    }

    private final Gson gson = new Gson();
    private final State state;
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();

    Router(State state) {
        this.state = state;
        routes.put("sms/verify", this::sendSmsCode);
        routes.put("reg/first", this::register);
        routes.put("login", this::login);
        routes.put("loginByVerificationCode", this::loginByCode);
        routes.put("userThirdparty/login", this::thirdPartyLogin);
        routes.put("userThirdparty/binding", this::thirdPartyBind);
        routes.put("user/forgetpasword", this::resetPassword);
        routes.put("lout", this::logout);
        routes.put("cities/select", c -> state.seed.get("cities"));
        routes.put("school/all", c -> state.seed.get("schools"));
        routes.put("company/all", c -> state.seed.get("companies"));
        new HomeRoutes(state).addTo(routes);
        new ResourceRoutes(state).addTo(routes);
        new QuestionRoutes(state).addTo(routes);
        new PersonRoutes(state).addTo(routes);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/vn1/");
        Function<Call, Object> route = at < 0 ? null : routes.get(path.substring(at + 5));
        if (route == null) {
            send(exchange, 404, "{}");
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = type != null && type.startsWith("multipart/") ? PersonRoutes.parts(body)
                    : body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            Object data = route.apply(new Call(json, token == null ? "" : token));
            reply.addProperty("result", OK);
            reply.addProperty("msg", "success");
            reply.add("data", gson.toJsonTree(data));
        } catch (Refused r) {
            reply.addProperty("result", r.result);
            reply.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{}");
            return;
        }
        send(exchange, 200, reply.toString());
    }

    // ---- account ----

    /** {telephone, smsType}: REG only for a new phone, FINDPASSWORD only for a registered one. */
    private Object sendSmsCode(Call c) {
        String telephone = c.text("telephone");
        String type = c.text("smsType");
        if (telephone.isEmpty()) {
            throw refuse("请输入手机号");
        }
        if (type.equals("REG") && state.user(telephone) != null) {
            throw refuse("该手机号已注册");
        }
        if (type.equals("FINDPASSWORD") && state.user(telephone) == null) {
            throw refuse("该手机号未注册");
        }
        return object("smscode", state.sendCode(telephone), "telephone", telephone);
    }

    /** {telephone, cityId, schoolId | companyId, passWord, equipment, invitationcode} */
    private Object register(Call c) {
        String telephone = c.text("telephone");
        String passWord = c.text("passWord");
        String invitationcode = c.text("invitationcode");
        if (telephone.isEmpty() || passWord.isEmpty()) {
            throw refuse("请输入手机号和密码");
        }
        if (state.user(telephone) != null) {
            throw refuse("该手机号已注册");
        }
        if (!state.codeSent(telephone)) {
            throw refuse("请先获取验证码");
        }
        if (!invitationcode.isEmpty() && state.userBySharecode(invitationcode) == null) {
            throw refuse("邀请码无效");
        }
        State.User u = state.addUser(telephone, passWord);
        u.cityId = c.text("cityId");
        u.schoolId = c.text("schoolId");
        u.companyId = c.text("companyId");
        u.inviter = invitationcode;
        state.forgetCode(telephone);
        return object("id", u.id, "telephone", telephone);
    }

    /** {telephone, passWord, sysVersion, equipment} */
    private Object login(Call c) {
        State.User u = registered(c.text("telephone"));
        if (!u.passWord.equals(c.text("passWord"))) {
            throw refuse("密码错误");
        }
        return signIn(u);
    }

    /** {telephone, code}: the code last sent to that phone. */
    private Object loginByCode(Call c) {
        State.User u = registered(c.text("telephone"));
        if (!state.useCode(u.telephone, c.text("code"))) {
            throw refuse("验证码错误");
        }
        return signIn(u);
    }

    /** {providerType, openid, equipment}: refused until the openid is bound to a phone. */
    private Object thirdPartyLogin(Call c) {
        String openid = c.text("openid");
        for (State.User u : state.users.values()) {
            if (!openid.isEmpty() && openid.equals(u.thirdParty.get(c.text("providerType")))) {
                return signIn(u);
            }
        }
        throw refuse("该账号未绑定手机号");
    }

    /** {providerType, phone, openid, equipment}: binds the openid to that registered phone. */
    private Object thirdPartyBind(Call c) {
        State.User u = registered(c.text("phone"));
        String type = c.text("providerType");
        String openid = c.text("openid");
        if (type.isEmpty() || openid.isEmpty()) {
            throw refuse("绑定失败");
        }
        for (State.User other : state.users.values()) {
            other.thirdParty.remove(type, openid);
        }
        u.thirdParty.put(type, openid);
        return object("telephone", u.telephone);
    }

    /** {telephone, password, repassword}, after a code was sent to that phone (the app checks it). */
    private Object resetPassword(Call c) {
        State.User u = registered(c.text("telephone"));
        String password = c.text("password");
        if (password.isEmpty() || !password.equals(c.text("repassword"))) {
            throw refuse("两次输入的密码不一致");
        }
        if (!state.codeSent(u.telephone)) {
            throw refuse("请先获取验证码");
        }
        u.passWord = password;
        state.forgetCode(u.telephone);
        return object("telephone", u.telephone);
    }

    /** "": the token that names the user no longer does. */
    private Object logout(Call c) {
        state.signOut(c.user());
        return null;
    }

    private State.User registered(String telephone) {
        State.User u = state.user(telephone);
        if (u == null) {
            throw refuse(telephone.isEmpty() ? "请输入手机号" : "该手机号未注册");
        }
        return u;
    }

    /** The login reply: a new token, what AppSession.saveUserInfo keeps, and the unexpired courses. */
    private Object signIn(State.User u) {
        List<Object> unexpired = new ArrayList<>();
        for (State.Course course : u.courses) {
            if (course.endtime > System.currentTimeMillis()) {
                unexpired.add(object("catid", course.catid, "starttime", course.starttime, "endtime", course.endtime));
            }
        }
        return object("token", state.signIn(u), "id", u.id, "userName", u.userName, "headImage", u.headImage,
                "telephone", u.telephone, "sharecode", u.sharecode, "ucode", u.ucode, "time", u.time,
                "userSchool", u.schoolId.isEmpty() ? state.nameIn("companies", u.companyId) : state.nameIn("schools", u.schoolId),
                "userCity", state.cityName(u.cityId), "coursesUnexpiry", unexpired);
    }

    // ---- helpers ----

    static Refused refuse(String msg) {
        return new Refused(REFUSED, msg);
    }

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> object(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
