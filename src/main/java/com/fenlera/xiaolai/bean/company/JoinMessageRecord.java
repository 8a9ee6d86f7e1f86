/*
 * Carries one join request and passes it between screens as a Parcelable. writeToParcel writes
 * five strings and then the status int, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Only status has a setter, so it is the one field code can change
 * after the record is built.
 */
package com.fenlera.xiaolai.bean.company;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to join the company (corp/getPagingApply). Status: 1 waiting, 2 added, 3 rejected,
 * 4 cancelled, 5 left the team. Parcelled to the staff profile and rejecting-reason screens.
 */
public class JoinMessageRecord implements Parcelable {

    //申请记录id
    private String acrId;
    //申请人
    private String userId;
    private String compId;
    private String userName;
    private String employeePhoto;
    private int status;

    public JoinMessageRecord() {
    }

    /**
     * Reads must follow writeToParcel exactly: acrId, userId, compId, userName, employeePhoto,
     * then status. Reordering either side shifts every later value into the wrong field.
     */
    protected JoinMessageRecord(Parcel in) {
        acrId = in.readString();
        userId = in.readString();
        compId = in.readString();
        userName = in.readString();
        employeePhoto = in.readString();
        status = in.readInt();
    }

    /**
     * Android rebuilds the record through this public static CREATOR, which delegates to the
     * Parcel constructor; newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<JoinMessageRecord> CREATOR = new Creator<JoinMessageRecord>() {
        @Override
        public JoinMessageRecord createFromParcel(Parcel in) {
            return new JoinMessageRecord(in);
        }

        @Override
        public JoinMessageRecord[] newArray(int size) {
            return new JoinMessageRecord[size];
        }
    };

    public String getAcrId() {
        return acrId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompId() {
        return compId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmployeePhoto() {
        return employeePhoto;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets a screen record a new state, for example 2 after adding or 3 after rejecting, on the
     * same instance.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor.
        dest.writeString(acrId);
        dest.writeString(userId);
        dest.writeString(compId);
        dest.writeString(userName);
        dest.writeString(employeePhoto);
        dest.writeInt(status);
    }
}
