/*
 * Presenter that sends two network requests and routes the replies to an attached XingZuoView.
 * fetchDataBlock sends bid and limit, parses the raw JSON body itself and maps each element of
 * data to a BaseCSItem with Gson. fetchXingZuoYunshi leaves decoding a XingZuoYsData to
 * JsonCallback. Every callback checks the view first, so replies that arrive after detachView are
 * dropped.
 */
package com.tx.yyyc.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.network.ApiClient;
import com.tx.yyyc.network.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiPresenter extends BasePresenter<XingZuoContract.XingZuoView> {
    public void fetchDataBlock(String bid, String limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("bid", bid);
        params.put("limit", limit);
        ApiClient.getInstance().request("app.datablock/getlist.html", params, new com.tamic.novate.callback.RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                if (view == null) return;   // the screen has gone
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when a key is missing, so such a
                    // reply lands in the catch below.
                    int code = jsonObject.getInt("error_code");
                    String msg = jsonObject.getString("msg");
                    // error_code 0 means success; any other code goes to onResult with the server
                    // msg.
                    if (code == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The org.json array is turned back into text and reparsed with Gson's
                        // parser, so Gson can map each element to BaseCSItem.
                        JsonArray array = new JsonParser().parse(jsonArray.toString()).getAsJsonArray();
                        Gson gson = new Gson();
                        ArrayList<BaseCSItem> list = new ArrayList<>();
                        for (JsonElement json : array) {
                            BaseCSItem item = gson.fromJson(json, BaseCSItem.class);
                            list.add(item);
                        }
                        // Receives the whole list, which is empty when data is an empty array.
                        view.onCsItemsLoaded(list);
                    } else {
                        view.onResult(String.valueOf(code), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not the expected JSON fails as JsonCallback's do.
                    onError(tag, new com.tamic.novate.Throwable("bad response: " + e.getMessage(), e));
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                if (view == null) return;   // the screen has gone
                // Network and parse failures report code -1 through onXingZuoError, whereas
                // fetchXingZuoYunshi reports its failures through onXingZuoFailure.
                view.onXingZuoError(-1, e.getMessage());
            }
        });
    }

    public void fetchXingZuoYunshi(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("xingzuo", type);
        ApiClient.getInstance().request("app.scbz/yunshi.html", params, new JsonCallback<XingZuoYsData>() {

            @Override
            public void onResponse(Object tag, int code, String msg, XingZuoYsData data) {
                if (view == null) return;   // the screen has gone
                // Same success rule as above: code 0 delivers data, and any other code passes the
                // server code and message to onXingZuoFailure.
                if (code == 0) {
                    view.onXingZuoLoaded(data);
                } else {
                    view.onXingZuoFailure(code, msg);
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                if (view == null) return;   // the screen has gone
                // -1 marks a failure that has no server code.
                view.onXingZuoFailure(-1, e.getMessage());
            }
        });
    }
}
