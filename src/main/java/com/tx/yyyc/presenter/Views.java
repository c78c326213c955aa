/*
 * Declares BaziView, which adds bazi, item, color and error callbacks to PairCallback's onResult.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.BaziInfoBean;

import java.util.List;

public interface Views {
	interface BaziView extends Callbacks.PairCallback {
		void showBaziInfo(List<BaziInfoBean> ysData);
		void showCsItems(List<BaseCSItem> items);
		void showAnalysis(String[] colors);
		void showError(int code, String msg);
	}
}
