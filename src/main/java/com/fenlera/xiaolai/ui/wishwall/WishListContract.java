/*
 * Declares both sides of the wish-list screen: the presenter fetches a page by number, and the
 * view gets the result or one of two failure states.
 */
package com.fenlera.xiaolai.ui.wishwall;

import com.fenlera.xiaolai.bean.wish.WishListBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class WishListContract {
    interface Presenter extends BasePresenter<WishListContract.View>{
        void fetchWishListData(int pageIndex);
    }
    interface View extends BaseView{
        void showWishListData(WishListBean bean);
        void getNoNetWork();
        void getNoPageFault();
    }
}
