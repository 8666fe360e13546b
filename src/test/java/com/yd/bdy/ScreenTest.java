/*
 * Base for screen tests: before each test a local HTTP server starts on a free port and
 * Global.HOST and Global.HeaderHOST point at it, so the app's requests land there, and after each
 * test it stops. Tests set replies per name with reply and refuse, read calls to check what the
 * app asked, and use the helpers to run the main looper, click views and follow the activities
 * that were started.
 */
package com.yd.bdy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yd.bdy.activity.MainActivity;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs a screen against a local HTTP server that answers api/NAME with the reply set for NAME. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Reply bodies keyed by the path after /api/; a name with no entry gets the code 0 failure
     * body.
     */
    private final Map<String, String> replies = new HashMap<>();
    /** The calls the server was asked, as "name?query". */
    protected final List<String> calls = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            // substring(5) drops the leading "/api/", so /api/home gives home.
            String name = exchange.getRequestURI().getPath().substring(5);
            // A request with no query is recorded as "name?null", since concatenating a null query
            // yields that text.
            calls.add(name + "?" + exchange.getRequestURI().getQuery());
            byte[] body = replies.getOrDefault(name, "{\"code\":0,\"msg\":\"no\"}").getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, not the character count, since each
            // Chinese character takes several bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Port 0 asks for any free port; the real one is read back after binding.
        Global.HOST = Global.HeaderHOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Stops at once with no delay; a test may call it early so every later request fails to
        // connect.
        server.stop(0);
    }

    /** The server answers name with code 1 and this data. */
    protected void reply(String name, String data) {
        // data is spliced in as raw JSON, so a string value must carry its own quotes.
        replies.put(name, "{\"code\":1,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** The server answers name with a failure again. */
    protected void refuse(String name) {
        replies.remove(name);
    }

    protected static void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefsUtil.FILE, Context.MODE_PRIVATE).edit()
                .putString("token", "t1").putString("username", "张三").commit();
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 5 seconds of wall time; each pass advances the looper clock 10 ms so
        // posted and delayed work can run.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    protected static void awaitLoaded() {
        // Needs a dialog to have been shown already, and takes the latest one as the loading
        // dialog.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started, which must be cls. */
    protected static Intent started(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen that a click on id in the main screen starts. */
    protected static <T extends Activity> T openFromMain(Class<T> cls, int id) {
        click(main().findViewById(id));
        // The intent the main screen started is passed on, so the opened screen sees its extras.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }
}
