/**
 * Stand-in for the Weibo SDK's WeiboMultiMessage (not served here; not the real SDK): the message
 * handed to Weibo.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
