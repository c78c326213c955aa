/*
 * Persistent prayer record, saved through LitePal's DataSupport base and also Serializable so it
 * can be passed whole. It holds the god name, prayer text, status, a count, creation time as both
 * text and milliseconds, an update timestamp, the god image name and five offering image names.
 * isTodayQF counts the record as visited only when all five offering names are non-empty, and
 * getTotal_day reports elapsed days only in that case.
 */
package com.tx.yyyc.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;

import org.litepal.crud.DataSupport;

public class QiFuRecord extends DataSupport implements Serializable{
    private static final long serialVersionUID = 434420139997426892L;
    private String god_name;
    private String qf_content;//祈福文
    /**
     * Creation time as text; queryAllQiFu sorts on this string column, so that ordering is
     * lexical, not numeric.
     */
    private String createTime;
    /**
     * Creation time in milliseconds; getTotal_day measures elapsed days from it, and
     * findEarliestQiFu orders by it.
     */
    private long createTimeL;
    private String yuanzhu;
    private String god_image_name;
    private String flower_image_name;
    private String candle_image_name;
    private String fruit_image_name;
    private String cup_image_name;
    private String xiangtan_image_name;
    private String qf_type;//祈福状态

    public void setXiangtan_image_name(String xiangtan_image_name) {
        this.xiangtan_image_name = xiangtan_image_name;
    }

    public String getXiangtan_image_name() {
        return xiangtan_image_name;
    }

    public void setQf_type(String qf_type) {
        this.qf_type = qf_type;
    }

    public String getQf_type() {
        return qf_type;
    }

    public void setCreateTimeL(long createTimeL) {
        this.createTimeL = createTimeL;
    }

    public long getCreateTimeL() {
        return createTimeL;
    }

    public void setYuanzhu(String yuanzhu) {
        this.yuanzhu = yuanzhu;
    }

    public String getYuanzhu() {
        return yuanzhu;
    }

    public void setQf_content(String qf_content) {
        this.qf_content = qf_content;
    }

    public String getQf_content() {
        return qf_content;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public String getGod_name() {
        return god_name;
    }

    public String getGod_image_name() {
        return god_image_name;
    }

    public void setGod_image_name(String god_image_name) {
        this.god_image_name = god_image_name;
    }

    public String getFlower_image_name() {
        return flower_image_name;
    }

    public void setFlower_image_name(String flower_image_name) {
        this.flower_image_name = flower_image_name;
    }

    public String getCandle_image_name() {
        return candle_image_name;
    }

    public void setCandle_image_name(String candle_image_name) {
        this.candle_image_name = candle_image_name;
    }

    public String getFruit_image_name() {
        return fruit_image_name;
    }

    public void setFruit_image_name(String fruit_image_name) {
        this.fruit_image_name = fruit_image_name;
    }

    public String getCup_image_name() {
        return cup_image_name;
    }

    public void setCup_image_name(String cup_image_name) {
        this.cup_image_name = cup_image_name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Sort key for queryQiFuPage, which lists records by this value in descending order.
     */
    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 诚心拜谒次数
     */
    private int chengxin_value;

    public int getChengxin_value() {
        return chengxin_value;
    }

    public void setChengxin_value(int chengxin_value) {
        this.chengxin_value = chengxin_value;
    }

    /**
     * Returns 0 unless all five offerings are set; otherwise it returns whole days since
     * createTimeL plus one, so the creation day counts as day 1. Example: now 36 hours after
     * creation gives 129600000 / 86400000 = 1, plus 1 = 2. The int cast truncates toward zero.
     */
    public int getTotal_day(Calendar now) {
        int total_day = 0;
        if (isTodayQF()) {
            long tc = now.getTimeInMillis() - this.createTimeL;
            total_day = (int) (tc / (24 * 60 * 60 * 1000)) + 1;
        }
        return total_day;
    }

    /**
     * 参拜过了，true
     */
    public boolean isTodayQF() {
        // Each of the five offering image names must be non-null and non-empty; the god image
        // name, prayer content and status are not checked.
        return !TextUtils.isEmpty(fruit_image_name) &&
                !TextUtils.isEmpty(candle_image_name) &&
                !TextUtils.isEmpty(cup_image_name) &&
                !TextUtils.isEmpty(flower_image_name) &&
                !TextUtils.isEmpty(xiangtan_image_name);
    }
}
