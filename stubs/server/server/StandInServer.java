package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The server stand-in: a small working replacement of the app's server (which can't be had), on the
 * JDK's HTTP server. Run by itself with {@code main(port [dataFile])}; tests call {@link #start()}.
 */
public final class StandInServer {
    /** The seed data file, relative to the project's root (the working directory of Maven and its tests). */
    public static final String DATA_FILE = "stubs/server/server/data.json";

    private final HttpServer http;
    private final State state;

    private StandInServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts on the given address with fresh state from the data file. */
    public static StandInServer start(InetSocketAddress address, String dataFile) throws IOException {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, JsonObject.class);
        }
        State state = new State(seed);
        HttpServer http = HttpServer.create(address, 0);
        http.createContext("/", new Router(state));
        http.createContext("/files/", new ResourceRoutes(state)::serveFile);
        http.start();
        return new StandInServer(http, state);
    }

    /** For tests: starts on a free loopback port and points the app at it (system property app.server). */
    public static StandInServer start() throws IOException {
        StandInServer server = start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), DATA_FILE);
        System.setProperty("app.server", server.url());
        return server;
    }

    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("app.server");
    }

    /** Arguments: port [dataFile]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
                args.length > 1 ? args[1] : DATA_FILE);
        System.out.println("Server stand-in running at " + server.url());
    }
}
