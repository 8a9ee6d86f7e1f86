package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import java.util.List;

/**
 * Loads the industry list for IndustryDirectionActivity and saves a chosen industry to the user
 * profile. The constructor's flag decides, in start, which remote list is loaded: 1 selects the
 * enterprise list and any other value the general one. Both list loads use a state subscriber tied
 * to the view and end in the same callback. Saving uses a progress subscriber instead.
 */
public class IndustryDirectionPresenter extends BaseStatePresenterImpl<IndustryDirectionContract.View>
        implements IndustryDirectionContract.Presenter {
    private int isNoEnterprise;

    IndustryDirectionPresenter(int isNoEnterprise) {
        this.isNoEnterprise = isNoEnterprise;
    }

    @Override
    public void start() {
        // The view enters its waiting state before either request is made.
        getView().toWaiting();
        if (isNoEnterprise == 1) {
            fetchEnterpriseIndustry();
        } else {
            fetchIndustryDirection();
        }

    }

    @Override
    public void fetchIndustryDirection() {
        StateSubscriber<List<IndustryBean>> subscriber = new StateSubscriber<List<IndustryBean>>(getView()) {
            @Override
            protected void onSuccess(List<IndustryBean> industryBean) {
                getView().getIndustryDirectionSuccess(industryBean);
            }
        };
        getApiStore().getIndustryDirection(subscriber);
    }

    @Override
    public void fetchSavedIndustryDirection(String user_industry) {
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object any) {
                // Passes back the string that was sent, not anything read from the response.
                getView().showIndustryDirectionData(user_industry);
            }
        };
        // Only the second argument carries data; every other field of the update is null.
        getApiStore().updateUserInfo(null, user_industry, null, null, null, null, null, null, subscriber);
    }

    @Override
    public void fetchEnterpriseIndustry() {
        StateSubscriber<List<IndustryBean>> subscriber = new StateSubscriber<List<IndustryBean>>(getView()) {
            @Override
            protected void onSuccess(List<IndustryBean> industryBean) {
                getView().getIndustryDirectionSuccess(industryBean);
            }
        };
        getApiStore().getEnterpriseIndustry(subscriber);
    }
}
