/*
 * Shows a three-page swipeable guide with a row of gray dots and one highlighted dot that slides
 * under them as the pages scroll. initGuideViews builds the page images and the dots. initDatas
 * attaches the adapter, measures the gap between dots once layout is done, and listens to page
 * changes to move the highlight and show the next button on the last page. Tapping that button
 * stores the "first" flag as false, opens login and finishes.
 */
package mb.tianxundai.com.toptoken.aty;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ants.theantsgo.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_first)
public class FirstActivity extends BaseAty {

    @BindView(R.id.in_viewpager)
    ViewPager viewPager;//第一次启动时做guide图

    @BindView(R.id.bt_next)
    TextView bt_next;

    private GuidePagerAdapter pagerAdapter;

    private List<ImageView> imageViews;
    private List<Integer> imageIds;

    @BindView(R.id.in_ll)
    LinearLayout mIn_ll;
    @BindView(R.id.iv_light_dots)
    ImageView mLight_dots;

    /**
     * Pixel distance between the left edges of two adjacent gray dots, measured after layout;
     * until then it is 0, which keeps the highlight at the left edge.
     */
    private int dotSpacing;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap paramMap) {

        // Must run before setAdapter, since it creates both the adapter and the image list the
        // adapter counts.
        initGuideViews();
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(pagerAdapter);

        // Dot positions are known only after layout, so the spacing is read in a one-shot global
        // layout listener that removes itself.
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the first two children of the dot row; e.g. a 20 px dot plus the 40 px
                // right margin set in initGuideViews gives a spacing of 60.
                dotSpacing = mIn_ll.getChildAt(1).getLeft() - mIn_ll.getChildAt(0).getLeft();//得到每个小圆点的左间距
                mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
//                动态修改高亮圆点左边距 = 当前索引左边距+滑动值
                float leftMargin = dotSpacing * (position + positionOffset);

                // Requires the highlight dot's parent to be a RelativeLayout, or this cast throws.
                RelativeLayout.LayoutParams layoutParamsLZ = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                layoutParamsLZ.leftMargin = (int) leftMargin;

                mLight_dots.setLayoutParams(layoutParamsLZ);
                //当滑到最后一页显示button
                if (position == 2) {
                    // Index 2 is the last of the three pages; the button is shown here while
                    // scrolling but gets its click handler only in onPageSelected.
                    bt_next.setVisibility(View.VISIBLE);
                }
                // Hidden on any other page, e.g. when swiping back from the last one.
                if (position != 2 ) {
                    if(bt_next.getVisibility() == View.VISIBLE){
                        bt_next.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onPageSelected(int i) {
                // Snaps the highlight exactly onto the dot of the settled page, with no fractional
                // offset.
                float leftMargin = dotSpacing * i;
                RelativeLayout.LayoutParams layoutParamsLZ = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                layoutParamsLZ.leftMargin = (int) leftMargin;
                mLight_dots.setLayoutParams(layoutParamsLZ);
                //当滑到最后一页显示button
                if (i == 2) {
                    bt_next.setVisibility(View.VISIBLE);
                    // Each time the last page is selected, a new listener replaces the previous
                    // one.
                    bt_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //存入缓存，以后检测是否是第一次启动
                            PreferenceUtil.putBoolean(FirstActivity.this, "first", false);
                            // Finishing after opening login keeps the guide off the back stack.
                            AccountHelper.openLogin(FirstActivity.this);
                            finish();
                        }
                    });
                }
                if (i != 2) {
                    if(bt_next.getVisibility() == View.VISIBLE){
                        bt_next.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initGuideViews() {
        // The order here sets both the page order and the dot count; adding an id adds a page and
        // a dot, while the listener's last-page check uses index 2.
        imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.icon_ch_1);
        imageIds.add(R.mipmap.icon_ch_2);
        imageIds.add(R.mipmap.icon_ch_3);

        imageViews = new ArrayList<>();

        pagerAdapter = new GuidePagerAdapter();
        ImageView iv;
        for (Integer id : imageIds) {
            iv = new ImageView(FirstActivity.this);
            iv.setImageResource(id);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(iv);

            iv = new ImageView(FirstActivity.this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 40 px right gap after each dot, which is part of what dotSpacing measures.
            params.setMargins(0, 0, 40, 0);

            iv.setImageResource(R.drawable.gray_dot);
            mIn_ll.addView(iv, params);
        }

    }

    /**
     * Serves the prebuilt image views by position instead of inflating new ones.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject matches by identity.
            container.addView(imageViews.get(position), 0);
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance kept in the list, so it can be added again when the page
            // comes back.
            container.removeView(imageViews.get(position));  //一定不能是位置
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
