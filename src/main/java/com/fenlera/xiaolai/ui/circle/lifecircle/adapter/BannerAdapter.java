/*
 * Shows hot topics as banner items with a cover image and a title. Tapping an item logs two
 * statistic events, the first labelled with the topic title after a "push-" prefix, and then opens
 * the topic screen for that item's topic id.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.util.UINavUtils;

public class BannerAdapter extends BaseQuickAdapter<HomeTopic, BaseExtendViewHolder> {

    public BannerAdapter() {
        super(R.layout.item_life_circle_home_topic);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final HomeTopic homeTopic = getData().get(position);
                StatisticManager.onStatisticEvent("Click_LifeCircle_HotTopic",
                        "push-" + homeTopic.getTopicTitle(), null);
                StatisticManager.onStatisticEvent("Enter_Topic", null, "热门话题");
                UINavUtils.gotoSingleTopicActivity(mContext, getItem(position).getTopicId());
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, HomeTopic item) {
        // Binds only the image and the title; the click listener is set once in the constructor,
        // not for each row.
        helper.setImageUrl(R.id.topic_banner, item.getCoverUrl())
                .setText(R.id.topic_name, item.getTopicTitle());
    }
}
