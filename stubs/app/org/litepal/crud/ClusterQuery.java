package org.litepal.crud;

import java.util.List;

/**
 * Stand-in for LitePal 1.x's ClusterQuery (not served here): the where/order/limit/offset chain
 * started by DataSupport's static methods; find runs it as one query on the model's table.
 */
public class ClusterQuery {
    private String[] mConditions;
    private String mOrderBy;
    private String mLimit;
    private String mOffset;

    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public ClusterQuery offset(int value) {
        mOffset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        // As in LitePal, offset only counts together with limit ("LIMIT offset,limit").
        String limit = mLimit == null || mOffset == null ? mLimit : mOffset + "," + mLimit;
        return DataSupport.query(modelClass, mConditions, mOrderBy, limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        mLimit = "1";
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }
}
