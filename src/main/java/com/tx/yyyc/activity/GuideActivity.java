/*
 * Shows a pager of four guide images with a dot indicator and an enter button that opens
 * MainActivity and closes this screen. initData fills the image list, and initView then wires the
 * page listener, builds the adapter and attaches the button's click handler. The button is visible
 * only on the last page. GuidePagerAdapter inflates one view per image, keeps inflated views in a
 * cache keyed by position, and loads the page bitmap each time a page is instantiated.
 */
package com.tx.yyyc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 引导页面
 */

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bootpage_pager)
    ViewPager mViewPager;
    @BindView(R.id.circlePageIndicator_guide)
    CirclePageIndicator mIndicator;
    @BindView(R.id.iv_guide_enter)
    TextView mIvEnter;
    /**
     * Drawable resource ids, one per guide page; the size of this list is the page count.
     */
    private List<Integer> guideImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        guideImages = new ArrayList<>();
        guideImages.add(R.mipmap.guide_1);
        guideImages.add(R.mipmap.guide_2);
        guideImages.add(R.mipmap.guide_3);
        guideImages.add(R.mipmap.guide_4);
    }

    @Override
    public void initView() {
        // The listener is set on the indicator, which setupViewPager binds to the pager a few
        // lines below.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < guideImages.size(); i++) {
                    // Only the last position shows the enter button, which is page 3 with four
                    // images. Swiping back from that page hides the button again.
                    if (position == guideImages.size() - 1) {
                        mIvEnter.setVisibility(View.VISIBLE);
                    } else {
                        mIvEnter.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupViewPager(guideImages);
        mIvEnter.setOnClickListener(this);
    }

    private void setupViewPager(List<Integer> guideImages) {
        GuideActivity.GuidePagerAdapter adapter = new GuidePagerAdapter(this, guideImages);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_guide_enter) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            // finish removes the guide from the back stack, so pressing Back in MainActivity does
            // not return here.
            finish();
        }
    }

    public class GuidePagerAdapter extends PagerAdapter {
        private List<Integer> images;
        /**
         * Inflated page views by position; a revisited position reuses its view and its tagged
         * holder instead of inflating again.
         */
        private Map<Integer, View> viewCache = new HashMap<>();
        private Context context;
        private View currentView;
        private GuidePageHolder holder = null;

        public GuidePagerAdapter(Context context, List<Integer> images) {
            this.context = context;
            this.images = images;
        }

        /**
         * Removes the page from the pager but leaves it in viewCache so it can be reused.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // currentView and holder are adapter fields overwritten on every call, and they only
            // refer to the page being built.
            currentView = viewCache.get(position);
            if (currentView == null) {
                currentView = LayoutInflater.from(context).inflate(R.layout.guide_item, null);
                holder = new GuidePageHolder(currentView);
                currentView.setTag(holder);
            } else {
                holder = (GuidePageHolder) currentView.getTag();
            }
            // The bitmap is loaded again on each call, even when the view came from the cache.
            holder.getBanner().setImageBitmap(ImageUtils.loadRawBitmap(images.get(position)));
            // The view is cached and then inserted at child index 0 of the pager.
            viewCache.put(position, currentView);
            ((ViewPager) container).addView(currentView, 0);
            return currentView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page matches its key only when both are the very view object that instantiateItem
            // returned.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        /**
         * Wraps a page root and looks up its banner ImageView on the first getBanner call, then
         * reuses that reference.
         */
        private class GuidePageHolder {
            private View rootView;
            private ImageView banner;

            private GuidePageHolder(View rootView) {
                this.rootView = rootView;
            }

            ImageView getBanner() {
                if (banner == null) {
                    banner = rootView.findViewById(R.id.bootpage_banner);
                }
                return banner;
            }
        }
    }
}
