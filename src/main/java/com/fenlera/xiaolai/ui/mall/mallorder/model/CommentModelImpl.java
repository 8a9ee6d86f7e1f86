/*
 * Builds the paged comment-list request for one goods item and hands it, with the caller's
 * subscriber, to RetrofitClient.initMap. The map carries the current user token, goods id, page,
 * type and a fixed page size. The returned Subscription is stored in RxApiManager under this
 * instance, the same key cancel() passes, so the pending request can be dropped through cancel().
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.mallorder.CommentContract;

import java.util.Map;

import rx.Subscription;

public class CommentModelImpl extends CommentContract implements CommentModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(CommentModelImpl.this);
    }

    @Override
    public void getCommentListNetword(Context context, String goodsId, int pageIndex, int type, BaseSubscriber subscriber) {

            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            map.put("goodsId", goodsId);
            // Ints go out as decimal strings, for example pageIndex 2 becomes "2".
            map.put("pageIndex", pageIndex+"");
            map.put("type",type+"");
            map.put("pageSize","10");//一页十条数据

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/goods/getPageComment", map, subscriber);

        RxApiManager.get().add(CommentModelImpl.this, subscription);

    }
}
