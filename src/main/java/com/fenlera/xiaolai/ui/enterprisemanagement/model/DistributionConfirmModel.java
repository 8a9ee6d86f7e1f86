/*
 * Declares the company transfer-payment requests: creating an order for the chosen users and
 * amount, then checking it and paying it, both of which are identified by a trade number.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface DistributionConfirmModel extends BaseModel{
    void createCorpTransferPayOrderNetword(Context context,String userIds,String amount,String userNames,String deptNames, BaseSubscriber subscriber);
    void checkCorpTransferInfoNetword(Context context,String tradeNo, BaseSubscriber subscriber);
    void corpTransferPayNetword(Context context,String tradeNo,String password, BaseSubscriber subscriber);
}
