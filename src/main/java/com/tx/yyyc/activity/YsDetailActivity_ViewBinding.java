/*
 * Binds YsDetailActivity's header, tab strip and pager views into the activity's @BindView fields,
 * after the base binding has run. findRequiredViewAsType throws if an id is missing or has the
 * wrong type, so a layout without these views fails at binding time. unbind() refuses a second
 * call, nulls each field it set and then lets the base class clear its own bindings.
 */
package com.tx.yyyc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.tx.yyyc.R;

public class YsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YsDetailActivity target;

    public YsDetailActivity_ViewBinding(YsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_ys, "field 'mViewPager'", ViewPager.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvJinian = Utils.findRequiredViewAsType(source, R.id.tv_jinian, "field 'tvJinian'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_ys_detail_avatar, "field 'mIvAvatar'", ImageView.class);
        // mViewLine is declared as a plain View, so it is fetched without a type check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        YsDetailActivity target = this.target;
        // Clearing target before nulling the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvNickname = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvJinian = null;
        target.mIvAvatar = null;
        target.mViewLine = null;

        super.unbind();
    }
}
