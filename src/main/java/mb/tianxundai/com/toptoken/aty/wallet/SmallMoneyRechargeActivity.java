/*
 * Lets the user send part of one coin's balance out of the small wallet after a password check.
 * The coin name, wallet coin id and balance arrive as intent extras and fill type_bizhong, coinId
 * and tv_total. Picking another coin on the list screen replaces the name and the coinId. Each
 * edit of the amount runs fetchTopFee, which writes the returned fee into num. The confirm button
 * opens RedPasswordDialog, and its confirmation calls transferOut with the typed amount, that fee
 * and coinId. All network subscriptions join one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyCurrencyCzActivity;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.BaseBean;
import mb.tianxundai.com.toptoken.bean.PocketBalanceBean;
import mb.tianxundai.com.toptoken.bean.TopFeBean;
import mb.tianxundai.com.toptoken.net.ApiClient;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.LoadingDialog;
import mb.tianxundai.com.toptoken.view.RedPasswordDialog;
import mb.tianxundai.com.toptoken.view.UrlConfig;

/**
 * Deprecated screen that moves part of a coin balance out of the small wallet. The fee is fetched
 * again on every edit of the amount.
 */
@Deprecated
@LayoutId(layoutRes = R.layout.activity_delta_money_layout)
@Fullscreen(enabled = true)
public class SmallMoneyRechargeActivity extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_currency_list)
    ImageView iv_seletet;
    @BindView(R.id.et_btc_number)
    EditText et_btc_number;
    @BindView(R.id.tv_all_number)
    TextView tv_all_number;
    @BindView(R.id.type_bizhong)
    TextView type_bizhong;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tv_shiji)
    TextView tv_shiji;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.btn_right_money)
    Button btn_right_money;

    private LoadingDialog loadingDialog;

    /**
     * Wallet coin id sent with the transfer; set from the intent extra and overwritten when a coin
     * is picked in onActivityResult.
     */
    private String coinId;
    /**
     * Balance string from the intent; shown in tv_total and copied into the amount field when
     * tv_all_number is tapped.
     */
    private String total;
    private RedPasswordDialog passwordDialog;
    /**
     * Holds every fee and transfer subscription so onDestroy can cancel all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The most recent fee subscription, kept so the next fee request can take it out of
     * disposables before adding its own.
     */
    private Disposable feeDisposable;

    @Override
    public void initViews() {
        // Views must be bound before initDatas and setEvents touch tv_total, type_bizhong or
        // et_btc_number.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initDatas(ParamMap para) {
        // These extras are the ones WalletAty puts on the intent from its first wallet entry.
        String CoinShortName = getIntent().getStringExtra("CoinShortName");
        coinId = getIntent().getStringExtra("UserWalletCoinId");
        total = getIntent().getStringExtra("total");
        tv_total.setText(total);
        type_bizhong.setText(CoinShortName);
    }



    @Override
    public void setEvents() {
        et_btc_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change, including setText from tv_all_number. Typing 1.5 therefore
            // sends three requests, for 1, then 1. and then 1.5.
            @Override
            public void afterTextChanged(Editable editable) {
                // The symbol is read from the label, so after a coin is picked the new short name
                // is sent.
                String symbol = type_bizhong.getText().toString();
                String amount = et_btc_number.getText().toString().trim();
                // A cleared field sends no request, so num and tv_shiji keep the values from the
                // last reply.
                if (TextUtils.isEmpty(amount)) return;
                fetchTopFee(symbol, amount);
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.iv_currency_list, R.id.tv_all_number, R.id.type_bizhong, R.id.btn_right_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_currency_list:
            case R.id.type_bizhong:
                // 666 is the request code that onActivityResult checks before it reads coinName
                // and coinId.
                startActivityForResult(new Intent(this, SmallMoneyCurrencyCzActivity.class), 666);
                break;
            case R.id.tv_all_number:
                // Setting the text fires afterTextChanged, which fetches the fee for the whole
                // balance.
                et_btc_number.setText(total);
                break;

            case R.id.btn_right_money:
                // The dialog shows the typed amount. transferOut runs only when the user
                // confirms a password.
                passwordDialog = new RedPasswordDialog(me, et_btc_number.getText().toString().trim(), "", "", new RedPasswordDialog.PasswordListener() {
                    @Override
                    public void onConfirm(String password) {
                        transferOut(password);
                    }
                });
                passwordDialog.show();
                break;

        }
    }


    /**
     * On success num gets the fee and tv_shiji copies the input as it is when the reply arrives,
     * which may differ from the amount that was sent. Errors are logged and clear the previous
     * fee.
     */
    private void fetchTopFee(String symbol, String amount) {
        TopFeBean topFeBean = new TopFeBean();
        topFeBean.setSymbol(symbol);
        topFeBean.setAmount(amount);
        // Each call builds a new ApiClient. The request runs on the io scheduler and its callbacks
        // on the main thread, where views may be changed.
        new ApiClient(UrlConfig.baseUrl)
                .payApi
                .getTopFee(topFeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // CompositeDisposable.remove also disposes the earlier request, so only
                        // the reply for the newest amount reaches updateFee. If 1, 1. and 1.5 are
                        // sent in a row, the first two are cancelled when still pending.
                        if (feeDisposable != null) disposables.remove(feeDisposable);
                        feeDisposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {
                        updateFee(response);
                    }

                    private void updateFee(BaseBean<String> response) {
                        num.setText(response.getData());
                        tv_shiji.setText(et_btc_number.getText().toString().trim());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(SmallMoneyRechargeActivity.class.getSimpleName(), "e: " + e.getMessage());
                        num.setText("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The body takes the typed amount, the fee from num and the current coinId. The
     * password is sent only as the output of SecureStorage.signWithSalt. The dialog is dismissed
     * only on onNext, so on error it stays open.
     */
    private void transferOut(String password) {
        PocketBalanceBean pocketBalanceBean = new PocketBalanceBean();
        pocketBalanceBean.setPocketBalance(et_btc_number.getText().toString().trim());
        pocketBalanceBean.setPassword(SecureStorage.signWithSalt(password));
        // The fee is read back from num. If the last fee request failed or none was made, an empty
        // string goes out.
        pocketBalanceBean.setTopFee(num.getText().toString().trim());
        pocketBalanceBean.setUserWalletCoinId(coinId);
        // The subscription joins disposables, so leaving the screen cancels a transfer still in
        // flight.
        new ApiClient(UrlConfig.baseUrl)
                .payApi
                .turnOutWallet(pocketBalanceBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        onTransferSuccess(response);
                    }

                    private void onTransferSuccess(BaseBean response) {
                        // passwordDialog is always set before this runs, because only its confirm
                        // listener calls transferOut.
                        passwordDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(SmallMoneyRechargeActivity.class.getSimpleName(), "e: " + e.getMessage());
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Toast.makeText(SmallMoneyRechargeActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code or a cancelled result leaves the coin unchanged.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            // Changing the label does not fetch the fee again; the next edit of the amount sends
            // the new symbol.
            type_bizhong.setText(data.getExtras().getString("coinName"));
            coinId = data.getExtras().getString("coinId");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending fee and transfer callbacks from running against
        // this finished screen.
        disposables.dispose();
        super.onDestroy();
    }
}
