/*
 * Converts between a fiat amount and a coin amount for one coin taken from the cached wallet
 * coins, then hands the chosen coin and the coin amount back to the calling screen. mEtMoney holds
 * the fiat amount and mEtPass the coin amount. priceRate is the fiat price of one coin, so coin =
 * fiat / priceRate and fiat = coin * priceRate. Each field's text watcher rewrites the other
 * field, and the moneyFocused and passFocused flags stop those rewrites from bouncing back and
 * forth. The currency picker (CNY or USD) and the coin picker both end in recomputing priceRate
 * and the coin amount. initDatas reads the coin list loaded in initViews, so it relies on
 * initViews running first.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import com.bigkoo.pickerview.OptionsPickerView;

@LayoutId(layoutRes = R.layout.dialog_open_money)
@Fullscreen(enabled = true)
public class SettingMoneyAty extends BaseAty {


    @BindView(R.id.tv_dialog_relieve)
    TextView mTvDialogRelieve;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_yue)
    ImageView mTvYue;
    @BindView(R.id.tv_bizhong)
    TextView mTvBizhong;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.ll_dialog_select)
    LinearLayout mLlDialogSelect;

    /**
     * 当前选中币种对应的法币价格
     */
    private double priceRate = 1.0;

    /**
     * Coin list taken from WalletCache. Picker rows and selectedIndex index into it, and initDatas
     * reads element 0, so it must hold at least one coin.
     */
    List<ChainCoin> coins;
    /**
     * Position in coins of the coin returned on confirm; it is set only by selectCoin.
     */
    private int selectedIndex = 0;
    /**
     * 0 means prices are shown in CNY and 1 means USD, matching the order of the rows in the
     * currency picker.
     */
    private int currencyIndex = 0;

    @Override
    public void initViews() {

        // Binding has to happen before initDatas and setEvents touch the view fields.
        ButterKnife.bind(this);
        coins = WalletCache.getInstance().getCoins();
    }

    @Override
    public void initDatas(ParamMap datas) {
        //CNY
        if (PreferenceUtils.getBoolean3(me, "yu")) {
            PreferenceUtils.putBoolean(me, "yu", true);
            mTvDialogRelieve.setText(coins.get(0).getShortname() + " ≈ " + coins.get(0).getPriceCNY() + "CNY");
            mTvMoney.setText("CNY");
        } else {//USD
            PreferenceUtils.putBoolean(me, "yu", false);
            mTvDialogRelieve.setText(coins.get(0).getShortname() + " ≈ " + coins.get(0).getPriceUSD() + "USD");
            mTvMoney.setText("USD");
            currencyIndex = 1;
        }
        // Sets priceRate for the first coin in the chosen currency and rewrites the rate line
        // written just above.
        selectCoin(0);
    }

    @Override
    public void setEvents() {
        TextLimitHelper.limitLength(mEtMoney);
        TextLimitHelper.limitLength(mEtPass);
        // Fiat to coin. It runs only while the coin field is not focused, and it raises
        // moneyFocused so the coin field's own watcher skips the text written here instead of
        // writing the fiat field back. Example: fiat "100" with priceRate 6.8 gives 100 / 6.8 =
        // 14.705882. Locale.US keeps a '.' decimal point, so the result parses again as a double.
        mEtMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if(!passFocused) {
                    moneyFocused = true;
                    if (!mEtMoney.getText().toString().trim().equals("") && mEtMoney.getText().toString().trim() != null) {
                        // A zero price would make the division infinite, so the coin amount is
                        // shown as "0" instead.
                        if (priceRate == 0) {
                            mEtPass.setText("0");
                        } else {
                            try {
                                mEtPass.setText(String.format(Locale.US, "%.6f", Double.parseDouble(mEtMoney.getText().toString().trim()) / priceRate));
                            } catch (NumberFormatException e) {
                                // Text such as "." or "-" fails to parse and clears the coin
                                // amount.
                                mEtPass.setText("");
                            }
                        }
                    } else {
                        // Emptying the fiat field also empties the coin field.
                        mEtPass.setText("");
                    }
                }
            }
        });
        // This listener and the next keep each flag equal to its field's real focus state, so
        // whichever field the user types in drives the conversion.
        mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    moneyFocused = true;
                }else {
                    moneyFocused = false;
                }
            }
        });
        mEtPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    passFocused = true;
                }else {
                    passFocused = false;
                }
            }
        });
        // Coin to fiat, the mirror of the fiat watcher, skipped while moneyFocused is set.
        // Example: coin "2" with priceRate 6.8 gives 13.600000. It raises passFocused so the fiat
        // watcher ignores the fiat text written here.
        mEtPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if(!moneyFocused) {
                    passFocused = true;
                    if (!mEtPass.getText().toString().trim().equals("") && mEtPass.getText().toString().trim() != null) {
                        if (priceRate == 0) {
                            mEtMoney.setText("0");
                        } else {
                            mEtMoney.setText(String.format(Locale.US, "%.6f", Double.parseDouble(mEtPass.getText().toString().trim()) * priceRate));
                        }
                    } else {
                        mEtMoney.setText("");
                    }
                }
            }
        });
    }
    /**
     * While true, the coin field's watcher does nothing; it marks the fiat field as the one
     * driving the conversion.
     */
    private boolean moneyFocused = false;
    /**
     * While true, the fiat field's watcher does nothing; it marks the coin field as the one
     * driving the conversion.
     */
    private boolean passFocused = false;

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_money, R.id.tv_bizhong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Returns the trimmed coin amount text under "bishu" and the selected ChainCoin under
            // "coin". The amount can be an empty string if nothing was entered.
            case R.id.tv_sure:
                ChainCoin coin = coins.get(selectedIndex);
                Intent intent = new Intent();
                intent.putExtra("bishu", mEtPass.getText().toString().trim());
                intent.putExtra("coin", coin);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_money:
                showCurrencyPicker();
                break;
            case R.id.tv_bizhong:
                showCoinPicker();
                break;
            default:
                break;
        }
    }

    /**
     * 选择法币
     */
    private void showCurrencyPicker() {
        // options1 is the row picked from the list built below: 0 for CNY and 1 for USD.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                currencyIndex = options1;
                if (options1 == 0) {
                    /*CNY*/
                    mTvMoney.setText("CNY");
                    mTvDialogRelieve.setText(coins.get(selectedIndex).getShortname() + " ≈ " + coins.get(selectedIndex).getPriceCNY() + "CNY");
                    // The new rate applies to the coin already selected. The fiat amount is kept
                    // and only the coin amount is recomputed from it.
                    priceRate = coins.get(selectedIndex).getPriceCNYDouble();
                    if (priceRate == 0) {
                        mEtPass.setText("0");
                    } else if (mEtMoney.getText() != null && !mEtMoney.getText().toString().trim().equals("")) {
                        mEtPass.setText(String.format(Locale.US, "%.6f", Double.parseDouble(mEtMoney.getText().toString().trim()) / priceRate));
                    }
                } else if (options1 == 1) {
                    /*USD*/
                    mTvMoney.setText("USD");
                    mTvDialogRelieve.setText(coins.get(selectedIndex).getShortname() + " ≈ " + coins.get(selectedIndex).getPriceUSD() + "USD");
                    priceRate = coins.get(selectedIndex).getPriceUSDDouble();
                    if (priceRate == 0) {
                        mEtPass.setText("0");
                    } else if (mEtMoney.getText() != null && !mEtMoney.getText().toString().trim().equals("")) {
                        mEtPass.setText(String.format(Locale.US, "%.6f", Double.parseDouble(mEtMoney.getText().toString().trim()) / priceRate));
                    }
                }
            }
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.black))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .build();

        List<String> currencies = new ArrayList<>();
        currencies.add("CNY");
        currencies.add("USD");

        pvNoLinkOptions.setPicker(currencies);
        pvNoLinkOptions.show();
    }

    /**
     * 选择币种
     */
    private void showCoinPicker() {
        // The rows are the coins' short names in list order, so options1 is directly an index into
        // coins.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectCoin(options1);
            }
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.black))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .build();

        List<String> currencies = new ArrayList<>();
        for (int i = 0; i < coins.size(); i++) {
            currencies.add(coins.get(i).getShortname());
        }

        pvNoLinkOptions.setPicker(currencies);
        pvNoLinkOptions.show();
    }

    /**
     * Makes coins[index] current. It updates the coin label, the rate line and priceRate for the
     * current currency, then recomputes the coin amount from the fiat amount already entered.
     */
    private void selectCoin(int index) {
        selectedIndex = index;
        mTvBizhong.setText(coins.get(index).getShortname());
        if (currencyIndex == 0) {
            priceRate = coins.get(index).getPriceCNYDouble();
            mTvDialogRelieve.setText(coins.get(selectedIndex).getShortname() + " ≈ " + coins.get(selectedIndex).getPriceCNY() + "CNY");
            // Raised before mEtPass is written, so the coin watcher leaves the fiat field alone
            // during this programmatic update.
            moneyFocused = true;
            if (priceRate == 0) {
                mEtPass.setText("0");
            } else if (mEtMoney.getText() != null && !mEtMoney.getText().toString().trim().equals("")) {
                mEtPass.setText(String.format(Locale.US, "%.6f", Double.parseDouble(mEtMoney.getText().toString().trim()) / priceRate));
            }
        } else {
            priceRate = coins.get(index).getPriceUSDDouble();
            mTvDialogRelieve.setText(coins.get(selectedIndex).getShortname() + " ≈ " + coins.get(selectedIndex).getPriceUSD() + "USD");
            moneyFocused = true;
            if (priceRate == 0) {
                mEtPass.setText("0");
            } else if (mEtMoney.getText() != null && !mEtMoney.getText().toString().trim().equals("")) {
                mEtPass.setText(String.format(Locale.US, "%.6f", Double.parseDouble(mEtMoney.getText().toString().trim()) / priceRate));
            }
        }
        // Afterwards the flag goes back to the fiat field's real focus, so the user can still type
        // in the coin field and have the fiat field follow.
        moneyFocused = mEtMoney.hasFocus();
    }
}
