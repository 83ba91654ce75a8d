/*
 * Shows the small-wallet coin list with a summed total, refreshed from the server every 60
 * seconds. onResume starts the polling. Each reply with code 301 refills walletList, recomputes
 * totalCny and totalUsd and redraws the list. The currency picker sets adapter.showUsd and the
 * shown total, and each later poll formats the total from that same flag. Buttons open
 * SmallMoneyRechargeActivity with the first coin's data, SmallMoneyDetailsActivity or
 * SendRedMoneyActivity.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.SmallWalletAdapter;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyGetActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.net.ApiClient;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.LoadingDialog;
import mb.tianxundai.com.toptoken.view.UrlConfig;

@LayoutId(layoutRes = R.layout.aty_wallet_ling)
@Fullscreen(enabled = true)
public class WalletAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //zongzichan
    @BindView(R.id.tv_zichanone)
    TextView tv_zongzichan;
    @BindView(R.id.btn_output_money)
    Button btn_output_money;
    @BindView(R.id.btn_input_money)
    Button btn_input_money;
    @BindView(R.id.head_title)
    RelativeLayout head_title;
    @BindView(R.id.rv_1)
    RecyclerView dataList;
    @BindView(R.id.small_money_detail)
    TextView small_money_detail;
    //人民币单位选择
    @BindView(R.id.tv_cny)
    TextView tv_cny_select;
    @BindView(R.id.popu_dialog)
    ImageView popu_dialog;
    @BindView(R.id.tv_send_red_money)
    TextView tv_send_red_money;


    /**
     * Refilled with CNY and USDT each time the picker opens; the selected index is looked up in
     * it.
     */
    private ArrayList<String> currencyOptions = new ArrayList<>();


    private SmallWalletAdapter adapter;

    private LoadingDialog loadingDialog;

    /**
     * Holds the current polling subscription or, after an error, the retry timer; startPolling and
     * onDestroy dispose whichever it holds.
     */
    private Disposable disposable;
    /**
     * Created once and then cleared and refilled in place by handleWalletList, so it stays the
     * same object that was given to the adapter.
     */
    private List<WalletListBean.DataBean> walletList;

    /**
     * Sums of currentUsd and currentCny over all entries from the last successful poll; the picker
     * shows them without a new request.
     */
    double totalUsd = 0;
    double totalCny = 0;

    @Override
    public void initViews() {
        loadingDialog = new LoadingDialog(this);
        ButterKnife.bind(this);
        // The list must exist before initAdapter passes it to SmallWalletAdapter.
        walletList = new ArrayList<>();
        initAdapter();
    }

    @Override
    public void initDatas(ParamMap para) {
        // The dialog stays up until the first poll returns or fails.
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts polling, so the list is fetched at once when the user returns from
        // another screen.
        startPolling();
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void setEvents() {
        popu_dialog.setOnClickListener(v -> showCurrencyPicker());

    }

    @OnClick({R.id.iv_back, R.id.btn_output_money, R.id.btn_input_money, R.id.popu_dialog, R.id.small_money_detail, R.id.tv_send_red_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_output_money:
                // Only the first entry is passed on. If the list is empty, for example before the
                // first reply, a toast shows instead.
                if (walletList != null && walletList.size() > 0) {
                    Intent intent = new Intent(this, SmallMoneyRechargeActivity.class);
                    intent.putExtra("CoinShortName", walletList.get(0).getCoinShortName());
                    // Prefixing with an empty string turns the values into strings, since
                    // SmallMoneyRechargeActivity reads CoinShortName, UserWalletCoinId and total
                    // with getStringExtra; the price becomes the balance it shows.
                    intent.putExtra("UserWalletCoinId", "" + walletList.get(0).getUserWalletCoinId());
                    intent.putExtra("total", "" + walletList.get(0).getPrice());
                    intent.putExtra("priceCny", "" + walletList.get(0).getPriceCny());
                    intent.putExtra("url", walletList.get(0).getTopCoin().getUrl());
                    startActivity(intent);
                } else {
                    toast(getString(R.string.inter_error));
                }
                break;

            case R.id.btn_input_money:
                toast(getResources().getString(R.string.qidai));
                break;
            case R.id.popu_dialog://选择人民币

                showCurrencyPicker();
                break;
            case R.id.small_money_detail://获取零钱包明细
                startActivity(new Intent(this, SmallMoneyDetailsActivity.class));
                break;
            case R.id.tv_send_red_money://发红包
                startActivity(new Intent(this, SendRedMoneyActivity.class));
                break;
        }
    }

    private void startPolling() {
        // stop an earlier polling subscription before starting a new one
        if (disposable != null) {
            disposable.dispose();
        }
        // The first tick fires at once and then every 60 seconds. Each tick starts a new
        // getUserWalletList request for userWalletId on the io scheduler, and flatMap passes the
        // replies on in the order they arrive.
        Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<WalletListBean>>() {
                    @Override
                    public ObservableSource<WalletListBean> apply(Long aLong) throws Exception {
                        return fetchWalletList(aLong);
                    }

                    private ObservableSource<WalletListBean> fetchWalletList(Long aLong) throws Exception {
                        return new ApiClient(UrlConfig.baseUrl)
                                .payApi
                                .getUserWalletList(userWalletId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // An error ends the interval stream, so polling is started again after
                        // 60 s.
                        disposable = Observable.timer(60, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(t -> startPolling());
                        Log.d(WalletAty.class.getSimpleName(), "e: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(WalletListBean response) {
                        handleWalletList(response);
                    }

                    private void handleWalletList(WalletListBean response) {
                        loadingDialog.dismiss();
                        if (response != null) {
                            // Only code 301 counts as success here. Any other code shows the
                            // server message and leaves the list and totals unchanged, and a null
                            // response only closes the dialog.
                            if (response.getCode() == 301) {
                                List<WalletListBean.DataBean> data = response.getData();
                                walletList.clear();
                                walletList.addAll(data);
                                // Totals restart at zero on each poll. For two entries with
                                // currentCny 100.5 and 20.25, totalCny becomes 120.75 and the
                                // label shows 120.75. String.format uses the default locale, so
                                // the decimal mark can be a comma.
                                totalUsd = 0;
                                totalCny = 0;
                                for (int i = 0; i < walletList.size(); i++) {
                                    totalCny += walletList.get(i).getCurrentCny();
                                    totalUsd += walletList.get(i).getCurrentUsd();
                                }
                                // Every poll writes the total in the currency that was last
                                // picked.
                                tv_zongzichan.setText("" + String.format("%.2f", adapter.showUsd ? totalUsd : totalCny));
                                adapter.notifyDataSetChanged();
                            } else {
                                toast(response.getMessage());
                            }
                        }
                    }
                });
    }

    void initAdapter() {
        adapter = new SmallWalletAdapter(R.layout.item_wallet_samll_adp, walletList);
        dataList.setLayoutManager(new LinearLayoutManager(this));
        dataList.setAdapter(adapter);

    }

    private void showCurrencyPicker() {
        currencyOptions.clear();
        currencyOptions.add("CNY");
        currencyOptions.add("USDT");
        OptionsPickerView optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into currencyOptions: 0 for CNY and 1 for USDT.
                String content = currencyOptions.get(options1);
                if (content.equals("CNY")) {
                    tv_zongzichan.setText("" + String.format("%.2f", totalCny));
                    tv_cny_select.setText("CNY");
                    // The preference yu stores true for CNY and false for USDT.
                    PreferenceUtils.putBoolean(me, "yu", true);
                    // handleWalletList reads this same flag, so later polls keep showing the
                    // chosen currency.
                    adapter.showUsd = false;
                    adapter.notifyDataSetChanged();
                } else if (content.equals("USDT")) {
                    tv_zongzichan.setText("" + String.format("%.2f", totalUsd));
                    tv_cny_select.setText("USD");
                    PreferenceUtils.putBoolean(me, "yu", false);
                    adapter.showUsd = true;
                    adapter.notifyDataSetChanged();
                }
            }
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setOutSideCancelable(false)
                .build();
        optionsPicker.setPicker(currencyOptions);
        optionsPicker.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with a non-empty codedContent extra opens TransferActivity with that
        // content. A cancel, a null intent or an empty string does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(codedContent)) {
                    TransferActivity.start(this, null, codedContent);
                }
            }
        }
    }

}
