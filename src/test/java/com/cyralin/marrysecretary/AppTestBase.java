package com.cyralin.marrysecretary;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiServer;

import com.cyralin.marrysecretary.http.okhttp.OkHttpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Runs the app against the API replacement of stubs/, reached through the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final File STUBS = new File("stubs");
    private static ApiServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(0, new File(STUBS, "api-data.json"));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        data(d -> { });
    }

    protected static ApiServer server() {
        return server;
    }

    /** Loads the stubs' data file as edit changes it. */
    protected static void data(Consumer<JsonObject> edit) throws IOException {
        String text = new String(Files.readAllBytes(new File(STUBS, "api-data.json").toPath()), StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(text).getAsJsonObject();
        edit.accept(data);
        server.load(new StringReader(data.toString()), STUBS);
    }

    protected static JsonObject order(JsonObject data, int index) {
        return data.getAsJsonArray("orders").get(index).getAsJsonObject();
    }

    /** Lets the requests in flight finish and their answers arrive, so that none outlives its test. */
    @After
    public void finishRequests() {
        Dispatcher dispatcher = OkHttpUtil.getInstance().getOkHttpClient().getDispatcher();
        waitFor(() -> dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0);
    }

    /**
     * Points the proxy setting at a closed port, so every request fails. The requests in flight
     * finish first: one that finished later would hand a live connection back to the emptied pool.
     */
    protected void offline() throws IOException {
        finishRequests();
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
        ConnectionPool.getDefault().evictAll();
    }

    /** Lets the answers in flight arrive. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
    }

    /** Runs the main looper, its clock and the network until condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("condition not reached");
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
