/*
 * Holds an account's balance with its total income and total expenditure as plain doubles. They
 * are read and written only through getters and setters, with no checks and no derived values.
 */
package com.fenlera.xiaolai.bean;

public class BalanceBean {
    //账户余额
    private double balance;

    //总收入
    private double incomeAmount;
    //总支出
    private double expendAmount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public double getExpendAmount() {
        return expendAmount;
    }

    public void setExpendAmount(double expendAmount) {
        this.expendAmount = expendAmount;
    }
}
