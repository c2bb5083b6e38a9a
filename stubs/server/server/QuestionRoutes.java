/*
 * Answers the app's question, chapter, note, mock-exam, paper and sprint routes from memory: addTo
 * registers one handler per route path, each taking a Router.Call and returning the reply object,
 * or throwing refuse for an error message. Per-user progress sits in a Record created on first use
 * by record() and keyed by user id, beside the users' answers and marks and the seed JSON held by
 * State. Notes, error reports and one shared id counter cover all users. Question titles and
 * topics go out AES/CBC encrypted and Base64 encoded with the constant key and IV pairs. Sprint
 * papers are paged two groups at a time, and clickScantron reads the groups that the last
 * getScantron call stored, so it depends on that call coming first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static server.Router.object;
import static server.Router.refuse;

/**
 * The server stand-in's question, exam and sprint endpoints: a course's chapters and questions,
 * the user's answer record (practice, wrong, favourite, uncertain), chapter tests, notes, mock
 * exams and their scores, and sprint papers paged by the server. Question text that the app
 * decrypts goes out AES/CBC encrypted with the keys the app's code names for it.
 */
final class QuestionRoutes {
    /** The key and IV that TrainTestFragment and SprintFragment decrypt titles and topics with. */
    static final String TEXT_KEY = "REPLACE_WITH_KEY";
    static final String TEXT_IV = "REPLACE_WITH_IV_";
    /** AppSession.cipherKey and cipherIv, with which SprintTestFragment decrypts problem titles. */
    static final String SESSION_KEY = "YOUR_CIPHER_KEY";
    static final String SESSION_IV = "0392039203920300";
    static final int SPRINT_PAGE_SIZE = 2;

    /** One user's record beside State.User's favourites, uncertain marks and answers. */
    static final class Record {
        final Map<Long, String> wrong = new LinkedHashMap<>();
        /** "catid/chapterType" -> qid -> option, for a chapter test not yet saved. */
        final Map<String, Map<Long, String>> chapterTests = new HashMap<>();
        final List<Exam> exams = new ArrayList<>();
        final List<Sprint> sprints = new ArrayList<>();
        /** catid -> the last paper QuestionActivity opened on it. */
        final Map<Long, Paper> papers = new HashMap<>();
        /** The groups of the answer card last shown, as its cells number them. */
        List<JsonObject> card = new ArrayList<>();
    }

    /** A paper of the question screen: its questions and the answers given on it. */
    static final class Paper {
        boolean submitted;
        final List<Long> qids = new ArrayList<>();
        final Map<Long, String> answers = new HashMap<>();
    }

    static final class Exam {
        long id;
        long catid;
        long createtime = System.currentTimeMillis();
        boolean saved;
        double score;
        double ctime;
        final List<Long> qids = new ArrayList<>();
        final Map<Long, String> answers = new HashMap<>();
    }

    static final class Sprint {
        long id;
        long categoryId;
        long groupTime = System.currentTimeMillis();
        boolean submitted;
        int useTime;
        final List<JsonObject> records = new ArrayList<>();
        final Map<Long, String> answers = new HashMap<>();
        final Set<Long> uncertain = new LinkedHashSet<>();
    }

    private final State state;
    private final Map<Long, Record> records = new HashMap<>();
    /** Notes of all users: {id, qid, userId, content, createtime, goodnum}. */
    private final List<Map<String, Object>> notes = new ArrayList<>();
    final List<Map<String, Object>> errorReports = new ArrayList<>();
    private long nextId = 1;

    QuestionRoutes(State state) {
        this.state = state;
    }

