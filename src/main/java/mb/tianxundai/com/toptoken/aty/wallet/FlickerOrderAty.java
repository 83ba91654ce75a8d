/*
 * Screen that lists the exchange records of one wallet coin. initViews binds the RecyclerView to
 * OrderAdapter over dataList. initDatas then calls loadOrders, which posts the coin id and shows a
 * loading dialog. On a success code it replaces dataList with the parsed records and refreshes the
 * adapter. The nested adapter renders each record as an outgoing amount and an incoming amount,
 * each with a coin short name.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.DuiHuanBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/**
 * The class is marked deprecated, but it still loads its records and renders them.
 */
@Deprecated
@LayoutId(layoutRes = R.layout.aty_flicker_order)
@Fullscreen(enabled = true)
public class FlickerOrderAty extends BaseAty {
    @BindView(R.id.flicker_rv)
    RecyclerView rv;
    private List<DuiHuanBean.DataBean> dataList;
    private OrderAdapter adapter;
    /**
     * Sent unchanged as the request parameter; if the intent lacks the extra, getStringExtra
     * replaces the "" default with null.
     */
    private String walletCoinId = "";
    private LoadingDialog loadingDialog;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        walletCoinId = getIntent().getStringExtra("userWalletCoinId");
        dataList = new ArrayList<>();
        // The adapter wraps the same dataList instance, so loadOrders must mutate this list in
        // place (clear/addAll) rather than assign a new one.
        adapter = new OrderAdapter(R.layout.item_flicker_adp, dataList);
        rv.setLayoutManager(new LinearLayoutManager(me, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public void setEvents() {

    }

    class OrderAdapter extends BaseQuickAdapter<DuiHuanBean.DataBean, BaseViewHolder> {

        public OrderAdapter(int layoutResId, @Nullable List<DuiHuanBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DuiHuanBean.DataBean item) {
            bindItem(helper, item);
        }

        /**
         * A record without an outgoing coin or its short name leaves the row's views unfilled,
         * since both amount labels need that name.
         */
        protected void bindItem(BaseViewHolder baseViewHolder, DuiHuanBean.DataBean dataBean) {
            if (dataBean.getOutUserWalletCoin() == null || dataBean.getOutUserWalletCoin().getCoinShortName() == null) {
                return;
            }
            // Each amount is first formatted to 8 decimals, then passed through toPlainString2,
            // and the coin short name is appended.
            String exchangeCoin = NumberFormatUtils.toPlainString2(String.format("%.8f", Double.valueOf(dataBean.getOutAmount()))) + dataBean.getOutUserWalletCoin().getCoinShortName();
            baseViewHolder.setText(R.id.tv_left_shu, exchangeCoin);
            if (dataBean.getInUserWalletCoin() != null) {
                baseViewHolder.setText(R.id.tv_right_shu, NumberFormatUtils.toPlainString2(String.format("%.8f", Double.valueOf(dataBean.getInAmount()))) + dataBean.getInUserWalletCoin().getCoinShortName());
            } else {
                baseViewHolder.setText(R.id.tv_right_shu, NumberFormatUtils.toPlainString2(String.format("%.8f", Double.valueOf(dataBean.getInAmount()))) + dataBean.getOutUserWalletCoin().getCoinShortName());
            }
            baseViewHolder.setText(R.id.tv_left_time, dataBean.getDateTime());
            // Both time labels show the same record timestamp.
            baseViewHolder.setText(R.id.tv_right_time, dataBean.getDateTime());
        }
    }

    /**
     * Shows the loading dialog, posts userWalletCoinId and dismisses the dialog on every response,
     * whether it failed or succeeded.
     */
    private void loadOrders() {
        loadingDialog
                .setMessage(getResources().getString(R.string.loading))
                .show();
        HttpClient.request(me, ApiUrls2.EXCHANGE_RECORDS,
                new Parameter().add("userWalletCoinId", walletCoinId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String object, Exception e) {
                        loadingDialog.dismiss();
                        // On a transport error nothing is shown beyond dismissing the dialog, and
                        // the list keeps its previous contents.
                        if (e == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(object);
                            // Only code "101" counts as success. Any other code is shown as a
                            // toast, looked up in TopApp.mToastMap.
                            if (map != null && map.get("code").equals("101")) {
                                // Gson is built with StringAdapterFactory registered, so fields
                                // are read through that factory's adapters while the whole body
                                // maps onto DuiHuanBean.
                                DuiHuanBean envelopeBean = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create()
                                        .fromJson(object, DuiHuanBean.class);

                                // Clearing before adding replaces the old page instead of
                                // appending, so a reload never duplicates rows.
                                dataList.clear();
                                dataList.addAll(envelopeBean.getData());

                                // An empty result still refreshes the adapter after the toast,
                                // which clears any rows shown earlier.
                                if (dataList.isEmpty())
                                    ToastUtils.show(R.string.nodate);
                                adapter.notifyDataSetChanged();
                            } else if (map != null) {
                                toast(TopApp.mToastMap.get(map.get("code")));
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void initDatas(ParamMap params) {
        // Relies on initViews having already created loadingDialog, dataList and adapter, since
        // loadOrders and its callback use all three.
        loadOrders();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is wired here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
