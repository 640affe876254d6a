package com.pellarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bm.base.volley.HttpConnect;
import com.pellarix.activity.LoginActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Each test gets a fresh backend stand-in on a free port of 127.0.0.1, with the app's server
 * setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PellaRixTestBase {

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    private static final AtomicInteger inFlight = new AtomicInteger();
    private static boolean counting;

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("pellarix.server", server.baseUrl());
        synchronized (PellaRixTestBase.class) {
            // A test that failed mid-reply leaves nothing to wait for in the next one.
            inFlight.set(0);
            if (!counting) {
                counting = true;
                HttpConnect.getInstance().addRequestEventListener(new RequestQueue.RequestEventListener() {
                    @Override
                    public void onRequestEvent(Request<?> request, int event) {
                        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                            inFlight.incrementAndGet();
                        } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                            inFlight.decrementAndGet();
                        }
                    }
                });
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("pellarix.server");
    }

    /**
     * Runs the main looper until every request sent has had its reply delivered.
     */
    protected void await() {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (inFlight.get() <= 0) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(inFlight.get() + " requests still running");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks a view of the activity and waits for the requests it sends.
     */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        await();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Logs the demo user in on the log-in screen, as a user would.
     */
    protected void logIn() {
        logIn(PHONE);
    }

    /**
     * Logs in a seeded user (password 123456) on the log-in screen.
     */
    protected void logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_input_phoneNum_EditText, phone);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);
        assertFalse(UserData.getToken(login).isEmpty());
    }

    /**
     * The activity that the given one started last.
     */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sends one request straight to the backend stand-in with the logged-in user's token, e.g.
     * backend("app/level/findShoppingApp"), and returns its reply frame.
     */
    protected JsonObject backend(String method, String... pairs) {
        JsonObject body = new JsonObject();
        body.addProperty("token", UserData.getToken(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty(pairs[i], pairs[i + 1]);
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + method).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
