/*
 * Shows a fixed row of entry icons, one per Classification constant in declaration order, and
 * routes a tap to the matching screen while logging a statistic event. The location fields are set
 * from outside through setLocationInfo and are read only by the MEDICAL entry, which forwards them
 * to the medical screen.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.ui.training.TrainingHomeActivity;
import com.fenlera.xiaolai.ui.travel.TravelActivity;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.Arrays;

public class MallClassificationAdapter
        extends BaseQuickAdapter<MallClassificationAdapter.Classification, BaseViewHolder> {

    /**
     * Latitude, longitude and city code for the MEDICAL entry; they stay null until
     * setLocationInfo is called, and that call may set latitude and longitude back to null.
     */
    private String mLatitude;

    private String mLongitude;

    private String mCityCode;

    public MallClassificationAdapter() {
        // Arrays.asList returns a fixed-size list, so the adapter's data cannot grow or shrink and
        // the item order is the enum order.
        super(R.layout.item_header_mall, Arrays.asList(Classification.values()));

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String event = null;
                Classification Classification = getItem(position);
                String label = null;
                // When getItem yields null, nothing is opened or logged.
                if (Classification != null) {
                    switch (Classification) {
                        case TRAVEL:
                            event = "Click_Shop_Travel";
                            UINavUtils.navToActivity(mContext, TravelActivity.class);
                            break;
                        case EDUCATION:
                            event = "Click_Shop_Train";
                            UINavUtils.navToActivity(mContext, TrainingHomeActivity.class);
                            break;
                        case WISH:
                            event = "Click_Shop_Wish";
                            UINavUtils.navToWishWall(mContext);
                            break;
                        case MEDICAL:
                            event = "Click_Shop_HealthExamination";
                            UINavUtils.navToMedicalE(mContext, mLatitude, mLongitude, mCityCode);
                            break;

                        case MALL_CATEGORY:
                            event = "Click_Shop_Classification";
                            // Only this entry sets a label; the other entries log their event with
                            // a null label.
                            label = "功能模块";
                            UINavUtils.navToShopCategory(mContext);
                            break;
                    }
                    // The event is logged after navigation has been started.
                    StatisticManager.onStatisticEvent(event, null, label);
                }
            }
        });
    }

    public void setLocationInfo(String latitude, String longitude, String adCode) {
        mLatitude = latitude;
        mLongitude = longitude;
        mCityCode = adCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Classification item) {
        TextView tvClassification = helper.getView(R.id.classification);
        tvClassification.setText(item.getContent());
        // setCompoundDrawables draws the drawable with its current bounds rather than its
        // intrinsic size; the icon is placed above the text.
        tvClassification.setCompoundDrawables(null, item.getDrawable(), null, null);
    }

    public enum Classification {
        TRAVEL("旅游", R.mipmap.mall_icon_tourism_d),
                EDUCATION("培训", R.mipmap.mall_icon_train_d),
                WISH("心愿", R.mipmap.mall_icon_wish_d),
                MEDICAL("体检", R.mipmap.mall_icon_experience_d),
                MALL_CATEGORY("分类", R.mipmap.mall_icon_classify_d);

        private final String mContent;
        private final Drawable mDrawable;
        @DrawableRes
        private final int mDrawableRes;

        Classification(String content, @DrawableRes int drawableRes) {
            mContent = content;
            mDrawableRes = drawableRes;
            // The drawable is loaded once, when the enum constants are first initialized, and the
            // same instance is handed to every row that shows this entry.
            mDrawable = ResUtils.getDrawable(drawableRes);
        }

        public String getContent() {
            return mContent == null ? "" : mContent;
        }

        public int getDrawableRes() {
            return mDrawableRes;
        }

        public Drawable getDrawable() {
            return mDrawable;
        }
    }
}
