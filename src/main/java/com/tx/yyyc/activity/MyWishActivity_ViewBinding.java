/*
 * Binds MyWishActivity's recycler view field to the layout view with id recyclerView_wish, on top
 * of the base activity binding, and clears the field again in unbind.
 */
package com.tx.yyyc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class MyWishActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyWishActivity target;

    public MyWishActivity_ViewBinding(MyWishActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_wish, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyWishActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
