/*
 * Static LitePal query, update and delete helpers for prayer records and wish-board entries; none
 * of them holds state. Prayer records are matched on the god_name column and wish entries on
 * wishName.
 */
package com.tx.yyyc.helper2;

import android.content.ContentValues;

import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.WishBrand;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class RecordDao {
    /**
     * currentPage is 1-based: page 1 gives offset 0, and page 3 with maxLimit 10 gives offset 20,
     * which is rows 21 to 30 ordered by updateTime descending.
     */
    public static List<QiFuRecord> queryQiFuPage(int currentPage, int maxLimit) {
        return DataSupport.order("updateTime desc")
                .limit(maxLimit)
                .offset(maxLimit * (currentPage - 1))
                .find(QiFuRecord.class);
    }

    public static List<QiFuRecord> queryAllQiFu() {
        return DataSupport.order("createTime asc")
                .find(QiFuRecord.class);
    }

    public static List<QiFuRecord> queryQiFuByGodName(String godName) {
        return DataSupport.where("god_name=?", godName).find(QiFuRecord.class);
    }

    public static boolean hasQiFuByGodName(String godName) {
        // Fetches every matching record and reports whether the list is non-empty.
        return DataSupport.where("god_name=?", godName).find(QiFuRecord.class).size() != 0;
    }

    public static QiFuRecord findEarliestQiFu() {
        // Orders by the numeric createTimeL column, unlike queryAllQiFu, which orders by the
        // createTime text.
        return DataSupport.order("createTimeL asc").findFirst(QiFuRecord.class);
    }

    /**
     * key must name a column; the value is written to every record with this god name.
     */
    public static void updateQiFuField(String godName, String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        DataSupport.updateAll(QiFuRecord.class, values, "god_name=?", godName);
    }

    public static void updateQiFuFields(String godName, Map<String, String> params) {
        ContentValues values = new ContentValues();
        // Each map entry becomes one column in a single updateAll over every record with this god
        // name.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        DataSupport.updateAll(QiFuRecord.class, values, "god_name=?", godName);
    }

    public static List<WishBrand> queryAllWishBrands() {
        return DataSupport.order("createTimeL asc")
                .find(WishBrand.class);
    }

    /**
     * Newest first, so index 0 is the latest entry with this name; WishBrandLoader depends on this
     * order.
     */
    public static List<WishBrand> queryWishBrandByName(String name) {
        return DataSupport.order("createTimeL desc")
                .where("wishName=?", name)
                .find(WishBrand.class);
    }

    public static void deleteWishBrand(String wishName, long createTimeL) {
        // createTimeL is bound as decimal text; only entries that match both the name and the time
        // are removed.
        DataSupport.deleteAll(WishBrand.class, "wishName=? and createTimeL=?", wishName, String.valueOf(createTimeL));
    }

    public static void deleteQiFuRecord(String godName) {
        DataSupport.deleteAll(QiFuRecord.class, "god_name=?", godName);
    }

}
