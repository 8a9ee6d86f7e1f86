/*
 * Holds one transfer's total, its recipient count and the per-person list. Each recipient row
 * gives a photo, name, department, position and amount. Getters only, so the values come from
 * parsing, not from setters.
 */
package com.fenlera.xiaolai.bean.company;

import java.util.List;

/**
 * One company coin transfer (corp/getCorpTransferUserList by tradeNo): its total, how many staff
 * received it and what each received.
 */
public class CropRecordDetailBean {

    //发放总额
    private double amount;
    //发放人数
    private int userCount;
    /**
     * null when absent. Nothing here checks that its size equals userCount, or that the tranAmount
     * values add up to amount.
     */
    private List<TransferUserVoListBean> transferUserVoList;

    public double getAmount() {
        return amount;
    }

    public int getUserCount() {
        return userCount;
    }

    public List<TransferUserVoListBean> getTransferUserVoList() {
        return transferUserVoList;
    }

    public static class TransferUserVoListBean {
        private String employeePhoto;
        //接收人姓名
        private String toUserName;
        //接收人部门
        private String toDeptName;
        private String positionName;
        /**
         * A double, so sums of many amounts can carry floating-point rounding; nothing here rounds
         * them.
         */
        private double tranAmount;

        public String getEmployeePhoto() {
            return employeePhoto;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToDeptName() {
            return toDeptName;
        }

        public String getPositionName() {
            return positionName;
        }

        public double getTranAmount() {
            return tranAmount;
        }
    }
}
