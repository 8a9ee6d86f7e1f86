/*
 * Issues the three GET requests behind the article screen through addGetRequest. Each request has
 * a relative path, a one-entry parameter map and the caller's subscriber. The two like requests
 * send the passed id under the key articleNo, while the goods request sends it under contentId.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.HashMap;
import java.util.Map;

public class PlantArticleDetailModelImpl extends BaseModelImp implements PlantArticleDetailContract.Model {

    public PlantArticleDetailModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void queryIsLiked(String contentId, BaseSubscriber<String> baseSubscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("articleNo", contentId);
        addGetRequest("/api-file/app-api/prise/judgeArticleIsPrise", params, baseSubscriber);
    }

    @Override
    public void likeArticle(String contentId, BaseSubscriber<String> baseSubscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("articleNo", contentId);
        // Liking is sent as a GET request with the same parameter shape as the like-state query
        // above.
        addGetRequest("/api-file/app-api/prise/articlePrise", params, baseSubscriber);
    }

    @Override
    public void getArticleGoods(String contentId, BaseSubscriber<String> baseSubscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        addGetRequest("/api-mall/app-api/mcao/getGoodsOfContent", params, baseSubscriber);
    }
}
