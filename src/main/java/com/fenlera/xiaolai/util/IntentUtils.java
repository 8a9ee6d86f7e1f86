/*
 * Builds phone intents and starts an activity for a result without the caller overriding
 * onActivityResult. startActivityForResult adds a ResultFragment with no view that carries the
 * intent and listener. The fragment launches the intent in onCreate, then its onActivityResult
 * forwards the data to the listener and removes the fragment.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class IntentUtils {

    /** Opens the dialer with the number filled in; needs no permission. */
    public static Intent getDialIntent(String phone) {
        // The number goes into a tel: URI as given; FLAG_ACTIVITY_NEW_TASK lets the intent be
        // started from a non-activity context.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Places the call directly; needs CALL_PHONE. */
    public static Intent getCallIntent(String phone) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Starts the intent through a fragment with no view, which hands a RESULT_OK back to the
     * callback and then removes itself.
     */
    public static void startActivityForResult(FragmentActivity activity, Intent intent, OnResultListener listener) {
        ResultFragment fragment = new ResultFragment();
        // These are plain fields set before the add, so they exist when onCreate runs; a fragment
        // recreated by the system from saved state starts with both null.
        fragment.mIntent = intent;
        fragment.mListener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, ResultFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public interface OnResultListener {
        void onResult(Intent data);
    }

    public static class ResultFragment extends Fragment {
        /**
         * Fixed at 1 because each fragment launches a single request and only needs to recognise
         * its own result.
         */
        private static final int REQUEST_CODE = 1;
        private Intent mIntent;
        private OnResultListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The savedInstanceState check keeps a restored fragment from launching the intent a
            // second time.
            if (mIntent != null && savedInstanceState == null) {
                startActivityForResult(mIntent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && mListener != null) {
                mListener.onResult(data);
            }
            // The fragment removes itself after any result, so a cancelled or failed request still
            // leaves no fragment behind.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
