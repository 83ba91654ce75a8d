/*
 * Lets the user enter an amount of a chosen coin and submit it to the wallet presenter as a
 * transfer confirmed by a pay password. Each onResume builds a new presenter and loads the asset
 * list; showAssets selects the first coin, shows its image, requests its balance through
 * loadWalletByCoin and keeps the list for the coin picker. Confirming validates the amount, asks
 * for the pay password in a PayPasswordDialog and calls transferWalletZero; showSubmitSuccess then
 * clears the input and leaves for PipelineRecordAty. applyAmountFilter keeps the amount field to
 * at most three decimals and eight characters without a dot.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;
import mb.tianxundai.com.toptoken.secondphase.wallet.SecondPhaseView;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenter;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenterImpl;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.CustomSlideFromBottomPopup;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.activity_golden_in)
public class GoldenInAty extends BaseAty implements SecondPhaseView {
    @BindView(R.id.type_bizhong)
    TextView type_bizhong;
    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.in_img)
    ImageView inImg;

    private WalletPresenterImpl presenter;
    /**
     * Filled by showAssets; the coin picker reads names and images from it by index and stays
     * closed while it is null or empty.
     */
    private List<AssetDetailsBean> coinList;
    /**
     * Captured at confirm time so the password callback, which runs later, submits the values read
     * when the button was pressed.
     */
    private String amount;
    private String coinName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The watcher stays on the field for the activity's life and reshapes the text as it is
        // typed.
        applyAmountFilter(inputMoney);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter on each resume means coming back to this screen reloads the assets, and
        // showAssets then resets the selection to the first coin.
        presenter = new WalletPresenterImpl(this, new WalletPresenter(this));
        presenter.loadAssets();
    }

    @Override
    public void initDatas(ParamMap data) {

    }

    @Override
    public void setEvents() {


    }


    @OnClick({R.id.rl_back, R.id.type_choose, R.id.confirm_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_in:
                amount = inputMoney.getText().toString().trim();
                coinName = type_bizhong.getText().toString().trim();
                // Empty input and any amount whose value is zero, such as "0.00" or "0.", are
                // rejected.
                if ("".equals(amount) || Double.valueOf(amount) == 0) {
                    ToastUtils.show(getResources().getString(R.string.tishi_inputmoney));
                    return;
                }
                // The transfer is sent from the password callback, not from this click; the
                // loading dialog opened there stays until showSubmitSuccess or showToast2 closes
                // it.
                new PayPasswordDialog(this, "isqian", new PayPasswordDialog.PayPasswordListener() {
                    @Override
                    public void onPasswordEntered(String paypassword) {
                        LoadingDialog.show(GoldenInAty.this);
                        presenter.transferWalletZero(Double.valueOf(amount),
                                coinName,
                                paypassword, "1");
                    }
                }).show();

                break;

            case R.id.rl_back:
                finish();
                break;
            case R.id.type_choose:
                // Names are added in coinList order, so the popup position the user picks indexes
                // the same entry in coinList.
                List<String> nameList = new ArrayList<>();
                if (coinList != null && coinList.size() > 0) {
                    for (AssetDetailsBean asset : coinList) {
                        nameList.add(asset.getName());
                    }
                    final CustomSlideFromBottomPopup popup = new CustomSlideFromBottomPopup(this, nameList);
                    popup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
                        @Override
                        public void onItemClick2(int position, String text) {
                            type_bizhong.setText(text);
                            Glide.with(GoldenInAty.this)
                                    .load(coinList.get(position).getImgUrl())
                                    .into(inImg);
                            // Requests the balance for the newly chosen coin by its name, as
                            // showAssets does for the first coin.
                            presenter.loadWalletByCoin(text.trim());
                            popup.dismiss();
                        }
                    });

                    new XPopup.Builder(this)
                            .asCustom(popup).show();

                }

                break;

            default:
                break;
        }

    }


    /**
     * Static so any amount field can reuse it; all checks run in onTextChanged and the other two
     * callbacks do nothing.
     */
    public static void applyAmountFilter(final EditText amountInput) {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数位数
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot: for "12.3456" the dot is at index 2, so 7 -
                    // 1 - 2 = 4.
                    int length = s.length() - 1 - s.toString().indexOf(".");
                    // More than three decimals cuts the text at dot index + 4, keeping three:
                    // "12.3456" becomes "12.345" and the cursor moves to the end. setText runs
                    // this watcher again, but the shorter text passes unchanged.
                    if (length > 3) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3 + 1);
                        amountInput.setText(s);
                        amountInput.setSelection(s.length());
                    }
                } else if (s.length() > 8) {
                    amountInput.setText(s.subSequence(0, 8));
                    amountInput.setSelection(Math.min(s.length() - 1, 8));
                }

                // A lone dot becomes "0." with the cursor after it, so the amount never starts
                // with a dot.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    amountInput.setText(s);
                    amountInput.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept. This check reads s, which the earlier branches may already have
                // replaced.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountInput.setText(s.subSequence(0, 1));
                        amountInput.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showToast2(String text) {
        LoadingDialog.dismiss();
        ToastUtils.show(text);
    }

    @Override
    public void showBalance(double t) {

    }

    @Override
    public void showHistory(List<HistoryBean> t) {

    }

    @Override
    public void showMarket(MyMarketBean t) {

    }

    @Override
    public void showBalanceText(String text) {
        // The balance text is shown as delivered, with no formatting here.
        balance.setText(text);
    }

    @Override
    public void showMarkets(List<MyMarketBean> t) {

    }

    @Override
    public void showInfo(String text) {

    }

    @Override
    public void showAssets(List<AssetDetailsBean> t) {
        // The first coin becomes the default choice; its name is also what loadWalletByCoin
        // receives just below.
        type_bizhong.setText(t.get(0).getName());
        Glide.with(GoldenInAty.this)
                .load(t.get(0).getImgUrl())
                .placeholder(getResources().getDrawable(R.drawable.coin_default))
                .into(inImg);
        presenter.loadWalletByCoin(type_bizhong.getText().toString().trim());
        this.coinList = t;

    }

    @Override
    public void showWarning(String text) {

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> t) {

    }

    @Override
    public void showSubmitSuccess() {
        // Closes the dialog opened in the password callback, empties the field, hands
        // PipelineRecordAty to jump and finishes this screen.
        LoadingDialog.dismiss();
        inputMoney.setText("");
        jump(PipelineRecordAty.class);
        finish();
    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> t) {

    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> t) {

    }

}
