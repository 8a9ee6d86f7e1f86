package com.fenlera.xiaolai.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the screen tests share: starting a screen, following the one it opens, typing, clicking,
 * reading texts and list rows, letting the app run a while. Waiting for the server's answers is {@link StubServerRule#await}.
 */
public final class Screens {
    private Screens() {
    }

    private static final List<ActivityController<?>> sOpen = new ArrayList<>();

    /** Creates, starts and resumes the screen as the system would; StubServerRule closes it after the test. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        sOpen.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the screens started by the test, newest first, so that no late image load or layout
     * pass of theirs reaches the next test.
     */
    static void closeAll() {
        for (int i = sOpen.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = sOpen.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        sOpen.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the screen the given one asked to open and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Lets the app run for a while without waiting on anything: time for an answer that should not
     * come, or a screen that should not open, to show itself.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The item view at an adapter position, after laying the list out. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }
}
