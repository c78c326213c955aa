/*
 * A ViewPager adapter that shows one altar page per record, with a god, two flowers, two candles,
 * offerings, a water cup and an incense burner. A null record shows placeholder images only. Each
 * position's page is inflated once and kept in viewCache, with its holder stored as the page's tag
 * and reused on later calls. Tags on the image views carry the state that clicks read: the god
 * view's tag is the god image name, and every other slot's tag is the god name. Taps start
 * activities for result with request codes 101 to 105 or 110, casting context to Activity.
 */
package com.tx.yyyc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.ChooseFlowerActivity;
import com.tx.yyyc.activity.ShenMingListActivity;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper.ResourceHelper;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Cast to Activity whenever a tap starts another screen.
     */
    private Context context;
    private List<QiFuRecord> records;
    /**
     * Keyed by position. destroyItem leaves entries in place, so only removeCachedView evicts one.
     */
    private Map<Integer, View> viewCache;
    /**
     * Overwritten by every instantiateItem call, so it refers to the page built last, not the one
     * on screen.
     */
    private BootPageHolder holder;
    private View currentView;
    /**
     * Set through setPrimaryItem and read back by getPrimaryItem.
     */
    private View primaryView;

    /**
     * Optional. When null, the chooser opens without a blurred background.
     */
    private View drawingView;

    public MyPagerAdapter(Context context, List<QiFuRecord> records, View drawingView) {
        viewCache = new HashMap<>();
        holder = null;
        this.context = context;
        this.records = records;
        this.drawingView = drawingView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container but stays in viewCache, so a later instantiateItem for
        // this position reuses it.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // On a cache hit, the view and its holder are reused and only the images and tags are
        // rebound below.
        currentView = viewCache.get(position);
        if (currentView == null) {
            // With a null root, the layout's own root params are not applied; the container's
            // addView supplies params instead.
            currentView = LayoutInflater.from(context).inflate(R.layout.fragment_qifu, null);
            holder = new BootPageHolder(currentView);
            currentView.setTag(holder);
        } else {
            holder = (BootPageHolder) currentView.getTag();
        }
        QiFuRecord qiFuRecord = records.get(position);
        // Every tag is nulled so that onClick treats each slot as having no god and sends the user
        // to the god list.
        if (qiFuRecord == null) {//为null,说明全是默认图片
            holder.mIvGod.setImageResource(R.mipmap.icon_wenhao);
            holder.mIvFlower1.setImageResource(R.mipmap.icon_qifu_deng);
            holder.mIvFlower2.setImageResource(R.mipmap.icon_qifu_deng);
            holder.mIvLaZhu1.setImageResource(R.mipmap.icon_qifu_lazhutai);
            holder.mIvLaZhu2.setImageResource(R.mipmap.icon_qifu_lazhutai);
            holder.mIvShengshui.setImageResource(R.mipmap.icon_ss_putongssb);
            holder.mIvGongpin.setImageResource(R.mipmap.icon_qifu_pan);
            holder.mIvXiangTan.setImageResource(R.mipmap.icon_qifu_xiang_empty);

            holder.mIvGod.setTag(null);
            holder.mIvFlower1.setTag(null);
            holder.mIvFlower2.setTag(null);
            holder.mIvLaZhu1.setTag(null);
            holder.mIvLaZhu2.setTag(null);
            holder.mIvGongpin.setTag(null);
            holder.mIvShengshui.setTag(null);
            holder.mIvXiangTan.setTag(null);
        } else {
            // The god image is looked up without an empty check, unlike each of the parts below.
            int resId = ResourceHelper.getImageResId(context, qiFuRecord.getGod_image_name());
            holder.mIvGod.setImageResource(resId);
            // Each part falls back to its placeholder when its name is null or empty. Both flower
            // views show the same image, as do both candle views.
            if (!TextUtils.isEmpty(qiFuRecord.getFlower_image_name())) {
                resId = ResourceHelper.getImageResId(context, qiFuRecord.getFlower_image_name());
                holder.mIvFlower1.setImageResource(resId);
                holder.mIvFlower2.setImageResource(resId);
            } else {
                holder.mIvFlower1.setImageResource(R.mipmap.icon_qifu_deng);
                holder.mIvFlower2.setImageResource(R.mipmap.icon_qifu_deng);
            }
            if (!TextUtils.isEmpty(qiFuRecord.getCup_image_name())) {
                resId = ResourceHelper.getImageResId(context, qiFuRecord.getCup_image_name());
                holder.mIvShengshui.setImageResource(resId);
            } else {
                holder.mIvShengshui.setImageResource(R.mipmap.icon_ss_putongssb);
            }
            if (!TextUtils.isEmpty(qiFuRecord.getCandle_image_name())) {
                resId = ResourceHelper.getImageResId(context, qiFuRecord.getCandle_image_name());
                holder.mIvLaZhu1.setImageResource(resId);
                holder.mIvLaZhu2.setImageResource(resId);
            } else {
                holder.mIvLaZhu1.setImageResource(R.mipmap.icon_qifu_lazhutai);
                holder.mIvLaZhu2.setImageResource(R.mipmap.icon_qifu_lazhutai);
            }
            if (!TextUtils.isEmpty(qiFuRecord.getFruit_image_name())) {
                resId = ResourceHelper.getImageResId(context, qiFuRecord.getFruit_image_name());
                holder.mIvGongpin.setImageResource(resId);
            } else {
                holder.mIvGongpin.setImageResource(R.mipmap.icon_qifu_pan);
            }
            if (!TextUtils.isEmpty(qiFuRecord.getXiangtan_image_name())) {
                resId = ResourceHelper.getImageResId(context, qiFuRecord.getXiangtan_image_name());
                holder.mIvXiangTan.setImageResource(resId);
            } else {
                holder.mIvXiangTan.setImageResource(R.mipmap.icon_qifu_xiang_empty);
            }

            // A non-null god tag makes a tap on the god do nothing. The other slots carry the god
            // name into launchChooser.
            holder.mIvGod.setTag(records.get(position).getGod_image_name());
            holder.mIvFlower1.setTag(records.get(position).getGod_name());
            holder.mIvFlower2.setTag(records.get(position).getGod_name());
            holder.mIvLaZhu1.setTag(records.get(position).getGod_name());
            holder.mIvLaZhu2.setTag(records.get(position).getGod_name());
            holder.mIvGongpin.setTag(records.get(position).getGod_name());
            holder.mIvShengshui.setTag(records.get(position).getGod_name());
            holder.mIvXiangTan.setTag(records.get(position).getGod_name());

        }
        // Stored again on every call, so a position keeps mapping to the same view until it is
        // evicted.
        viewCache.put(position, currentView);
        container.addView(currentView, 0);

        return currentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by the very view that instantiateItem returned.
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, and restoreState ignores its input, so pages rebuild from records.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the page the ViewPager marked current.
        primaryView = (View) object;
    }

    public View getPrimaryItem() {
        return primaryView;
    }

    /**
     * Makes the next instantiateItem for this position inflate a fresh page and holder instead of
     * reusing the cached one.
     */
    public void removeCachedView(int position){
        viewCache.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page. Each
        // page is then rebound from records, reusing cached views.
        return POSITION_NONE;
    }

    //绑定控件
    public class BootPageHolder {
        @BindView(R.id.iv_qifu_god)
        public ImageView mIvGod;
        @BindView(R.id.iv_qifu_flower1)
        public ImageView mIvFlower1;
        @BindView(R.id.iv_qifu_flower2)
        public ImageView mIvFlower2;
        @BindView(R.id.iv_qifu_lazhu1)
        public ImageView mIvLaZhu1;
        @BindView(R.id.iv_qifu_lazhu2)
        public ImageView mIvLaZhu2;
        @BindView(R.id.iv_qifu_gongpin)
        public ImageView mIvGongpin;
        @BindView(R.id.iv_qifu_shengshui)
        public ImageView mIvShengshui;
        @BindView(R.id.iv_qifu_xiangtan)
        public ImageView mIvXiangTan;

        /**
         * Private, so only the adapter creates holders, one per inflated page.
         */
        private BootPageHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_qifu_god, R.id.iv_qifu_flower1, R.id.iv_qifu_flower2, R.id.iv_qifu_lazhu1,
                R.id.iv_qifu_lazhu2, R.id.iv_qifu_gongpin, R.id.iv_qifu_shengshui, R.id.iv_qifu_xiangtan})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_qifu_god:
                    // A null tag means no god is chosen yet, so the god list opens with code 101.
                    // Once a god is chosen, the tap does nothing.
                    if (view.getTag() == null) {
                        Intent intent1 = new Intent(context, ShenMingListActivity.class);
                        ((Activity) context).startActivityForResult(intent1, 101);
                    }
                    break;
                case R.id.iv_qifu_flower1:
                    // Both flower slots use code 102, so the result cannot tell which one was
                    // tapped; both show one image anyway.
                    launchChooser(view, "花", 102);
                    break;
                case R.id.iv_qifu_flower2:
                    launchChooser(view, "花", 102);
                    break;
                case R.id.iv_qifu_lazhu1:
                    launchChooser(view, "蜡烛", 103);
                    break;
                case R.id.iv_qifu_lazhu2:
                    launchChooser(view, "蜡烛", 103);
                    break;
                case R.id.iv_qifu_gongpin:
                    launchChooser(view, "贡果", 105);
                    break;
                case R.id.iv_qifu_shengshui:
                    launchChooser(view, "水杯", 104);
                    break;
                case R.id.iv_qifu_xiangtan:
                    launchChooser(view,"香坛", 110);
                    break;
                default:
                    break;
            }
        }

        private void launchChooser(View view, String title, int requestCode) {
            // An empty or null god name sends the user to choose a god first, with the same code
            // 101 as the god view.
            String godName = (String) view.getTag();
            if (TextUtils.isEmpty(godName)) {
                Intent intent = new Intent(context, ShenMingListActivity.class);
                ((Activity) context).startActivityForResult(intent, 101);
            } else {
                byte[] bytes = null;
                if (drawingView != null) {
                    // The drawing cache is on only while the snapshot is read, and it is turned
                    // off straight afterward.
                    drawingView.setDrawingCacheEnabled(true);
                    Bitmap bitmap = ImageUtils.createBlurredBackground(drawingView.getDrawingCache(), drawingView);
                    drawingView.setDrawingCacheEnabled(false);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The blurred snapshot travels as JPEG bytes at quality 100 in the
                    // "bitmapByte" extra.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    bytes = stream.toByteArray();
                }
                Intent intent2 = new Intent(context, ChooseFlowerActivity.class);
                intent2.putExtra("title", title);
                intent2.putExtra("god_name", godName);
                // That extra is left out when no drawingView was given.
                if (null != bytes) {
                    intent2.putExtra("bitmapByte", bytes);
                }
                ((Activity) context).startActivityForResult(intent2, requestCode);
            }
        }

    }

}
