/*
 * Lets the user send an amount of one of their coins out of the wallet. Each onResume builds a
 * fresh WalletPresenterImpl and asks it for assets. showAssets selects the first coin, shows its
 * name and image, keeps the list for the coin picker and calls loadWalletZeroByCoin for that coin;
 * showInfo puts the presenter's text in the balance view. Picking another coin from the bottom
 * popup repeats that call for the new coin. Confirm checks the amount, asks for the pay password
 * and calls transferWalletZero, and showSubmitSuccess or showToast2 then closes the loading dialog
 * opened for that call.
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
@LayoutId(layoutRes = R.layout.activity_golden_out)
public class GoldenOutAty extends BaseAty implements SecondPhaseView {
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.out_img)
    ImageView outImg;
    @BindView(R.id.type_bizhong)
    TextView type_bizhong;
    @BindView(R.id.input_money)
    EditText inputMoney;

    /**
     * Named in full because the imported LoadingDialog is a different class,
     * common.dialog.LoadingDialog, whose static show and dismiss are what the transfer uses.
     */
    private mb.tianxundai.com.toptoken.view.LoadingDialog loadingPopup;
    /**
     * Null until the first onResume, then replaced on every resume.
     */
    private WalletPresenterImpl presenter;
    /**
     * Filled only by showAssets; while it is null or empty the coin picker does nothing. Its order
     * is the order of the picker's rows.
     */
    private List<AssetDetailsBean> assetList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDatas(ParamMap pageParams) {

    }

    @Override
    public void initViews() {
        // Must run before limitDecimalInput, since inputMoney is only assigned by the binding.
        ButterKnife.bind(this);

        loadingPopup = new mb.tianxundai.com.toptoken.view.LoadingDialog(this);

        limitDecimalInput(inputMoney);
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built again on each resume, so coming back to the screen reloads the assets and
        // showAssets resets the chosen coin to the first one.
        presenter = new WalletPresenterImpl(this, new WalletPresenter(this));
        presenter.loadAssets();
    }

    @OnClick({R.id.rl_back, R.id.type_choose,R.id.confirm_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.type_choose:
                List<String> typeList = new ArrayList<>();
                // With no assets loaded yet, the tap is ignored without any message.
                if (assetList!=null&&assetList.size()>0){
                    for (AssetDetailsBean bean:assetList) {
                        typeList.add(bean.getName());
                    }
                    // typeList is built in assetList order, so the row position given to
                    // onItemClick2 is also the index into assetList.
                    CustomSlideFromBottomPopup popup=new CustomSlideFromBottomPopup(this,typeList);
                    popup.setOnListPopupItemClickListener(new CustomSlideFromBottomPopup.OnListItemClickListener() {
                        @Override
                        public void onItemClick2(int position, String s) {
                            type_bizhong.setText(s);
                            Glide.with(GoldenOutAty.this)
                                    .load(assetList.get(position).getImgUrl())
                                    .into(outImg);
                            presenter.loadWalletZeroByCoin(s.trim());
                            popup.dismiss();
                        }
                    });
                    new XPopup.Builder(this)
                            .asCustom(popup).show();
                }

                break;
            case R.id.confirm_out:
                String amount = inputMoney.getText().toString().trim();
                String coinName = type_bizhong.getText().toString().trim();
                // Empty text and any spelling of zero are rejected. Any other text goes on to the
                // password dialog.
                if ("".equals(amount) || amount.matches("0*\\.?0*")) {
                    ToastUtils.showToast(getResources().getString(R.string.tishi_outmoney));
                    return;
                }

                // amount and coinName are captured now, so edits made while the password dialog is
                // open do not change what is sent.
                new PayPasswordDialog(this, "isqian", new PayPasswordDialog.PayPasswordListener() {
                    @Override
                    public void onPasswordEntered(String payPwd) {
                        // Shown here and closed by showSubmitSuccess on success or by showToast2
                        // on an error message.
                        LoadingDialog.show(GoldenOutAty.this);
                        // The text has already passed limitDecimalInput, so it has at most three
                        // decimals, e.g. "12.345" becomes 12.345.
                        presenter.transferWalletZero(Double.valueOf(amount), coinName, payPwd, "0");

                    }
                }).show();

                break;

        }
    }

    @Override
    public void showSubmitSuccess() {
        LoadingDialog.dismiss();
        inputMoney.setText("");
        jump(PipelineRecordAty.class);
        finish();
    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showToast2(String toast) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(toast);
    }

    @Override
    public void showInfo(String info) {
        balance.setText(info);
    }

    @Override
    public void showBalance(double value) {

    }

    @Override
    public void showBalanceText(String valueText) {

    }

    @Override
    public void showHistory(List<HistoryBean> results) {

    }

    @Override
    public void showMarkets(List<MyMarketBean> results) {

    }

    @Override
    public void showMarket(MyMarketBean result) {

    }

    @Override
    public void showAssets(List<AssetDetailsBean> results) {
        // Expects at least one asset: an empty list makes get(0) throw IndexOutOfBoundsException.
        type_bizhong.setText(results.get(0).getName());
        Glide.with(this)
                .load(results.get(0).getImgUrl())
                .placeholder(getResources().getDrawable(R.drawable.coin_default))
                .into(outImg);
        assetList=results;
        // Reads the name back from the view just set, so the balance request uses the first
        // asset's name, trimmed like the picker's.
        presenter.loadWalletZeroByCoin(type_bizhong.getText().toString().trim());

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> results) {

    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> users) {

    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> dueTimes) {

    }

    /**
     * Attaches a TextWatcher that rewrites the text inside onTextChanged. Each setText fires the
     * watcher again, and the nested pass stops because the rewritten text no longer meets the
     * condition that triggered it.
     */
    public static void limitDecimalInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the dot are length minus one minus the dot's index; more than
                    // three are cut to three. For "1.23456": 7 - 1 - 1 = 5, so the text becomes
                    // subSequence(0, 1 + 4) = "1.234".
                    if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                        // s is replaced as well as the view text, so the checks below work on the
                        // cut value.
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 4);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                } else {
                    // Without a dot, whole numbers are capped at eight characters: "123456789"
                    // becomes "12345678" with the cursor at the end.
                    if (s.length() > 8) {
                        editText.setText(s.subSequence(0, 8));
                        editText.setSelection(8);
                    }

                }
                // A lone dot becomes "0." with the cursor after it; the next check then lets it
                // stand because the second character is the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot: typing "05" collapses back to "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
