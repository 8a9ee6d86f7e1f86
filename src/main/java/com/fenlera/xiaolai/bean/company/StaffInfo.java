/*
 * An employee record of a company that Android can pass between components as a Parcelable, with a
 * getter and setter for each field. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads the fields back in exactly the order they were written, and CREATOR calls that
 * constructor to rebuild an instance. Any new field must be written and read at the same position
 * in both methods, or every later value lands in the wrong field.
 */
package com.fenlera.xiaolai.bean.company;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffInfo implements Parcelable {

    /**
     * A per-item selection flag; it is parcelled last, as a single byte, after the two timestamps.
     */
    private boolean yNSelect;
    private String userId;
    private String compId;
    private String employeeNum;
    private String employeePhoto;
    private String userName;
    private String nickName;
    private String positionName;
    private String department;
    private String mobile;
    private String phone;
    /**
     * removeType is a String here but an int in EmployeesInforBean, so the two Parcel
     * layouts differ and are not interchangeable. empType: 1 = the company's manager.
     */
    private int empType;
    private String removeType;
    private int status;
    private long gmtModified;
    private long gmtCreate;

    /**
     * Leaves every field at its default: null strings, zero ints and longs, and false for the
     * flag.
     */
    public StaffInfo() {
    }

    /**
     * Read order: eleven strings, one int, one string, one int, two longs, one byte.
     */
    protected StaffInfo(Parcel in) {
        userId = in.readString();
        compId = in.readString();
        employeeNum = in.readString();
        employeePhoto = in.readString();
        userName = in.readString();
        nickName = in.readString();
        positionName = in.readString();
        department = in.readString();
        mobile = in.readString();
        phone = in.readString();
        empType = in.readInt();
        removeType = in.readString();
        status = in.readInt();
        gmtModified = in.readLong();
        gmtCreate = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        yNSelect = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel a StaffInfo;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<StaffInfo> CREATOR = new Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel in) {
            return new StaffInfo(in);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };

    public boolean getyNSelect() {
        return yNSelect;
    }

    public void setyNSelect(boolean yNSelect) {
        this.yNSelect = yNSelect;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getEmployeePhoto() {
        return employeePhoto;
    }

    public void setEmployeePhoto(String employeePhoto) {
        this.employeePhoto = employeePhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getEmpType() {
        return empType;
    }

    public void setEmpType(int empType) {
        this.empType = empType;
    }

    public String getRemoveType() {
        return removeType;
    }

    public void setRemoveType(String removeType) {
        this.removeType = removeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first, in the same order the constructor reads them; Parcel accepts null
        // strings, and readString returns them as null.
        dest.writeString(userId);
        dest.writeString(compId);
        dest.writeString(employeeNum);
        dest.writeString(employeePhoto);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(positionName);
        dest.writeString(department);
        dest.writeString(mobile);
        dest.writeString(phone);
        // empType sits between phone and removeType; reading it as a string or moving it would
        // shift every value after it.
        dest.writeInt(empType);
        dest.writeString(removeType);
        dest.writeInt(status);
        dest.writeLong(gmtModified);
        dest.writeLong(gmtCreate);
        // The boolean is stored as byte 1 or 0, the form the constructor turns back into a
        // boolean.
        dest.writeByte((byte) (yNSelect ? 1 : 0));
    }
}
