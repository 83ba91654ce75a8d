// Stand-in for Android-PickerView 3.x OptionsPickerView (not served by Maven Central): only what this project calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** One wheel of options (each shown by String.valueOf); submit reports the chosen index as options1. */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();

    OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        this.listener = builder.listener;
        wheel = addWheel();
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<>() : options;
        String[] labels = new String[items.size()];
        // Labels always come from String.valueOf; the library first uses getPickerViewText() when
        // an item implements its IPickerViewData.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        if (labels.length > 0) wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    /** Shows the wheel; with no options there is nothing to choose, so nothing opens. */
    @Override
    public void show() {
        // The library's picker opens even with an empty list; this stub opens nothing then.
        if (!items.isEmpty()) super.show();
    }

    @Override
    void onSubmit(View submitView) {
        if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        final PickerStyle style = new PickerStyle();

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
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

        public Builder setTitleSize(int sizeSp) {
            style.titleSize = sizeSp;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
