/*
 * Icon-only bottom-bar tab inflated from view_bottom_round_tab. setChecked switches the icon
 * between a checked and an unchecked drawable. The title and message methods do nothing or return
 * null.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bottom.item.BaseTabItem;

import mb.tianxundai.com.toptoken.R;

public class BottomItemRoundTab extends BaseTabItem{
    private ImageView iconView;
    private Drawable uncheckedDrawable;
    private Drawable checkedDrawable;
    private int defaultTextColor = 0xff666666;
    private int checkedTextColor = 0xff9a9449;
    //是否选中
    private boolean checked = false;


    /**
     * Each shorter constructor chains here, so inflation happens once per instance.
     */
    public BottomItemRoundTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_round_tab, this, true);
        iconView = (ImageView) findViewById(R.id.icon);
        // Both drawables start as the one the inflated layout gave the icon, and the shown code
        // never reassigns either, so checking and unchecking show the same image.
        uncheckedDrawable = checkedDrawable = iconView.getDrawable();
    }

    public BottomItemRoundTab(Context context) {
        this(context, null);
    }

    public BottomItemRoundTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void setChecked(boolean checked) {
        if (checked){
            iconView.setImageDrawable(checkedDrawable);
        }else {
            iconView.setImageDrawable(uncheckedDrawable);
        }
        this.checked = checked;
    }

    @Override
    public String getTitle() {
        // There is no title view, so callers of getTitle must accept null.
        return null;
    }

    /**
     * Message state has no view in this tab, so it is dropped.
     */
    @Override
    public void setHasMessage(boolean hasMessage) {

    }

    @Override
    public void setMessageNumber(int number) {

    }


    /**
     * 设置默认状态时Title的文字颜色
     *
     * @param defaultTextColor color
     */
    public void setTextDefaultColor(@ColorInt int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    /**
     * 设置被点击状态时Title的文字颜色
     *
     * @param checkedTextColor color
     */
    public void setTextCheckedColor(@ColorInt int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
    }
}
