/*
 * Holds one uploaded file's id, URL and pixel size, set through setters and read back unchanged.
 */
package com.fenlera.xiaolai.bean;

/**
 * One uploaded file as the upload service answers it.
 */
public class FileResult {
    private String fileId;
    private String url;
    /**
     * Width and height read 0 when absent, so code computing an aspect ratio from them must guard
     * against dividing by zero.
     */
    private int width;
    private int height;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
