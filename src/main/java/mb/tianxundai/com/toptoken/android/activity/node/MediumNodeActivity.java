/*
 * Shows the user's node status and links to the input, redemption and record screens. On start, it
 * asks the presenter for a page of node records and for node info. showNodeInfo stores the info,
 * fills the labels and starts a countdown timer. The two action buttons stay inert until that info
 * is present, and they pass its values and the stored wallet to the next screen. showWallets
 * chooses the wallet those screens receive, and onDestroy stops the timer so it cannot update
 * views after the screen is gone.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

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

public class MediumNodeActivity extends BaseTopActivity<MediumNodeContract.MediumNodePresenter> implements MediumNodeContract.MediumNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_currentNode)
    TextView tv_currentNode;
    @BindView(R.id.tv_yield)
    TextView tv_yield;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.btn_input)
    Button btn_input;
    @BindView(R.id.btn_redemption)
    Button btn_redemption;

    /**
     * Set only by showWallets, and passed unchanged to the input and redemption screens.
     */
    private Wallet wallet;
    private CountDownTimer countDownTimer;
    /**
     * Null until the presenter delivers node info; both action buttons check it first.
     */
    private MediumNodeInfoBean nodeInfo;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MediumNodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Both requests start together, and their results return through the view callbacks below.
        presenter.loadNodeRecords(1, 10, UserHelper.getWalletId());
        // The user id string must parse as an int, or Integer.parseInt throws before the click
        // listeners are set.
        presenter.loadNodeInfo(Integer.parseInt(UserHelper.getUserId2()));

        CommonUtils.setThrottledClickListener(btn_input, v -> {
            // Taps before the node info arrives, or after a null info, do nothing.
            if (nodeInfo == null) {
                return;
            }
            // The block number becomes the node name extra on the input screen, so that screen
            // shows it as its label.
            MediumInputActivity.start(MediumNodeActivity.this, String.valueOf(nodeInfo.getBlockNumber()), wallet);
        });
        CommonUtils.setThrottledClickListener(btn_redemption, v -> {
            if (nodeInfo == null) {
                return;
            }
            // The count of invested blocks, the gross assets and the redeem time become the
            // redemption screen's extras, along with the wallet.
            MediumRedemptionActivity.start(MediumNodeActivity.this, nodeInfo.getInvestedBlockNums(), nodeInfo.getGrossAssets(),
                    nodeInfo.getRedeemTime(), wallet);
        });
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        finish();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The title bar's right action opens the record list.
        MediumRecordActivity.start(MediumNodeActivity.this);
    }

    @Override
    public void showWallets(List<Wallet> walletList) {
        // The first wallet whose short name is "ACTT" wins; if none matches, or the list is null,
        // wallet keeps its earlier value.
        if (walletList != null) {
            for (int i = 0; i < walletList.size(); i++) {
                if (walletList.get(i).getCoinShortName().equals("ACTT")) {
                    wallet = walletList.get(i);
                    return;
                }
            }
        }
    }

    @Override
    public void showNodeInfo(MediumNodeInfoBean nodeInfoBean) {
        // Stored even when null, so a null result turns the action buttons back into no-ops.
        this.nodeInfo = nodeInfoBean;
        if (nodeInfo != null) {
            tv_currentNode.setText(nodeInfo.getBlockNumber() + "");
            // The profit value is printed as is with a percent sign, for example 5 becomes "5%".
            tv_yield.setText(nodeInfo.getOneProfit() + "%");
            tv_amount.setText(AppHelper.formatDouble(nodeInfo.getGrossAssets(), 2));
            tv_earnings.setText(AppHelper.formatDouble(nodeInfo.getAccumulatedIncome(), 2));

            // Counts down from the server's countdown value in milliseconds, ticking once every
            // 1000 ms.
            countDownTimer = new CountDownTimer(nodeInfo.getCountDown(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Worked example: 90061000 ms left gives 90061000/86400000 = 1 day,
                    // 90061000/3600000 = 25, and 25 % 24 = 1 hour, then 90061000/60000 = 1501, and
                    // 1501 % 60 = 1 minute, so the label reads "01天 01小時 01分"; seconds are
                    // dropped.
                    tv_countdown.setText(String.format("%02d天 %02d小時 %02d分", millisUntilFinished / 86400000, millisUntilFinished / 3600000 % 24, millisUntilFinished / 60000 % 60));
                }

                @Override
                public void onFinish() {
                    // Once the timer ends, the countdown label shows the finished string instead
                    // of zeros.
                    tv_countdown.setText(getResources().getString(R.string.yijieshu));
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void showRecords(List<MediumNodeRecordBean> recordBeans) {

    }

    @Override
    public void showBlockInfo(List<MediumNodeBlockInfoBean> blockInfoBeans) {

    }

    @Override
    public void showEmptyState() {
    }


    protected MediumNodeContract.MediumNodePresenter newPresenter() {
        return new NodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medium_node;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the label after the activity is
        // destroyed; the field is then cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void hideNodeLoading() {

    }

    @Override
    public void showNodeError() {

    }
}
