package com.fenlera.xiaolai.ui.mall.mallorder.order;

import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.util.UINavUtils;

/**
 * Shared implementations of the navigation methods of {@link MallOrderBaseContract.View}.
 */
public abstract class MallOrderBaseContract$View$$CC {

    /**
     * Static bodies that take the view explicitly as _this. Both navigate from _this.getContext().
     */
    public static void gotoExpress(MallOrderBaseContract.View _this, DataListBean data) {
        UINavUtils.navToExpress(_this.getContext(), data);
    }

    public static void gotoComment(MallOrderBaseContract.View _this, DataListBean data) {
        // data must be non-null, because its order id, shop id and goods are read directly.
        UINavUtils.gotoPublicationEvaluationActivity(_this.getContext(), data.getOrderId(), data.getShopId(), data.getOrderGoods());
    }
}
