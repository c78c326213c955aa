/*
 * Works out the four stem-branch pillars of a moment, scores the five elements from tables in the
 * bundled zoushi.db, and hands the chosen element and the day pillar's color list to the attached
 * view; it also loads the earliest QiFu record and fetches horoscope and data-block lists over the
 * network. analyzeDate drives the local path: it splits each pillar into stem and branch, then
 * calcYongShen gathers each pillar's stem strength and hidden-stem strengths through
 * collectXiYongShen and addWuxingStrength into one total per element. Results and errors go
 * through the view field inherited from BasePresenter, and the network callbacks return early once
 * that field is null.
 */
package com.tx.yyyc.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dh.commonlibrary.utils.LogUtils;
import com.google.gson.Gson;
import com.tx.yyyc.R;
import com.tx.yyyc.network.ApiClient;
import com.tx.yyyc.network.JsonCallback;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.bean.XiyongshenBean;
import com.tx.yyyc.helper2.RecordDao;
import com.tx.yyyc.helper.DatabaseHelper;
import com.tx.yyyc.helper.GanZhiUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaziPresenter extends BasePresenter<QiFuContract.QiFuView> {
    /**
     * Runs on the calling thread: it opens zoushi.db, reads several tables and closes the database
     * before returning, and calls onColorsLoaded only when the day pillar has a row in
     * xiantian_zongyun, so otherwise the view hears nothing.
     */
    public void analyzeDate(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;       // Calendar.MONTH is 0-based
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // Only element 1 of the array returned by getYearGanZhi is used as the year pillar.
        String gzYear = GanZhiUtil.getYearGanZhi(year, month, day)[1];
        String gzMonth = GanZhiUtil.getMonthGanZhi(year, month, day, hour, minute);
        String gzDay = GanZhiUtil.getDayGanZhi(year, month, day);
        String gzHour = GanZhiUtil.getHourGanZhi(year, month, day, hour);
        LogUtils.logInfo("dh", "yearGZ:" + gzYear);
        LogUtils.logInfo("dh", "monthGZ:" + gzMonth);
        LogUtils.logInfo("dh", "dayGZ:" + gzDay);
        LogUtils.logInfo("dh", "hourGanZhi:" + gzHour);
        // Each pillar is a two-character string, stem first and branch second; a shorter string
        // would make substring throw.
        String yearGan = gzYear.substring(0, 1);
        String yearZhi = gzYear.substring(1, 2);
        String monthGan = gzMonth.substring(0, 1);
        String monthZhi = gzMonth.substring(1, 2);
        String dayGan = gzDay.substring(0, 1);
        String dayZhi = gzDay.substring(1, 2);
        String hourGan = gzHour.substring(0, 1);
        String hourZhi = gzHour.substring(1, 2);
        DatabaseHelper dbh = new DatabaseHelper();
        SQLiteDatabase database = dbh.openDatabase("zoushi.db", R.raw.zoushi);
        // calcYongShen queries the same open database, so it must run before the close at the end
        // of this method.
        String xiYongShen = calcYongShen(database, yearGan, yearZhi, monthGan, monthZhi, dayGan, dayZhi, hourGan, hourZhi);
        // The match is on the whole day pillar and only the first matching row is read.
        Cursor cursor = dbh.query(database, "xiantian_zongyun", new String[]{"extra"}, "day_gz like '" + gzDay + "'");
        if (cursor.moveToNext()) {
            String strExtra = cursor.getString(cursor.getColumnIndex("extra"));
            // The extra column is split on the full-width comma, not the ASCII one.
            String[] colors = strExtra.split("，");
            view.onColorsLoaded(xiYongShen, colors);
        }
        cursor.close();
        database.close();
    }
    public void loadQiFuRecord() {
        QiFuRecord record = RecordDao.findEarliestQiFu();
        view.onQiFuLoaded(record);
    }
    public void loadXingZuoYunShi(Calendar cal) {
        int month= cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Month and day pick the zodiac sign, whose key is lowercased before being sent as the
        // xingzuo parameter.
        String xzCode = GanZhiUtil.getXingZuoKey(GanZhiUtil.getXingZuo(month, day));
        xzCode = xzCode.toLowerCase();
        Map<String, Object> params = new HashMap<>();
        params.put("xingzuo", xzCode);
        ApiClient.getInstance().request("app.scbz/yunshi.html", params, new JsonCallback<XingZuoYsData>() {
            @Override
            public void onResponse(Object o, int code, String message, XingZuoYsData data) {
                if (view == null) return;   // the screen has gone
                // Code 0 means success; any other code is passed on together with the server's
                // message.
                if (code == 0) {
                    view.onYunshiLoaded(data);
                } else {
                    view.onQiFuError(code, message);
                }
            }
            @Override
            public void onError(Object o, com.tamic.novate.Throwable throwable) {
                if (view == null) return;   // the screen has gone
                // Transport failures reach the view as code -1.
                view.onQiFuError(-1, throwable.getMessage());
            }
        });
    }
    public void loadDataBlocks(String bid, String limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("bid", bid);
        params.put("limit", limit);
        ApiClient.getInstance().request("app.datablock/getlist.html", params, new com.tamic.novate.callback.RxStringCallback() {
            @Override
            public void onNext(Object o, String json) {
                if (view == null) return;   // the screen has gone
                try {
                    JSONObject jo = new JSONObject(json);
                    int errorCode = jo.getInt("error_code");
                    if (errorCode == 0) {
                        JSONObject joData = jo.getJSONObject("data");
                        JSONObject wrapper = new JSONObject();
                        JSONArray joArray = new JSONArray();
                        // The data object is keyed by bid, and each key becomes an entry {bid,
                        // detail} in an array so Gson can read it into CSData's list. Keys must be
                        // integer strings: Integer.valueOf throws NumberFormatException otherwise,
                        // and the catch below only handles JSONException.
                        Iterator<String> iterator = joData.keys();
                        while (iterator.hasNext()) {
                            JSONObject detailData = new JSONObject();
                            String key = iterator.next();
                            detailData.put("bid", Integer.valueOf(key));
                            detailData.put("detail", joData.get(key));
                            joArray.put(detailData);
                        }
                        wrapper.put("data", joArray);
                        Gson gs = new Gson();
                        CSData csData = gs.fromJson(wrapper.toString(), CSData.class);
                        // JSON object keys carry no order, so the list is sorted by bid ascending;
                        // keys 7, 2, 5 reach the view as 2, 5, 7.
                        Collections.sort(csData.getData(), new Comparator<CSData.DataBean>() {
                            @Override
                            public int compare(CSData.DataBean o1, CSData.DataBean o2) {
                                return o1.getBid() - o2.getBid();
                            }
                        });
                        view.onCsLoaded(csData);
                    } else {
                        // A non-zero error_code goes to onQiFuFailure with the body's msg.
                        view.onQiFuFailure(errorCode, jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is logged and fails as JsonCallback's do.
                    e.printStackTrace();
                    onError(o, new com.tamic.novate.Throwable("bad response: " + e.getMessage(), e));
                }
            }

            @Override
            public void onError(Object o, com.tamic.novate.Throwable throwable) {
                if (view == null) return;   // the screen has gone
                // Both transport failures and the wrapped JSON errors from onNext arrive here as
                // code -1.
                view.onQiFuFailure(-1, throwable.getMessage());
            }
        });
    }

    /**
     * 经过月令，计算日主旺衰，找出用神
     */
    private String calcYongShen(SQLiteDatabase database, String yearGan, String yearZhi,
                              String monthGan, String monthZhi, String dayGan, String dayZhi, String hourGan, String hourZhi) {
        // 推断天干的五行
        String yearGanWuXing = "";
        String monthGanWuXing = "";
        String dayGanWuXing = "";
        String hourGanWuXing = "";
        // TIAN_GAN and TIAN_GAN_WU_XING are parallel arrays, so a stem at index i has its element
        // at index i; a stem not found leaves its element as an empty string.
        for (int i = 0; i < GanZhiUtil.TIAN_GAN.length; i++) {
            String tg = GanZhiUtil.TIAN_GAN[i];
            if(tg.equals(yearGan)) {
                yearGanWuXing = GanZhiUtil.TIAN_GAN_WU_XING[i];
            }
            if(tg.equals(monthGan)) {
                monthGanWuXing = GanZhiUtil.TIAN_GAN_WU_XING[i];
            }
            if(tg.equals(dayGan)) {
                dayGanWuXing = GanZhiUtil.TIAN_GAN_WU_XING[i];
            }
            if(tg.equals(hourGan)) {
                hourGanWuXing = GanZhiUtil.TIAN_GAN_WU_XING[i];
            }
            // 4个天干的五行未确定之前，一直循环计算各个天干的五行
            if(!TextUtils.isEmpty(yearGanWuXing) && !TextUtils.isEmpty(monthGanWuXing)
                    && !TextUtils.isEmpty(dayGanWuXing) && !TextUtils.isEmpty(hourGanWuXing)) {
                break;
            }
        }
        // All four pillars are scored against the month branch, and their beans are appended in
        // the order year, month, day, hour.
        List<XiyongshenBean> list = new ArrayList<>();
        // 开始推导地支地下隐藏的天干
        collectXiYongShen(monthZhi, yearZhi, yearGan, yearGanWuXing, list, database);
        collectXiYongShen(monthZhi, monthZhi, monthGan, monthGanWuXing, list, database);
        collectXiYongShen(monthZhi, dayZhi, dayGan, dayGanWuXing, list, database);
        collectXiYongShen(monthZhi, hourZhi, hourGan, hourGanWuXing, list, database);
        // 合计5个五行可能的强度
        Map<String, Float> allWuXingMap = new HashMap<>();
        // 开始合并
        for (int i = 0; i < list.size(); i++) {
            XiyongshenBean bean = list.get(i);
            String tgWuxing = bean.getWuxing();
            String tg = bean.getTg();
            // Each pillar stem adds its tg_qiangdu strength under this month branch to its own
            // element, then every hidden stem of that pillar's branch adds its own strength to its
            // element.
            Cursor cursor = database.query("tg_qiangdu", new String[]{"month_dz", "tg", "tg_qiangdu"}, "month_dz like '" + monthZhi
                    + "' and tg like '" + tg + "'", null, null, null, null);
            if (cursor.moveToNext()) {
                String qiangdu = cursor.getString(cursor.getColumnIndex("tg_qiangdu"));
                addWuxingStrength(tgWuxing, qiangdu, allWuXingMap);
            }
            cursor.close();
            ArrayList<XiyongshenBean.Item> items = bean.getList();
            for (int j = 0; j < items.size(); j++) {
                XiyongshenBean.Item item = items.get(j);
                addWuxingStrength(item.getWuxing(), item.getQiangdu(), allWuXingMap);
            }
        }
        // 没有出现的五行强度记为0
        if (!allWuXingMap.containsKey("金")) {
            allWuXingMap.put("金", 0f);
        }
        if (!allWuXingMap.containsKey("木")) {
            allWuXingMap.put("木", 0f);
        }
        if (!allWuXingMap.containsKey("水")) {
            allWuXingMap.put("水", 0f);
        }
        if (!allWuXingMap.containsKey("火")) {
            allWuXingMap.put("火", 0f);
        }
        if (!allWuXingMap.containsKey("土")) {
            allWuXingMap.put("土", 0f);
        }
        // Holds the day element's own total for now; the parent element's total is added to it
        // below.
        float dwSelfStrengh = allWuXingMap.get(dayGanWuXing);
        // 生日主的五行
        String xiShengDwWuXing = "";
        // 用神的五行
        String yongShenWuXing = "";
        try {
            // Each pair names an element and the element it produces; the loop picks the pair
            // whose son is the day element, so for 水 the parent is 金.
            JSONObject joDesc = new JSONObject("{\"data\":[{\"parent\":\"金\",\"son\":\"水\"},{\"parent\":\"水\",\"son\":\"木\"},{\"parent\":\"木\",\"son\":\"火\"},{\"parent\":\"火\",\"son\":\"土\"},{\"parent\":\"土\",\"son\":\"金\"},]}");
            JSONArray joArray = joDesc.getJSONArray("data");
            for (int i = 0; i < joArray.length(); i++) {
                JSONObject jo = joArray.getJSONObject(i);
                if(jo.getString("son").equals(dayGanWuXing)) {
                    xiShengDwWuXing = jo.getString("parent");
                    Float pwStrength = allWuXingMap.get(xiShengDwWuXing);
                    if(pwStrength == null) {
                        pwStrength = 0f;
                    }
                    // 父五行强 那用神是日原五行，否则是父五行，生本人的五行
                    if(dwSelfStrengh < pwStrength) {
                        yongShenWuXing = dayGanWuXing;
                    } else {
                        yongShenWuXing = xiShengDwWuXing;
                    }
                    dwSelfStrengh += pwStrength;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 总共五行中的最弱五行
        float minimumStrenth = -1;
        // 除日主和生日主五行外其它五行强度的总和
        float totalDifWuxingStrenth = 0f;
        // 总共五行中，除了日主五行和生日主五行以外最弱的五行
        String weakestOtherWuXing = "";
        // Only the three elements other than the day element and its parent are summed and
        // compared.
        for(Map.Entry<String, Float> entry : allWuXingMap.entrySet()) {
            String key = entry.getKey();
            if(key.equals(dayGanWuXing) || key.equals(xiShengDwWuXing)) {
                continue;
            }
            float w = entry.getValue();
            totalDifWuxingStrenth += w;
            // 所有五行中，最弱的五行
            if(minimumStrenth >= w) {
                minimumStrenth = w;
                weakestOtherWuXing = key;
            }
            else if(minimumStrenth == -1)
            {
                minimumStrenth = w;
                weakestOtherWuXing = key;
            }
        }

        // Continuing the case: the others total 2 + 1 + 4 = 7 and 8 - 7 > 0, so the weakest other,
        // 火 at 1, is returned; when the day side is not larger, the candidate chosen above is
        // returned.
        if(dwSelfStrengh - totalDifWuxingStrenth > 0) {
            return weakestOtherWuXing;
        }
        return yongShenWuXing;
    }

    /**
     * Parses qiangdu as a float, so a non-numeric value throws NumberFormatException, and adds it
     * to the element's running total, starting that total when the element is absent.
     */
    private void addWuxingStrength(String tgWuxing, String qiangdu, Map<String, Float> allWuXingMap) {
        float q = Float.valueOf(qiangdu);
        Float value = allWuXingMap.get(tgWuxing);
        if (value == null) {
            allWuXingMap.put(tgWuxing, q);
        } else {
            allWuXingMap.put(tgWuxing, value + q);
        }
    }

    /**
     * Builds one bean per pillar holding its branch, stem and stem element, plus one item per
     * dzcg_qiangdu row for this month branch and pillar branch, each with a hidden stem, its
     * strength and its element; a branch with no rows still adds a bean with an empty item list.
     */
    private void collectXiYongShen(String monthZhi, String dz, String tg, String wuxing, List<XiyongshenBean> list, SQLiteDatabase database) {
        Cursor cursor = database.query("dzcg_qiangdu", new String[]{"month_dz", "dz", "dz_cg", "qiangdu"}, "month_dz like '" + monthZhi
                + "' and dz like '" + dz + "'", null, null, null, null);
        XiyongshenBean bean = new XiyongshenBean();
        bean.setDz(dz);
        bean.setTg(tg);
        bean.setMonthDZ(monthZhi);
        bean.setWuxing(wuxing);
        ArrayList<XiyongshenBean.Item> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            String dzCg = cursor.getString(cursor.getColumnIndex("dz_cg"));
            String qiangdu = cursor.getString(cursor.getColumnIndex("qiangdu"));
            XiyongshenBean.Item item = new XiyongshenBean.Item();
            item.setDz_cg(dzCg);
            item.setQiangdu(qiangdu);

            // 天干对应的五行
            for (int k = 0; k < GanZhiUtil.TIAN_GAN.length; k++) {
                String stg = GanZhiUtil.TIAN_GAN[k];
                if (stg.equals(dzCg)) {
                    item.setWuxing(GanZhiUtil.TIAN_GAN_WU_XING[k]);
                    break;
                }
            }
            items.add(item);
        }
        bean.setList(items);
        list.add(bean);
        cursor.close();
    }
}
