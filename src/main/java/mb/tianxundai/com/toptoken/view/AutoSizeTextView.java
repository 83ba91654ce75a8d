/*
 * Lays out one bordered, single-line white label per title in a centered horizontal row and sizes
 * all labels alike from the widest title. setData rebuilds the row: it measures each title, then
 * either splits the row width equally or gives every label the same fixed width.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class AutoSizeTextView extends LinearLayout {
    private List<TextView> textViews = new ArrayList<>();

    private float maxTextWidth = 0.0f;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setData(String[] titles) {
        // A later call replaces the earlier titles.
        removeAllViews();
        textViews.clear();
        maxTextWidth = 0.0f;
        for (String msg : titles) {
            TextView textView = new TextView(getContext());
            textView.setText(msg);
            // Measured in pixels with the new TextView's default paint, before the text size set
            // below is applied.
            float measureWidth = textView.getPaint().measureText(textView.getText().toString());
            if (measureWidth >= maxTextWidth) {
                maxTextWidth = measureWidth;
            }
            textView.setTextColor(0xffffffff);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_white_stroke));
            textView.setLines(1);
            textView.setGravity(Gravity.CENTER);
            textView.setHeight(CommonUtils.dpToPx(getContext(), 22));
            textViews.add(textView);
        }
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setPadding(CommonUtils.dpToPx(getContext(),5), 0, CommonUtils.dpToPx(getContext(),5), 0);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Past 200 px the labels switch to 11 sp, zero width and weight 1, so they split the
            // row equally.
            if (maxTextWidth > 200) {
                layoutParams.weight = 1.0f;
                textViews.get(i).setTextSize(11);
                textViews.get(i).setWidth(0);
            } else {
                // Otherwise every label gets the widest width plus dpToPx(10) and dpToPx(6); a
                // widest title of 150 px gives 150 plus those two values.
                textViews.get(i).setWidth((int) (maxTextWidth + CommonUtils.dpToPx(getContext(),10)+CommonUtils.dpToPx(getContext(),6)));
                textViews.get(i).setTextSize(13);
            }
            // This condition holds for every index unless there is exactly one title, so with two
            // or more titles every label gets 3 dp side margins.
            if (i != 0 || i != titles.length - 1) {
                layoutParams.leftMargin = CommonUtils.dpToPx(getContext(),3);
                layoutParams.rightMargin = CommonUtils.dpToPx(getContext(),3);
            }
            textViews.get(i).setLayoutParams(layoutParams);
            addView(textViews.get(i));
        }
    }
}
