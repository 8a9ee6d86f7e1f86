/*
 * Serializable payment record with a type code, content, amount, trade time and trade number, all
 * plain fields with accessor pairs.
 */
package com.fenlera.xiaolai.bean.mall;

import java.io.Serializable;

/**
 * description: 支付记录
 */
public class PaymentRecord implements Serializable{

    /**
     * Integer code; no values are defined or checked here.
     */
    private int balanceType;
    private String balanceContent;
    /**
     * Kept as a String, unlike the double amount in BalanceRecord, so any arithmetic needs parsing
     * first.
     */
    private String amount;
    private long tradeTime;
    private String tradeNo;

    public int getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceContent() {
        return balanceContent;
    }

    public void setBalanceContent(String balanceContent) {
        this.balanceContent = balanceContent;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
