package com.fenlera.xiaolai.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServer;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.circle.publishcircle.PublishCircleActivity;
import com.fenlera.xiaolai.widget.dialog.PickPhotoDialog;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

/** What the life-circle tests share: signing in as the seed user, picking pictures, fragments and the server's circle rows. */
final class Circle {
    static final String ME = "1001";

    private Circle() {
    }

    /** The session the login screen leaves behind for user 1001. */
    static void signIn() {
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId(ME);
    }

    /** Confirms the app's alert dialog showing last (its buttons are bound by ButterKnife). */
    static void confirm() {
        // a dismissed dialog's view may never run ButterKnife's re-enable runnable
        StubServerRule.tapsOn();
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
    }

    /** Picks pictures for the publish screen as the user does: add tile, gallery, the system picker's answer. */
    static void pick(PublishCircleActivity publish, Uri... pictures) {
        RecyclerView images = publish.findViewById(R.id.rcv_images);
        Screens.item(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.image).performClick();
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

    static void click(RecyclerView list, int position, int viewId) {
        Screens.item(list, position).findViewById(viewId).performClick();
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
