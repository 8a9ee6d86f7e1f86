/*
 * Shows a fixed list of photo URLs in a three-column grid and opens a gallery on tap. The URLs and
 * shop id come from the launching Intent on a fresh start and from saved state after recreation;
 * no request is made, and pull gestures end at once. On return from the gallery, onActivityReenter
 * postpones the transition, scrolls to the reported index and stores the extras in reenterState.
 * The exit callback set in initTransitions then reads reenterState.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.SharedElementCallback;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MedicalShopPhotoActivity extends MVPBaseActivity<MedicalShopDetailContract.PhototView,MedicalShopPhotoPresenter>
        implements MedicalShopDetailContract.PhototView {


    @BindView(R.id.prl_medical_photo)
    PullToRefreshLayout prl;
    @BindView(R.id.rcv_photo)
    RecyclerView rcvMedicalShopPhoto;


    MedicalPhotoAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Replaced in onCreate by the Intent or saved list, which is null if the extra was not
     * supplied.
     */
    ArrayList<String> urls = new ArrayList<String >();
    public static final String PHOTOS_LIST = "photo_list";
    private static final String SHOP_ID="SHOP_ID";
    private String shop_id = "";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys that onCreate's restore branch reads back.
        outState.putStringArrayList(PHOTOS_LIST,urls);
        outState.putString(SHOP_ID,shop_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so values come from the Intent; otherwise the saved
        // copies are used.
        if (savedInstanceState == null){
            urls = getIntent().getStringArrayListExtra(PHOTOS_LIST);
            shop_id = getIntent().getStringExtra(SHOP_ID);
        } else {
            urls = savedInstanceState.getStringArrayList(PHOTOS_LIST);
            shop_id = savedInstanceState.getString(SHOP_ID);
        }
        setTitle("商家相册");
        // urls must be set before initview, which hands the list to the adapter and checks it for
        // emptiness.
        initview();
        initprl();
    }

    private void initprl() {
        prl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                prl.completeRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                prl.completeRefresh();
            }
        });
    }

    private void initview() {
        // findFirstVisibleItemPosition on this manager is later used to turn a position into a
        // child index.
        layoutManager = new GridLayoutManager(this,3);
        rcvMedicalShopPhoto.setLayoutManager(layoutManager);
        adapter = new MedicalPhotoAdapter();
        rcvMedicalShopPhoto.setAdapter(adapter);
        // The adapter gets the urls list, the same list that is passed to the gallery on tap.
        adapter.setDataSet(urls);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvMedicalShopPhoto) {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped view, the full URL list and the tapped position go to the gallery
                // helper.
                UINavUtils.gotoImageGalleryActivity2(MedicalShopPhotoActivity.this,v,urls,0,position,urls);
            }
        });
        initTransitions();
        // An empty or missing list shows the no-data page.
        if (urls == null || urls.size() ==0){
            showNoData(R.mipmap.common_img_blank_0);
        }
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_medical_shop_photo;
    }
    @Override
    public MedicalShopPhotoPresenter createPresenter() {
        return new MedicalShopPhotoPresenter();
    }

    /**
     * Photo grid adapter whose items are URL strings; each URL also serves as the shared-element
     * name when returning from the gallery.
     */
    public static class MedicalPhotoAdapter extends BaseAdapter<String >{


        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            String uri = getItem(position);
            ImageUtils.dealWeightHeightBackground(holder.itemView.getContext(),holder.image,
                    uri,169,-1,-1);
            holder.itemView.setOnClickListener(mOnItemClickListener);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_photo;
        }

        static class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.img)
            ImageView image;
            public ViewHolder(View view){
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }


    private void initTransitions(){
        //转场动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // reenterState is non-null only between onActivityReenter and the first
                    // mapping after it, so normal exits keep the default mapping.
                    if (reenterState != null) {
                        int mCurrentPosition = reenterState.getInt("index", 0);
                        sharedElements.clear();
                        // getChildAt counts from the first visible cell, so the adapter position
                        // is shifted: with first visible 6 and returned index 8, the child is at
                        // 2.
                        int first = layoutManager.findFirstVisibleItemPosition();
                        View view = rcvMedicalShopPhoto.getChildAt(mCurrentPosition - first);
                        // If the returned photo is off screen, the map stays empty and no element
                        // is shared.
                        if (view!=null) {
                            //根据pos拿到ViewHolder的View即可
                            sharedElements.put(adapter.getItem(mCurrentPosition),view);
                        }
                        // Cleared so the mapping runs once per return.
                        reenterState = null;
                    }
                }
            });
        }
    }
    /**
     * Extras from the gallery's result, held until the exit callback consumes them; null means no
     * return is pending.
     */
    private Bundle reenterState;
    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        // Holds the return transition until the pre-draw listener in onReenterImage starts it.
        supportPostponeEnterTransition();
        reenterState = new Bundle((data.getExtras())); // 保存起来, 等recyclerView 渲染完了之后再通知 Activity 开始共享动画
        onReenterImage();
    }

    /**
     * 当两个Activity间有共享元素时, 在onActivityReenter方法中调用
     */
    private void onReenterImage(){
        // 有保存引导位置, 才需要执行 场景过渡动画
        if (reenterState != null) {
            // 获取到当前位置
            int mCurrentPosition = reenterState.getInt("index",0);
            //设置recyclerView直接展示到mCurrentPosition这个位置（无动画过渡）
            rcvMedicalShopPhoto.scrollToPosition(mCurrentPosition);
            //recyclerView在渲染完成后再通知Activity开始共享动画
            rcvMedicalShopPhoto.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing itself makes this run on the next draw only, so the
                            // transition starts once per return.
                            rcvMedicalShopPhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                            rcvMedicalShopPhoto.requestLayout();
                            // 通知Activity 可以开始共享退场动画
                            supportStartPostponedEnterTransition();
                            // Returning true lets the pending frame draw.
                            return true;
                        }
                    });

        }
    }

}
