/*
 * Builds a title bar in code from a LightTitleBarStyle, with three TextViews and a divider stacked
 * in this FrameLayout. The full-width title is added first, so the left and right buttons added
 * after it are drawn over its ends and take the touches there. The title and the right button's
 * text come from XML attributes during construction; the later setters change only text, colour,
 * icon and divider visibility. All three parts report clicks to onClick, which routes each one by
 * view identity to the single TitleBarListener, and clicks are dropped until a listener is set.
 */
package mb.tianxundai.com.toptoken.common.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.common.widget.titlebar.theme.LightTitleBarStyle;
import mb.tianxundai.com.toptoken.common.widget.titlebar.theme.TitleBarStyle;

/**
 * Title bar with a back button on the left, a centred title, a text button on the right and a
 * bottom line, all drawn from a TitleBarStyle. The title may be given in XML as android:title.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    /**
     * A later setOnTitleBarListener call replaces this listener, and passing null makes the bar
     * drop clicks again.
     */
    private TitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarStyle style = new LightTitleBarStyle(context);
        // Both values are in pixels: at density 3.0 they are 144 and 36, and at 2.75 dp() rounds
        // them to 132 and 33.
        int barHeight = dp(48);
        int sidePadding = dp(12);

        mLeftView = newTextView(style.getTextColor(), style.getSubTextSize(), Gravity.START | Gravity.CENTER_VERTICAL, barHeight);
        mLeftView.setPadding(sidePadding, 0, sidePadding, 0);
        mLeftView.setBackground(style.getLeftSelector());
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(style.getBackIcon(), null, null, null);
        mLeftView.setText(mb.tianxundai.com.toptoken.R.string.lbl_back);
        mLeftView.setVisibility(style.isBackVisible() ? VISIBLE : GONE);

        mTitleView = newTextView(style.getTitleColor(), style.getTitleTextSize(), Gravity.CENTER, barHeight);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Kept clear of the side buttons so a long title does not run under them.
        mTitleView.setPadding(barHeight * 2, 0, barHeight * 2, 0);

        mRightView = newTextView(style.getTextColor(), style.getSubTextSize(), Gravity.END | Gravity.CENTER_VERTICAL, barHeight);
        mRightView.setPadding(sidePadding, 0, sidePadding, 0);
        mRightView.setBackground(style.getRightSelector());
        mRightView.setCompoundDrawablePadding(dp(4));

        mLineView = new View(context);
        mLineView.setBackground(style.getDividerDrawable());

        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        // The divider is one raw pixel high, not one dp, and is pinned to the bottom edge.
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        // A background set in XML has already been applied by the super constructor and is kept;
        // only a bar without one gets the style's background.
        if (getBackground() == null) {
            setBackground(style.getBackgroundDrawable());
        }
        // The style's top padding is added to any XML padding rather than replacing it, which
        // pushes all parts down by that amount.
        setPadding(getPaddingLeft(), getPaddingTop() + style.getTopPadding(), getPaddingRight(), getPaddingBottom());

        // android:text is the right-hand button's word (attribute ids in ascending order)
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        CharSequence right = array.getText(0);
        CharSequence title = array.getText(1);
        array.recycle();
        if (title != null) {
            mTitleView.setText(title);
        }
        // right is passed even when null; TextView shows null as empty text, so the button is
        // blank but its side padding stays clickable.
        mRightView.setText(right);

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        // Only the right button gets a resource id, so other code can find it with
        // findViewById(R.id.title_bar_right).
        mRightView.setId(mb.tianxundai.com.toptoken.R.id.title_bar_right);
    }

    /**
     * Text sizes are applied as pixels, so the style must return sizes that are already scaled;
     * the minimum height keeps each part at least bar height, even with small text.
     */
    private TextView newTextView(int color, float sizePx, int gravity, int height) {
        TextView view = new TextView(getContext());
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        view.setGravity(gravity);
        view.setMinHeight(height);
        return view;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 1.33 is
        // 15.96, plus 0.5 gives 16.46, which truncates to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(TitleBarListener listener) {
        mListener = listener;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(int stringId) {
        mTitleView.setText(stringId);
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }

    /**
     * The icon goes after the right-hand text, e.g. a drop-down arrow.
     */
    public void setRightIcon(int drawableId) {
        // The start, top and bottom drawables are cleared, so only this end icon remains; the 4 dp
        // set in the constructor separates it from the text.
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), drawableId), null);
    }

    public void setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
    }
}
