/*
 * Builds a system image request from a SelectionSpec filled by chained calls and launches it from
 * whichever activity or fragment was given to from(). forResult works out how many images are
 * still allowed and, when the camera is involved, reserves a MediaStore entry for the shot. It
 * records both through PicturePickerUtils.prepare so that obtainResult can read the reply later.
 * It then starts the camera, the content picker, or a chooser that offers both.
 */
package com.fenlera.xiaolai.widget.picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.fenlera.xiaolai.widget.picker.engine.LoadEngine;
import com.fenlera.xiaolai.widget.picker.model.SelectionSpec;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through the system: the content picker (ACTION_GET_CONTENT, several images when
 * count is above 1), offered together with the camera when enableCamera is set, or the camera
 * alone after startCamera(true). The result comes back to the activity or fragment's
 * onActivityResult; PicturePickerUtils.obtainResult reads it.
 */
public class Picker {
    private final Activity mActivity;
    private final Fragment mFragment;
    private final SelectionSpec mSpec = new SelectionSpec();
    /**
     * Only its size is used, to lower the number of images the request still allows.
     */
    private final List<Uri> mResumeList = new ArrayList<>();

    private Picker(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity, null);
    }

    public static Picker from(Fragment fragment) {
        return new Picker(null, fragment);
    }

    public Picker count(int max) {
        mSpec.setMaxSelectable(max);
        return this;
    }

    public Picker enableCamera(boolean enable) {
        mSpec.setEnableCamera(enable);
        return this;
    }

    public Picker setEngine(LoadEngine engine) {
        mSpec.setEngine(engine);
        return this;
    }

    public Picker startCamera(boolean startCamera) {
        mSpec.setStartWithCamera(startCamera);
        return this;
    }

    public Picker copySelectionSpec(SelectionSpec spec) {
        mSpec.copyFrom(spec);
        return this;
    }

    /**
     * Images already chosen; they count against the number still allowed.
     */
    public Picker resume(List<Uri> resumeList) {
        if (resumeList != null) {
            mResumeList.addAll(resumeList);
        }
        return this;
    }

    public void forResult(int requestCode) {
        // from() leaves exactly one of mActivity and mFragment non-null; when there is no
        // activity, the fragment's context is used.
        Context context = mActivity != null ? mActivity : mFragment.getContext();
        // Remaining allowance, never below 1. Count 9 with 3 resumed gives 6; count 9 with 10
        // resumed gives 1, not -1.
        int max = Math.max(1, mSpec.getMaxSelectable() - mResumeList.size());
        Intent camera = null;
        Uri captureUri = null;
        if (mSpec.isEnableCamera() || mSpec.isStartWithCamera()) {
            // Inserting an empty image row yields a content uri for the camera to write into. If
            // the insert returns null, the camera intent goes out without EXTRA_OUTPUT.
            captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
            camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (captureUri != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            }
        }
        // Stored statically before launch so that obtainResult, called later from
        // onActivityResult, knows the cap and where a camera shot was written.
        PicturePickerUtils.prepare(max, captureUri);
        Intent intent;
        if (mSpec.isStartWithCamera()) {
            // camera is non-null here because isStartWithCamera also satisfied the check above.
            intent = camera;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            intent = pick;
            if (camera != null) {
                // The chooser lists the content sources for pick and adds the camera as an extra
                // initial choice.
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            // Starting from the fragment routes the result to the fragment's onActivityResult
            // rather than the activity's.
            mFragment.startActivityForResult(intent, requestCode);
        }
    }
}
