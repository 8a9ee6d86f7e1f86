/*
 * Lists the featured content categories as cards, opening the matching recommend screen on a tap
 * and logging the tapped position.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class MallRecommendAdapter extends BaseQuickAdapter<MallHomeBean.ContentClassBean, BaseViewHolder> {

    public MallRecommendAdapter() {
        super(R.layout.item_mall_recommend);

        setOnItemClickListener((adapter, view, position) -> {
            // The item is taken from the adapter passed to the listener and cast to
            // ContentClassBean; the event's second argument is the position as text, for example
            // "0" for the first card.
            MallHomeBean.ContentClassBean contentClassBean = (MallHomeBean.ContentClassBean) adapter.getItem(position);
            UINavUtils.gotoMallRecommendActivity(mContext,
                    String.valueOf(contentClassBean.getClassId()),
                    contentClassBean.getTitle());
            StatisticManager.onStatisticEvent("Click_Shop_FeaturedCategories", String.valueOf(position), null);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeBean.ContentClassBean item) {
        RoundCornerImageView cardBg = (RoundCornerImageView) helper.getView(R.id.card_bg);
        // Corner flags alternate by adapter position: position 0 gets (false, false, true, true),
        // position 1 gets (true, true, false, false), position 2 matches position 0 again, and so
        // on.
        if (helper.getAdapterPosition() % 2 == 0) {
            cardBg.setAngle(false, false, true, true);
        } else {
            cardBg.setAngle(true, true, false, false);
        }
        helper.setText(R.id.recommend_title, item.getTitle())
                .setText(R.id.recommend_introduce, item.getSubtitle());
        ImageUtils.dealWeightHeightBackground(mContext, (ImageView) helper.getView(R.id.img_1), item.getCoverUrl(), 219, -1, -1);

    }
}
