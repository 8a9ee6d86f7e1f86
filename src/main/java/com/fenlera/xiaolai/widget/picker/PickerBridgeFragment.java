/*
 * Runs the image picker or the image preview from a headless fragment and hands the resulting Uri
 * list back to an OnPickListener. A caller sets the FragmentManager, may preload Uris with resume,
 * and may set limits through configPicker. It then calls startPicker or startPreview. Each of
 * these adds this fragment, and onAttach then opens the chosen screen. onActivityResult passes a
 * successful result to the listener and removes the fragment from the same manager.
 */
package com.fenlera.xiaolai.widget.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.picker.model.SelectionSpec;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.List;

public class PickerBridgeFragment extends Fragment {

    /**
     * Selection limits copied into the picker; configPicker binds this spec back to this fragment
     * so its chain can end in startPicker.
     */
    private SelectionSpecWrapper mSelectionSpec;
    /**
     * Manager this fragment adds itself to and is removed from. It must be set before startPicker
     * or startPreview, and it stays null when the system restores the fragment, which onAttach
     * checks.
     */
    private FragmentManager mFragmentManager;
    private OnPickListener mOnPickListener;
    /**
     * Uris handed to the picker as already chosen and used as the preview list; resume appends, so
     * repeated calls keep earlier entries and duplicates.
     */
    private List<Uri> mResumeList;
    /**
     * Selects which screen onAttach opens: ACTION_PICK or ACTION_PREVIEW.
     */
    private int mAction;
    private int mPreviewPosition;

    private static final int ACTION_PICK = 0;
    private static final int ACTION_PREVIEW = 1;

    public static PickerBridgeFragment newInstance() {
        Bundle args = new Bundle();

        PickerBridgeFragment fragment = new PickerBridgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PickerBridgeFragment() {
        mSelectionSpec = new SelectionSpecWrapper();
        mResumeList = new ArrayList<>();
        mAction = ACTION_PICK;
        this.mPreviewPosition = 0;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public PickerBridgeFragment setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
        return this;
    }

    public SelectionSpecWrapper configPicker() {
        return mSelectionSpec.bindFragment(this);
    }

    private void addSelf() {

        // Added without a view under the class's simple name. commitAllowingStateLoss lets this
        // run even after the host has saved its state, and the commit only schedules the add, so
        // onAttach fires later.
        mFragmentManager
                .beginTransaction()
                .add(this, this.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Restored by the system without a caller: nothing to launch, so remove this fragment.
        if (mFragmentManager == null) {
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            return;
        }

        if (mAction == ACTION_PICK) {
            realStartPicker();
        } else if (mAction == ACTION_PREVIEW) {
            realStartPreview();
        }
    }

    public void startPicker() {
        mAction = ACTION_PICK;
        addSelf();
    }

    private void realStartPicker() {
        // Request code REQUEST_CHOOSE_PICTURES is the one matched in onActivityResult.
        Picker.from(this)
                .copySelectionSpec(mSelectionSpec)
                .resume(mResumeList)
                .forResult(Constants.REQUEST_CHOOSE_PICTURES);
    }

    public void startPreview(int position) {
        mAction = ACTION_PREVIEW;
        addSelf();
        // Although this is set after addSelf, the add is only scheduled, so the value is in place
        // before onAttach calls realStartPreview.
        mPreviewPosition = position;
    }

    private void realStartPreview() {
        UINavUtils.gotoImagePreviewGalleryActivity(this, mResumeList, mPreviewPosition);
    }

    public PickerBridgeFragment resume(List<Uri> resumeList){
        // A null list leaves the current list untouched.
        if(resumeList == null){
            return this;
        }

        mResumeList.addAll(resumeList);

        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result reaches the listener and removes this fragment; for that result,
        // an unmatched request code still leads to removal.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CHOOSE_PICTURES) {
                List<Uri> mSelected = PicturePickerUtils.obtainResult(data);
                if (mOnPickListener != null) {
                    mOnPickListener.onPicked(mSelected);
                }
            } else if (requestCode == Constants.REQUEST_EDIT_PHOTO) {
                // Results for REQUEST_EDIT_PHOTO carry the list under the EXTRA_IMAGE_LIST key.
                List<Uri> mSelected = data.getParcelableArrayListExtra("EXTRA_IMAGE_LIST");
                if (mOnPickListener != null) {
                    mOnPickListener.onPicked(mSelected);
                }
            }

            if (mFragmentManager != null) {
                mFragmentManager
                        .beginTransaction()
                        .remove(this)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Fluent form of SelectionSpec whose setters return the wrapper. startPicker needs
     * bindFragment to have run first, which configPicker does.
     */
    public static class SelectionSpecWrapper extends SelectionSpec {

        private PickerBridgeFragment mPickerBridgeFragment;

        public void startPicker() {
            mPickerBridgeFragment.startPicker();
        }

        public SelectionSpecWrapper bindFragment(PickerBridgeFragment pickerBridgeFragment) {
            mPickerBridgeFragment = pickerBridgeFragment;

            return this;
        }

        public SelectionSpecWrapper count(int min, int max) {
            setMinSelectable(min);
            setMaxSelectable(max);
            return this;
        }

        /**
         * The lower bound is fixed at 0, so count(9) allows from 0 to 9 items.
         */
        public SelectionSpecWrapper count(int max) {
            setMinSelectable(0);
            setMaxSelectable(max);
            return this;
        }

        /**
         * Same as count(0, 1): at most one item, none required.
         */
        public SelectionSpecWrapper singleChoice() {
            count(0, 1);
            return this;
        }

        public SelectionSpecWrapper quality(int min, int max) {
            setMinPixels(min);
            setMaxPixels(max);

            return this;
        }
    }
}
