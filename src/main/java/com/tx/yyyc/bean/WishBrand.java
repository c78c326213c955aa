/*
 * Persistent wish-board entry, saved through LitePal's DataSupport and also Serializable. It holds
 * an image name, a wish name, an explanation, the wish text, a user name and a creation time in
 * milliseconds. RecordDao matches entries by wishName, orders them by createTimeL and deletes one
 * by that pair.
 */
package com.tx.yyyc.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class WishBrand extends DataSupport implements Serializable{
    private static final long serialVersionUID = 6045207039762793905L;
    private String wish_image;
    private String wishName;

    private String explain;

    private String wish_content;

    private String wish_username;

    /**
     * Sort key for RecordDao's queries and, with wishName, the match that deletes one entry;
     * entries built by WishBrandPresenter leave it at 0.
     */
    private long createTimeL;

    public void setCreateTimeL(long createTimeL) {
        this.createTimeL = createTimeL;
    }

    public long getCreateTimeL() {
        return createTimeL;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public void setWish_username(String wish_username) {
        this.wish_username = wish_username;
    }

    public String getWish_content() {
        return wish_content;
    }

    public String getWish_username() {
        return wish_username;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setWish_image(String wish_image) {
        this.wish_image = wish_image;
    }

    public String getWish_image() {
        return wish_image;
    }

    public String getExplain() {
        return explain;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }
}
