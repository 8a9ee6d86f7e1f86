package com.fenlera.xiaolai.bean;

/**
 * Holds an isUpdate flag stored as an int, three int ids and an update URL string; every getter
 * returns its field as stored, giving 0 or null when unset.
 */
public class UpdataBean {
    private int isUpdate;
    private int privacyId;
    private int protocolId;
    private int sercieProtocolId;
    private String updateUrl;

    public int getSercieProtocolId() {
        return sercieProtocolId;
    }

    public void setSercieProtocolId(int sercieProtocolId) {
        this.sercieProtocolId = sercieProtocolId;
    }

    public int getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getPrivacyId() {
        return privacyId;
    }

    public void setPrivacyId(int privacyId) {
        this.privacyId = privacyId;
    }

    /**
     * Returns null when never set, so callers must check before treating it as a URL.
     */
    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
