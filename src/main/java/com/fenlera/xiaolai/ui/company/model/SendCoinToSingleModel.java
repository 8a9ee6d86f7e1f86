/*
 * Declares three network calls of a corporate coin transfer: order creation from recipient ids,
 * amount, names and departments, then an info check and a payment, both keyed by a trade number
 * and the payment also by a password.
 */
package com.fenlera.xiaolai.ui.company.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface SendCoinToSingleModel extends BaseModel {

    void createCorpTransferPayOrderNetword(Context context, String userIds, String amount, String userNames, String deptNames, BaseSubscriber subscriber);

    void checkCorpTransferInfoNetword(Context context, String tradeNo, BaseSubscriber subscriber);

    void corpTransferPayNetword(Context context, String tradeNo, String password, BaseSubscriber subscriber);
}
