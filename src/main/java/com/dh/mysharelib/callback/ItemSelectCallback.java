/*
 * A single-method callback that receives whichever item the user picked.
 */
package com.dh.mysharelib.callback;

// 选择分享到哪个平台
public interface ItemSelectCallback<T> {
    	void onItemSelected(T payload);
    }
