/*
 * Item data holder: id, subtitle and url have getters only, so title and image are the only values
 * code can change after the object is filled; unset fields are null or 0.
 */
package com.tx.yyyc.bean;

/**
 * 数据块中的一项（服务器 app.datablock/getlist.html）
 */
public class BaseCSItem {
    private int id;
    private String title;
    private String subtitle;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
