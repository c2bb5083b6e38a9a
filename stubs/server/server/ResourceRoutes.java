package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.Router.object;
import static server.Router.refuse;

/**
 * The server stand-in's resource endpoints: the resources of a classify type page by page, a
 * resource's details (which go into the signed-in user's browse history), collecting and
 * uncollecting, the user's collections and history, and the files of a free resource, listed here
 * and their text served at their own paths (serveFile).
 */
final class ResourceRoutes {
    private static final int PAGE_SIZE = 10;

    private final State state;

    ResourceRoutes(State state) {
        this.state = state;
    }

    void addTo(Map<String, Function<Router.Call, Object>> routes) {
        routes.put("resources/list", this::list);
        routes.put("resources/detail", this::detail);
        routes.put("resourcesCollect/iou", this::collect);
        routes.put("resourcesCollect/list", c -> page(c.user().resourceCollects, c));
        routes.put("resourcesBrowse/list", this::history);
        routes.put("resourcesFile/list", this::files);
    }

    /** {classifyType, current}: one page of that type's resources, those set on top first. */
    private Object list(Router.Call c) {
        List<Long> ids = new ArrayList<>();
        for (boolean top : new boolean[]{true, false}) {
            for (JsonElement e : state.seed.getAsJsonArray("resources")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("classifyType").getAsString().equals(c.text("classifyType")) && r.get("isTop").getAsBoolean() == top) {
                    ids.add(r.get("id").getAsLong());
                }
            }
        }
        return page(ids, c);
    }

    /** {id}: the resource, and whether the signed-in user has collected it; it goes to the top of their history. */
    private Object detail(Router.Call c) {
        JsonObject r = resource(c.text("id"));
        r.addProperty("showBrowseNums", r.get("showBrowseNums").getAsInt() + 1);
        State.User u = state.signedIn(c.token);
        long id = r.get("id").getAsLong();
        if (u != null) {
            u.resourceBrowses.remove(id);
            u.resourceBrowses.add(0, id);
        }
        JsonObject detail = record(r);
        detail.addProperty("collected", u != null && u.resourceCollects.contains(id));
        return detail;
    }

    /** {resourcesId, type}: 1 adds the resource to the user's collection, 2 takes it out. */
    private Object collect(Router.Call c) {
        State.User u = c.user();
        JsonObject r = resource(c.text("resourcesId"));
        long id = r.get("id").getAsLong();
        int collects = r.get("showCollectNums").getAsInt();
        if (c.text("type").equals("1") && !u.resourceCollects.contains(id)) {
            u.resourceCollects.add(0, id);
            r.addProperty("showCollectNums", collects + 1);
        } else if (c.text("type").equals("2") && u.resourceCollects.remove(id)) {
            r.addProperty("showCollectNums", collects - 1);
        } else if (!c.text("type").equals("1") && !c.text("type").equals("2")) {
            throw refuse("操作类型错误");
        }
        return object("resourcesId", id, "collected", u.resourceCollects.contains(id));
    }

    /** "": the resources the user has opened, the latest first. */
    private Object history(Router.Call c) {
        List<JsonObject> records = new ArrayList<>();
        for (long id : c.user().resourceBrowses) {
            records.add(record(resource(String.valueOf(id))));
        }
        return records;
    }

    /** {resourcesId}: the files of a free resource; a paid one is refused. */
    private Object files(Router.Call c) {
        c.user();
        JsonObject r = resource(c.text("resourcesId"));
        if (!r.get("isFree").getAsBoolean()) {
            throw refuse("该资源需购买后查看");
        }
        return r.get("files");
    }

    /** GET a file's path: the text of that file of a free resource; any other path or file is not found (404). */
    void serveFile(HttpExchange exchange) throws IOException {
        byte[] bytes = null;
        for (JsonElement e : state.seed.getAsJsonArray("resources")) {
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                if (e.getAsJsonObject().get("isFree").getAsBoolean() && file.has("content")
                        && file.get("filePath").getAsString().endsWith(exchange.getRequestURI().getPath())) {
                    bytes = file.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes == null ? new byte[0] : bytes);
        }
    }

    /** {current}: page "current" (from 1) of these resources, as {current, pages, size, total, records}. */
    private Object page(List<Long> ids, Router.Call c) {
        int current = c.text("current").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.text("current")));
        List<JsonObject> records = new ArrayList<>();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(ids.size(), current * PAGE_SIZE); i++) {
            records.add(record(resource(String.valueOf(ids.get(i)))));
        }
        return object("current", current, "pages", (ids.size() + PAGE_SIZE - 1) / PAGE_SIZE, "size", PAGE_SIZE,
                "total", ids.size(), "records", records);
    }

    /** The seed resource with this id; an unknown one is refused. */
    private JsonObject resource(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("resources")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw refuse("资源不存在");
    }

    /** A resource as the app reads it: without its files. */
    private static JsonObject record(JsonObject r) {
        JsonObject copy = r.deepCopy();
        copy.remove("files");
        return copy;
    }
}
