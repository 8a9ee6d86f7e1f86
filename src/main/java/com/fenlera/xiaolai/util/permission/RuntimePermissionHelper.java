/*
 * Checks and requests Android runtime permissions for a host that is either an Activity or a
 * support Fragment, depending on the constructor used. grantPermissions first drops the
 * permissions already held. If none remain, or the device is below Android M, it reports to the
 * listener at once. Otherwise it asks the system, and the host must pass the system callback to
 * onRequestPermissionsResult, which reports to the listener.
 */
package com.fenlera.xiaolai.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from an activity or a fragment. The host forwards
 * onRequestPermissionsResult; onGrant then gets PERMISSION_GRANTED with an empty array, or
 * PERMISSION_DENIED with the permissions still missing.
 */
public class RuntimePermissionHelper {
    /**
     * Exactly one of mActivity and mFragment is set. getContext and grantPermissions test
     * mActivity first and fall back to the fragment.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private final OnGrantPermissionListener mListener;

    public RuntimePermissionHelper(Activity activity, OnGrantPermissionListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public RuntimePermissionHelper(Fragment fragment, OnGrantPermissionListener listener) {
        mFragment = fragment;
        mListener = listener;
    }

    private Context getContext() {
        return mActivity != null ? mActivity : mFragment.getContext();
    }

    public boolean hasPermissions(String... permissions) {
        return missing(permissions).length == 0;
    }

    public void grantPermissions(int requestCode, String... permissions) {
        String[] missing = missing(permissions);
        // Below Android M permissions cannot be requested at runtime, so missing ones are reported
        // as denied right away. An empty request reports granted with an empty array.
        if (missing.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mListener.onGrant(requestCode, missing.length == 0 ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED, missing);
        } else if (mActivity != null) {
            ActivityCompat.requestPermissions(mActivity, missing, requestCode);
        } else {
            mFragment.requestPermissions(missing, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // If grantResults is shorter than permissions, each permission without a result is
            // counted as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array, which the system delivers when a request is interrupted, is
        // reported as denied, not granted.
        boolean granted = permissions.length > 0 && denied.isEmpty();
        mListener.onGrant(requestCode, granted ? PackageManager.PERMISSION_GRANTED
                : PackageManager.PERMISSION_DENIED, denied.toArray(new String[0]));
    }

    private String[] missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        Context context = getContext();
        for (String permission : permissions) {
            // Each entry is checked on its own, so a permission listed twice appears twice in the
            // result.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public interface OnGrantPermissionListener {
        void onGrant(int requestCode, int grantResult, String[] notGrants);
    }
}