    void addTo(Map<String, Function<Router.Call, Object>> routes) {
        routes.put("question/chapter", this::questions);
        routes.put("question/download", this::questions);
        routes.put("category/subOfTree", this::chapters);
        routes.put("item/reset", this::reset);
        routes.put("trainingItem/iou", c -> answer(c, null));
        routes.put("chapterTest/iou", c -> answer(c, record(c).chapterTests.computeIfAbsent(testKey(c), k -> new HashMap<>())));
        routes.put("exam/iou", c -> answer(c, exam(c, c.text("examid")).answers));
        routes.put("wrongq/iou", c -> record(c).wrong.put(qid(c), c.text("opt")));
        routes.put("wrongq/del", c -> record(c).wrong.remove(qid(c)));
        routes.put("favoriteq/iou", c -> mark(c.user().favorites, qid(c), true));
        routes.put("favoriteq/dels", c -> mark(c.user().favorites, qid(c), false));
        routes.put("uncertainq/iou", c -> mark(c.user().uncertain, qid(c), true));
        routes.put("uncertainq/del", c -> mark(c.user().uncertain, qid(c), false));
        routes.put("assistant/iou", this::reportError);
        routes.put("chapterTest/selectExam", this::chapterTest);
        routes.put("chapterTest/save", c -> record(c).chapterTests.remove(testKey(c)) == null ? null : c.text("catid"));
        routes.put("notes/select", this::selectNotes);
        routes.put("notes/iou", this::saveNote);
        routes.put("notes/dels", this::deleteNotes);
        routes.put("notes/addGood", c -> {
            Map<String, Object> n = note(Long.parseLong(c.text("id")));
            n.merge("goodnum", 1, (a, b) -> (Integer) a + 1);
            return n;
        });
        routes.put("examStrategy/selectOneExamStrategy", this::examStrategy);
        routes.put("exam/initExamMain", this::initExam);
        routes.put("exam/save", this::saveExam);
        routes.put("exam/select", this::reports);
        routes.put("examStrategy/mockStrategy", this::mockStrategy);
        routes.put("question/paper", this::paper);
        routes.put("question/paperAnswer", this::paperAnswer);
        routes.put("question/paperSubmit", this::paperSubmit);
        String sprint = "questionSprintStrategy/";
        routes.put(sprint + "getLoadingMessage", this::sprintDetails);
        routes.put(sprint + "getGroupQuestion", c -> page(newSprint(c), 1, 0));
        routes.put(sprint + "continueQuestion", c -> page(openSprint(c), 1, 0));
        routes.put(sprint + "getPages", c -> page(openSprint(c), (int) number(c, "pageNum"), 0));
        routes.put(sprint + "reviewQuestion", c -> page(sprint(c, number(c, "id")), (int) number(c, "pageNum"), (int) number(c, "reviewQuestionType")));
        routes.put(sprint + "nextQuestion", this::sprintAnswer);
        routes.put(sprint + "remarkIndeterminacy", this::sprintUncertain);
        routes.put(sprint + "submitQuestion", this::submitSprint);
        routes.put(sprint + "list", this::sprintHistory);
        routes.put(sprint + "getScantron", this::scantron);
        routes.put(sprint + "clickScantron", this::clickScantron);
    }

    /** AES/CBC/PKCS5 of the text, Base64; a key shorter than 16 bytes is padded with zero bytes (as the app's ContentCipher). */
    static String encrypt(String text, String key, String iv) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k.length < 16 ? Arrays.copyOf(k, 16) : k, "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A seed question as the app reads it: title and topic encrypted, options as option1..4 and optionsMap. */
    static JsonObject questionOut(JsonObject seed) {
        JsonObject q = seed.deepCopy();
        for (String key : new String[]{"title", "topic"}) {
            if (q.has(key)) {
                q.addProperty(key, encrypt(q.get(key).getAsString(), TEXT_KEY, TEXT_IV));
            }
        }
        JsonObject options = new JsonObject();
        for (int i = 1; i <= 4; i++) {
            options.add(String.valueOf((char) ('A' + i - 1)), q.get("option" + i));
        }
        q.add("optionsMap", options);
        return q;
    }

    // ---- questions and chapters ----

