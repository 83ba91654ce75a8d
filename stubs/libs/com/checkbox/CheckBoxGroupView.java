// Stand-in for CheckBoxGroupView (com.checkbox, a library not served by Maven Central): only what this project calls.
package com.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

/** A row of check boxes of which at most one is checked; checking one reports its position and text. */
public class CheckBoxGroupView extends LinearLayout {
    private OnCheckedListener listener;

    public interface OnCheckedListener {
        void onChecked(int position, String name);
    }

    public CheckBoxGroupView(Context context) {
        this(context, null);
    }

    public CheckBoxGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    /** Replaces the boxes with one per name, none checked. */
    public void setData(List<String> names) {
        removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            final String name = names.get(i);
            CheckBox box = new CheckBox(getContext());
            box.setText(name);
            box.setOnClickListener(v -> select(position, name));
            addView(box);
        }
    }

    private void select(int position, String name) {
        for (int i = 0; i < getChildCount(); i++) {
            ((CheckBox) getChildAt(i)).setChecked(i == position);
        }
        if (listener != null) {
            listener.onChecked(position, name);
        }
    }
}
