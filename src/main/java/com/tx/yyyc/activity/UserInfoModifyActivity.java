/*
 * Lets the user edit a profile made of gender, a birth date and time, a nickname and an avatar,
 * kept in the PreferenceUtils keys year, month, day, hour, minute, gender, nickname and avatar.
 * initView fills the int fields from the clock or from saved values, builds the date picker and
 * calls updateUserInfoDisplay. After that, the dialogs and the picker change only the on-screen
 * text and the fields. An avatar goes from gallery or camera to crop and then to onActivityResult,
 * which saves it and sets avatarPath. Nothing is written to preferences until the header's right
 * button reads the screen back, saves it, posts any new avatar on EventBus and finishes with
 * RESULT_OK.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.ImageItem;
import com.tx.yyyc.dialog.ChooseGenderDialog;
import com.tx.yyyc.dialog.ChoosePicDialog;
import com.tx.yyyc.dialog.InputUsernameDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserInfoModifyActivity extends BaseActivity {
    @BindView(R.id.iv_my_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_my_gender) TextView mTvGender;
    @BindView(R.id.tv_my_birthday) TextView mTvBirthday;
    @BindView(R.id.tv_my_username) TextView mTvUsername;

    private TimePickerView datePicker;
    /**
     * The current birthday is shared by the picker callback, the display and the save step. month
     * is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private int year,month,day,hour,minute ;
    /**
     * Set only after a crop decodes successfully. It is written to the avatar preference and
     * broadcast only when the user taps Done.
     */
    private String avatarPath;
    // The picked or taken photo being cropped; it becomes the avatar only once the crop comes back.
    private String sourcePath;
    /**
     * Held so the previous crop's bitmap can be recycled before the next one is decoded.
     */
    private Bitmap avatarBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_header_bg);
        mTvTitle.setText("我的");
        mTvRightTitle.setTextColor(Color.WHITE);
        mTvRightTitle.setTextSize(12);
        mTvRightTitle.setText("完成");

        // Starts from the current time, so a user with no saved birthday sees now.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);

        // The selectable range runs from 1 January 1940 up to the moment initView runs, because
        // endDate is left at now.
        Calendar startDate = Calendar.getInstance();  //设置时间范围
        startDate.set(Calendar.YEAR, 1940);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);

        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        int prefYear = PreferenceUtils.getInstance().getInt("year");
        // A saved year of 0 counts as no saved birthday. The stored month is 1-based, so it is
        // reduced by one before it goes into selectedDate.
        if (prefYear != 0) {
            year = prefYear;
            month = PreferenceUtils.getInstance().getInt("month");
            day = PreferenceUtils.getInstance().getInt("day");
            hour = PreferenceUtils.getInstance().getInt("hour");
            minute = PreferenceUtils.getInstance().getInt("minute");
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, month-1);
            selectedDate.set(Calendar.DAY_OF_MONTH, day);
            selectedDate.set(Calendar.HOUR_OF_DAY, hour);
            selectedDate.set(Calendar.MINUTE, minute);
        }

        // On confirm, the fields and the text are overwritten. Picking 5 March 1990 14:07 sets
        // month to 3 and shows "1990-3-5 14:07", where only the hour and minute are zero-padded.
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() { //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                mTvBirthday.setText(String.format("%1$d-%2$d-%3$d %4$02d:%5$02d",year,month,day,hour,minute));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
        .setLabel("年", "月", "日", "时", "分", "")
        .isCenterLabel(false)
        .setDividerColor(0xFF444444)
        .setContentSize(21)
        .setDate(selectedDate)
        .setRangDate(startDate,endDate)
        .setDecorView(null)
        .build();

        updateUserInfoDisplay();
    }

    /**
     * Rebuilds the screen from preferences. The gender default avatar is set before the saved
     * avatar loads, so a saved photo replaces it.
     */
    private void updateUserInfoDisplay() {
        int prefYear = PreferenceUtils.getInstance().getInt("year");
        if (prefYear != 0) {
            year = prefYear;
            month = PreferenceUtils.getInstance().getInt("month");
            day = PreferenceUtils.getInstance().getInt("day");
            hour = PreferenceUtils.getInstance().getInt("hour");
            minute = PreferenceUtils.getInstance().getInt("minute");
        }
        mTvBirthday.setText(String.format("%1$d-%2$d-%3$d %4$02d:%5$02d", year, month, day, hour, minute));
        // Only a stored 1 shows the female label; 0 or any other value shows male.
        if (PreferenceUtils.getInstance().getInt("gender") == 1) {
            mTvGender.setText("女");
            setDefaultAvatar(R.mipmap.icon_avatar_female_rect);
        } else {
            mTvGender.setText("男");
            setDefaultAvatar(R.mipmap.icon_avatar_male_rect);
        }
        String userName = PreferenceUtils.getInstance().getString("nickname");
        if (!TextUtils.isEmpty(userName)) {
            // Nicknames are cut to 8 characters, so a 10-character name shows its first 8.
            if(userName.length() > 8){
                userName = userName.substring(0,8);
            }
            mTvUsername.setText(userName);
        }
        String avatar = PreferenceUtils.getInstance().getString("avatar");
        if (!TextUtils.isEmpty(avatar)) {
            ImageUtils.loadImage(this,avatar,mIvAvatar);
        }
    }

    /**
     * One handler serves every bound view. The gender, birthday and name choices change only the
     * screen until tv_header_right saves them.
     */
    @OnClick({R.id.layout_choose_avatar, R.id.layout_choose_gender, R.id.layout_choose_birthday,R.id.tv_header_right,R.id.layout_input_username})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_avatar:
                //拍摄或者相册中选择
                final ChoosePicDialog dialog = new ChoosePicDialog(this);
                dialog.setOnCameraClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(UserInfoModifyActivity.this,CameraActivity.class);
                        // Request code 21 must match the camera branch in onActivityResult.
                        startActivityForResult(intent, 21);
                    }
                });
                dialog.setOnPhotoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //相册
                        Intent intent = new Intent(UserInfoModifyActivity.this,TakePictureActivity.class);
                        intent.putExtra("count",0);
                        intent.putExtra("from",1);
                        // Request code 108 must match the gallery branch in onActivityResult.
                        startActivityForResult(intent,108);
                    }
                });
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.layout_choose_gender:
                final ChooseGenderDialog cgd = new ChooseGenderDialog(this);
                cgd.setOnMaleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgd.dismiss();
                        mTvGender.setText("男");
                        setDefaultAvatar(R.mipmap.icon_avatar_male_rect);
                    }
                });
                cgd.setOnFemaleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cgd.dismiss();
                        mTvGender.setText("女");
                        setDefaultAvatar(R.mipmap.icon_avatar_female_rect);
                    }
                });
                cgd.show();
                break;
            case R.id.layout_choose_birthday:
                datePicker.show();
                break;
            case R.id.layout_input_username:
                final InputUsernameDialog ipd = new InputUsernameDialog(this);
                ipd.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String userName = ipd.getUsername();
                        // An empty name shows a toast and leaves the dialog open. A valid name
                        // closes it and is cut to 8 characters.
                        if (!TextUtils.isEmpty(userName)) {
                            ipd.dismiss();
                            if(userName.length() > 8){
                                userName = userName.substring(0,8);
                            }
                            mTvUsername.setText(userName);
                        } else {
                            ToastUtils.showToast("请输入姓名");
                        }
                    }
                });
                // Pre-fills the dialog with the name currently shown.
                ipd.setUsername(mTvUsername.getText().toString());
                ipd.show();
                break;
            // Saves the on-screen values. An empty gender label counts as male, and an empty
            // birthday text resets the fields to now before they are stored.
            case R.id.tv_header_right:
                String gender = mTvGender.getText().toString();
                if(TextUtils.isEmpty(gender)){
                    gender = "男";
                }
                String username = mTvUsername.getText().toString().trim();
                String birthday = mTvBirthday.getText().toString();

                if(TextUtils.isEmpty(birthday)){
                    Calendar now = Calendar.getInstance();
                    year = now.get(Calendar.YEAR);
                    month = now.get(Calendar.MONTH) + 1;
                    day = now.get(Calendar.DAY_OF_MONTH);
                    hour = now.get(Calendar.HOUR_OF_DAY);
                    minute = now.get(Calendar.MINUTE);
                }
                // The avatar preference and the EventBus ImageItem change only when a crop
                // succeeded in this screen.
                if(!TextUtils.isEmpty(avatarPath)){
                    PreferenceUtils.getInstance().putString("avatar",avatarPath);

                    ImageItem ii = new ImageItem();
                    ii.imagePath = avatarPath;
                    EventBus.getDefault().post(ii);
                }

                PreferenceUtils.getInstance().putInt("year",year);
                PreferenceUtils.getInstance().putInt("month",month);
                PreferenceUtils.getInstance().putInt("day",day);
                PreferenceUtils.getInstance().putInt("hour",hour);
                PreferenceUtils.getInstance().putInt("minute",minute);

                // The label 女 is stored as 1, and any other label as 0.
                int g = gender.equals("女") ? 1 : 0;
                PreferenceUtils.getInstance().putInt("gender",g);
                // A blank nickname leaves the saved one untouched.
                if(!TextUtils.isEmpty(username)){
                    PreferenceUtils.getInstance().putString("nickname",username);
                }
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Puts up the gender placeholder only when there is neither a saved avatar nor a new crop, so
     * switching gender never hides a real photo.
     */
    private void setDefaultAvatar(int defaultRes){
        String avatar = PreferenceUtils.getInstance().getString("avatar");
        if(TextUtils.isEmpty(avatar) && TextUtils.isEmpty(avatarPath)){
            mIvAvatar.setImageResource(defaultRes);
        }
    }

    /**
     * The gallery (108) and camera (21) results both record sourcePath and start a crop. The crop
     * result (69) decodes the cropped file named by outputPath and saves it as the avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 108){//选择回来的图片
            if (resultCode == RESULT_OK){
                if(data != null){
                    ImageItem ii = (ImageItem) data.getSerializableExtra("imageItem");
                    sourcePath = ii.imagePath;
                    startImageCrop();
                }
            }
        }else if(requestCode == 21){//拍摄回来的图片
            if (resultCode == RESULT_OK) {
                // The camera screen returns the photo's file path under IMG_PATH.
                sourcePath = data.getStringExtra("IMG_PATH");
                startImageCrop();
            }
        }else if(requestCode == 69){//裁剪回来的图片
            if (resultCode == RESULT_OK) {
                final String path = data.getStringExtra("outputPath");
                // Frees the previous avatar bitmap before decoding a new one, so repeated crops do
                // not keep several bitmaps alive.
                if(avatarBitmap != null && !avatarBitmap.isRecycled()){
                    avatarBitmap.recycle();
                    avatarBitmap = null;
                }
                avatarBitmap = BitmapFactory.decodeFile(path);
                // When decoding fails, avatarPath stays as it was.
                if(avatarBitmap != null){
                    // saveAvatar receives both the original source path and the decoded crop. The
                    // path it returns becomes avatarPath and is shown right away.
                    avatarPath = ImageUtils.saveAvatar(this,sourcePath,avatarBitmap);
                    ImageUtils.loadImage(this,avatarPath,mIvAvatar);
                }
            }
        }
    }

    /**
     * Crops whatever sourcePath holds, so sourcePath must be set first.
     */
    private void startImageCrop(){
        ImageCropActivity.start(this,sourcePath);
    }
}
