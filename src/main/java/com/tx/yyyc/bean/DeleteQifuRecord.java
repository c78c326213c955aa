/*
 * Holds one god name, set once in the constructor and only read afterward.
 */
package com.tx.yyyc.bean;

public class DeleteQifuRecord {
    private String godName;

    public DeleteQifuRecord(String godName) {
        this.godName = godName;
    }

    public String getGodName() {
        return godName;
    }
}
