/*
 * Base screen that every activity here extends. onCreate first runs the onPreCreate hook. A splash
 * screen launched with the brought-to-front flag finishes at once and skips setup. Every other
 * screen sets the layout from getLayoutId, styles the status bar, binds views, registers itself
 * with the application under its simple class name, and then calls initData followed by initView.
 * onResume and onPause report the page to the analytics service, and onDestroy undoes the binding
 * and the registration.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.dh.commonlibrary.BaseApplication;
import com.dh.commonlibrary.utils.StatusBarUtils;
import com.tx.yyyc.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set only when creation runs to the end, so it stays null for a splash screen finished early.
     */
    private Unbinder unbinder;

    // The title bar, bound by BaseActivity_ViewBinding where the layout has one
    View mLayoutHeader;
    TextView mTvTitle;
    TextView mTvRightTitle;
    ImageView mIvRight;
    ImageView mIvClose;

    protected void onCreate(Bundle savedInstanceState){
        // Runs before super.onCreate, so an override acts ahead of the activity's own creation and
        // before any layout exists.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Becomes true only for the duplicate splash case, and then all setup below is skipped.
        boolean shouldFinishCreate = false;
        // A splash screen brought back to front is a duplicate launch
        if (BaseActivity.this instanceof SplashActivity) {
            int flag = getIntent().getFlags();
            if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                shouldFinishCreate = true;
            }
        }
        if(!shouldFinishCreate) {
            setContentView(getLayoutId());
            // The translucent status bar is applied only on KitKat and later.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                StatusBarUtils.setStatusBarTranslucent(this, true);
            }
            StatusBarUtils.setStatusBarColor(this, R.color.c_title_bar, true);
            // The listed screens get a fully transparent status bar on top of the colour set just
            // above.
            if (this instanceof GongFengGodActivity
                    || this instanceof GongFengGodActivity
                    || this instanceof ShenMingListActivity
                    || this instanceof GodIntroduceActivity
                    || this instanceof WishTreeActivity
                    || this instanceof WishInputActivity
                    || this instanceof WebActivity
                    || this instanceof WishCompleteActivity
                    || this instanceof ImageCropActivity
                    || this instanceof TakePictureActivity
                    || this instanceof WishBrandIntroduceActivity
                    || this instanceof WishBrandActivity
                    || this instanceof BackWishActivity) {
                StatusBarUtils.setTransparentStatusBar(this);
            }
            // Binding must follow setContentView, because the views are looked up in the layout
            // set there.
            unbinder = ButterKnife.bind(this);
            // The key is the simple class name, and removeActivity in onDestroy uses the same key.
            BaseApplication.getInstance().addActivity(getClass().getSimpleName(), this);
            // initData runs before initView, so state read from the intent is ready when views are
            // filled.
            initData(savedInstanceState);
            initView();
        }
    }

    public void onPreCreate(Bundle savedInstanceState) {}

    @Override
    protected void onResume() {
        super.onResume();
        MANServiceProvider.getService().getMANPageHitHelper().pageAppear(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MANServiceProvider.getService().getMANPageHitHelper().pageDisAppear(this);
    }

    /** The title bar's close view. */
    public void back(View view) {
        finish();
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when creation stopped early for a duplicate splash screen.
        if (unbinder != null) {
            unbinder.unbind();
        }
        BaseApplication.getInstance().removeActivity(getClass().getSimpleName());
    }
}
