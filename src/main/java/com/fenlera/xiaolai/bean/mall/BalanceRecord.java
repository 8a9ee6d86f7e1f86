/*
 * One balance record: type code, content text, amount, trade time, trade number, type name and
 * resulting balance, each set and read through accessors. It implements Serializable, and every
 * field is a primitive or a String, so the whole record serializes without extra handling.
 */
package com.fenlera.xiaolai.bean.mall;

import java.io.Serializable;

/**
 * description: 余额记录
 */
public class BalanceRecord implements Serializable{

    /**
     * Integer code whose values are not defined or checked here; typeName carries separate text.
     */
    private int balanceType;
    private String balanceContent;
    /**
     * A double, whereas PaymentRecord keeps its amount as a String.
     */
    private double amount;
    /**
     * Stored as a raw long with no unit fixed in this class.
     */
    private long tradeTime;
    private String tradeNo;
    private String typeName;
    private double balance;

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
