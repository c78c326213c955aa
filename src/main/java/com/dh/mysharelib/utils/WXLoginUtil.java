/*
 * Builds the two objects needed for WeChat login: an SDK handle registered under the app id
 * string, and a Retrofit client for the WeChat sns web API. The constructor creates and registers
 * the SDK handle, then calls initRetrofit, so both are ready as soon as the object exists.
 */
package com.dh.mysharelib.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class WXLoginUtil{
    private String baseUrl="https://api.weixin.qq.com/sns/";
    private LoginService loginService;
    private IWXAPI wxApi;
    private Context context;
    public static boolean initialized=false;
    public WXLoginUtil(Context context){
        this.context=context;
        wxApi= WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initRetrofit();
    }

    public void initRetrofit(){
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        // 30 秒超时
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient okhttpclient=builder.build();
        // Retrofit rejects a base URL that does not end in "/", so baseUrl must keep its trailing
        // slash. Calling initRetrofit again replaces loginService with a new proxy.
        loginService =new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okhttpclient)
                .build()
                .create(LoginService.class);
    }
}
