package com.fenlera.xiaolai.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** {@code @Rule public StubServerRule stub = new StubServerRule();} starts the server once, resets its state before each test; closes the test's screens after it. */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.get();
        server.reset();
        tapsOn();
    }

    @Override
    protected void after() {
        Screens.closeAll();
    }

    /**
     * ButterKnife's click listeners let one tap through, then wait for a re-enable runnable on the
     * main looper; a test (or a dismissed dialog) that never ran it would leave every later tap ignored.
     */
    public static void tapsOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the paused main looper until cond holds: the app's requests answer on RxJava's io threads
     * and post back to the main looper. Fails after 15 s.
     */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 15 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
