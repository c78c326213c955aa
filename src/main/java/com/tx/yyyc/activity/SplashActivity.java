/*
 * Shows a splash image and, after a delay, opens either the guide screen or the main screen, then
 * finishes. initView schedules navigateTask on the image view. onPause cancels it, and onResume
 * runs navigation directly on every resume except the one right after creation. The destination
 * depends on the version name stored in preferences under "version" compared with the installed
 * version name, and the stored value is updated as part of that decision.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.AppUtil;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.R;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash)
    ImageView mImageView;

    /**
     * Set to false by the first onResume. Only later resumes, when the user comes back to the
     * screen, call navigateNext directly.
     */
    private boolean firstResume = true;
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Kept as one field so onPause can pass the same Runnable to removeCallbacks and cancel the
     * delayed post.
     */
    private final Runnable navigateTask = new Runnable() {
        @Override
        public void run() {
            navigateNext();
        }
    };

    @Override
    public void initView() {
        // Runs navigateNext once, 2000 ms after the view is set up, unless the screen is left
        // before then.
        mImageView.postDelayed(navigateTask, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            navigateNext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A screen left within the 2000 ms does not navigate later; onResume navigates on return.
        mImageView.removeCallbacks(navigateTask);
    }

    public void navigateNext() {
        // A dialog that is still showing is dismissed and dropped before the activity starts the
        // next screen and finishes.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        checkVersionAndNavigate();
    }

    private void checkVersionAndNavigate() {
        // Example: stored "1.4.2" and current "2.0.0" have prefixes 1 and 2, and 2 > 1, so the
        // guide opens. Stored "2.3" and current "2.1" both give 2, so main opens and "2.1" is
        // stored.
        String spVersion = PreferenceUtils.getInstance().getString("version");
        String curVersion = AppUtil.getVersionName(this);
        if (TextUtils.isEmpty(spVersion)) {
            startActivity(new Intent(this, GuideActivity.class));
            // Saving the current version here means the next launch of the same build finds a
            // match and goes straight to main.
            PreferenceUtils.getInstance().putString("version", curVersion);
        } else {
            if (spVersion.equals(curVersion)) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // show the guide again only when the major version number has increased
                String spVersionPrefix = spVersion.split("\\.")[0];
                String curVersionPrefix = curVersion.split("\\.")[0];
                // Integer.parseInt throws NumberFormatException when the text before the first dot
                // is not a plain integer.
                int spVersionPrefixNum = Integer.parseInt(spVersionPrefix);
                int curVersionPrefixNum = Integer.parseInt(curVersionPrefix);
                if (curVersionPrefixNum > spVersionPrefixNum) {
                    startActivity(new Intent(this, GuideActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Runs for both a raised and an unchanged-or-lower major number, so the stored
                // version always follows the installed one after this branch.
                PreferenceUtils.getInstance().putString("version", curVersion);
            }
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
