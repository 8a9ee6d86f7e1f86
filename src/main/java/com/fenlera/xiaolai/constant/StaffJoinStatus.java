/*
 * An annotation type used only as a holder for the int codes 1 to 5 of the staff join states.
 */
package com.fenlera.xiaolai.constant;

/**
 * 员工常量状态：等待，同意，拒绝，取消，离职
 */
public @interface StaffJoinStatus {
    int WAITING = 1;
    int ACCEPTED = 2;
    int REFUSED = 3;
    int CANCELLED = 4;
    int QUITTED = 5;
}
