package com.fenlera.xiaolai.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServer;
import com.fenlera.xiaolai.ui.circle.publishcircle.PublishCircleActivity;
import com.fenlera.xiaolai.widget.dialog.PickPhotoDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the life-circle tests share: signing in as the seed user, waiting for answers, reaching screens. */
final class Circle {
    static final String ME = "1001";

    private Circle() {
    }

    /** The session the login screen leaves behind for user 1001. */
    static void signIn() {
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId(ME);
        tapsOn();
    }

    /**
     * ButterKnife's click listeners let one tap through, then wait for a re-enable runnable on the
     * main looper; a test that ended before it ran would leave every later tap ignored.
     */
    static void tapsOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the app's alert dialog showing last (its buttons are bound by ButterKnife). */
    static void confirm() {
        // a dismissed dialog's view may never run ButterKnife's re-enable runnable
        tapsOn();
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
    }

    /** Picks pictures for the publish screen as the user does: add tile, gallery, the system picker's answer. */
    static void pick(PublishCircleActivity publish, Uri... pictures) {
        RecyclerView images = publish.findViewById(R.id.rcv_images);
        item(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickPhotoDialog choose = (PickPhotoDialog) publish.getSupportFragmentManager().findFragmentByTag("photoDialog");
        choose.getDialog().findViewById(R.id.btn_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pickIntent = shadowOf(publish).getNextStartedActivityForResult().intent;
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) clip.addItem(new ClipData.Item(pictures[i]));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(publish).receiveResult(pickIntent, Activity.RESULT_OK, picked);
    }

    /** Runs the main looper until the condition holds (answers arrive on RxJava's io threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers land when nothing on screen shows that they did. */
    static void settle() {
        Screens.settle(600);
    }

    /** The item view at an adapter position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        return Screens.item(list, position);
    }

    static void click(RecyclerView list, int position, int viewId) {
        item(list, position).findViewById(viewId).performClick();
    }

    private static final List<ActivityController<?>> sOpen = new ArrayList<>();

    /** An activity created and resumed as the system would; closed again by closeAll(). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        sOpen.add(controller);
        return controller.setup().get();
    }

    /** The activity the given one started last, created and resumed as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Destroys the test's screens, newest first, so that no late image load or layout pass of
     * theirs reaches the next test.
     */
    static void closeAll() {
        for (int i = sOpen.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = sOpen.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        sOpen.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A row of a section of the server's circle state. */
    static JSONObject row(String section, Predicate<JSONObject> p) {
        try {
            for (Object o : StubServer.get().data.getJSONObject("circle").getJSONArray(section)) {
                if (p.test((JSONObject) o)) return (JSONObject) o;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return null;
    }

    static JSONObject post(String dynId) {
        return row("posts", p -> dynId.equals(p.getString("dynId")));
    }
}
