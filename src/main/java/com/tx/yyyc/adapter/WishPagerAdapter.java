/*
 * Supplies a ViewPager with one page per WishBrand. The first page uses an image-only layout whose
 * picture ResourceHelper looks up by name; every later page shows the wish text and the user name.
 * Pages are inflated fresh on each instantiateItem and only detached in destroyItem, with nothing
 * cached.
 */
package com.tx.yyyc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;

import java.util.List;

public class WishPagerAdapter extends PagerAdapter{
        private List<WishBrand> wishBrands;
        private Context context;

        public WishPagerAdapter(Context context, List<WishBrand> wishBrands) {
            this.wishBrands = wishBrands;
            this.context = context;
        }

        @Override
        public int getCount() {
            return wishBrands.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = null;
            // Position 0 uses a separate layout and reads only wish_image, so its content and user
            // name are never shown.
            if (position==0){
                itemView = LayoutInflater.from(context).inflate(R.layout.item_wish_complete2, null);
                ImageView ivWishImage = itemView.findViewById(R.id.iv_wish_complete2);
                ivWishImage.setImageResource(ResourceHelper.getImageResId(context,wishBrands.get(position).getWish_image()));

            }else{
                itemView = LayoutInflater.from(context).inflate(R.layout.item_wish_complete, null);
                TextView tvWishContent = itemView.findViewById(R.id.tv_wish_compete_content);
                TextView tvUserName = itemView.findViewById(R.id.tv_wish_user_name);
                tvWishContent.setText(wishBrands.get(position).getWish_content());
                tvUserName.setText(wishBrands.get(position).getWish_username());



            }


            // The returned view is the page's key object, which isViewFromObject compares by
            // identity.
            container.addView(itemView,0);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }
