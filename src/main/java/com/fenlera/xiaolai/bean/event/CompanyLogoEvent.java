package com.fenlera.xiaolai.bean.event;

/**
 * Posted after a new company logo is uploaded; screens showing the logo load the url.
 */
public class CompanyLogoEvent {
    private String url;

    public CompanyLogoEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
