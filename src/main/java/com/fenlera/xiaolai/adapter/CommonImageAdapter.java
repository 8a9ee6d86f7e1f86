/*
 * Shows a list of photo URIs in a RecyclerView, with one extra add tile after the photos while
 * there are fewer than MAX_IMAGE_COUNT of them. The photos come from setDefaultData and from the
 * picker. mAddedImages tracks only the photos picked in this adapter, so callers can tell new
 * photos from default ones through getAddedImages. Each pick, preview or delete goes through a
 * fresh PickerBridgeFragment from bridge(), whose listener changes mDataSet and mAddedImages
 * together and then calls notifyDataSetChanged.
 */
package com.fenlera.xiaolai.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.picker.OnPickListener;
import com.fenlera.xiaolai.widget.picker.PickerBridgeFragment;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three photos followed by an add tile: the tile opens the picker, a photo opens the preview
 * (which may drop photos), the delete mark removes one. Every change notifies the data observers.
 */
public class CommonImageAdapter extends BaseAdapter<Uri> {
    /**
     * Caps the number of items at which the add tile appears, and is the count passed to the
     * picker.
     */
    private static final int MAX_IMAGE_COUNT = 3;
    private final FragmentManager mFragmentManager;
    private final List<Uri> mAddedImages = new ArrayList<>();
    /**
     * Stays 0 until setAddDrawableRes is called.
     */
    private int mAddDrawableRes;
    /**
     * False by default, so delete marks stay hidden until setShowDelete(true).
     */
    private boolean mShowDelete;

    public CommonImageAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void setAddDrawableRes(int addDrawableRes) {
        mAddDrawableRes = addDrawableRes;
    }

    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
    }

    /**
     * Photos already uploaded; they are not among the added images.
     */
    public void setDefaultData(List<Uri> uris) {
        // Copies the list, so the later addAll and remove calls never touch the caller's list.
        mDataSet = new ArrayList<>(uris);
        mAddedImages.clear();
        notifyDataSetChanged();
    }

    /**
     * Photos picked here that are still shown.
     */
    public List<Uri> getAddedImages() {
        return new ArrayList<>(mAddedImages);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Adds one item for the add tile below the cap. For example, 2 photos give 3 items with
        // the tile at position 2, and 3 photos give 3 items with no tile.
        return count < MAX_IMAGE_COUNT ? count + 1 : count;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_common_image;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(@NonNull View view, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.iv_common_image);
        View delete = holder.itemView.findViewById(R.id.iv_common_image_delete);
        // Any position past the photos can only be the add tile.
        if (position >= mDataSet.size()) {
            image.setImageResource(mAddDrawableRes);
            delete.setVisibility(View.GONE);
            image.setOnClickListener(v -> pick());
            return;
        }
        Glide.with(image.getContext()).load(mDataSet.get(position)).into(image);
        image.setOnClickListener(v -> bridge(uris -> {
            // The preview returns the photos it kept. retainAll drops removed ones from the added
            // set as well.
            mAddedImages.retainAll(uris);
            mDataSet = new ArrayList<>(uris);
            notifyDataSetChanged();
        }).startPreview(holder.getAdapterPosition()));
        delete.setVisibility(mShowDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // remove(int) returns the removed Uri. Removing it from mAddedImages does nothing for
            // a default photo.
            mAddedImages.remove(mDataSet.remove(holder.getAdapterPosition()));
            notifyDataSetChanged();
        });
    }

    private void pick() {
        bridge(uris -> {
            mDataSet.addAll(uris);
            mAddedImages.addAll(uris);
            notifyDataSetChanged();
        }).configPicker().count(MAX_IMAGE_COUNT).startPicker();
    }

    private PickerBridgeFragment bridge(OnPickListener listener) {
        PickerBridgeFragment bridge = PickerBridgeFragment.newInstance().resume(mDataSet).setOnPickListener(listener);
        bridge.setFragmentManager(mFragmentManager);
        return bridge;
    }
}
