// Stand-in for Android-PickerView 3.x TimePickerView (not served by Maven Central): only what this project calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for the date fields the type enables (year, month, day, hour, minute, second); submit
 * reports the chosen date, fields without a wheel keep the start date's value.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar min;
    private final Calendar max;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    TimePickerView(Builder b) {
        super(b.context, b.style);
        listener = b.listener;
        // Without setRangDate the year wheel runs from 1900 to 2101 and the latest date that can
        // be submitted is 1 January 2101 at midnight, unlike the library, whose default last year
        // is 2100.
        min = b.rangeStart != null ? b.rangeStart : yearStart(1900);
        max = b.rangeEnd != null ? b.rangeEnd : yearStart(2101);
        start = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < b.type.length && b.type[i]) {
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDayWheel());
            }
        }
        // Only the year wheel follows the range. Month, day, hour, minute and second always offer
        // their full span, unlike the library, whose month and day wheels also stop at the range's
        // first and last dates.
        setWheel(0, min.get(Calendar.YEAR), max.get(Calendar.YEAR), start.get(Calendar.YEAR));
        setWheel(1, 1, 12, start.get(Calendar.MONTH) + 1);
        setWheel(2, 1, 31, start.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, start.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, start.get(Calendar.MINUTE));
        setWheel(5, 0, 59, start.get(Calendar.SECOND));
        updateDayWheel();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1);
        return c;
    }

    private void setWheel(int i, int from, int to, int value) {
        if (wheels[i] == null) return;
        wheels[i].setMinValue(from);
        wheels[i].setMaxValue(Math.max(from, to));
        wheels[i].setValue(value);
    }

    /** Keeps the day wheel within the length of the chosen month. */
    private void updateDayWheel() {
        Calendar c = chosen(false);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int day = wheels[2] != null ? wheels[2].getValue() : start.get(Calendar.DAY_OF_MONTH);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheel(2, 1, last, Math.min(Math.max(day, 1), last));
    }

    private Calendar chosen(boolean withDay) {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null || (i == 2 && !withDay)) continue;
            c.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
        }
        if (withDay && wheels[2] == null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(start.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    @Override
    void onSubmit(View submitView) {
        Calendar c = chosen(true);
        // A choice outside the range is replaced on submit by the range end itself, its time
        // fields included. For example, with a range starting 5 March 2020, choosing 1 March 2020
        // reports 5 March 2020 at the start calendar's time of day.
        if (c.before(min)) c = min;
        if (c.after(max)) c = max;
        if (listener != null) listener.onTimeSelect(c.getTime(), submitView);
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        final PickerStyle style = new PickerStyle();
        boolean[] type = {true, true, true, false, false, false};
        Calendar date;
        Calendar rangeStart;
        Calendar rangeEnd;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            style.dividerColor = color;
            return this;
        }

        /** Whether the wheels wrap around from last to first. */
        public Builder isCyclic(boolean cyclic) {
            style.cyclic = cyclic;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        /** Unit labels on the selected row only; this picker draws no unit labels, so it has no effect here. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The date the wheels start on. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest date that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.rangeStart = startDate;
            this.rangeEnd = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