    /** {catids:[id]}: the questions of those categories (a course or chapters), in question order. */
    private Object questions(Router.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : c.body.getAsJsonArray("catids")) {
            for (JsonObject q : state.questionsOf(id.getAsLong())) {
                out.add(questionOut(q));
            }
        }
        return out;
    }

    /** {categoryId, type}: the course's chapters with the user's counts (type 2-4 keep the chapters holding such questions). */
    private Object chapters(Router.Call c) {
        long courseId = number(c, "categoryId");
        return chapters(c.user(), record(c), courseId, (int) number(c, "type"), hasCourse(c.user(), courseId));
    }

    /** The chapters under a course or chapter, each with its own sub-chapters as children. */
    private List<Object> chapters(State.User u, Record r, long parentId, int type, boolean open) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("categories")) {
            JsonObject chapter = e.getAsJsonObject();
            if (chapter.get("parentId").getAsLong() != parentId) {
                continue;
            }
            int total = 0, done = 0, favorite = 0, uncertain = 0, wrong = 0;
            for (JsonObject q : state.questionsOf(chapter.get("cid").getAsLong())) {
                long qid = q.get("qid").getAsLong();
                total++;
                done += u.answers.containsKey(qid) ? 1 : 0;
                favorite += u.favorites.contains(qid) ? 1 : 0;
                uncertain += u.uncertain.contains(qid) ? 1 : 0;
                wrong += r.wrong.containsKey(qid) ? 1 : 0;
            }
            int kept = type == 2 ? favorite : type == 3 ? uncertain : type == 4 ? wrong : total;
            if (kept > 0 || type == 1 || type == 5) {
                out.add(object("cid", chapter.get("cid").getAsLong(), "cname", chapter.get("cname").getAsString(),
                        "parentId", parentId, "isfree", (int) number(chapter, "isfree"), "isreading", (int) number(chapter, "isreading"),
                        "openState", open ? 1 : 0, "totalNums", total, "trainingItemNums", done, "favoriteqNums", favorite,
                        "uncertainqNums", uncertain, "wrongqNums", wrong,
                        "children", chapters(u, r, chapter.get("cid").getAsLong(), type, open)));
            }
        }
        return out;
    }

    /** {catid, leveln}: forgets the user's answers, wrong answers and marks in that category. */
    private Object reset(Router.Call c) {
        State.User u = c.user();
        for (JsonObject q : state.questionsOf(number(c, "catid"))) {
            Long qid = q.get("qid").getAsLong();
            u.answers.remove(qid);
            u.favorites.remove(qid);
            u.uncertain.remove(qid);
            record(c).wrong.remove(qid);
        }
        return null;
    }

    /** {status, qid, opt, ...}: the answer goes into the user's record and into the open test or exam, if any. */
    private Object answer(Router.Call c, Map<Long, String> test) {
        long qid = qid(c);
        if (question(qid) == null) {
            throw refuse("试题不存在");
        }
        c.user().answers.put(qid, c.text("opt"));
        if (test != null) {
            test.put(qid, c.text("opt"));
        }
        return null;
    }

    /** {type, qid, content}: an error reported on a question, kept for the editors. */
    private Object reportError(Router.Call c) {
        if (question(qid(c)) == null) {
            throw refuse("试题不存在");
        }
        errorReports.add(object("userId", c.user().id, "qid", qid(c), "type", c.text("type"), "content", c.text("content")));
        return null;
    }

    private Object mark(List<Long> list, long qid, boolean add) {
        list.remove(qid);
        if (add) {
            list.add(qid);
        }
        return null;
    }

    /**
     * {catid, trainingType, chapterType}: -1 asks whether a test is open ("1") or not ("0"); 0 opens a
     * new one and 1 continues it, each with its questions and the options chosen so far, marked "2"
     * (the app asks again on "0" and offers to continue on "1").
     */
    private Object chapterTest(Router.Call c) {
        State.User u = c.user();
        Record r = record(c);
        String key = testKey(c);
        int trainingType = (int) number(c, "trainingType");
        int chapterType = (int) number(c, "chapterType");
        List<Object> list = new ArrayList<>();
        if (trainingType == -1) {
            Map<Long, String> open = r.chapterTests.get(key);
            return object("trainings", open != null && !open.isEmpty() ? "1" : "0", "training_question", list);
        }
        if (trainingType == 0 || !r.chapterTests.containsKey(key)) {
            r.chapterTests.put(key, new HashMap<>());
        }
        Map<Long, String> answers = r.chapterTests.get(key);
        for (JsonObject q : state.questionsOf(number(c, "catid"))) {
            long qid = q.get("qid").getAsLong();
            boolean kept = chapterType == 2 ? u.favorites.contains(qid) : chapterType == 3 ? u.uncertain.contains(qid)
                    : chapterType != 4 || r.wrong.containsKey(qid);
            if (kept) {
                list.add(object("opt", answers.getOrDefault(qid, ""), "uncertainqType", u.uncertain.contains(qid),
                        "questionVO", questionOut(q)));
            }
        }
        return object("trainings", "2", "training_question", list);
    }

    // ---- notes ----

    /** {qid, isother}: the user's own note on the question and the others' notes. */
    private Object selectNotes(Router.Call c) {
        State.User u = c.user();
        long qid = qid(c);
        Object own = null;
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> n : notes) {
            if ((Long) n.get("qid") != qid) {
                continue;
            }
            if ((Long) n.get("userId") == u.id) {
                own = object("id", n.get("id"), "content", n.get("content"));
            } else {
                State.User writer = userById((Long) n.get("userId"));
                others.add(object("id", n.get("id"), "content", n.get("content"), "createtime", n.get("createtime"),
                        "goodnum", n.get("goodnum"), "ngUserModel", object("userName", writer == null ? "" : writer.userName,
                                "headImage", writer == null ? "" : writer.headImage)));
            }
        }
        return object("notes", own, "otherNts", others);
    }

    /** {qid, nid, content}: a new note when nid is empty, else the user's note nid rewritten. */
    private Object saveNote(Router.Call c) {
        State.User u = c.user();
        if (c.text("content").isEmpty()) {
            throw refuse("笔记内容不能为空");
        }
        Map<String, Object> n = c.text("nid").isEmpty() ? null : note(Long.parseLong(c.text("nid")));
        if (n == null) {
            n = new LinkedHashMap<>(object("id", nextId++, "qid", qid(c), "userId", u.id,
                    "createtime", System.currentTimeMillis(), "goodnum", 0));
            notes.add(n);
        } else if ((Long) n.get("userId") != u.id) {
            throw refuse("不能修改他人笔记");
        }
        n.put("content", c.text("content"));
        return n;
    }

    /** {ids:[nid]}: deletes those of the user's notes. */
    private Object deleteNotes(Router.Call c) {
        State.User u = c.user();
        for (JsonElement id : c.body.getAsJsonArray("ids")) {
            notes.removeIf(n -> n.get("id").toString().equals(id.getAsString()) && (Long) n.get("userId") == u.id);
        }
        return null;
    }

    private Map<String, Object> note(long id) {
        for (Map<String, Object> n : notes) {
            if ((Long) n.get("id") == id) {
                return n;
            }
        }
        throw refuse("笔记不存在");
    }

    // ---- mock exams and reports ----

    /** {catid}: the course's exam strategy, whether an exam is open (training 1) and whether the user bought the course. */
    private Object examStrategy(Router.Call c) {
        State.User u = c.user();
        long catid = number(c, "catid");
        JsonObject strategy = strategy(catid);
        boolean open = false;
        for (Exam e : record(c).exams) {
            open |= e.catid == catid && !e.saved;
        }
        return object("examStrategy", strategy, "training", open ? 1 : 0, "buy", hasCourse(u, catid));
    }

    /** {catid, catcode, trainingType}: 1 continues the open exam, else a new paper of the strategy's totalNum questions. */
    private Object initExam(Router.Call c) {
        long catid = number(c, "catid");
        Exam exam = null;
        for (Exam e : record(c).exams) {
            if (e.catid == catid && !e.saved) {
                exam = e;
            }
        }
        if (exam == null || number(c, "trainingType") != 1) {
            record(c).exams.remove(exam);
            exam = new Exam();
            exam.id = nextId++;
            exam.catid = catid;
            int total = strategy(catid).get("totalNum").getAsInt();
            for (JsonObject q : state.questionsOf(catid)) {
                if (exam.qids.size() < total) {
                    exam.qids.add(q.get("qid").getAsLong());
                }
            }
            record(c).exams.add(exam);
        }
        List<Object> trainings = new ArrayList<>();
        for (long qid : exam.qids) {
            trainings.add(object("opt", exam.answers.getOrDefault(qid, ""), "uncertainqType", c.user().uncertain.contains(qid),
                    "question", questionOut(question(qid))));
        }
        return object("examId", exam.id, "trainings", trainings);
    }

    /** {id, score, rnum, wnum, ctime}: the exam is handed in with the score the app computed. */
    private Object saveExam(Router.Call c) {
        Exam exam = exam(c, c.text("id"));
        exam.saved = true;
        exam.score = number(c.body, "score");
        exam.ctime = number(c.body, "ctime");
        return exam.id;
    }

    /** {catid}: the user's handed-in exams of that course, oldest first. */
    private Object reports(Router.Call c) {
        List<Object> out = new ArrayList<>();
        for (Exam e : record(c).exams) {
            if (e.saved && e.catid == number(c, "catid")) {
                out.add(object("createtime", e.createtime, "ctime", e.ctime, "score", String.valueOf(e.score)));
            }
        }
        return out;
    }

    private Exam exam(Router.Call c, String id) {
        for (Exam e : record(c).exams) {
            if (String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        throw refuse("考试不存在");
    }

    private JsonObject strategy(long catid) {
        for (JsonElement e : state.seed.getAsJsonArray("examStrategies")) {
            if (e.getAsJsonObject().get("catid").getAsLong() == catid) {
                return e.getAsJsonObject();
            }
        }
        throw refuse("暂无模拟考试");
    }

    /** {catid}: the mock exam of a course as its start screen shows it. */
    private Object mockStrategy(Router.Call c) {
        long catid = number(c, "catid");
        JsonObject s = strategy(catid);
        int count = Math.min(s.get("totalNum").getAsInt(), state.questionsOf(catid).size());
        return object("examId", s.get("id").getAsString(), "jobName", s.get("catname").getAsString(),
                "courserName", s.get("title").getAsString(), "questionNum", String.valueOf(count),
                "time", s.get("examtime").getAsString(), "score", s.get("pass").getAsString());
    }

    // ---- papers of the question screen ----

    /**
     * {catid, mock, type}: a new paper of the category's questions (a mock exam takes the strategy's
     * number); with a type (全部, 正确, 错题, 不确定, 未完成) those questions of the handed-in paper.
     */
    private Object paper(Router.Call c) {
        State.User u = c.user();
        long catid = number(c, "catid");
        String type = c.text("type");
        Paper p = record(c).papers.get(catid);
        if (!type.isEmpty()) {
            if (p == null || !p.submitted) {
                throw refuse("暂无已交试卷");
            }
        } else {
            p = new Paper();
            int limit = c.text("mock").equals("true") ? strategy(catid).get("totalNum").getAsInt() : Integer.MAX_VALUE;
            for (JsonObject q : state.questionsOf(catid)) {
                if (p.qids.size() < limit) {
                    p.qids.add(q.get("qid").getAsLong());
                }
            }
            record(c).papers.put(catid, p);
        }
        List<Object> questions = new ArrayList<>();
        List<Object> details = new ArrayList<>();
        int order = 0, done = 0, right = 0, uncertain = 0;
        for (long qid : p.qids) {
            JsonObject q = question(qid);
            String given = p.answers.getOrDefault(qid, "");
            boolean isRight = given.equals(q.get("answer").getAsString());
            boolean keep = type.isEmpty() || type.equals("全部") || type.equals("正确") && isRight
                    || type.equals("错题") && !given.isEmpty() && !isRight
                    || type.equals("不确定") && u.uncertain.contains(qid) || type.equals("未完成") && given.isEmpty();
            if (!keep) {
                continue;
            }
            order++;
            done += given.isEmpty() ? 0 : 1;
            right += isRight ? 1 : 0;
            uncertain += u.uncertain.contains(qid) ? 1 : 0;
            String typeName = typeName(q.get("otype").getAsInt());
            String topic = q.get("topic").getAsString();
            List<Object> options = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                String text = q.has("option" + i) ? q.get("option" + i).getAsString() : "";
                if (!text.isEmpty()) {
                    options.add(object("option", String.valueOf((char) ('A' + i - 1)), "optionName", text,
                            "pic", new ArrayList<>(), "translate", ""));
                }
            }
            Map<String, Object> child = object("qid", String.valueOf(qid), "qorder", 1,
                    "title", topic.isEmpty() ? "" : q.get("title").getAsString(), "titleAudio", "",
                    "titlePic", new ArrayList<>(), "titleTranslation", "", "analysis", q.get("analysis").getAsString(),
                    "answer", q.get("answer").getAsString(), "userAnswer", given, "hasRecording", 0,
                    "optionList", options, "favoriteq", u.favorites.contains(qid), "uncertainq", u.uncertain.contains(qid));
            questions.add(object("qid", String.valueOf(qid), "qorder", order, "questionType", q.get("otype").getAsInt(),
                    "questionTypeName", typeName, "title", topic.isEmpty() ? q.get("title").getAsString() : topic,
                    "titleAudio", q.get("voUrl").getAsString(), "titlePic", new ArrayList<>(),
                    "childrenQuestionList", Collections.singletonList(child)));
            details.add(object("questionId", String.valueOf(qid), "questionTypeName", typeName, "done", !given.isEmpty(),
                    "undo", given.isEmpty(), "signTrue", !given.isEmpty() && isRight, "signFalse", !given.isEmpty() && !isRight,
                    "favoriteq", u.favorites.contains(qid), "uncertainq", u.uncertain.contains(qid),
                    "seq", order, "subSeq", 0, "scantronSeq", order));
        }
        Map<String, Object> card = object("doneNum", done, "trueNum", right, "falseNum", done - right,
                "uncertainNum", uncertain, "undoNum", order - done,
                "questionScantronVOS", Collections.singletonList(object("questionTypeName", "答题卡", "questionDetail", details)));
        return object("question", questions, "questionScantron", card);
    }

    private String typeName(int otype) {
        for (JsonElement e : state.seed.getAsJsonArray("questionTypeOrder")) {
            if (e.getAsJsonObject().get("otype").getAsInt() == otype) {
                return e.getAsJsonObject().get("title").getAsString();
            }
        }
        return "";
    }

    /** {qid, opt, catid}: the answer on the category's open paper, which holds the question (and in the user's record). */
    private Object paperAnswer(Router.Call c) {
        long qid = qid(c);
        Paper p = record(c).papers.get(number(c, "catid"));
        if (p != null && !p.submitted && p.qids.contains(qid)) {
            p.answers.put(qid, c.text("opt"));
            return answer(c, null);
        }
        throw refuse("试卷已交或不存在");
    }

    /** {catid}: hands the open paper in; the score is out of 100, split evenly over its questions. */
    private Object paperSubmit(Router.Call c) {
        Paper p = record(c).papers.get(number(c, "catid"));
        if (p == null || p.submitted) {
            throw refuse("试卷已交或不存在");
        }
        p.submitted = true;
        int right = 0, wrong = 0, uncertain = 0;
        for (long qid : p.qids) {
            String given = p.answers.getOrDefault(qid, "");
            if (!given.isEmpty()) {
                if (given.equals(question(qid).get("answer").getAsString())) {
                    right++;
                } else {
                    wrong++;
                }
            }
            uncertain += c.user().uncertain.contains(qid) ? 1 : 0;
        }
        double score = p.qids.isEmpty() ? 0 : Math.round(right * 1000.0 / p.qids.size()) / 10.0;
        return object("score", score, "trueNum", right, "wrongNum", wrong, "uncertainNum", uncertain,
                "undoNum", p.qids.size() - right - wrong);
    }

    // ---- sprint ----

    /** {categoryId}: the picture, time allowed and left (s), purchase, whether a paper is open and whether there are questions. */
    private Object sprintDetails(Router.Call c) {
        long categoryId = number(c, "categoryId");
        Sprint open = findOpen(c, categoryId);
        int total = state.seed.getAsJsonObject("sprint").get("totalTime").getAsInt();
        return object("imgUrl", state.seed.getAsJsonObject("sprint").get("imgUrl").getAsString(), "totalTime", total,
                "surplusTime", open == null ? total : Math.max(0, total - open.useTime), "buy", hasCourse(c.user(), categoryId),
                "continueQuestion", open != null, "hasSprintQueation", !sprintRecords(categoryId).isEmpty());
    }

    private Sprint newSprint(Router.Call c) {
        long categoryId = number(c, "categoryId");
        if (!hasCourse(c.user(), categoryId)) {
            throw refuse("请购买课程");
        }
        record(c).sprints.remove(findOpen(c, categoryId));
        Sprint s = new Sprint();
        s.id = nextId++;
        s.categoryId = categoryId;
        s.records.addAll(sprintRecords(categoryId));
        record(c).sprints.add(s);
        return s;
    }

    private Sprint openSprint(Router.Call c) {
        Sprint s = findOpen(c, number(c, "categoryId"));
        if (s == null) {
            throw refuse("没有未完成的冲刺");
        }
        return s;
    }

    private Sprint findOpen(Router.Call c, long categoryId) {
        for (Sprint s : record(c).sprints) {
            if (s.categoryId == categoryId && !s.submitted) {
                return s;
            }
        }
        return null;
    }

    private Sprint sprint(Router.Call c, long id) {
        for (Sprint s : record(c).sprints) {
            if (s.id == id) {
                return s;
            }
        }
        throw refuse("冲刺记录不存在");
    }

    /**
     * The groups of a paper that a review type keeps: 0 all of them, 1, 2 or 3 the groups with a problem
     * answered wrong, right or not at all, 4 the groups marked uncertain.
     */
    private static List<JsonObject> kept(Sprint s, int reviewType) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : s.records) {
            boolean keep = reviewType == 0 || reviewType == 4 && s.uncertain.contains(r.get("questionId").getAsLong());
            for (JsonElement p : r.getAsJsonArray("questionSprintProblemVOList")) {
                JsonObject problem = p.getAsJsonObject();
                String answer = s.answers.getOrDefault(problem.get("id").getAsLong(), "");
                int state = answer.isEmpty() ? 3 : answer.equals(problem.get("answer").getAsString()) ? 2 : 1;
                keep |= state == reviewType;
            }
            if (keep) {
                kept.add(r);
            }
        }
        return kept;
    }

    /**
     * One page of a paper: the records (question groups) of that page, titles encrypted, each with its
     * place among the groups kept (seq, as the pager holds it), the user's answers and uncertain mark.
     */
    private Object page(Sprint s, int pageNum, int reviewType) {
        List<JsonObject> kept = kept(s, reviewType);
        int pages = (kept.size() + SPRINT_PAGE_SIZE - 1) / SPRINT_PAGE_SIZE;
        pageNum = Math.max(1, Math.min(pageNum, pages));
        List<Object> out = new ArrayList<>();
        for (int i = (pageNum - 1) * SPRINT_PAGE_SIZE; i < Math.min(kept.size(), pageNum * SPRINT_PAGE_SIZE); i++) {
            JsonObject r = kept.get(i).deepCopy();
            r.addProperty("seq", i + 1);
            r.addProperty("title", encrypt(r.get("title").getAsString(), TEXT_KEY, TEXT_IV));
            r.addProperty("indeterminacy", s.uncertain.contains(r.get("questionId").getAsLong()));
            emptyLists(r, "titlePicUrls");
            for (JsonElement p : r.getAsJsonArray("questionSprintProblemVOList")) {
                JsonObject problem = p.getAsJsonObject();
                emptyLists(problem, "titlePicUrls", "option1PicUrls", "option2PicUrls", "option3PicUrls", "option4PicUrls");
                problem.addProperty("title", encrypt(problem.get("title").getAsString(), SESSION_KEY, SESSION_IV));
                if (problem.has("titleTranslation")) {
                    problem.addProperty("titleTranslation", encrypt(problem.get("titleTranslation").getAsString(), SESSION_KEY, SESSION_IV));
                }
                problem.addProperty("userAnswer", s.answers.getOrDefault(problem.get("id").getAsLong(), ""));
            }
            out.add(r);
        }
        return object("pages", pages, "total", kept.size(), "current", pageNum, "size", SPRINT_PAGE_SIZE,
                "questionId", 0, "records", out);
    }

    /** {parentId, childId, userAnswer, useTime, pageNum}: the answer to one problem of the open paper. */
    private Object sprintAnswer(Router.Call c) {
        for (Sprint s : record(c).sprints) {
            if (!s.submitted && groupOf(s, number(c, "parentId")) != null) {
                s.answers.put(number(c, "childId"), c.text("userAnswer"));
                s.useTime = Math.max(s.useTime, (int) number(c, "useTime"));
                return null;
            }
        }
        throw refuse("试题不存在");
    }

    /** {parentId, operateType 1 mark | 2 unmark, pageNum} */
    private Object sprintUncertain(Router.Call c) {
        long parentId = number(c, "parentId");
        for (Sprint s : record(c).sprints) {
            if (!s.submitted && groupOf(s, parentId) != null) {
                if (number(c, "operateType") == 1) {
                    s.uncertain.add(parentId);
                } else {
                    s.uncertain.remove(parentId);
                }
                return null;
            }
        }
        throw refuse("试题不存在");
    }

    /** {categoryId, useTime}: hands the open paper in and scores it (100 points over its problems). */
    private Object submitSprint(Router.Call c) {
        Sprint s = openSprint(c);
        s.submitted = true;
        s.useTime = (int) number(c, "useTime");
        return sprintResult(s);
    }

    private Map<String, Object> sprintResult(Sprint s) {
        int total = 0, right = 0, wrong = 0;
        for (JsonObject r : s.records) {
            for (JsonElement p : r.getAsJsonArray("questionSprintProblemVOList")) {
                JsonObject problem = p.getAsJsonObject();
                String answer = s.answers.getOrDefault(problem.get("id").getAsLong(), "");
                total++;
                right += answer.equals(problem.get("answer").getAsString()) ? 1 : 0;
                wrong += !answer.isEmpty() && !answer.equals(problem.get("answer").getAsString()) ? 1 : 0;
            }
        }
        double score = total == 0 ? 0 : Math.round(1000.0 * right / total) / 10.0;
        return object("id", s.id, "categoryId", s.categoryId, "useTime", s.useTime, "score", score, "trueNum", right,
                "wrongNum", wrong, "indeterminacyNum", s.uncertain.size(), "undoneNum", total - right - wrong, "questionNum", total);
    }

    /** {categoryId}: the handed-in papers, newest first. */
    private Object sprintHistory(Router.Call c) {
        List<Object> out = new ArrayList<>();
        int totalTime = state.seed.getAsJsonObject("sprint").get("totalTime").getAsInt();
        for (Sprint s : record(c).sprints) {
            if (s.submitted && s.categoryId == number(c, "categoryId")) {
                Map<String, Object> item = sprintResult(s);
                JsonObject category = state.category(s.categoryId);
                item.put("categoryName", category == null ? "" : category.get("cname").getAsString());
                item.put("questionSprintStrategyName", "终极冲刺");
                item.put("groupTime", s.groupTime);
                item.put("totalTime", totalTime);
                item.put("timeout", s.useTime >= totalTime);
                out.add(0, item);
            }
        }
        return out;
    }

    /**
     * {categoryId, strategyId, questionStatus}: the answer card of the open paper (strategyId 0, status 5)
     * or of a handed-in one, one cell a group that the review type (status 0-4) keeps, numbered as the
     * pager holds it; cell states 0 undone (a problem of the group unanswered), 1 right (all of them),
     * 2 wrong, 3 uncertain, 4 done.
     */
    private Object scantron(Router.Call c) {
        long strategyId = number(c, "strategyId");
        Sprint s = strategyId == 0 ? openSprint(c) : sprint(c, strategyId);
        int status = (int) number(c, "questionStatus");
        List<JsonObject> kept = record(c).card = kept(s, status == 5 ? 0 : status);
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        int finished = 0, right = 0, wrong = 0, undone = 0;
        for (int seq = 1; seq <= kept.size(); seq++) {
            JsonObject r = kept.get(seq - 1);
            boolean done = true, ok = true;
            for (JsonElement p : r.getAsJsonArray("questionSprintProblemVOList")) {
                JsonObject problem = p.getAsJsonObject();
                String answer = s.answers.getOrDefault(problem.get("id").getAsLong(), "");
                done &= !answer.isEmpty();
                ok &= answer.equals(problem.get("answer").getAsString());
            }
            int cell = !done ? 0 : !s.submitted ? 4 : ok ? 1 : 2;
            if (!s.submitted && s.uncertain.contains(r.get("questionId").getAsLong())) {
                cell = 3;
            }
            finished += done ? 1 : 0;
            undone += done ? 0 : 1;
            right += ok ? 1 : 0;
            wrong += done && !ok ? 1 : 0;
            byType.computeIfAbsent(r.get("questionType").getAsString(), k -> new ArrayList<>()).add(object(
                    "questionId", r.get("questionId").getAsLong(), "questionSeq", seq, "questionState", cell,
                    "questionType", r.get("questionType").getAsString()));
        }
        List<Object> scantron = new ArrayList<>();
        byType.forEach((type, list) -> scantron.add(object("questionType", type, "scantronList", list)));
        return object("questionFinishNum", finished, "questionTrueNum", right, "questionWrongNum", wrong,
                "questionUndoneNum", undone, "questionIndeterminacyNum", s.uncertain.size(), "scantron", scantron);
    }

    /** {seq}: the page that holds group number seq of the answer card last shown. */
    private Object clickScantron(Router.Call c) {
        int seq = (int) number(c, "seq");
        if (seq < 1 || seq > record(c).card.size()) {
            throw refuse("试题不存在");
        }
        return (seq - 1) / SPRINT_PAGE_SIZE + 1;
    }

    /** The picture lists that the app reads without a null check, empty where the seed has none. */
    private static void emptyLists(JsonObject o, String... keys) {
        for (String key : keys) {
            if (!o.has(key)) {
                o.add(key, new JsonArray());
            }
        }
    }

    private JsonObject groupOf(Sprint s, long questionId) {
        for (JsonObject r : s.records) {
            if (r.get("questionId").getAsLong() == questionId) {
                return r;
            }
        }
        return null;
    }

    private List<JsonObject> sprintRecords(long categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonObject("sprint").getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("categoryId").getAsLong() == categoryId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- helpers ----

    private Record record(Router.Call c) {
        return records.computeIfAbsent(c.user().id, k -> new Record());
    }

    private static String testKey(Router.Call c) {
        return c.text("catid") + "/" + c.text("chapterType");
    }

    private JsonObject question(long qid) {
        return state.question(qid);
    }

    private static long qid(Router.Call c) {
        return number(c, "qid");
    }

    private static long number(Router.Call c, String key) {
        return (long) number(c.body, key);
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private State.User userById(long id) {
        for (State.User u : state.users.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private static boolean hasCourse(State.User u, long catid) {
        for (State.Course course : u.courses) {
            if (course.catid == catid && course.endtime > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }
}
