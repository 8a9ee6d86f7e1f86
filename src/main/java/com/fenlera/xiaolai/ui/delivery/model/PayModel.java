/*
 * Declares the LaiPay calls used in delivery payment: reading the account's pay status, checking a
 * pay order, and paying it with a chosen channel and password.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PayModel extends BaseModel {

    void getLaiPayStatus(BaseSubscriber<String> subscriber);//获取来付状态

    void checkPayOrder(String token, BaseSubscriber<String> subscriber);//校验来付订单

    void payOrder(String token, String paystyle, String password, BaseSubscriber<String> subscriber);//来付支付
}
