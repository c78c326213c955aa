/*
 * Shows an offering altar from a QiFuRecord: one god image, paired flowers and candles, a water
 * cup and an offering plate. The record comes from the "qifurecord" argument or a later bindRecord
 * call. hasRecord decides what a tap does: with no record only the god image responds, opening the
 * god list; with a record the god is fixed and the other items open a chooser. Chooser results
 * come back in onActivityResult and replace the matching images, while a chosen god is handed to
 * the host activity's ResultListener.
 */
package com.tx.yyyc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.yyyc.R;
import com.tx.yyyc.activity.ChooseFlowerActivity;
import com.tx.yyyc.activity.ShenMingListActivity;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.callback.ResultListener;
import com.tx.yyyc.helper.ResourceHelper;

public class GFGodFragment extends BaseFragment {

    @BindView(R.id.iv_qifu_god)
    ImageView mIvGod;
    @BindView(R.id.iv_qifu_flower1)
    ImageView mIvFlower1;
    @BindView(R.id.iv_qifu_flower2)
    ImageView mIvFlower2;
    @BindView(R.id.iv_qifu_lazhu1)
    ImageView mIvLaZhu1;
    @BindView(R.id.iv_qifu_lazhu2)
    ImageView mIvLaZhu2;
    @BindView(R.id.iv_qifu_gongpin)
    ImageView mIvGongpin;
    @BindView(R.id.iv_qifu_shengshui)
    ImageView mIvShengshui;
    /**
     * True once a record is bound or a god has been chosen; every branch of onClick checks it.
     */
    private boolean hasRecord;
    private QiFuRecord record;
    /**
     * The host activity if it implements ResultListener, else null.
     */
    private ResultListener listener;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing arguments leave record null, so initView shows the empty altar.
        Bundle bundle = getArguments();
        if (bundle != null) {
            record = (QiFuRecord) bundle.getSerializable("qifurecord");
        }
    }

    @Override
    public void initView(View view) {
        bindRecord(record);
    }

    /**
     * Needs the views already bound, so it must not run before onCreateView; being public, it can
     * rebind a fragment whose view exists.
     */
    public void bindRecord(QiFuRecord record) {
        this.record = record;
        // With no record every slot shows its placeholder image, so a previously bound record is
        // fully cleared.
        if (record == null) {
            hasRecord = false;
            mIvGod.setImageResource(R.mipmap.icon_wenhao);
            mIvFlower1.setImageResource(R.mipmap.icon_qifu_deng);
            mIvFlower2.setImageResource(R.mipmap.icon_qifu_deng);
            mIvLaZhu1.setImageResource(R.mipmap.icon_qifu_lazhutai);
            mIvLaZhu2.setImageResource(R.mipmap.icon_qifu_lazhutai);
            mIvShengshui.setImageResource(R.mipmap.icon_ss_putongssb);
            mIvGongpin.setImageResource(R.mipmap.icon_qifu_pan);
        } else {
            hasRecord = true;
            // ResourceHelper turns image names into drawable ids. The god image is set even when
            // its name is empty, unlike the other slots.
            int godResId = ResourceHelper.getImageResId(mContext, record.getGod_image_name());
            mIvGod.setImageResource(godResId);

            // An empty name leaves its slot unchanged, so the slot keeps what it showed before
            // this call, e.g. the layout default or the previous record's image.
            if (!TextUtils.isEmpty(record.getFlower_image_name())) {
                int flower = ResourceHelper.getImageResId(mContext, record.getFlower_image_name());
                mIvFlower1.setImageResource(flower);
                mIvFlower2.setImageResource(flower);
            }

            if (!TextUtils.isEmpty(record.getCup_image_name())) {
                int cup = ResourceHelper.getImageResId(mContext, record.getCup_image_name());
                mIvShengshui.setImageResource(cup);
            }

            if (!TextUtils.isEmpty(record.getCandle_image_name())) {
                int candle = ResourceHelper.getImageResId(mContext, record.getCandle_image_name());
                mIvLaZhu1.setImageResource(candle);
                mIvLaZhu2.setImageResource(candle);
            }

            if (!TextUtils.isEmpty(record.getFruit_image_name())) {
                int fruit = ResourceHelper.getImageResId(mContext, record.getFruit_image_name());
                mIvGongpin.setImageResource(fruit);
            }

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_qifu;
    }


    @OnClick({R.id.iv_qifu_god, R.id.iv_qifu_flower1, R.id.iv_qifu_flower2
            , R.id.iv_qifu_lazhu1, R.id.iv_qifu_lazhu2, R.id.iv_qifu_shengshui
            , R.id.iv_qifu_gongpin
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qifu_god:// 选神
                // Once a record is bound the god cannot be changed, and the tap is ignored.
                if (!hasRecord) {
                    Intent intent = new Intent(mContext, ShenMingListActivity.class);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.iv_qifu_flower1:
            case R.id.iv_qifu_flower2:
                if (hasRecord) {
                    Intent intent = new Intent(mContext, ChooseFlowerActivity.class);
                    // The title extra tells ChooseFlowerActivity which item to offer; the request
                    // code (102 to 105) routes its answer in onActivityResult.
                    intent.putExtra("title", "花");// 花
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.iv_qifu_lazhu1:
            case R.id.iv_qifu_lazhu2:
                if (hasRecord) {
                    Intent intent = new Intent(mContext, ChooseFlowerActivity.class);
                    intent.putExtra("title", "蜡烛");// 蜡烛
                    startActivityForResult(intent, 103);
                }
                break;
            case R.id.iv_qifu_shengshui:
                if (hasRecord) {
                    Intent intent = new Intent(mContext, ChooseFlowerActivity.class);
                    intent.putExtra("title", "水杯");// 水杯
                    startActivityForResult(intent, 104);
                }
                break;
            case R.id.iv_qifu_gongpin:
                if (hasRecord) {
                    Intent intent = new Intent(mContext, ChooseFlowerActivity.class);
                    intent.putExtra("title", "贡果");// 贡果
                    startActivityForResult(intent, 105);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ResultListener throws ClassCastException here; it is
        // swallowed and listener stays null, so a chosen god is then not reported.
        try {
            listener = (ResultListener) activity;
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one without data, changes nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Setting hasRecord locks the god image and enables the other items, though the
                // god image itself is not updated here; only the listener receives the name and
                // the image name.
                hasRecord = true;
                // ShenMingListActivity passes on GodIntroduceActivity's result, the "god" extra.
                God god = (God) data.getSerializableExtra("god");
                String imageName = god.getImage_name();
                String godName = god.getName();
                if (listener != null) {
                    listener.onResult(godName, imageName);
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // For 102 to 105 the chooser returns an image name under "image_name". Flowers and
                // candles update both images of their pair; cup and plate update a single image.
                String imageName = data.getStringExtra("image_name");
                int flower = ResourceHelper.getImageResId(mContext, imageName);
                mIvFlower1.setImageResource(flower);
                mIvFlower2.setImageResource(flower);
            }
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String imageName = data.getStringExtra("image_name");
                int lazhu = ResourceHelper.getImageResId(mContext, imageName);
                mIvLaZhu1.setImageResource(lazhu);
                mIvLaZhu2.setImageResource(lazhu);
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String imageName = data.getStringExtra("image_name");
                int shui = ResourceHelper.getImageResId(mContext, imageName);
                mIvShengshui.setImageResource(shui);
            }
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String imageName = data.getStringExtra("image_name");
                int gongpin = ResourceHelper.getImageResId(mContext, imageName);
                mIvGongpin.setImageResource(gongpin);
            }
        }
    }
}
