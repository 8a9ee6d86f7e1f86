package com.fenlera.xiaolai.ui.medicalexamination;

import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEShopBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalExamBannerBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalSearchHistory;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class MedicalExaminationListContract {

    //首页 view层通用接口
    interface View extends BaseView {
        void updateMedicalExamViews(List<MedicalExamBannerBean> list);

        /**
         * When isfirst is true, the current list is replaced; when false, the data is appended.
         */
        void updateListView(List<MedicalEShopBean.DataListBean> data, boolean isfirst);

        void getNoNetWork();

        void getNoPageFault();

        /**
         * A page after the first failed: the loaded rows stay and the next pull-up asks for it again.
         */
        void loadMoreFailed();
    }

    //首页数据获取层通用接口
    interface Presenter extends BasePresenter<View> {
        /**
         * The activity calls this for page 1 with the loading indicator on.
         */
        void fetchMedicalEHomeData(int pageIndex, boolean isShowLoading, String latitude, String longitude, String cityCode);

        /**
         * The activity calls this for page 2 and later, with isShowLoading false.
         */
        void fetchMedicalEList(int pageIndex, boolean isShowLoading, String latitude, String longitude, String cityCode);
    }


    //搜索业务 相关
    interface SearchView extends BaseView {
        void showHistory(List<MedicalSearchHistory> histories);

        void clearHistorySuccess();

        void  showResult(List<MedicalEShopBean.DataListBean> shops);

        void showError();

        void showNoNet();

        /**
         * A page after the first failed: the loaded rows stay and the next pull-up asks for it again.
         */
        void loadMoreFailed();

        void  hideKeyboard();

    }

    interface SearchPresenter extends BasePresenter<SearchView> {
        void fecthHistory();

        void clearHistory();

        void search(String keyword, int pageNo, String latitude, String longitude, String displayCode);
    }



}
