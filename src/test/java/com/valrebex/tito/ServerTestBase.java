package com.valrebex.tito;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrebex.tito.base.BaseActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiUrls;
import app.core.ActivityStackManager;
import app.core.BaseFragment;
import app.core.PreferencesHelper;
import app.upload.UploadGuard;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the tests that run the app's screens against the backend stand-in (stubs/backend):
 * starts it once per JVM on backend.port, and before each test reloads its seed and clears the
 * app's statics that would leak from one test into the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Starts the stand-in if it isn't running and returns its port. It is loaded by the system
     * class loader, so every Robolectric sandbox shares the one server. Without surefire's
     * settings (backend.port, tito.baseUrl) it takes a free port and sets them itself.
     */
    public static int startServer() {
        try {
            Class<?> backend = ClassLoader.getSystemClassLoader().loadClass("backend.Backend");
            int port = (int) backend.getMethod("start", int.class).invoke(null, Integer.getInteger("backend.port", 0));
            if (System.getProperty("tito.baseUrl") == null) {
                System.setProperty("tito.baseUrl", "http://127.0.0.1:" + port + "/tito/");
                System.setProperty("tito.ossEndpoint", "http://127.0.0.1:" + port);
            }
            return port;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("backend stand-in", e);
        }
    }

    @Before
    public void resetServerAndApp() throws Exception {
        startServer();
        call("POST", System.getProperty("tito.baseUrl").replace("/tito/", "/_reset"), "{}", null);
        PreferencesHelper.instance = null;
        PreferencesHelper.init(RuntimeEnvironment.getApplication());
        PreferencesHelper.preferences.edit().clear().commit();
        ActivityStackManager.activityStack.clear();
        BaseActivity.lastClickTime = 0;
        BaseFragment.lastClickTime = 0;
        UploadGuard.uploading = false;
        // ButterKnife's click debounce re-enables itself by a post that a test's end may drop
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles and sleeps a little until the condition holds; fails after about 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met within 10 s");
    }

    /**
     * Runs the action with the ApiUrls field named urlField pointed at a closed port of this
     * machine, so the requests it sends fail on the network; then restores the field.
     */
    protected static void unreachable(String urlField, Action action) throws Exception {
        Field field = ApiUrls.class.getField(urlField);
        Object url = field.get(null);
        field.set(null, "http://127.0.0.1:1/");
        try {
            action.run();
        } finally {
            field.set(null, url);
        }
    }

    /** A test's step that may throw. */
    protected interface Action {
        void run() throws Exception;
    }

    /** Logs in through the server and stores the login data as LoginActivity does; returns it. */
    protected static JsonObject login(String username, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        JsonObject data = api("pub/accountLogin", body.toString(), null).getAsJsonObject("data");
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        prefs.putString("login_token", data.get("token").getAsString());
        prefs.putString("login_id", data.get("id").getAsString());
        prefs.putString("login_nick", data.get("nickname").getAsString());
        prefs.putString("login_image", data.get("headimgurl").getAsString());
        prefs.putString("login_name", data.get("username").getAsString());
        prefs.putString("have_pass", data.get("havePwd").getAsBoolean() ? "1" : "0");
        return data;
    }

    /**
     * Calls the stand-in directly (path under the base URL, e.g. "notice/UnRead"): POSTs the JSON
     * body, or GETs when it is null; token goes in Authorization. Returns the parsed reply.
     */
    protected static JsonObject api(String path, String jsonBody, String token) throws IOException {
        String method = jsonBody == null ? "GET" : "POST";
        return JsonParser.parseString(call(method, System.getProperty("tito.baseUrl") + path, jsonBody, token))
                .getAsJsonObject();
    }

    private static String call(String method, String url, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) {
            throw new IOException(method + " " + url + ": HTTP " + c.getResponseCode());
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
