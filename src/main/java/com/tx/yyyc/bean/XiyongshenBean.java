/*
 * Holder for one computed result, all kept as strings: a month branch, a stem, a branch, a wuxing
 * value, and a list of Item rows. Each row gives a wuxing value, its dz_cg value and a strength
 * value.
 */
package com.tx.yyyc.bean;

import java.util.ArrayList;

public class XiyongshenBean {
    private String monthDZ; //八字月柱
    private String dz; //用神地支
    private String tg; //用神天干
    private String wuxing; //用神五行
    private ArrayList<Item> list;

    /**
     * Debug text of monthDZ, dz, wuxing and the list; tg is not included. The list prints through
     * ArrayList's toString, which calls Item.toString for each element, and null fields print as
     * "null".
     */
    @Override
    public String toString() {
        return "XiyongshenBean{" +
                "monthDZ='" + monthDZ + '\'' +
                ", dz='" + dz + '\'' +
                ", wuxing='" + wuxing + '\'' +
                ", list=" + list +
                '}';
    }



    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getTg() {
        return tg;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getWuxing() {
        return wuxing;
    }

    public String getMonthDZ() {
        return monthDZ;
    }

    public void setMonthDZ(String monthDZ) {
        this.monthDZ = monthDZ;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public ArrayList<Item> getList() {
        return list;
    }

    public void setList(ArrayList<Item> list) {
        this.list = list;
    }

    /**
     * Static nested row type; instances hold no reference to an enclosing XiyongshenBean, so they
     * can be created on their own.
     */
    public static class Item {
        private String wuxing;//五行属性
        private String dz_cg;//地支藏干
        private String qiangdu;//得力强度

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setDz_cg(String dz_cg) {
            this.dz_cg = dz_cg;
        }

        public String getDz_cg() {
            return dz_cg;
        }

        public void setQiangdu(String qiangdu) {
            this.qiangdu = qiangdu;
        }

        public String getQiangdu() {
            return qiangdu;
        }

        /**
         * Prints dz_cg, qiangdu and wuxing in that order, which is not the order the fields are
         * declared.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "dz_cg='" + dz_cg + '\'' +
                    ", qiangdu='" + qiangdu + '\'' +
                    ", wuxing='" + wuxing + '\'' +
                    '}';
        }
    }
}
