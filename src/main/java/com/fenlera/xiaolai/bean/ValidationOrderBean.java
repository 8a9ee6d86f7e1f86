package com.fenlera.xiaolai.bean;

import java.io.Serializable;

/**
 * Java-serializable holder for three int status flags and two double amounts, balance and
 * payAmount, with no logic that compares them.
 */
public class ValidationOrderBean implements Serializable {
    /**
     * The flags are ints, not booleans, so values other than 0 and 1 can be stored.
     */
    private int isWait;
    private int isPay;
    private int laipayStatus;
    /**
     * The amounts are doubles, so a decimal such as 0.1 is held as the nearest binary value rather
     * than exactly.
     */
    private double balance;
    private double payAmount;

    public int getIsWait() {
        return isWait;
    }

    public void setIsWait(int isWait) {
        this.isWait = isWait;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getLaipayStatus() {
        return laipayStatus;
    }

    public void setLaipayStatus(int laipayStatus) {
        this.laipayStatus = laipayStatus;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
