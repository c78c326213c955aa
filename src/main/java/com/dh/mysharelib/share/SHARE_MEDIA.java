/*
 * Three share targets as enum constants, usable in a switch and comparable with ==.
 */
package com.dh.mysharelib.share;

/**
 * 分享平台（微信会话、微信朋友圈、新浪微博）
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
