/**
 * Stand-in for Android-PickerView's TimePickerView (not served here; not the real library): a
 * dialog with a date spinner (within the range set) and hour/minute pickers as the type asks; OK
 * gives the picked time to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private AlertDialog dialog;
    private DatePicker datePicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private AlertDialog createDialog() {
        Context context = builder.context;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // This date spinner always shows year, month and day, because only type[3] and type[4]
        // (hour, minute) are read; the library hides each date column whose flag in type is false.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setGravity(android.view.Gravity.CENTER);
        hourPicker = addPicker(timeRow, 23, date.get(Calendar.HOUR_OF_DAY), 3);
        minutePicker = addPicker(timeRow, 59, date.get(Calendar.MINUTE), 4);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timeRow);
        return new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        // Seconds are always 0 here, since clear() zeroes them and there is no
                        // seconds column, while the library shows and returns seconds when type[5]
                        // is true.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                hourPicker != null ? hourPicker.getValue() : 0,
                                minutePicker != null ? minutePicker.getValue() : 0);
                        builder.listener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .create();
    }

    /** A 0..max picker with its label, when the type shows column i; null otherwise. */
    private NumberPicker addPicker(LinearLayout row, int max, int value, int i) {
        if (builder.type != null && !builder.type[i]) {
            return null;
        }
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        row.addView(picker);
        TextView label = new TextView(builder.context);
        label.setText(builder.labels != null ? builder.labels[i] : "");
        row.addView(label);
        return picker;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String[] labels;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Shown columns: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The labels here always sit beside their column. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** The platform pickers draw their own dividers. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** The platform pickers keep their own text size. */
        public Builder setContentSize(int textSize) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The dialog has its own window, so no decor view is needed. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
