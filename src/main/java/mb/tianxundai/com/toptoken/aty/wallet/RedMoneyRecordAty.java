/*
 * Shows red packet records in two swipeable tabs, received first and sent second. initDatas builds
 * one RedMoneyRecordFragment per tab with the arguments title, uid and type. It wraps them in a
 * pager adapter and links the tab strip to the pager. The back image is the only tap handled.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.utils.Bundler;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.aty_red_money_record)
@Fullscreen(enabled = true)
public class RedMoneyRecordAty extends BaseAty implements View.OnClickListener {

    @BindView(R.id.red_money_record_iv_out)
    ImageView mOut;
    @BindView(R.id.red_money_record_tab)
    SmartTabLayout mSmartTab;
    @BindView(R.id.red_money_record_vp)
    ViewPager mViewPager;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(ParamMap params) {
        // The order of this array fixes each tab's type: index 0 is the received label and index 1
        // the sent label, and the loop passes that index on as type.
        String[] strings = new String[]{getResources().getString(R.string.redmoney_shoudao), getResources().getString(R.string.redmoney_fachu)};
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (int i = 0; i < strings.length; i++) {
            Bundler bundler = new Bundler();

            bundler.putString("title", strings[i]);
            // Both fragments get the same wallet id; only title and type differ between them.
            bundler.putString("uid", userWalletId);
            bundler.putInt("type", i);
            creator.add(strings[i], RedMoneyRecordFragment.class, bundler.get());
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        mViewPager.setAdapter(adapter);
        // With the limit equal to the tab count (2), both fragments stay alive, so switching tabs
        // rebuilds neither.
        mViewPager.setOffscreenPageLimit(strings.length);
        // Called after setAdapter, so the pager already holds its two pages when the strip is
        // linked.
        mSmartTab.setViewPager(mViewPager);
    }

    @Override
    public void setEvents() {
        CommonUtils.setThrottledClickListener(mOut, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_money_record_iv_out:
                finish();
                break;
        }
    }
}
