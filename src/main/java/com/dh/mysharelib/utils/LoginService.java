package com.dh.mysharelib.utils;

/**
 * 微信登录接口（Retrofit）；目前没有调用任何接口方法
 */
public interface LoginService {
}
