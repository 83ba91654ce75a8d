/*
 * Runs the acceptance screen with four clickable rows: the certification row opens WOTCEnterAty
 * for a logged-in user, and the other three show a placeholder toast. initData asks
 * SellerPresenter for the current user's seller record. showSeller stores its audit status, swaps
 * the certification row for the certified layout when the status is 1, and records in AppConfig
 * whether any payment method is set. onSellerRefresh restores the uncertified layout and clears
 * that payment flag.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCEnterAty;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerContract;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SellerPresenter;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class AcceptActivity extends BaseTopActivity<SellerContract.SellerPresenter> implements View.OnClickListener, SellerContract.SellerView {

    /**
     * Stays -1 until showSeller receives a record; the value held is passed to WOTCEnterAty when
     * the certification row is tapped.
     */
    private int auditStatus=-1;

    @BindView(R.id.accept_rl_rz)
    RelativeLayout mRlrz;

    @BindView(R.id.accept_rl_gd)
    RelativeLayout mRlgd;

    @BindView(R.id.accept_rl_wd)
    RelativeLayout mRlwd;

    @BindView(R.id.accept_rl_xx)
    RelativeLayout mRlxx;

    @BindView(R.id.accept_ll_rz)
    LinearLayout mLlRz;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onSellerRefresh() {
        mRlrz.setVisibility(View.VISIBLE);
        mLlRz.setVisibility(View.GONE);
        AppConfig.setPayMethod(false);
    }

    @Override
    public void onSellerIndex(int status) {

    }

    @Override
    public void onResult(boolean isTrue) {

    }

    @Override
    public void onSellerResult(TopResult result) {

    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AcceptActivity.class));
    }

    protected SellerContract.SellerPresenter newPresenter() {
        return new SellerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept;
    }


    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // All four rows route their taps to onClick through CommonUtils.setThrottledClickListener.
        CommonUtils.setThrottledClickListener(mRlrz,this);
        CommonUtils.setThrottledClickListener(mRlgd,this);
        CommonUtils.setThrottledClickListener(mRlwd,this);
        CommonUtils.setThrottledClickListener(mRlxx,this);
    }

    @Override
    protected void initData() {
        // The id from UserHelper.getUserId2 selects the seller record, and the answer arrives in
        // showSeller.
        presenter.loadSeller(UserHelper.getUserId2());
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept_rl_rz:
                 // Without a login the login screen opens and the certification screen is not
                 // started.
                 if(!UserHelper.isLoggedIn()) {
                     AccountHelper.openLogin(this);
                     return;
                 }
                WOTCEnterAty.start(this,auditStatus);

                break;
            case R.id.accept_rl_gd:
                ToastUtils.show(getResources().getString(R.string.qidai));
                break;
            case R.id.accept_rl_wd:
                ToastUtils.show(getResources().getString(R.string.qidai));
                break;
            case R.id.accept_rl_xx:
                ToastUtils.show(getResources().getString(R.string.qidai));
                break;
        }
    }

    @Override
    public void showSeller(SellerBean bean) {
        if (bean != null) {
            auditStatus = bean.getAuditStatus();
            // Only status 1 changes the layout here; other statuses leave it as it is, and
            // onSellerRefresh switches it back.
            if (auditStatus == 1) {
                mRlrz.setVisibility(View.GONE);
                mLlRz.setVisibility(View.VISIBLE);
            }
            applyPaymentState(bean);
        }
    }

    private void applyPaymentState(SellerBean bean) {
        // The flag is true when any of isWeChat, isAlipay or isCard is true, e.g. only a card
        // gives true and none gives false.
        if (bean.isWeChat() || bean.isAlipay() || bean.isCard()){
            AppConfig.setPayMethod(true);
        }else{
            AppConfig.setPayMethod(false);
        }
    }
}
