/*
 * Shows a full-screen list of convenience-service rows under a title bar. initView sends title bar
 * events and the five row layouts to this activity, and onClick chooses the action by view id.
 * Only the ll_huafei row opens a page, and only for a logged-in user. The other four rows just
 * show a toast.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.Md5Utils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class ConvenienceActivity extends BaseTopActivity implements View.OnClickListener{

    @BindView(R.id.title_bar)
    TitleBar  mTitleBar;
    @BindView(R.id.ll_huafei)
    LinearLayout ll_huafei;
    @BindView(R.id.ll_liul)
    LinearLayout ll_liul;
    @BindView(R.id.ll_wenyu)
    LinearLayout ll_wenyu;
    @BindView(R.id.ll_xiech)
    LinearLayout ll_xiech;
    @BindView(R.id.ll_huoche)
    LinearLayout ll_huoche;
    @Override
    protected boolean isFullScreen() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Each row is registered through CommonUtils.setThrottledClickListener with this activity
        // as the listener, which is how taps on the rows reach onClick.
        CommonUtils.setThrottledClickListener(ll_huafei, this);
        CommonUtils.setThrottledClickListener(ll_liul, this);
        CommonUtils.setThrottledClickListener(ll_wenyu, this);
        CommonUtils.setThrottledClickListener(ll_xiech, this);
        CommonUtils.setThrottledClickListener(ll_huoche, this);
    }


    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_huafei:
                // The login check has to come before building the URL, because the URL needs the
                // user's wallet id; a user who is not logged in gets the R.string.login toast and
                // no page.
                if (!UserHelper.isLoggedIn()) {
                    showToast(getString(R.string.login));
                    return;
                }

                // The page never gets the raw wallet id, only its MD5 hash in the userId query
                // parameter, and R.string.bianmin_huafei is passed as the other argument to
                // WebActivity.start.
                WebActivity.start(this, "http://recharge.example/#/allcharge?userId="+ Md5Utils.md5(UserHelper.getWalletId()),getString(R.string.bianmin_huafei));
                break;
            // These four rows share the same R.string.qidai toast and open nothing.
            case R.id.ll_huoche:
                showToast(getString(R.string.qidai));
                break;
            case R.id.ll_liul:
                showToast(getString(R.string.qidai));
                break;
            case R.id.ll_wenyu:
                showToast(getString(R.string.qidai));
                break;
            case R.id.ll_xiech:
                showToast(getString(R.string.qidai));
                break;

            default:
                break;
        }
    }

}
