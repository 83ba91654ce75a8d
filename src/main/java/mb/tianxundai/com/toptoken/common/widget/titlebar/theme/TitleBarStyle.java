package mb.tianxundai.com.toptoken.common.widget.titlebar.theme;

import android.graphics.drawable.Drawable;

/**
 * titlebar主题
 */
public interface TitleBarStyle {
    /**
     * @return 标题栏距离头部的Padding值
     */
    public int getTopPadding();

    /**
     * @return 标题栏的背景
     */
    public Drawable getBackgroundDrawable();

    /**
     * @return 返回图标
     */
    public Drawable getBackIcon();

    /**
     * @return 标题颜色
     */
    public int getTitleColor();

    /**
     * @return 文本颜色
     */
    public int getTextColor();

    /**
     * @return 提示文本颜色
     */
    public int getHintColor();

    /**
     * @return 标题字体大小
     */
    public float getTitleTextSize();

    /**
     * @return  大字体的大小
     */
    public float getBigTextSize();

    /**
     * @return 小字体的大小
     */
    public float getSubTextSize();

    /**
     * @return 返回按钮是否可见
     */
    public boolean isBackVisible();

    /**
     * @return 分割线的颜色
     */
    public Drawable getDividerDrawable();

    /**
     * @return 状态栏的实现的模式
     */
    public int getStatusBarMode();

    /**
     * Drawable placed behind the left-hand items; every style shown returns the same resource for
     * both left and right.
     */
    public Drawable getLeftSelector();

    /**
     * Counterpart of getLeftSelector for the right-hand items.
     */
    public Drawable getRightSelector();
}
