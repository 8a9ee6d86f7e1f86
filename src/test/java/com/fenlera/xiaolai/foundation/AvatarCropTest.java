/*
 * Robolectric test of the avatar flow. It signs in as user 1001 and opens the personal data
 * screen, then picks the gallery in the photo dialog. It answers that pick with a generated
 * 600x300 PNG and runs the crop screen from the intent the app started. The crop result is fed
 * back to the data screen; the test then checks the cropped file's size and waits for the server's
 * headPhoto to change to the uploaded file. The steps must follow the app's own order, because
 * each result is delivered against the intent the previous step started.
 */
package com.fenlera.xiaolai.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalDataActivity;
import com.fenlera.xiaolai.ui.cropimage.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Changing the avatar: a photo from the gallery goes through the crop screen and is uploaded as the head photo. */
@RunWith(RobolectricTestRunner.class)
public class AvatarCropTest {
    /**
     * The rule's server field holds the stub server whose data user1001 reads.
     */
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Reads user 1001's row straight from the server's "users" list and fails the test if it is
     * missing.
     */
    private JSONObject user1001() {
        for (Object u : server.server.data.getJSONArray("users")) {
            if ("1001".equals(((JSONObject) u).getString("userId"))) return (JSONObject) u;
        }
        throw new AssertionError("no user 1001");
    }

    @Test
    public void galleryPhotoIsCroppedAndBecomesTheHeadPhoto() throws Exception {
        // Signing in here sets the user id and seed token directly, without going through login.
        UserInfoManager.getInstance().setUserId("1001");
        UserInfoManager.getInstance().setToken("seed-token-1001");
        // Granting both permissions makes the app's permission checks pass with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The old head photo is kept so the upload can be detected as a change; it may be null.
        String oldHead = user1001().getString("headPhoto");
        PersonalDataActivity data = Screens.start(PersonalDataActivity.class, new Intent());

        Screens.click(data, R.id.ll_head);
        DialogFragment dialog = (DialogFragment) data.getSupportFragmentManager().findFragmentByTag("photoDialog");
        dialog.getDialog().findViewById(R.id.btn_gallery).performClick();
        // The gallery click posts its work, so the looper is idled before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery pick is started for a result; its intent is needed to answer it.
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();

        File photo = new File(data.getCacheDir(), "gallery-photo.png");
        // ImageIO writes a real PNG, so the file starts with the PNG header that
        // DeviceBitmapFactory reads to report image/png.
        ImageIO.write(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Delivers the picked file's Uri to the data screen as the gallery's answer.
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Handling the picked photo makes the data screen start the crop screen for a result.
        ShadowActivity.IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is run with the exact intent the app built.
        CropImageActivity cropScreen = Screens.start(CropImageActivity.class, crop.intent);
        // The right title-bar container confirms the crop and sets the result.
        Screens.click(cropScreen, R.id.ll_base_right_titlebar_container);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Feeding the crop result back is what triggers the upload.
        shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        // The 600x300 photo becomes its centre square (within 400x400); that file is the new head.
        BufferedImage cropped = ImageIO.read(new File(data.getCacheDir(), "cropImage.jpg"));
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        // String.valueOf turns a null old head into "null", so the wait still ends once any head
        // photo is set.
        StubServerRule.await(() -> !String.valueOf(oldHead).equals(user1001().getString("headPhoto")));
        // The server names the stored upload after the sent file, which ends in cropImage.jpg.
        assertTrue(user1001().getString("headPhoto").endsWith("-cropImage.jpg"));
    }
}
