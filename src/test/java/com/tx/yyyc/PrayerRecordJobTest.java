/*
 * Drives the prayer-record presenters end to end on Robolectric with the real application class.
 * QiFuPresenter2 creates and updates records, a PagedRecordPresenter with a capturing view reads
 * the first page, and QiFuPresenter redeems one record. The asserts check duplicate rejection, the
 * createTime format, newest-first order by updateTime, and the value banked in preferences.
 */
package com.tx.yyyc;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.presenter.PagedRecordContract;
import com.tx.yyyc.presenter.PagedRecordPresenter;
import com.tx.yyyc.presenter.QiFuPresenter;
import com.tx.yyyc.presenter.QiFuPresenter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job: prayer records — enshrine a god (never twice), make offerings, page the records newest
 * first, redeem one (its days are banked into total_delete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrayerRecordJobTest {
    /**
     * Replaced on every showPagedRecords call, so it always holds the latest page.
     */
    private final List<QiFuRecord> page = new ArrayList<>();

    @Test
    public void enshrineOfferPageAndRedeem() throws Exception {
        QiFuPresenter2 altar = new QiFuPresenter2();
        QiFuRecord guanyin = altar.createRecord(god("观音菩萨", "icon_guanyin"));
        assertNotNull(guanyin);
        assertTrue(guanyin.getCreateTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertNull(altar.createRecord(god("观音菩萨", "icon_guanyin")));
        // Pauses so that the records' millisecond timestamps differ and the page order is fixed.
        Thread.sleep(5);
        altar.createRecord(god("财神", "icon_caishen"));
        Thread.sleep(5);
        // offerings on the first god make it the newest record
        for (String key : new String[]{"flower_image_name", "candle_image_name", "cup_image_name",
                "fruit_image_name", "xiangtan_image_name"}) {
            altar.updateRecord("观音菩萨", key, "icon_" + key);
        }

        PagedRecordPresenter paged = new PagedRecordPresenter();
        paged.attachView(new PagedRecordContract.PagedRecordView() {
            @Override
            public void showPagedRecords(List<QiFuRecord> pagedRecords) {
                page.clear();
                page.addAll(pagedRecords);
            }

            @Override
            public void showError(int errCode, String errMsg) {
            }

            @Override
            public void onResult(String msg, String desc) {
            }
        });
        paged.loadPage(1);
        // Both records fit on the first page of 10, with the god that received offerings listed
        // first.
        assertEquals(2, page.size());
        assertEquals("观音菩萨", page.get(0).getGod_name());
        assertEquals("icon_guanyin", page.get(0).getGod_image_name());
        assertTrue(page.get(0).isTodayQF());
        assertEquals("财神", page.get(1).getGod_name());

        // redeeming a record prayed for 1 day banks 20
        new QiFuPresenter().removeTodayRecord("观音菩萨");
        // A record created today counts as one day, and one day times 20 gives 20.
        assertEquals(20, PreferenceUtils.getInstance().getInt("total_delete", 0));
        paged.loadPage(1);
        // The redeemed record no longer appears in the page.
        assertEquals(1, page.size());
        assertEquals("财神", page.get(0).getGod_name());
    }

    /**
     * Sets only the fields that createRecord copies. Every test god gets the same qf_type.
     */
    private static God god(String name, String imageName) {
        God god = new God();
        god.setName(name);
        god.setImage_name(imageName);
        god.setQf_type("平安");
        return god;
    }
}
