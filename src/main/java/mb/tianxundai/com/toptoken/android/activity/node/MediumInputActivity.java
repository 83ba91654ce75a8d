/*
 * Lets the user enter an amount to put into a node and submit it with a payment password. The
 * launcher packs a node name and a Wallet into the intent, and isValidArguments copies them into
 * fields before initView reads them to fill the labels. Tapping OK checks the typed amount and
 * then opens a password dialog. The dialog's confirm callback sends the user id, coin id, amount
 * and password to the presenter's loadBlockInfo. When the presenter calls hideNodeLoading or
 * showNodeError, the screen closes; the list and detail callbacks do nothing here.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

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

/**
 * Implements the shared node view contract so it can use NodePresenter, but only the two closing
 * callbacks act on this screen.
 */
public class MediumInputActivity extends BaseTopActivity<MediumNodeContract.MediumNodePresenter> implements MediumNodeContract.MediumNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.img_coin)
    ImageView img_coin;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_inBlock)
    TextView tv_inBlock;
    @BindView(R.id.et_inputAmount)
    EditText et_inputAmount;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Filled from wallet.getPriceDouble in initView and shown in the balance label, not in any
     * price label.
     */
    private double price;
    private String nodeName;
    /**
     * Raw text of the input box, captured at each OK tap before it is parsed.
     */
    private String amount;
    private Wallet wallet;
    private NodeRedPasswordDialog passwordDialog;
    /**
     * Taken from the passed wallet in isValidArguments and sent with every submit request.
     */
    private long coinId;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys here must match those read in isValidArguments, and the wallet is read back
     * with getSerializable.
     */
    public static void start(Activity activity, String nodeName, Wallet wallet) {
        Intent intent = new Intent(activity, MediumInputActivity.class);
        intent.putExtra("nodeName", nodeName);
        intent.putExtra("centerWallet", wallet);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing key gives an empty string, so the node label is then blank.
            nodeName = arguments.getString("nodeName", "");
            wallet = (Wallet) arguments.getSerializable("centerWallet");
            // coinId is read right after the wallet, so the submit callback can use it without
            // touching the wallet again.
            coinId = wallet.getUserWalletCoinId();
        }
        // This override only copies extras; the base class still decides whether the arguments are
        // valid.
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        tv_inBlock.setText(nodeName);

        price = wallet.getPriceDouble();
        // The formatted value is followed by the coin short name with no space between them.
        tv_balance.setText(AppHelper.formatDouble(price,6) + wallet.getCoinShortName());
        // The logo is always loaded for the fixed key "ACTT", whatever coin the passed wallet
        // holds.
        Glide.with(this)
                .load(CommonUtils.getCoinLogoUrl("ACTT"))
                .into(img_coin);
    }

    @Override
    protected void initData() {
        super.initData();

        CommonUtils.setThrottledClickListener(btn_ok, v -> {
            // The text is read when the button is clicked, so the latest edit is used. An empty
            // string or text that is not a number is stopped here with a toast.
            amount = String.valueOf(et_inputAmount.getText());
            if (amount.equals("")) {
                showToast(getResources().getString(R.string.qingtianxieshuliang));
            } else {
                final double parsedAmount;
                try {
                    // parsedAmount is final so the anonymous dialog listener can capture it, which
                    // fixes the amount at tap time; later edits to the box do not change a dialog
                    // that is already open.
                    parsedAmount = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    showToast(getResources().getString(R.string.qingtianxieshuliang));
                    return;
                }
                // Each valid tap builds a new dialog, and the field keeps only the latest one.
                passwordDialog = new NodeRedPasswordDialog(this, new NodeRedPasswordDialog.PasswordListener() {
                    @Override
                    public void onConfirm(String password) {
                        if (TextUtils.isEmpty(password)) {
                            showMessage(getResources().getString(R.string.zhifu));
                        } else {
                            // The user id string is parsed with Integer.parseInt, so an id that is
                            // not a whole number throws NumberFormatException here.
                            presenter.loadBlockInfo(Integer.parseInt(UserHelper.getUserId2()), coinId, parsedAmount, password);
                        }
                    }
                });
                passwordDialog.show();
            }
        });
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // The back arrow of the title bar closes this screen.
        finish();
    }

    /**
     * createPresenter delegates to this method, so the presenter type is chosen in one place.
     */
    protected MediumNodeContract.MediumNodePresenter newPresenter() {
        return new NodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medium_input;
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

    }

    @Override
    public void hideNodeLoading() {
        // Closing here returns the user to the previous screen once the submit request has
        // finished.
        finish();
    }

    @Override
    public void showNodeError() {
        // On a failed request the screen also closes, so the typed amount is not kept.
        finish();
    }
}
