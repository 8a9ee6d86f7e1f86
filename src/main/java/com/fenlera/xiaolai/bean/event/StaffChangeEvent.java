/*
 * Event object wrapping a single staff id string supplied at construction.
 */
package com.fenlera.xiaolai.bean.event;

public class StaffChangeEvent {
    private String staffId;

    public StaffChangeEvent(String staffId) {
        this.staffId = staffId;
    }
}
