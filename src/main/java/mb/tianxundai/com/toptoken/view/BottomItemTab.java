/*
 * Bottom-bar tab with an icon, a title and a message dot, inflated from view_bottom_tab.
 * setItemContent records the default and checked icon resources and reveals the title. setChecked
 * loads one of them into the icon with Glide and sets the title's color. The colors can be
 * replaced with the color setters before the next setChecked.
 */
package mb.tianxundai.com.toptoken.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bottom.item.BaseTabItem;
import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;

public class BottomItemTab extends BaseTabItem{
    private Context context;
    private ImageView imageView;
    private final TextView titleView;
    private final ImageView messageView;

    private int defaultImageRes;
    private int checkedImageRes;

    private int defaultTextColor = 0xffc2b592;
    private int checkedTextColor = 0xffff416e;
    //是否选中
    private boolean checked = false;


    /**
     * The one- and two-argument constructors both chain to this one, so each instance inflates the
     * layout once before looking up its three children.
     */
    public BottomItemTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);
        imageView = (ImageView) findViewById(R.id.view_bottom_tab_image);
        titleView = (TextView) findViewById(R.id.view_bottom_tab_title);
        messageView = (ImageView) findViewById(R.id.view_bottom_tab_msg);
    }

    public BottomItemTab(Context context) {
        this(context, null);
    }

    public BottomItemTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setItemContent(int defaultImageRes, int checkedImageRes, String title) {
        // Both ids stay 0 until this call, and setChecked passes them to Glide as they are.
        this.defaultImageRes = defaultImageRes;
        this.checkedImageRes = checkedImageRes;

        titleView.setText(title);
        titleView.setVisibility(VISIBLE);


    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            Glide.with(context).load(Integer.valueOf(checkedImageRes)).into(imageView);
            // The title color changes only while the title is visible, as setItemContent makes it.
            if (titleView.getVisibility() == VISIBLE) {
                titleView.setTextColor(checkedTextColor);
            }
        } else {
            Glide.with(context).load(Integer.valueOf(defaultImageRes)).into(imageView);
            if (titleView.getVisibility() == VISIBLE) {
                titleView.setTextColor(defaultTextColor);
            }
        }
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // The dot is hidden with GONE, so it frees its layout space.
        if (hasMessage) {
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(GONE);
        }
    }

    /**
     * Numbers are ignored; setHasMessage alone controls the dot.
     */
    @Override
    public void setMessageNumber(int number) {
    }

    /**
     * 设置默认状态时Title的文字颜色
     *
     * @param defaultTextColor color
     */
    public void setTextDefaultColor(@ColorInt int defaultTextColor) {
        // Stored only; applied when setChecked next runs.
        this.defaultTextColor = defaultTextColor;
    }

    /**
     * 设置被点击状态时Title的文字颜色
     *
     * @param checkedTextColor color
     */
    public void setTextCheckedColor(@ColorInt int checkedTextColor) {
        // Same as above, for the checked color.
        this.checkedTextColor = checkedTextColor;
    }
}
