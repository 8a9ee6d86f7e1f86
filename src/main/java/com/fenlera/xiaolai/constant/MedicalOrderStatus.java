/*
 * Medical order states, each pairing a numeric code with a display label, converted from server
 * codes by fromValue.
 */
package com.fenlera.xiaolai.constant;

/**
 * 医疗订单状态
 */
public enum MedicalOrderStatus {
    UNUSED(1, "未消费"),
    USED(2, "已消费"),
    REFUNDED(3, "已退款"),
    REFUNDING(4, "退款中"),
    /**
     * Catch-all state with an empty label, so unknown orders show no status text.
     */
    UNKNOWN(5, "");

    private int mValue;
    private String mDescription;

    MedicalOrderStatus(int value, String description) {
        this.mValue = value;
        this.mDescription = description;
    }

    /**
     * fromValue(5) also returns UNKNOWN, but only through the default, like any code outside 1 to
     * 4.
     */
    public static MedicalOrderStatus fromValue(int value) {
        switch (value) {
            case 1:
                return UNUSED;
            case 2:
                return USED;
            case 3:
                return REFUNDED;
            case 4:
                return REFUNDING;
            default:
                return UNKNOWN;
        }
    }

    public String getDescription() {
        return mDescription == null ? "" : mDescription;
    }

    public int getValue() {
        return mValue;
    }
}
