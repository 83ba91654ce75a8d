/*
 * Currency picker that shows wallet entries passed in by the caller and lets the user select one.
 * On next step it either opens ReceivablesAty for the chosen wallet coin (scan mode) or requests a
 * receive address and opens CurrencyReceiveActivity. initViews reads the "sao" flag and the
 * "mList" list from the launch parameters and clears each entry's selected flag, and initDatas
 * builds the adapter over that list. Row taps keep exactly one entry selected and record its coin
 * id, which the next-step handler reads.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.adapter.ChoiceAdapter;
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.ReceivablesBean;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

@LayoutId(layoutRes = R.layout.aty_choice_of_currency)
@Fullscreen(enabled = true)
public class ChoiceOfCurrencyAty extends BaseAty {
    @BindView(R.id.choice_rv)
    RecyclerView rv;
    private ChoiceAdapter adapter;
    /**
     * Empty until a row is tapped; the non-scan path will not continue while it is empty.
     */
    private String coinId = "";
    private int selectedPosition = 0;
    private List<WalletListBean.DataBean> wallets;
    /**
     * Set when the launch parameters contain any "sao" value, whatever that value is.
     */
    private boolean isScan = false;
    /**
     * Filled only in scan mode, from the selected entry; an empty value means nothing was
     * selected.
     */
    private String walletCoinId = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        wallets = new ArrayList<>();
        if (null != getParameter()) {
            if (null != getParameter().get("sao"))
                isScan = true;
            if (null != getParameter().get("mList")) {
                wallets = (List<WalletListBean.DataBean>) getParameter().get("mList");
                // Every entry starts unselected, so no row shows as chosen before the user taps
                // one.
                for (int i = 0; i < wallets.size(); i++) {
                    wallets.get(i).setSelect(false);
                }
            }

        }
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEvents() {

    }

    void initAdapter() {
        adapter = new ChoiceAdapter(R.layout.item_of_currency_adp, wallets);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One pass marks the tapped row and clears the others, so at most one entry is
                // selected. With rows 0 to 2 and a tap on row 1, rows 0 and 2 end false, and
                // coinId takes row 1's coin id as a string.
                for (int i = 0; i < wallets.size(); i++) {
                    if (position == i) {
                        wallets.get(position).setSelect(true);
                        coinId = wallets.get(position).getCoinId() + "";
                        selectedPosition = position;
                    } else {
                        wallets.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.text_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_next_step:
                if (isScan) {
                    // Because tapping keeps at most one entry selected, this picks up that entry's
                    // wallet coin id; with none selected it stays empty.
                    for (int i = 0; i < wallets.size(); i++) {
                        if (wallets.get(i).isSelect()) {
                            walletCoinId = wallets.get(i).getUserWalletCoinId() + "";

                        }
                    }
                    if (walletCoinId.equals("")) {
                        toast(me.getResources().getString(R.string.enter_zhifu_bizhong));
                        return;
                    }
                    // The old transfer screen opens for the chosen wallet coin. A
                    // NumberFormatException from starting it is only logged; the picker closes
                    // either way.
                    try {
                        jump(ReceivablesAty.class, new ParamMap().put("userWalletCoinId", walletCoinId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    if (coinId.equals("")) {
                        toast(me.getResources().getString(R.string.enter_bizhong));
                        return;
                    }
                    // Sends userWalletId and the chosen coinId to RECEIVE_ADDRESS. On code "101"
                    // the next screen is started and this picker closes.
                    HttpClient.request(me, ApiUrls2.RECEIVE_ADDRESS, new Parameter()
                                    .add("userWalletId", userWalletId)
                                    .add("coinId", coinId),
                            new ResponseCallback() {
                                @Override
                                public void onResponse(String response, Exception e) {

                                    if (e == null) {

                                        Map<String, String> map = JsonMapParser.parseResponse(response);
                                        if (map.get("code") == null)
                                            return;
                                        if (map.get("code").equals("101")) {
                                            ReceivablesBean bean = new GsonBuilder()
                                                    .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                                    .create()
                                                    .fromJson(response, ReceivablesBean.class);

                                            CurrencyReceiveActivity.start(ChoiceOfCurrencyAty.this, null);
                                            finish();


                                        } else {// 请求错误
                                            // Other codes show the app-wide mapped message and
                                            // keep the picker open, so the user can choose again.
                                            toast(TopApp.mToastMap.get(map.get("code")));
                                            return;
                                        }

                                    } else {
                                        // 数据请求异常
                                        toast(me.getResources().getString(R.string.inter_error));
                                        return;
                                    }
                                }
                            });
                }

                break;
        }
    }
}
