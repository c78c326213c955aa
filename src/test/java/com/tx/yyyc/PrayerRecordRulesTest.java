/*
 * Checks two rules of prayer records under Robolectric with the app's own application class. A
 * record counts days and reports a prayer for today only once all five offering image names are
 * set. RecordDao pages saved records newest first by update time, and looks up and deletes them by
 * god name.
 */
package com.tx.yyyc;

import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrayerRecordRulesTest {

    @Test
    public void daysCountOnlyOnceAllFiveOfferingsAreSet() {
        // The check time is 25 hours after creation. The expected 2 here and 1 at creation show
        // that both the first day and the current day are counted.
        long created = 1700000000000L;
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(created + 25 * 60 * 60 * 1000L);
        QiFuRecord record = new QiFuRecord();
        record.setCreateTimeL(created);
        record.setFlower_image_name("a");
        record.setCandle_image_name("b");
        record.setCup_image_name("c");
        record.setFruit_image_name("d");
        // With four of the five offerings set, the record is not a prayer for today and its day
        // count stays 0 even a day later.
        assertFalse(record.isTodayQF());
        assertEquals(0, record.getTotal_day(now));
        // Setting the fifth offering switches both results on at once.
        record.setXiangtan_image_name("e");
        assertTrue(record.isTodayQF());
        assertEquals(2, record.getTotal_day(now));
        // At the creation instant itself the count is 1, not 0.
        now.setTimeInMillis(created);
        assertEquals(1, record.getTotal_day(now));
    }

    @Test
    public void recordDaoPagesNewestFirstAndFindsByGodName() {
        // Update times run 1000 to 1011, so god11 is the newest and god0 the oldest.
        for (int i = 0; i < 12; i++) {
            QiFuRecord record = new QiFuRecord();
            record.setGod_name("god" + i);
            record.setUpdateTime(1000 + i);
            record.save();
        }
        // Pages start at 1. Page 1 holds the ten newest, god11 down to god2.
        List<QiFuRecord> page1 = RecordDao.queryQiFuPage(1, 10);
        assertEquals(10, page1.size());
        assertEquals("god11", page1.get(0).getGod_name());
        assertEquals("god2", page1.get(9).getGod_name());
        // Page 2 holds only the two records left over, god1 then god0.
        List<QiFuRecord> page2 = RecordDao.queryQiFuPage(2, 10);
        assertEquals(2, page2.size());
        assertEquals("god1", page2.get(0).getGod_name());
        assertEquals("god0", page2.get(1).getGod_name());

        assertTrue(RecordDao.hasQiFuByGodName("god3"));
        // No record named god12 was saved; indices stop at 11.
        assertFalse(RecordDao.hasQiFuByGodName("god12"));
        // The record found by name carries its own update time, 1000 + 3.
        assertEquals(1003, RecordDao.queryQiFuByGodName("god3").get(0).getUpdateTime());
        // After deleting by god name, the name lookup reports none.
        RecordDao.deleteQiFuRecord("god3");
        assertFalse(RecordDao.hasQiFuByGodName("god3"));
    }
}
