/*
 * Declares three points-account calls: the user's own balance, balance records filtered by a
 * caller-built map, and the company account.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

import java.util.Map;

public interface MineIntegralModel extends BaseModel {

    void getMineIntegralNetword(Context context,  BaseSubscriber subscriber);
    /**
     * The caller chooses the query keys in the map.
     */
    void getIntegralRecord(Context context,  Map<String, String> map,
                                BaseSubscriber subscriber);
    /**
     * 获取企业积分账户
     */
    void getIntegralManagerNetword(Context context,  BaseSubscriber subscriber);


}
