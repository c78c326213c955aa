/*
 * A photo grid picker that loads image buckets through ImageBucketLoader, shows the first bucket
 * in a GridView through ImageGridAdapter, and returns picks with setResult. When the "from" extra
 * is 1, a tap returns that single item under "imageItem". Otherwise taps toggle the item's
 * isSelected flag and the adapter's selected count, capped at 9, and the complete button returns
 * selectedItems under "mSelectList". selectedItems changes only through updateSelection. onDestroy
 * unregisters from ImageListenerRegistry and resets the flags of the items it holds.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.adapter.ImageGridAdapter;
import com.tx.yyyc.bean.ImageBucket;
import com.tx.yyyc.bean.ImageItem;
import com.tx.yyyc.helper.ImageBucketLoader;
import com.tx.yyyc.helper.ImageListenerRegistry;

import java.util.ArrayList;
import java.util.Iterator;

public class TakePictureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gridView_take_pic)
    GridView mGridView;//展示图片

    private ImageGridAdapter adapter;
    /**
     * The adapter keeps this exact list instance, so showBucket refills it in place instead of
     * replacing it.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private ArrayList<ImageItem> selectedItems = new ArrayList<>();
    /**
     * Each bucket is one group of images. Only the first one is shown by initData.
     */
    private ArrayList<ImageBucket> bucketList;
    private String bucketName;

    private int fromSource;//来源：为 1 时点选单张图片后直接返回
    /**
     * Read from the "count" extra and passed to the adapter. The tap handler below uses its own
     * limit of 9.
     */
    private int maxCount;

    @BindView(R.id.view_line)
    View mLine;
    @BindView(R.id.activity_take_a_picture_bottom)
    View mLayoutBottom;

    @BindView(R.id.btn_take_a_pic_complete)
    TextView btnSelectComplete;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_take_picture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fromSource = getIntent().getIntExtra("from", 0);
        maxCount   = getIntent().getIntExtra("count", 0);
        // The loader is initialised with this activity before buckets are requested.
        ImageBucketLoader.getInstance().init(this);
        bucketList = ImageBucketLoader.getInstance().getImageBuckets(false);
        // An empty bucket list would make get(0) throw IndexOutOfBoundsException.
        showBucket(bucketList.get(0));
    }

    @Override
    public void initView() {
        mIvClose.setImageResource(R.mipmap.icon_back_brown);
        mTvTitle.setText("相册");
        mTvTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        mGridView = findViewById(R.id.gridView_take_pic);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                ImageItem item = (ImageItem) adapterView.getAdapter().getItem(i);
                // In single-pick mode the tap ends the screen at once, and no selection state is
                // touched.
                if (fromSource == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("imageItem", item);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Deselecting is always allowed. The count is lowered before the flag flips
                    // and the adapter redraws the cell.
                    if (item.isSelected) {
                        adapter.decrementSelectedCount();
                        item.isSelected = !item.isSelected;
                        adapter.toggleSelection(adapterView, i, item);

                    } else {
                        int max = 9;
                        // Example: with 9 already selected, tapping a tenth image only shows the
                        // toast, and neither the flag nor the count changes.
                        if (adapter.getSelectedCount() >= 9) {
                            ToastUtils.show(String.format("最多选择%1$d张图片", max));
                        } else {
                            adapter.incrementSelectedCount();
                            item.isSelected = !item.isSelected;
                            adapter.toggleSelection(adapterView, i, item);
                        }
                    }
                }
            }
        });
        // The adapter receives the imageItems list that showBucket may already have filled.
        adapter = new ImageGridAdapter(TakePictureActivity.this, imageItems, maxCount);
        mGridView.setAdapter(adapter);
    }

    @Override
    @OnClick(R.id.btn_take_a_pic_complete)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_a_pic_complete:
                // An empty selection shows a toast and leaves the screen open.
                if (selectedItems.size() == 0) {
                    ToastUtils.show("请选择图片");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mSelectList", selectedItems);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * A null bucket is ignored. Otherwise the bucket is marked selected, its images replace the
     * grid's contents, and the grid scrolls to the top. Before the adapter exists, only the list
     * is filled.
     */
    public void showBucket(ImageBucket bucket) {
        if (bucket == null)
            return;
        bucket.isSelected = true;
        bucketName = bucket.bucketName;
        if (imageItems != null) {
            imageItems.clear();
            imageItems.addAll(bucket.imageList);
        }
        if (adapter != null) {
            mGridView.setSelection(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        ImageListenerRegistry.getInstance().unregister(this);
        // Clears isSelected on the items picked here, so those ImageItem objects are not left
        // marked once this screen is gone.
        Iterator<ImageItem> iter = selectedItems.iterator();
        ImageItem item;
        while (iter.hasNext()) {
            item = iter.next();
            item.isSelected = false;
        }
        super.onDestroy();
    }

    /**
     * Adds or removes the item according to its current flag, then shows the list size as the
     * counter. ArrayList.remove(Object) drops the first equal element, and add does not check for
     * duplicates.
     */
    public void updateSelection(ImageItem item) {
        if (item.isSelected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        tvSelectCount.setText(String.valueOf(selectedItems.size()));
    }
}
