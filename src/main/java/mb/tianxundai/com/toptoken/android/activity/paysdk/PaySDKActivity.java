/*
 * Runs a payment screen for one pre-created order, identified by a preId taken from the launch
 * bundle or from the launching URI. When the activity starts and the user is logged in, it asks
 * the presenter for the order; showOrder then fills the coin grid and the text fields, and selects
 * the first coin. The pay button opens a verification dialog whose confirm action asks the
 * presenter to create the payment. showOrderInfo closes that dialog and opens the result screen
 * with request code 17, and onActivityResult passes a successful result back to the caller.
 */
package mb.tianxundai.com.toptoken.android.activity.paysdk;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.PayCoinAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.pay.PayOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PayOrder;
import mb.tianxundai.com.toptoken.android.mvp.presenter.payment.PayOrderPresenter;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.SignPhoneCloseDialog;

/**
 * Acts as both the activity and the presenter's view, so the presenter reports back through
 * showOrder, showOrderInfo, onResult and onTopResult.
 */
public class PaySDKActivity extends BaseTopActivity<PayOrderContract.PayOrderPresenter> implements PayOrderContract.PayOrderView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.txt_money_coin)
    TextView txtMoneyCoin;//小电货币数字，如：0.21345614(btc)
    @BindView(R.id.txt_money)
    TextView txtMoney;//支付金额，如1.0(RMB),实际支付金额 = txtMoneyCoin成对货币即为实际支付
    @BindView(R.id.txt_pay_order_id)
    TextView txtPayOrderId;//支付编号，如：29j349gjwefjes
    @BindView(R.id.txt_pay_receiver)
    TextView txtPayReceiver;//收款人名称
    @BindView(R.id.txt_pay_shop_name)
    TextView txtPayShopName;//商家名称
    @BindView(R.id.btn_pay)
    TextView btnPay;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PayCoinAdapter coinAdapter;

    /**
     * Order key; isValidArguments lets the screen open only when this is non-empty.
     */
    private String preId;
    /**
     * Becomes true only after a complete order arrives in showOrder, so later onStart calls don't
     * request it again.
     */
    private boolean orderLoaded = false;
    private List<PayOrder.PayCoin> coinList;
    private PayOrder.OrderInfo orderInfo;
    /**
     * Null until showOrder selects index 0; the pay button needs it before opening the dialog.
     */
    private PayOrder.PayCoin selectedCoin;
    /**
     * Kept so that showOrderInfo and the dialog's cancel action can close it.
     */
    private Dialog payDialog;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (bundle != null) {
            preId = bundle.getString("preId", "");
        }
        if (TextUtils.isEmpty(preId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                Logger.log("[[TopPaySDK]] Uri：" + uri.toString());
                preId = uri.getQueryParameter("preId");
            }
        }
        if (TextUtils.isEmpty(preId)) {
            showToast(getString(R.string.pay_tips_preId_null));
            return false;
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(coinAdapter = new PayCoinAdapter());
        coinAdapter.setItemEventListener(new RecyclerAdapter.ItemEventListener() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, Object data) {
                // The listener hands over raw types, so these casts turn them into the typed
                // PayCoin overloads below.
                onItemClick((RecyclerAdapter.ViewHolder<PayOrder.PayCoin>) holder, (PayOrder.PayCoin) data);
            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Object data) {
                onItemLongClick((RecyclerAdapter.ViewHolder<PayOrder.PayCoin>) holder, (PayOrder.PayCoin) data);
            }

            public void onItemClick(RecyclerAdapter.ViewHolder<PayOrder.PayCoin> holder, PayOrder.PayCoin payCoin) {
                // Uses the holder's current adapter position rather than the data object, because
                // selectCoin works by index.
                int position = holder.getAdapterPosition();
                selectCoin(position);
            }

            public void onItemLongClick(RecyclerAdapter.ViewHolder<PayOrder.PayCoin> holder, PayOrder.PayCoin payCoin) {
            }
        });
        // Throttled, so fast repeat taps don't open more than one dialog.
        CommonUtils.setThrottledClickListener(btnPay, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!UserHelper.isLoggedIn()) {
                    c();
                    return;
                }
                // If the order isn't complete yet, the tap only retries loading the order instead
                // of paying.
                if (orderInfo == null || selectedCoin == null || coinList == null || coinList.isEmpty()) {
                    loadOrder();
                    return;
                }
               String mMobile = UserHelper.getMobile2();
                String mMail = UserHelper.getEmail2();
                payDialog = DialogUtils.showOptionDialog(PaySDKActivity.this, mMobile, mMail, "", "0", new SignPhoneCloseDialog.SignPhoneCloseListener() {
                    @Override
                    public void onSendCode(String diffContent, int diffCode, Dialog dialog) {
                        // A diffCode of 0 sends diffContent to presenter.onValue; any other code
                        // sends it to presenter.onError.
                        if (diffCode == 0) {
                            presenter.onValue(diffContent);
                        } else {
                            presenter.onError(diffContent);
                        }
                    }

                    @Override
                    public void onConfirm(String code, String mailCodeVaue, String psw, Dialog dialog) {
                        String isEmail = (!TextUtils.isEmpty(mailCodeVaue) && mailCodeVaue.indexOf("@") > 0) ? "1" : "0";
                            presenter.createPayOrder(orderInfo.getPreId(), selectedCoin.getCoinName(), isEmail, code, psw);

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        payDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends a logged-out user to login at once, before any order request.
        if (!UserHelper.isLoggedIn()) {
            c();
        }
    }

    /**
     * 检查存储权限后提示登录并返回登录页
     */
    @PermissionRequest(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE})
    public void c() {
        showToast(getString(R.string.login));
        AccountHelper.restartToLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadOrder();
    }

    private void loadOrder() {
        // Sends no request while logged out, and none once an order has loaded.
        if (UserHelper.isLoggedIn()) {
            if (!orderLoaded) {
                presenter.cancelPayOrder(preId);
            }
        }
    }

    /**
     * Amount is formatted to 2 decimals and the coin amount to 6. Request code 17 must match the
     * check in onActivityResult.
     */
    private void jumpToResult(PayOrder.OrderInfo orderInfo) {
        PayResultActivity.start(this,
                orderInfo.getPreId(),
                orderInfo.getToUserName(),
                orderInfo.getAppName(),
                AppHelper.formatDouble(orderInfo.getAmountDouble(), 2),
                AppHelper.formatDouble(orderInfo.getPayAmountDouble(), 6),
                orderInfo.getCoinType(),
                orderInfo.getUpdateTime(),17);
    }

    protected PayOrderContract.PayOrderPresenter newPresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            showMessage(getString(R.string.show101));
        }
    }

    @Override
    public void onTopResult(TopResult topResult) {
        showMessage(getString(R.string.show101));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the result screen launched with code 17 closes this
        // screen, passing RESULT_OK on to the caller.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showOrder(PayOrder payOrder) {
        // Missing order info, or a null or empty coin list, leaves orderLoaded false, so the next
        // onStart or pay tap tries again.
        if (payOrder == null || payOrder.getOrderInfo() == null || payOrder.getCoinList() == null || payOrder.getCoinList().isEmpty()) {
            showToast(getString(R.string.pay_data_load_failed));
            return;
        }
        orderLoaded = true;
        coinList = payOrder.getCoinList();
        // orderInfo must be set before selectCoin(0), because selectCoin divides its amount by the
        // coin price.
        orderInfo = payOrder.getOrderInfo();
        coinAdapter.getItems().clear();
        coinAdapter.getItems().addAll(coinList);
        selectCoin(0);
        String amount = AppHelper.formatDouble(orderInfo.getAmountDouble(), 2);
        txtMoney.setText("≈ " + String.format(getString(R.string.pay_money_coin), "￥", amount));
        txtPayOrderId.setText(orderInfo.getOrderId());
        txtPayReceiver.setText(orderInfo.getToUserName());
        txtPayShopName.setText(orderInfo.getAppName());
    }

    /**
     * Ignores an index outside the list, for example the -1 position of a holder that is no longer
     * bound. Otherwise it marks only that coin as selected, clears the flag on every other coin,
     * and refreshes the coin amount and the grid.
     */
    private void selectCoin(int position) {
        if (coinAdapter.getItems() == null || position < 0 || position >= coinAdapter.getItems().size()) {
            return;
        }
        for (int i = 0; i < coinAdapter.getItems().size(); i++) {
            if (i == position) {
                coinAdapter.getItems().get(i).setSelected(true);
            } else {
                coinAdapter.getItems().get(i).setSelected(false);
            }
        }
        selectedCoin = coinAdapter.getItems().get(position);
        // For example, an order of 100 CNY with a coin price of 50000 gives 0.002 before it is
        // formatted to 6 decimals.
        String coinAmount = AppHelper.formatDouble(orderInfo.getAmountDouble() / selectedCoin.getCnyPriceDouble(), 6);
        txtMoneyCoin.setText(String.format(getString(R.string.pay_money_coin), coinAmount, selectedCoin.getCoinName()));
        coinAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderInfo(PayOrder.OrderInfo orderInfo) {
        // The dialog is closed first, whether payment creation succeeded or failed.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (orderInfo == null) {
            showToast(getString(R.string.pay_failed));
            return;
        }
        jumpToResult(orderInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_sdk;
    }
}
