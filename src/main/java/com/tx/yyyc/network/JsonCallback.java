/*
 * Sits between ApiClient's string delivery and typed screens. onNext parses the envelope and calls
 * the subclass's onResponse, or calls onError if parsing throws.
 */
package com.tx.yyyc.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tamic.novate.callback.RxStringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析 {"error_code":int, "msg":String, "data":T}，T 取自子类的泛型参数；
 * 不是 JSON 的响应交给失败回调 onError(Object, Throwable)。
 */
public abstract class JsonCallback<T> extends RxStringCallback {

    public abstract void onResponse(Object tag, int code, String msg, T data);

    @Override
    public void onNext(Object tag, String response) {
        T data = null;
        int code;
        String msg;
        try {
            JsonObject envelope = new JsonParser().parse(response).getAsJsonObject();
            code = envelope.get("error_code").getAsInt();
            msg = envelope.get("msg").getAsString();
            JsonElement json = envelope.get("data");
            // data is parsed only when error_code is 0. Any other code reaches onResponse with
            // data null, even if a data field is present.
            if (code == 0 && json != null) {
                // The type comes from the runtime class's direct superclass, so the concrete
                // subclass must name a real type argument itself, as an anonymous subclass does.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                data = new Gson().fromJson(json, type);
            }
        } catch (RuntimeException e) {
            onError(tag, new com.tamic.novate.Throwable("bad response: " + e.getMessage(), e));
            return;
        }
        // Called outside the try, so exceptions thrown by onResponse are not reported as a bad
        // response.
        onResponse(tag, code, msg, data);
    }
}
