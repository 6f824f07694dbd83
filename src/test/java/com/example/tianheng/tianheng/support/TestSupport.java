package com.example.tianheng.tianheng.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.backend.Backend;
import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.common.ServerConfigManager;
import com.example.tianheng.tianheng.util.SpUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What every test needs: the backend stand-in (started once, on a free port), the app pointed at
 * it, and waiting for answers while the paused main looper runs.
 *
 * <pre>
 * &#64;Before public void setUp() { backend = TestSupport.useBackend(); }
 * ... click ...
 * TestSupport.waitFor(() -> backend.lastRequest("/user/login") != null);
 * </pre>
 */
public final class TestSupport {
    public static final long TIMEOUT_MS = 10_000;
    private static Backend backend;

    private TestSupport() {
    }

    /** The backend stand-in, started on first use. */
    public static synchronized Backend backend() {
        if (backend == null) {
            Backend b = new Backend(0);
            try {
                b.start();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            backend = b;
        }
        return backend;
    }

    /**
     * Call in @Before: the backend with freshly seeded state and an empty request record, and the
     * app pointed at it the way the login screen's server switch does it.
     */
    public static Backend useBackend() {
        Backend b = backend();
        b.reset();
        pointAppAt(b);
        return b;
    }

    /** ApiConfig.apiUrl/baseUrl + ServerConfigManager.init, as LoginActivity's server switch; WeChat's server too. */
    public static void pointAppAt(Backend b) {
        ApiConfig.apiUrl = b.baseUrl();
        ApiConfig.baseUrl = b.rootUrl();
        ApiConfig.wxHost = "http://127.0.0.1:" + b.port();
        ServerConfigManager.getInstance().init(app());
    }

    /** Saves what a successful login saves (LoginActivity.onLoginResult), for tests that start behind it. */
    public static void saveLogin(String phone, String token) {
        Application app = app();
        SpUtil.putString(app, "phone", phone);
        app.getSharedPreferences("SP_phone", Context.MODE_PRIVATE).edit().putString("phone", phone).commit();
        SharedPreferences tokenSp = app.getSharedPreferences("token", Context.MODE_PRIVATE);
        tokenSp.edit().putString("x-auth-token", token).commit();
    }

    /**
     * Grants the app's permission groups (ApiConfig.PERMISSIONS, _IMAGE, _LOCATION) plus any
     * others given, so that PermissionUtil runs its task at once (the login screen's start does).
     */
    public static void grantPermissions(String... more) {
        shadowOf(app()).grantPermissions(ApiConfig.PERMISSIONS);
        shadowOf(app()).grantPermissions(ApiConfig.PERMISSIONS_IMAGE);
        shadowOf(app()).grantPermissions(ApiConfig.PERMISSIONS_LOCATION);
        if (more.length > 0) {
            shadowOf(app()).grantPermissions(more);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after TIMEOUT_MS. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor("condition", condition, TIMEOUT_MS);
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, TIMEOUT_MS);
    }

    /**
     * Idles the main looper and sleeps a little, again and again, until the condition holds or
     * the time is up (then AssertionError). A RuntimeException from the condition counts as
     * "not yet" and is attached to the failure.
     */
    public static void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        RuntimeException last = null;
        while (true) {
            idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                last = null;
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > deadline) {
                AssertionError error = new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what
                        + (backend != null ? "; requests: " + backend.requests() : ""));
                if (last != null) {
                    error.initCause(last);
                }
                throw error;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted while waiting for " + what);
            }
        }
    }

    /** Lets time pass on the main looper (e.g. for ButterKnife's click debounce or a countdown). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
