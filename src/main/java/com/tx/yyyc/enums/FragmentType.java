package com.tx.yyyc.enums;

/**
 * 首页底部的三个页签，value 是 MainActivity 中 fragments 数组的下标
 */
public enum FragmentType {
    /**
     * Values must stay 0..2 in the order of MainActivity's fragments array.
     */
    YUNSHI(0), QIFU(1), CS(2);

    private int value;

    FragmentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
