package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.LinkedHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's backend: HTTP on 127.0.0.1:80 and HTTPS on :443, every host of stubs/hosts,
 * routed by path suffix to the area handlers; state is data.json and data-*.json, reloaded by reset().
 */
public class StubServer {
    private static final String BOUND = "stub.server.bound";
    /** The loopback address stubs/hosts points at (the build copies it with -Dstub.ip). */
    private static final String IP = System.getProperty("stub.ip", "127.0.0.1");
    private static StubServer instance;

    /** The state: data.json's sections (users, app, and what each area adds). */
    public JSONObject data;
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Area.Route> routes = new LinkedHashMap<>();
    private long ids;

    private StubServer() {
        areas(new AccountHandler(), new CircleHandler(), new OrderHandler(), new MallHandler(), new CompanyHandler(), new MeHandler(), new MessageHandler(), new ServicesPayHandler(), new DeliveryHandler(), new MedicalHandler(), new TravelHandler());
    }

    private void areas(Area... areas) {
        for (Area a : areas) {
            a.s = this;
            a.routes();
        }
    }

    /** The server, started on first use; ports bind once per JVM (also across Robolectric sandboxes). */
    public static synchronized StubServer get() throws Exception {
        if (instance == null) {
            instance = new StubServer();
            instance.reset();
        }
        return instance;
    }

    public synchronized void reset() throws Exception {
        Path main = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        data = JSON.parseObject(new String(Files.readAllBytes(main), UTF_8));
        // each area may seed its own sections in data-<area>.json beside data.json
        try (DirectoryStream<Path> more = Files.newDirectoryStream(main.toAbsolutePath().getParent(), "data-*.json")) {
            for (Path p : more) data.putAll(JSON.parseObject(new String(Files.readAllBytes(p), UTF_8)));
        }
        smsCodes.clear();
        ids = 2000;
        bind();
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized long nextId() {
        return ++ids;
    }

    // The bound servers live in the system properties, so an instance from another class loader takes them over.
    private void bind() throws Exception {
        HttpServer[] servers = (HttpServer[]) System.getProperties().get(BOUND);
        if (servers == null) {
            servers = new HttpServer[]{HttpServer.create(new InetSocketAddress(IP, 80), 0), https()};
            for (HttpServer server : servers) {
                server.createContext("/", this::serve);
                server.start();
            }
            System.getProperties().put(BOUND, servers);
            return;
        }
        for (HttpServer server : servers) {
            server.removeContext("/");
            server.createContext("/", this::serve);
        }
    }

    private static HttpsServer https() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.tls.keystore", "target/test-tls/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(IP, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        return server;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req r = new Req(ex);
            Area.Route route = route(r.path);
            JSONObject app = data.getJSONObject("app");
            if (route == null) {
                System.err.println("stub server: no route for " + r.method + " " + r.path);
                status = 404;
                out = Area.envelope(404, "no such api: " + r.path, null);
            } else if (r.intParam("versionId", Integer.MAX_VALUE) < app.getIntValue("minVersion")) {
                out = Area.envelope(2, app.getString("updateUrl"), null);
            } else {
                out = route.handle(r);
            }
        } catch (Area.Fail f) {
            out = Area.envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Area.envelope(500, String.valueOf(e), null);
        }
        byte[] b = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out.startsWith("{") ? "application/json" : "text/html") + ";charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private Area.Route route(String path) {
        String best = null;
        for (String suffix : routes.keySet()) {
            if ((path.endsWith("/" + suffix) || path.equals(suffix)) && (best == null || suffix.length() > best.length())) best = suffix;
        }
        return best == null ? null : routes.get(best);
    }

    public static void main(String[] args) throws Exception {
        get();
        System.out.println("stub server on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }
}
