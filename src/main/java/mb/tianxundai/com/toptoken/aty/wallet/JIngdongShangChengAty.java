/*
 * Shop screen with a title bar and three tappable rows. initView registers this activity as the
 * title-bar listener and as a throttled click listener on each row. onClick maps the tapped row id
 * to a fixed web address and a title string, and opens both in WebActivity. The screen has no
 * presenter and runs full screen.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 商城页面
 */
public class JIngdongShangChengAty extends BaseTopActivity implements View.OnClickListener {

    /**
     * Filled by the generated binder before initView runs, since initView uses these fields right
     * after super.initView().
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_00)
    LinearLayout l0;
    @BindView(R.id.ll_01)
    LinearLayout ll;
    @BindView(R.id.ll_03)
    LinearLayout l3;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Throttled listeners drop rapid repeat taps, so a double tap does not open two web pages.
        CommonUtils.setThrottledClickListener(l0, this);
        CommonUtils.setThrottledClickListener(ll, this);
        CommonUtils.setThrottledClickListener(l3, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collateral_shop;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each row id picks a fixed address and a localized title; any other view id is ignored.
        switch (v.getId()) {
            case R.id.ll_00:
                WebActivity.start(this, "http://shop-one.example/reg.html", getString(R.string.label_tz_zsyp));
                break;
            case R.id.ll_01:
                WebActivity.start(this, "http://shop-two.example/index.php?s=/wap/index&from_uid=10", getString(R.string.jingdong));
                break;
            case R.id.ll_03:
                WebActivity.start(this, "https://www.hua.com/", getString(R.string.hualiwang));
                break;
        }
    }
}
