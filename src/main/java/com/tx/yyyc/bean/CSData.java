/*
 * Parsed holder for several data blocks; each DataBean pairs its block id bid with its list of
 * BaseCSItem, and both lists are null until filled.
 */
package com.tx.yyyc.bean;

import java.util.List;

/**
 * 多个数据块：{"data":[{"bid":51,"detail":[...]}, ...]}
 */
public class CSData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int bid;
        private List<BaseCSItem> detail;

        public int getBid() {
            return bid;
        }

        public List<BaseCSItem> getDetail() {
            return detail;
        }
    }
}
