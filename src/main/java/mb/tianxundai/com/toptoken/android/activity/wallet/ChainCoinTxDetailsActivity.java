/*
 * Shows the details of one chain transaction. start passes a ChainTxRecord as the "record" extra,
 * and isValidArguments reads it back and rejects a bundle that lacks it. initData copies its
 * fields into the bound views and picks a fee unit. loadQrCode renders the record's Skip_Url as a
 * QR image, and tapping the transaction number opens that same URL.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.QrCodeHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;
import mb.tianxundai.com.toptoken.common.utils.IntentUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * @desc 币种交易详情
 */
public class ChainCoinTxDetailsActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_shouyi)
    TextView mTvShouyi;
    @BindView(R.id.tv_jine)
    TextView mTvJine;
    @BindView(R.id.ll_shouyi)
    LinearLayout mLlShouyi;
    @BindView(R.id.tv_zongshouyi)
    TextView mTvZongshouyi;
    @BindView(R.id.tv_fa_dizhi)
    TextView mTvFaDizhi;
    @BindView(R.id.tv_shou_dizhi)
    TextView mTvShouDizhi;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_beizhu)
    TextView mTvBeizhu;
    @BindView(R.id.tv_fenyong)
    TextView mTvFenyong;
    @BindView(R.id.tv_tx_no)
    TextView mTvTxNo;
    @BindView(R.id.tv_block)
    TextView mTvBlock;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    /**
     * Set in isValidArguments, and read by initData, onTxClick and loadQrCode, all of which assume
     * it is non-null.
     */
    private ChainTxRecord record;


    public static void start(@NonNull Activity activity, @NonNull ChainTxRecord record) {
        Intent intent = new Intent(activity, ChainCoinTxDetailsActivity.class);
        // ChainTxRecord travels as a Serializable extra under "record", which is the key that
        // isValidArguments reads back.
        intent.putExtra("record", record);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // A null bundle skips the check entirely and leaves the decision to the superclass; a
        // bundle without a record shows a toast and is rejected.
        if (bundle != null) {
            record = (ChainTxRecord) bundle.getSerializable("record");
            if (record == null) {
                showToast(getString(R.string.bundle_param_error));
                return false;
            }
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvShouyi.setText(record.getMoney());
        mTvTime.setText(record.getTime());
        mTvFaDizhi.setText(record.getFromaddress());
        mTvShouDizhi.setText(record.getToaddress());
        mTvJine.setText(record.getName());
        // This sets the fee unit. For a name in the list the fee is shown in that coin, except
        // "USDT", which is shown in BTC; any other name counts as an ERC20 token and is shown in
        // ETH. For example, a fee of 0.01 on "LTC" becomes "0.01LTC", while on a token it becomes
        // "0.01ETH".
        if (ArrayUtils.contains2(new String[]{"ETH", "BTC", "ETC", "LTC", "USDT", "XRP", "EOS", "DASH", "QTUM", "DOGE"}
                , record.getName())) {
            if(record.getName().equals("USDT")){
                mTvFenyong.setText(record.getFee() + "BTC");
            }else{
                mTvFenyong.setText(record.getFee() + record.getName());
            }
        } else { //ERC20 TOKEN
            mTvFenyong.setText(record.getFee() + "ETH");
        }
        mTvZongshouyi.setText(record.getStateStr());
        // An empty or null comment is shown as "--" so that the row is never left blank.
        if (TextUtils.isEmpty(record.getComment())) {
            mTvBeizhu.setText("--");
        } else {
            mTvBeizhu.setText(record.getComment());
        }
        mTvTxNo.setText(record.getTxHash());
        mTvBlock.setText(record.getBlock_height());

        //设置QR
        loadQrCode();
    }

    @OnClick(R.id.tv_tx_no)
    public void onTxClick(View v){
        // When there is no URL, the tap does nothing instead of firing an intent with an empty
        // address.
        if(TextUtils.isEmpty(record.getSkip_Url())){
            return;
        }
        this.startActivity(IntentUtils.createViewIntent(record.getSkip_Url()));
    }
    private void loadQrCode(){
        // Without a URL there is nothing to encode, so the image stays empty.
        if(TextUtils.isEmpty(record.getSkip_Url())){
            return;
        }
        // Encoding is handed to AppHelper.runInBackground, and the finished bitmap is applied to
        // the ImageView in a separate Runnable given to AppHelper.post.
        AppHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap =
                            QrCodeHelper.encodeText(record.getSkip_Url());
                    AppHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            imgQrCode.setImageBitmap(bitmap);
                        }
                    });
                }catch(Exception e){
                    // Any encoding failure is only logged and leaves the image empty.
                    Logger.d(e);
                }
            }
        });
    }
    @Override
    protected MvpContract.Presenter createPresenter() {
        // The screen has no presenter; every value it shows comes from the passed record.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_coin_tx_details;
    }

    protected boolean hasTitleBar() {
        return true;
    }

}
