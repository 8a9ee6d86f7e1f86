/*
 * Describes one income or expenditure entry: its content, an int type flag, an amount, a balance
 * figure, a type label, a trade serial number and a trade time kept as a long. Every field is a
 * plain getter/setter pair with no validation, so callers decide the units and what the flag
 * values mean.
 */
package com.fenlera.xiaolai.bean;

public class BalanceRecord {
    //收支内容
    private String balanceContent;
    //收支状态
    private int balanceType;
    /**
     * Kept apart from amount; nothing in the class relates the two or updates one from the other.
     */
    private double balance;
    private String typeName;
    //交易流水号
    private String tradeNo;
    //交易时间
    private long tradeTime;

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

    //收支金额
    private double amount;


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
