/*
 * Lets the user choose a block and redeem it with a payment password. The launcher passes the
 * count of invested blocks, the gross assets, the redeem time and a wallet, which isValidArguments
 * copies into fields for initView to show. Tapping the select label opens MediumSelectActivity. A
 * result with request code 123 and RESULT_OK sets the chosen block number and amount. OK then
 * needs a chosen block before it opens the password dialog, whose confirm sends the user id, coin
 * id, block number and password to the presenter's redeemNode. showEmptyState closes the screen.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.MediumNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter.NodePresenter;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.NodeRedPasswordDialog;

public class MediumRedemptionActivity extends BaseTopActivity<MediumNodeContract.MediumNodePresenter> implements MediumNodeContract.MediumNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_blockNum)
    TextView tv_blockNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_selectBlock)
    TextView tv_selectBlock;
    @BindView(R.id.tv_block)
    TextView tv_block;
    @BindView(R.id.tv_redeemAmount)
    TextView tv_redeemAmount;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Shown in the redeem amount label only; it is not sent with the request.
     */
    private double selectedAmount = 0;
    /**
     * -1 means no block is chosen yet; the OK handler refuses to continue while it holds this
     * value.
     */
    private int selectedBlockNumber = -1;
    private NodeRedPasswordDialog passwordDialog;
    private Wallet wallet;
    private int investedBlockCount;
    private long coinId;
    private double grossAssets;
    private String redeemTime;
    private ArrayList<Integer> blockNumbers = null;
    private ArrayList<String> blockNames = null;


    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys here must match those read in isValidArguments.
     */
    public static void start(Activity activity, int investedBlockNums, double grossAssets, String redeemTime, Wallet wallet) {
        Intent intent = new Intent(activity, MediumRedemptionActivity.class);
        intent.putExtra("investedBlockNums", investedBlockNums);
        intent.putExtra("grossAssets", grossAssets);
        intent.putExtra("redeemTime", redeemTime);
        intent.putExtra("centerWallet", wallet);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        if (arguments != null) {
            investedBlockCount = arguments.getInt("investedBlockNums", 0);
            // Missing extras fall back to zero, an empty string or 0.00.
            grossAssets = arguments.getDouble("grossAssets", 0.00);
            redeemTime = arguments.getString("redeemTime", "");
            wallet = (Wallet) arguments.getSerializable("centerWallet");
            coinId = wallet.getUserWalletCoinId();
        }
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);

        tv_blockNum.setText(investedBlockCount + "");
        tv_time.setText(redeemTime);
        // The suffix is the fixed text "ACTT", not the short name from the passed wallet.
        tv_amount.setText(AppHelper.formatDouble(grossAssets, 6) + "ACTT");
    }

    @Override
    protected void initData() {
        super.initData();

        CommonUtils.setThrottledClickListener(tv_selectBlock, v -> MediumSelectActivity.start(MediumRedemptionActivity.this));
        CommonUtils.setThrottledClickListener(btn_ok, v -> {
            // With no block chosen, a tap shows a toast and opens no dialog.
            if (selectedBlockNumber == -1) {
                showToast(getResources().getString(R.string.qingxuanzeshuhuiqvkuai));
            } else {
                passwordDialog = new NodeRedPasswordDialog(this, new NodeRedPasswordDialog.PasswordListener() {
                    @Override
                    public void onConfirm(String password) {
                        if (TextUtils.isEmpty(password)) {
                            showMessage(getResources().getString(R.string.zhifu));
                        } else {
                            // The request carries the block number, while the amount from the
                            // selection screen is only shown.
                            presenter.redeemNode(Integer.parseInt(UserHelper.getUserId2()), coinId, selectedBlockNumber,password);
                        }
                    }
                });
                passwordDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 123 and RESULT_OK change the selection; any other result
        // leaves it as it was.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                // A result without a block number gives -1, which leaves the screen with no block
                // chosen.
                selectedBlockNumber = data.getIntExtra("blockNumber", -1);
                selectedAmount = data.getDoubleExtra("totalAmount", 0.00);
                tv_block.setText(selectedBlockNumber + "");
                // The amount is turned into text with plain string concatenation, so 12.5 shows as
                // "12.5" rather than with a fixed number of decimals.
                tv_redeemAmount.setText(selectedAmount + "");
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        finish();
    }

    @Override
    public void showWallets(List<Wallet> walletList) {

    }

    @Override
    public void showNodeInfo(MediumNodeInfoBean nodeInfoBean) {

    }

    @Override
    public void showRecords(List<MediumNodeRecordBean> recordBeans) {

    }

    @Override
    public void showBlockInfo(List<MediumNodeBlockInfoBean> blockInfoBeans) {

    }

    @Override
    public void showEmptyState() {
        // The screen closes when the presenter reports an empty state.
        finish();
    }

    @Override
    public void hideNodeLoading() {

    }

    @Override
    public void showNodeError() {

    }

    protected MediumNodeContract.MediumNodePresenter newPresenter() {
        return new NodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medium_redemption;
    }
}
