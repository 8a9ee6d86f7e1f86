/*
 * Plain holder of three double amounts, balance, income amount and expend amount, each 0.0 until
 * set. No relation between them is enforced; balance is stored as given, not computed from the
 * other two.
 */
package com.fenlera.xiaolai.bean.mall;

/**
 * description: 余额
 */
public class BalanceBean {

    private double balance;
    private double incomeAmount;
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
