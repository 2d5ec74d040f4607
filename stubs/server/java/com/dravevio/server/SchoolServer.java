/*
 * Stands in for the school's API server: the service behind the app's SightApi and DownloadApi
 * (base address api.url, paths under /v1/), which can't be had here. Runs on the JDK's own HTTP
 * server; SchoolStore does the work. Started inside the tests, or on its own (README).
 */
package com.dravevio.server;

import com.dravevio.bean.request.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the paths of SightApi that the app calls, and DownloadApi, under /v1/api/, and the
 * uploaded images under /v1/uploads/. Replies are ResultBody JSON ({"status", "message", "result"})
 * with HTTP 200, as the app reads them: "SUCCESS" with the result, or a refusal status (for example
 * "INVALID_TOKEN") with a message. The log (System.out and log()) names each request, and carries
 * the SMS codes.
 */
public class SchoolServer {

    /** Setting (system property): the seed data file; stubs/server/seed.json when unset. */
    public static final String SEED = "school.seed";
    /** Setting (system property): the port main listens on; 8080 when unset. */
    public static final String PORT = "school.port";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: its result, or a SchoolStore.Refused. */
    interface Route {
        Object handle(Call call) throws IOException;
    }

    private final SchoolStore store;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "school-server");
        thread.setDaemon(true);
        return thread;
    });
    private HttpServer http;
    private int port;

    public static void main(String[] args) throws IOException {
        SchoolServer server = start(Integer.parseInt(System.getProperty(PORT, "8080")));
        server.log("school API stand-in at " + server.url());
    }

    /** Loads the seed named by the setting and listens on 127.0.0.1:port (0: a free port). */
    public static SchoolServer start(int port) throws IOException {
        SchoolServer server = new SchoolServer(Paths.get(System.getProperty(SEED, "stubs/server/seed.json")));
        server.listen(port);
        return server;
    }

    SchoolServer(Path seed) throws IOException {
        store = new SchoolStore(seed, this::log);
        addRoutes();
    }

    /** The base address to give the app as api.url. */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/v1/";
    }

    /** What the server logged, oldest first. */
    public List<String> log() {
        return log;
    }

    /** Closes the port; the data stays for restart. */
    public void stop() {
        http.stop(0);
    }

    /** Listens again on the same port, with the same data. */
    public void restart() throws IOException {
        listen(port);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[school] " + line);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v1/", this::handle);
        http.setExecutor(workers);
        http.start();
        this.port = http.getAddress().getPort();
    }

    private void addRoutes() {
        SchoolStore s = store;
        post("tokens/create", c -> s.tokenCreate(c.body(RqTokenCreateBean.class)));
        delete("tokens/delete", c -> s.tokenDelete(c.token()));
        post("members/register", c -> s.membersRegister(c.body(RqMembersRegisterBean.class)));
        post("codes/create", c -> s.codesCreate(c.body(RqCodesCreateBean.class)));
        post("members/passwords/reset", c -> s.passwordReset(c.body(RqPasswordResetBean.class)));
        post("members/show", c -> s.membersShow(c.member(), c.body(RqMembersShowBean.class)));
        post("members/update", c -> s.membersUpdate(c.member(), c.body(RqMembersUpdateBean.class)));
        post("members/passwords/update", c -> s.passwordUpdate(c.member(), c.body(RqPasswordUpdateBean.class)));

        post("teacherFollowings/create", c -> s.teacherFollowCreate(c.member(), c.body(RqTeacherFollowCreateBean.class)));
        delete("teacherFollowings/delete", c -> s.teacherFollowDelete(c.member(), c.query("id")));
        post("teacherFollowings/list", c -> s.teacherFollowList(c.member(), c.body(RqTeacherFollowListBean.class)));
        post("teachers/show", c -> s.teachersShow(c.body(RqTeachersShowBean.class).getId()));

        post("advertisements/list", c -> {
            RqAdsListBean b = c.body(RqAdsListBean.class);
            return s.list("ads", "locationId", b.getLocationId(), b.getPageIndex(), b.getPageSize());
        });
        post("activities/list", c -> {
            RqActivitiesListBean b = c.body(RqActivitiesListBean.class);
            return s.list("activities", null, null, b.getPageIndex(), b.getPageSize());
        });
        post("posts/list", c -> {
            RqPostsListBean b = c.body(RqPostsListBean.class);
            return s.list("posts", "cateId", b.getCateId(), b.getPageIndex(), b.getPageSize());
        });
        post("videos/list", c -> {
            RqVideoListBean b = c.body(RqVideoListBean.class);
            return s.list("videos", null, null, b.getPageIndex(), b.getPageSize());
        });
        post("videos/play", c -> s.videoPlay(c.body(RqVideoPlayBean.class).getId()));

        post("moments/create", c -> s.momentCreate(c.member(), c.body(RqCreateMomentBean.class)));
        post("moments/list", c -> s.momentsList(c.body(RqMomentsListBean.class)));
        post("momentTips/create", c -> s.tipCreate(c.member(), c.body(RqMomentTipsCreateBean.class)));
        post("momentTips/update", c -> s.tipUpdate(c.member(), c.body(RqMomentTipsUpdateBean.class)));
        post("momentTips/list", c -> s.tipsList(c.body(RqMomentsTipsListBean.class)));
        post("momentComments/create", c -> s.momentCommentCreate(c.member(), c.body(RqCreateMomentCommentBean.class)));
        post("momentComments/list", c -> s.momentCommentsList(c.body(RqMomentsCommentsListBean.class)));
        delete("momentComments/delete", c -> s.momentCommentDelete(c.member(), c.query("id")));

        post("images/upload", c -> {
            c.member();
            List<String> urls = s.upload(c.parts(), c.base());
            return urls.get(0);
        });
        post("images/batch-upload", c -> {
            c.member();
            return s.upload(c.parts(), c.base());
        });

        post("courseCates/list", c -> {
            RqCourseCatesListBean b = c.body(RqCourseCatesListBean.class);
            return s.list("courseCates", null, null, b.getPageIndex(), b.getPageSize());
        });
        post("courses/list", c -> s.coursesList(c.body(RqCoursesListBean.class)));
        post("courses/show", c -> s.courseShow(c.body(RqCoursesShowBean.class).getId()));
        post("courseOrders/create", c -> s.orderCreate(c.member(), c.body(RqCourseOrdersCreateBean.class)));
        post("courseOrders/list", c -> s.ordersList(c.member(), c.body(RqCourseOrdersListBean.class)));
        post("courseFollowings/create", c -> s.courseFollowCreate(c.member(), c.body(RqCourseFollowCreateBean.class)));
        post("courseFollowings/list", c -> s.courseFollowList(c.member(), c.body(RqCourseFollowListBean.class)));
        delete("courseFollowings/delete", c -> s.courseFollowDelete(c.member(), c.query("id")));
        post("courseCatalogs/list", c -> s.catalogsList(c.body(RqCourseCatalogsListBean.class).getCourseId()));
        post("courseCatalogs/play", c -> {
            c.member();
            return s.coursePlay(c.body(RqCourseCatalogsPlayBean.class).getId());
        });
        post("courseComments/create", c -> s.courseCommentCreate(c.member(), c.body(RqCourseCommentsCreateBean.class)));
        delete("courseComments/delete", c -> s.courseCommentDelete(c.member(), c.query("id")));
        post("courseComments/list", c -> s.courseCommentsList(c.body(RqCourseCommentsListBean.class)));
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void delete(String path, Route route) {
        routes.put("DELETE " + path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/v1/".length());
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("uploads/")) {
                serveUpload(exchange, path.substring("uploads/".length()));
                return;
            }
            Call call = new Call(exchange);
            if (method.equals("GET") && path.equals("api/courseAttachments/download")) {
                download(exchange, call);
                return;
            }
            Route route = path.startsWith("api/") ? routes.get(method + " " + path.substring(4)) : null;
            if (route == null) {
                log(method + " /v1/" + path + " -> 404");
                reply(exchange, 404, refusal("NOT_FOUND", "没有这个接口"));
                return;
            }
            JsonObject body = new JsonObject();
            try {
                Object result;
                synchronized (store) {
                    result = route.handle(call);
                }
                body.addProperty("status", "SUCCESS");
                body.add("result", GSON.toJsonTree(result));
            } catch (SchoolStore.Refused refused) {
                body = refusal(refused.status, refused.getMessage());
            }
            log(method + " /v1/" + path + " -> " + body.get("status").getAsString());
            reply(exchange, 200, body);
        } catch (IOException | RuntimeException e) {
            log("error: " + e);
            reply(exchange, 500, refusal("ERROR", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /** Streams the attachment's file, or answers a JSON refusal (DownloadService shows its message). */
    private void download(HttpExchange exchange, Call call) throws IOException {
        JsonObject attachment;
        Path file;
        try {
            synchronized (store) {
                attachment = store.attachmentToDownload(call.query("token"), call.query("id"));
                file = store.file(attachment);
            }
        } catch (SchoolStore.Refused refused) {
            log("GET /v1/api/courseAttachments/download -> " + refused.status);
            reply(exchange, 200, refusal(refused.status, refused.getMessage()));
            return;
        }
        log("GET /v1/api/courseAttachments/download -> " + file.getFileName());
        exchange.getResponseHeaders().set("Content-Type", SchoolStore.str(attachment, "mime"));
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private void serveUpload(HttpExchange exchange, String name) throws IOException {
        SchoolStore.Part image;
        synchronized (store) {
            image = store.uploaded(name);
        }
        if (image == null) {
            reply(exchange, 404, refusal("NOT_FOUND", "图片不存在"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", image.type);
        exchange.sendResponseHeaders(200, image.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image.bytes);
        }
    }

    private static JsonObject refusal(String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its body, query, member and parts as the routes read them. */
    final class Call {
        private final HttpExchange exchange;
        private final byte[] body;
        private final Map<String, String> query = new HashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        /** The JSON body as the app's request bean; an empty body reads as {}. */
        <T> T body(Class<T> type) {
            T bean = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            return bean != null ? bean : GSON.fromJson("{}", type);
        }

        String query(String name) {
            return query.get(name);
        }

        String token() {
            return exchange.getRequestHeaders().getFirst("Authorization");
        }

        /** The member the Authorization token belongs to; refused with INVALID_TOKEN otherwise. */
        JsonObject member() {
            return store.member(token());
        }

        /** The address the request came to, for the URLs of uploads. */
        String base() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/v1/";
        }

        /** The parts of a multipart/form-data body. */
        List<SchoolStore.Part> parts() {
            List<SchoolStore.Part> parts = new ArrayList<>();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            byte[] delimiter = ("\r\n--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            int next = indexOf(data, delimiter, 0);
            while (next >= 0 && next + delimiter.length + 2 <= data.length && data[next + delimiter.length] != '-') {
                int start = next + delimiter.length + 2;
                int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                next = indexOf(data, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
                parts.add(new SchoolStore.Part(headers, Arrays.copyOfRange(data, headersEnd + 4, next)));
            }
            return parts;
        }
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
