/*
 * Payment screen for buying a machine. initData reads the machine id, two unit prices and several
 * display texts from the launching Intent and wires the click handlers. It also attaches a text
 * watcher that recomputes the shown payment whenever the amount changes. The coin picker stores
 * the chosen coin in buyCoin and redoes the same calculation, because the watcher only fires on
 * text edits. The confirm button posts the id, raw amount and coin to the Api/BuyMachine endpoint
 * and closes the screen on success. The watcher and the handlers read fields that initData sets,
 * so it must run before any input arrives.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.view.CoinSelectDialog;

import org.xutils.x;
import org.xutils.http.RequestParams;

public class UpgradeFineFieldPayActivity extends BaseTopActivity<MvpContract.Presenter> implements View.OnClickListener {


    /**
     * Taken from the Intent extra "id" and sent unchanged as the machineId body parameter.
     */
    String machineId;
    private EditText amountEditText;
    private TextView payNumView;


    /**
     * Per-unit prices from the extras "usdt" and "bodm"; each defaults to 0 when absent, which
     * makes the computed payment zero for that coin.
     */
    private double usdtPrice;
    private double bodmPrice;

    /**
     * Selected payment coin, sent as buyCoin. Only "ERC20(USDT)" and "BCDM" pick a price. Any
     * other name, or null from the dialog, makes the screen echo the typed amount as the payment.
     */
    private String buyCoin="ERC20(USDT)";//用哪个币支付


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        machineId=getIntent().getStringExtra("id");
        usdtPrice=getIntent().getDoubleExtra("usdt",0);
        bodmPrice=getIntent().getDoubleExtra("bodm",0);
        amountEditText = findViewById(R.id.et_num);
        payNumView = findViewById(R.id.tv_pay_num);

        TextView levelTv= findViewById(R.id.tv_type);
        levelTv.setText("T"+getIntent().getStringExtra("type"));
        TextView investmentTv= findViewById(R.id.tv_investment);
        // Concatenating with "" turns the double into text; a missing extra shows as -1.0.
        investmentTv.setText(""+getIntent().getDoubleExtra("investment",-1));
        TextView tv_1= findViewById(R.id.tv_1);
        tv_1.setText(getIntent().getStringExtra("todayNum"));
        TextView tv_5= findViewById(R.id.tv_5);
        tv_5.setText(getIntent().getStringExtra("rate"));
        TextView tv_6= findViewById(R.id.tv_6);
        tv_6.setText(getIntent().getStringExtra("bodc_release"));

        findViewById(R.id.ll_select).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the payment to "0" instead of parsing an empty string.
                if (TextUtils.isEmpty(s)) {
                    payNumView.setText("0");
                } else {
                    // Reads the EditText rather than s; both hold the same text inside
                    // onTextChanged.
                    String amountText = amountEditText.getText().toString();

                    // A lone "." is the first keystroke of a decimal and would make
                    // Double.parseDouble throw, so it is skipped and the previous payment stays
                    // shown.
                    if (!amountText.equals(".")) {//判断输入的不是点
                        double amountNum = Double.parseDouble(amountText);
                        if(buyCoin!=null){
                            //选了支付的币种
                            if (buyCoin.equals("ERC20(USDT)")) {
                                // Example: amount 10 with usdtPrice 6.5 gives 65.0, which is
                                // passed to AppHelper.formatDouble with 2 for display.
                                double payNum=amountNum*usdtPrice;
                                payNumView.setText(AppHelper.formatDouble(payNum,2));
                            } else if (buyCoin.equals("BCDM")) {
                                double payNum=amountNum*bodmPrice;
                                payNumView.setText(AppHelper.formatDouble(payNum,2));
                            } else {
                                payNumView.setText(amountText);
                            }
                        }else{
                            //没选择币种就默认用户输入的与支付相等显示
                            payNumView.setText(amountText);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * Sends the typed amount text, not the computed payment, together with the wallet id from
     * UserHelper. Only the success callback acts. The error and finish callbacks are empty, so on
     * failure the screen stays open with no change made here.
     */
    private void buyMachine(){
        String url= XApi.getBodcApi()+"Api/BuyMachine";
        RequestParams params= HttpParamsUtils.getX3Params(url);
        params.addBodyParameter("userWalletId", UserHelper.getWalletId());
        params.addBodyParameter("machineId",machineId);
        params.addBodyParameter("amount",amountEditText.getText().toString());
        params.addBodyParameter("buyCoin",buyCoin);
        x.http().post(params, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject data) {
                // Shows the server's "message" field, then closes this screen.
                ToastUtils.show(data.getString("message"));
                finish();
            }

            @Override
            public void onAfterSuccessErr(JSONObject data, String msg) {

            }

            @Override
            public void onAfterFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, tv_ok submits the purchase and ll_select opens the coin picker.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                buyMachine();
                break;
            case R.id.ll_select:
                // On selection, buyCoin is replaced before recalculating, so a later submit or
                // text edit uses the new coin.
                new CoinSelectDialog(UpgradeFineFieldPayActivity.this, 1,"", new CoinSelectDialog.OnCoinSelectedListener() {
                    @Override
                    public void onSelected(String currency, String currencyShortName, float balance) {
                        buyCoin=currencyShortName;
                        String amountText = amountEditText.getText().toString();
                        // Checks for both an empty and a "." amount here, because
                        // Double.parseDouble would fail on either; in that case only the coin
                        // label changes.
                        if (!amountText.equals(".") && !TextUtils.isEmpty(amountText)) {
                            double amountNum = Double.parseDouble(amountText);
                            if(currencyShortName!=null){
                                //选了支付的币种
                                if (currencyShortName.equals("ERC20(USDT)")) {
                                    double payNum=amountNum*usdtPrice;
                                    payNumView.setText(AppHelper.formatDouble(payNum,2));
                                } else if (currencyShortName.equals("BCDM")) {
                                    double payNum=amountNum*bodmPrice;
                                    payNumView.setText(AppHelper.formatDouble(payNum,2));
                                } else {
                                    payNumView.setText(amountText);
                                }
                            }else{
                                //没选择币种就默认用户输入的与支付相等显示
                                payNumView.setText(amountText);
                            }
                        }
                        ((TextView) findViewById(R.id.tv_name)).setText(currencyShortName);
                    }
                }).show();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_fine_fileld_pay;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter; this screen calls the network layer directly from buyMachine.
        return null;
    }
}
