/*
 * Lets the user enter a nickname, a birth date and hour, and a gender, and holds the choices in
 * fields until a button writes them to PreferenceUtils. A pick in the date picker fills year
 * through minute and shows the date, with the hour's GanZhi label, in mTvBirthday. A non-empty
 * mTvBirthday is the only check that a date was chosen. Close writes the current time and gender
 * 0, while complete needs both a nickname and a date. Both set RESULT_OK and finish with the
 * R.anim.out exit animation.
 */
package com.tx.yyyc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dh.commonlibrary.utils.AppUtil;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.helper.GanZhiUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Collects nickname, birth date and hour, and gender, and writes them to PreferenceUtils. Back is
 * blocked, so only the close or complete buttons leave this screen.
 */
public class UserInfoInputActivity extends BaseActivity {

    @BindView(R.id.et_info_dialog_username)
    EditText mEtUsername;
    @BindView(R.id.tv_info_dialog_birthday)
    TextView mTvBirthday;
    @BindView(R.id.iv_gender_male)
    ImageView mIvMale;
    @BindView(R.id.iv_gender_female)
    ImageView mIvFemale;

    private TimePickerView datePicker;
    /**
     * year through minute stay 0 until a date is picked. month is stored as 1 to 12, not as
     * Calendar's 0 to 11.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * 0 matches the male layout and 1 the female one. Without a gender tap, 0 is saved.
     */
    private int gender = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_input2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Only the year, month and day are set, so the lower bound is 1 January 1940 at the
        // current time of day. The upper bound is now.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1940);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        // The picker shows year, month, day, hour and minute columns, but no seconds. It opens on
        // the current date and time.
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                // Example: picking 17 May 1990 at 14:30 gives Calendar.MONTH 4, so month becomes 5
                // and the text reads 1990年5月17日, followed by the label for hour 14.
                month = calendar.get(Calendar.MONTH) + 1;//0-11
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);

                String ganZhi = GanZhiUtil.getHourGanZhi(hour);
                String birthdayText = String.format("%1$d年%2$d月%3$d日 %4$s时", year, month, day, ganZhi);
                mTvBirthday.setText(birthdayText);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xff444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int length = text.length();
                // Example: pasting 70 characters keeps the first 63 and puts the cursor at the
                // end. setText calls this method again with length 63, which fails the check, so
                // it does not loop.
                if (length > 63) {
                    String newStr = text.substring(0, 63);
                    mEtUsername.setText(newStr);
                    mEtUsername.setSelection(63);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_close_dialog, R.id.tv_info_dialog_complete, R.id.layout_gender_female, R.id.layout_gender_male, R.id.tv_info_dialog_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                // closing without input stores the current time as the birthday
                Calendar calendar = Calendar.getInstance();
                int curYear = calendar.get(Calendar.YEAR);
                int curMonth = calendar.get(Calendar.MONTH) + 1;//0-11
                int curDay = calendar.get(Calendar.DAY_OF_MONTH);
                int curHour = calendar.get(Calendar.HOUR_OF_DAY);
                int curMinute = calendar.get(Calendar.MINUTE);
                PreferenceUtils.getInstance().putInt("year", curYear);
                PreferenceUtils.getInstance().putInt("month", curMonth);
                PreferenceUtils.getInstance().putInt("day", curDay);
                PreferenceUtils.getInstance().putInt("hour", curHour);
                PreferenceUtils.getInstance().putInt("minute", curMinute);
                // No nickname is written on this path, so any nickname already saved stays as it
                // was.
                PreferenceUtils.getInstance().putInt("gender", 0);
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, R.anim.out);
                break;
            case R.id.tv_info_dialog_complete:
                String nickname = mEtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                // This text is set only by the picker, so an empty value means no date was ever
                // picked.
                String birthday = mTvBirthday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.show("请选择生日");
                    return;
                }
                PreferenceUtils.getInstance().putString("nickname", nickname);
                PreferenceUtils.getInstance().putInt("year", year);
                PreferenceUtils.getInstance().putInt("month", month);
                PreferenceUtils.getInstance().putInt("day", day);
                PreferenceUtils.getInstance().putInt("hour", hour);
                PreferenceUtils.getInstance().putInt("minute", minute);
                PreferenceUtils.getInstance().putInt("gender", gender);
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, R.anim.out);
                break;
            case R.id.layout_gender_female:
                gender = 1;
                mIvFemale.setImageResource(R.drawable.shape_ring_gender);
                mIvMale.setImageResource(R.drawable.shape_circle_gender);
                break;
            case R.id.layout_gender_male:
                gender = 0;
                mIvFemale.setImageResource(R.drawable.shape_circle_gender);
                mIvMale.setImageResource(R.drawable.shape_ring_gender);
                break;
            case R.id.tv_info_dialog_birthday:
                // The keyboard is hidden first so it does not cover the picker.
                AppUtil.hideSoftInput(UserInfoInputActivity.this, mEtUsername);
                datePicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes Back, so the default handling never runs and the activity
            // stays open.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
