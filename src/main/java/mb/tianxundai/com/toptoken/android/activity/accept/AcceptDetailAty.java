/*
 * Shows the current user's payee record. initData asks the presenter for the seller whose id
 * UserHelper.getUserId2 returns, and showSellerDetail fills the account name, real name, two
 * verification labels and three payment-binding labels from the result. The top-left icon closes
 * the screen, and the other view callbacks do nothing.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerInfoContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SellerPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

//收款方信息
public class AcceptDetailAty extends BaseTopActivity<SellerInfoContract.SellerInfoPresenter> implements SellerInfoContract.SellerInfoView {

    @BindView(R.id.otc_iv_out)
    ImageView otc_iv_out;

    //收款方账户名
    @BindView(R.id.accept_detail_tv_account)
    TextView mTv_account;
    //收款方真实姓名
    @BindView(R.id.accept_detail_tv_name)
    TextView mTv_name;
    //收款方高级认证
    @BindView(R.id.accept_detail_tv_highauth)
    TextView mTv_highAuth;
    //收款方实名认证
    @BindView(R.id.accept_detail_tv_nameauth)
    TextView mTv_nameAuth;
    //收款方绑定支付宝
    @BindView(R.id.accept_detail_tv_alipay)
    TextView mTv_ali;
    //收款方绑定微信
    @BindView(R.id.accept_detail_tv_wechat)
    TextView mTv_wechat;
    //收款方绑定银行卡
    @BindView(R.id.accept_detail_tv_bank)
    TextView mTv_bank;

    @BindView(R.id.accept_detail_rl_mc)
    RelativeLayout mRlmc;

    /**
     * As in AcceptApplyAty, the presenter is a SellerPresenter2 bound to this view.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return createPresenter3();
    }

    @Override
    protected void initView() {
        super.initView();
        // The otc_iv_out icon only closes the screen.
        CommonUtils.setThrottledClickListener(otc_iv_out, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The only data load on this screen. The labels change only when showSellerDetail receives a
     * non-null bean.
     */
    @Override
    protected void initData() {
        presenter.querySellerInfo(UserHelper.getUserId2());
    }

    /**
     * A null bean leaves every label as the layout set it. auditStatus 0 and any value other than
     * 1 or 2 show unverified on both labels; for example, 1 marks only the real-name label as
     * verified.
     */
    @Override
    public void showSellerDetail(SellerBean sellerBean) {
        if (sellerBean != null) {
            mTv_account.setText(sellerBean.getSellerName());
            mTv_name.setText(sellerBean.getRealName());
            //审核状态：1 仅实名认证，2 实名与高级认证均已完成
            if (sellerBean.getAuditStatus() == 0){
                mTv_highAuth.setText(getResources().getString(R.string.wotc_weirz));
                mTv_nameAuth.setText(getResources().getString(R.string.wotc_weirz));
            } else if (sellerBean.getAuditStatus() == 1){
                mTv_highAuth.setText(getResources().getString(R.string.wotc_weirz));
                mTv_nameAuth.setText(getResources().getString(R.string.wotc_yirenzheng));
            } else if (sellerBean.getAuditStatus() == 2){
                mTv_highAuth.setText(getResources().getString(R.string.wotc_yirenzheng));
                mTv_nameAuth.setText(getResources().getString(R.string.wotc_yirenzheng));
            } else {
                mTv_highAuth.setText(getResources().getString(R.string.wotc_weirz));
                mTv_nameAuth.setText(getResources().getString(R.string.wotc_weirz));
            }
            // Each binding flag maps true to the bound text and false to the unbound text.
            mTv_ali.setText(sellerBean.isAlipay() ? getResources().getString(R.string.yi_banding) : getResources().getString(R.string.wei_banding));
            mTv_wechat.setText(sellerBean.isWeChat() ? getResources().getString(R.string.yi_banding) : getResources().getString(R.string.wei_banding));
            mTv_bank.setText(sellerBean.isCard() ? getResources().getString(R.string.yi_banding) : getResources().getString(R.string.wei_banding));
        }
    }

    /**
     * Not used here; this screen shows no terms text.
     */
    @Override
    public void showSellerInfo(String data) {

    }

    protected SellerInfoContract.SellerInfoPresenter createPresenter3() {
        return new SellerPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept_detail;
    }

    /**
     * Refresh events are ignored on this screen.
     */
    @Override
    public void onSellerInfoRefresh() {

    }

}
