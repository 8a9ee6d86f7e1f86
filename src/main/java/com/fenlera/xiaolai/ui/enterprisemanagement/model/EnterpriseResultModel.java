package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 企业认证中
 */

public interface EnterpriseResultModel extends BaseModel {

    //取消认证
    void cancelApplyNetword(Context context, BaseSubscriber baseSubscriber);

}
