/*
 * Shows the details of one transaction in a centre-wallet coin. The id is taken from the launch
 * bundle, and the presenter is asked for the record once the views exist. The presenter then calls
 * back showZeroTransactionDetail, which fills the title bar, amount, coin icon, transfer type,
 * sender and receiver, time and note.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.ZeroTransactionContract;
import mb.tianxundai.com.toptoken.android.mvp.model.TypeDesc;
import mb.tianxundai.com.toptoken.android.mvp.model.ZeroRansactionDetail;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.ZeroTransactionPresenter;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class CenterCoinDetailsActivity extends BaseTopActivity<ZeroTransactionContract.ZeroTransactionPresenter> implements ZeroTransactionContract.ZeroTransactionView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_fa_kuan)
    TextView mTvFakuan;
    @BindView(R.id.tv_shou_kuan)
    TextView mTvShoukuan;
    @BindView(R.id.tv_beizhu)
    TextView mTvBeizhu;
    @BindView(R.id.tv_jy_time)
    TextView mTvJytime;
    @BindView(R.id.iv_coin)
    ImageView mIvcoin;


    private String coinId = "";

    /**
     * Delegates to createDetailPresenter, so a subclass can swap in a different presenter by
     * overriding that one method.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return createDetailPresenter();
    }

    protected ZeroTransactionContract.ZeroTransactionPresenter createDetailPresenter() {
        return new ZeroTransactionPresenter(this);
    }

    /**
     * Only records the id and leaves validation to the base class; when the bundle is null or has
     * no "id", coinId stays empty or null.
     */
    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (bundle != null) {
            coinId = bundle.getString("id");
        }

        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // TextUtils.isEmpty covers both null and "", so without a usable id no request is made and
        // every field keeps its layout default.
        if (!TextUtils.isEmpty(coinId)) {
            presenter.loadZeroTransactionDetail(coinId);
        }

    }

    @Override
    public void showZeroTransactionDetail(ZeroRansactionDetail transaction) {
        mTitleBar.setTitle(transaction.getCoinName());
        mTvUnit.setText(transaction.getCoinName());
        // The sign is read from the plain text form of the amount. A negative value such as -2.5
        // already carries its minus sign, while 2.5 or 0 gets an explicit "+" in front of the
        // six-decimal formatted value.
        if(String.valueOf(transaction.getAmount()).startsWith("-")){
            mTvValue.setText(AppHelper.formatDouble(transaction.getAmount(), 6));
        }else{
            mTvValue.setText("+" + AppHelper.formatDouble(transaction.getAmount(), 6));
        }

        Glide.with(this)
                .load(transaction.getCoinUrl())
                .into(mIvcoin);
        mTvType.setText(TypeDesc.getTransferTypeDesc(transaction.getTransferType()));

        String to_address = transaction.getToAddress();
        String fa_address = transaction.getFromAddress();
        // Sender and receiver are masked the same way. A value with "@" after its first character
        // is treated as an email, a value starting with "+" as a phone number, and anything else
        // is shown unchanged. A null value leaves its view untouched.
        if (to_address!=null) {
            if (to_address.indexOf("@") > 0) {
                mTvShoukuan.setText(AppHelper.maskEmail(to_address));
            } else if (to_address.startsWith("+")) {
                mTvShoukuan.setText(AppHelper.maskPhone(to_address));
            } else {
                mTvShoukuan.setText(to_address);
            }
        }
        if (fa_address!=null) {
            if (fa_address.indexOf("@") > 0) {
                mTvFakuan.setText(AppHelper.maskEmail(fa_address));
            } else if (fa_address.startsWith("+")) {
                mTvFakuan.setText(AppHelper.maskPhone(fa_address));
            } else {
                mTvFakuan.setText(fa_address);
            }
        }


        mTvJytime.setText(transaction.getDateTime());
        mTvBeizhu.setText(transaction.getComment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_details;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
