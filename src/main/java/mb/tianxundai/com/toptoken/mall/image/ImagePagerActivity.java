/*
 * Pages through a list of image URLs, one ImageDetailFragment per page. The starting index and the
 * URL list come from the intent extras. A text indicator shows the current page number and the
 * total.
 */
package mb.tianxundai.com.toptoken.mall.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public class ImagePagerActivity extends BaseTopActivity {
    private HackyViewPager pager;
    private TextView indicator;

    @Override
    protected void initView() {
        super.initView();
        // The start index defaults to 0, and the URL list may be null, which gives an empty pager.
        final int pagerPosition = getIntent().getIntExtra("image_index", 0);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        pager = (HackyViewPager) findViewById(R.id.pager);
        final ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        pager.setAdapter(imagePagerAdapter);
        indicator = (TextView) findViewById(R.id.indicator);

        // The indicator first shows page 1. setCurrentItem below corrects it through
        // onPageSelected when the start index is not 0.
        final CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so index 2 of 5 images formats the indicator with 3 and 5.
                String text = getString(R.string.viewpager_indicator, i + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Jumping to the start page comes after the listener is set, so the indicator update fires
        // for this move.
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_pager;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    /**
     * FragmentStatePagerAdapter drops page fragments that go off screen and keeps only their saved
     * state, so a long list of images does not hold every page in memory.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null URL list counts as zero pages.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            final String url = imageUrls.get(position);
            return ImageDetailFragment.newInstance(url);
        }
    }
}
