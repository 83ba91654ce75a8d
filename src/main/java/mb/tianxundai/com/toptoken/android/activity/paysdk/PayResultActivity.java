/*
 * Shows a payment receipt. start packs payee, shop, id, time and amounts into Intent extras and
 * opens this screen for a result. isValidArguments copies the values from the bundle it receives,
 * and initView writes them into text views, formatting the coin amount and the CNY amount with the
 * same pay_money_coin pattern. The finish button and back both set RESULT_OK and close the screen;
 * back also schedules AccountHelper.restartToMain 200 ms later. The screen has no presenter.
 */
package mb.tianxundai.com.toptoken.android.activity.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class PayResultActivity extends BaseTopActivity<MvpContract.Presenter> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.txt_pay_receiver)
    TextView txtPayReceiver;
    @BindView(R.id.txt_pay_shop_name)
    TextView txtPayShopName;
    @BindView(R.id.txt_pay_pay_id)
    TextView txtPayPayId;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_pay_money)
    TextView txtPayMoney;
    @BindView(R.id.txt_pay_total)
    TextView txtPayTotal;
    @BindView(R.id.btn_finish)
    TextView btnFinish;

    private String payId;
    private String walletName;
    private String shopName;
    private String money;
    private String payMoney;
    private String coinName;
    private String payTime;


    /**
     * The extra keys must match those read in isValidArguments; the caller gets RESULT_OK back
     * under reqCode.
     */
    public static void start(Activity activity, String payId, String walletName, String shopName, String money, String payMoney, String coinName, String payTime, int reqCode) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("payId", payId);
        intent.putExtra("walletName", walletName);
        intent.putExtra("shopName", shopName);
        intent.putExtra("money", money);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("coinName", coinName);
        intent.putExtra("payTime", payTime);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Reads each value from the given bundle, defaulting a missing key to an empty string; with a
     * null bundle the fields stay null, and validity is decided by the base class.
     */
    @Override
    protected boolean isValidArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            payId = savedInstanceState.getString("payId", "");
            walletName = savedInstanceState.getString("walletName", "");
            shopName = savedInstanceState.getString("shopName", "");
            money = savedInstanceState.getString("money", "");
            payMoney = savedInstanceState.getString("payMoney", "");
            coinName = savedInstanceState.getString("coinName", "");
            payTime = savedInstanceState.getString("payTime", "");
        }
        return super.isValidArguments(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
        txtPayReceiver.setText(walletName);
        txtPayShopName.setText(shopName);
        txtPayPayId.setText(payId);
        txtPayTime.setText(payTime);
        // Both lines use one pattern with two slots, amount then unit: the total uses payMoney
        // with coinName, and the money line uses money with the fixed unit CNY.
        String total_money = String.format(getString(R.string.pay_money_coin), payMoney, coinName);
        String money_cny = String.format(getString(R.string.pay_money_coin), money, "CNY");
        txtPayTotal.setText(total_money);
        txtPayMoney.setText(money_cny);
        txtPayTotal.setText(total_money);
        CommonUtils.setThrottledClickListener(btnFinish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
        // The restart runs 200 ms later through AppHelper's delayed poster, after this screen has
        // been finished.
        AppHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                AccountHelper.restartToMain();
            }
        }, 200L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter is created, since the screen makes no requests.
        return null;
    }
}
