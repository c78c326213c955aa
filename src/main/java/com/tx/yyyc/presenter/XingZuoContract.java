/*
 * View contract for ApiPresenter: success callbacks for fortune data and for a list of items, plus
 * two error callbacks that take an int code and a message.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.XingZuoYsData;

import java.util.List;

public interface XingZuoContract {
    interface XingZuoView extends Callbacks.PairCallback {

        void onXingZuoError(int code, String msg);

        void onXingZuoLoaded(XingZuoYsData data);

        void onCsItemsLoaded(List<BaseCSItem> items);

        void onXingZuoFailure(int code, String msg);
    }
}
