/*
 * Feeds a ViewPager with one image page per BaseCSItem and reuses each page's inflated view from a
 * per-position cache. Tapping a page opens the item's URL in the web detail screen.
 * instantiateItem tags each view with its position so that the one click listener, created at
 * inflation, reads the right item. destroyItem only detaches the view, which stays in the cache
 * for the next visit to that position.
 */
package com.tx.yyyc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.helper.WebJumper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

    public class GuidePagerAdapter extends PagerAdapter {

        private List<BaseCSItem> items;
        private Context context;
        /**
         * Keyed by page position. Entries are never removed, so a view inflated once is reused
         * whenever that position is instantiated again.
         */
        private Map<Integer,View> viewCache = new HashMap<>();

        public GuidePagerAdapter(Context context, List<BaseCSItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of an exception.
            if (items == null) return 0;
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = viewCache.get(position);
            BannerViewHolder bannerViewHolder = null;
            if (itemView == null) {
                itemView = LayoutInflater.from(context).inflate(R.layout.guide_item, null);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the tag at click time rather than captured,
                        // because a cached view keeps its listener while its tag is set again on
                        // every instantiateItem.
                        int position = (Integer) v.getTag(R.id.itemView_tag);
                        // An item with a null or empty URL does nothing when tapped.
                        if (!TextUtils.isEmpty(items.get(position).getUrl())) {

                            WebJumper.openWebDetailed(context,items.get(position).getUrl(), items.get(position).getImage(), items.get(position).getTitle(),true,"测算");
                        }
                    }
                });
                bannerViewHolder = new BannerViewHolder(itemView);
                itemView.setTag(bannerViewHolder);

            } else {
                bannerViewHolder = (BannerViewHolder) itemView.getTag();
            }
            itemView.setTag(R.id.itemView_tag, position);
            ImageUtils.loadImage(context, items.get(position).getImage(), bannerViewHolder.getBannerImage());
            viewCache.put(position,itemView);
            container.addView(itemView,0);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        private class BannerViewHolder {
            private View itemView;

            private ImageView bannerImage;

            private BannerViewHolder(View itemView) {
                this.itemView = itemView;
            }

            ImageView getBannerImage() {
                // Looks up the image view on the first request only and keeps it for later binds
                // of the same page.
                if (bannerImage == null) {
                    bannerImage = itemView.findViewById(R.id.bootpage_banner);
                }
                return bannerImage;
            }
        }
    }
