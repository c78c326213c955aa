/*
 * Writes the prayer text and the patron name onto the god's record, without reporting back to the
 * view.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.helper2.RecordDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存祈福文和缘主到该神明的供奉记录
 */
public class QfNotePresenter extends BasePresenter<QfNoteView> {

    public void saveQfNote(String godName, String content, String yuanzhu) {
        Map<String, String> params = new HashMap<>();
        params.put("qf_content", content);
        params.put("yuanzhu", yuanzhu);
        // updateTime is stored as a millisecond string. It also moves this record to the front of
        // the newest-first pages.
        params.put("updateTime", String.valueOf(System.currentTimeMillis()));
        RecordDao.updateQiFuFields(godName, params);
    }
}
