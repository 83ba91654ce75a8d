/*
 * Lets the user choose which coins appear, in one of two modes picked from the launch parameters:
 * coins in the wallet, or followed market coins. initViews sets the title and mode. initDatas and
 * every onResume call loadCoins, which fetches the list for that mode, refills the shared list in
 * place, and either builds the matching adapter on first load or notifies it. Tapping a row sends
 * an add or delete request based on the row's selected flag; on the success code it flips the flag
 * and redraws. Leaving the screen sets a result when a wallet coin changed and posts EventBus
 * events.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.GsonBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.event.LabelEvent;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.aty.wallet.SearchAty;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.CoinListBean;
import mb.tianxundai.com.toptoken.bean.GuanCoinListBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.layout_add_currency)
public class AddCurrency_aty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CoinAdapter coinAdapter;
    // true: followed market coins, false: coins of the wallet
    boolean isGuan = false;
    /**
     * Set once a wallet-mode add or delete succeeds, and read by onBackPressed to return
     * RESULT_OK. It is never reset, and the market-mode handlers do not set it.
     */
    boolean isChanged = false;
    /**
     * Backing list held by CoinAdapter. coinRequest refills it in place, so the adapter keeps the
     * same reference across reloads.
     */
    private List<CoinListBean.DataBean> coinList;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Both lists exist before any request, so the callbacks and the search jump never see null
        // lists.
        coinList = new ArrayList<>();
        guanCoinList = new ArrayList<>();
        // If neither "add" nor "guanzhu" is present, the title is left alone and isGuan stays
        // false, so wallet mode is the default. If both are present, "guanzhu" wins because it is
        // checked second.
        if (getParameter() != null) {
            if (getParameter().get("add") != null) {
                tvTitle.setText(getResources().getString(R.string.addbizhong));
                isGuan = false;
            }
            if (getParameter().get("guanzhu") != null) {
                tvTitle.setText(getResources().getString(R.string.addguanzhubizhong));
                isGuan = true;
            }
        }

    }

    @Override
    public void initDatas(ParamMap params) {
        loadCoins();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to this screen, so the list matches the server after screens
        // such as SearchAty close.
        loadCoins();
    }

    /**
     * Picks the endpoint by isGuan. Both requests send the same userWalletId.
     */
    void loadCoins() {
        if (!isGuan) {
            coinRequest(userWalletId);
        } else {
            guanCoinRequest(userWalletId);
        }
    }

    private void coinRequest(String userId) {
        GenericApi.getInstance().request("/Api/User/getCoinList",
                new Parameter().add("userWalletId", userId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> retMap = JsonMapParser.parseResponse(response);
                            // A response body without a "code" key is ignored silently, with no
                            // toast.
                            if (retMap.get("code") == null) {
                                return;
                            }
                            // "101" marks a successful list. Any other code is shown through the
                            // message table in TopApp.mToastMap.
                            if(retMap.get("code").equals("101")) {
                                // Parses the full response into CoinListBean using a Gson instance
                                // with StringAdapterFactory registered.
                                CoinListBean coinListBean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                        .create()
                                        .fromJson(response, CoinListBean.class);
                                // clear plus addAll keeps the list object the adapter already
                                // holds, so notifyDataSetChanged is enough after the first load.
                                coinList.clear();
                                coinList.addAll(coinListBean.getData());
                                // The adapter and its click listener are created only once, on the
                                // first successful response.
                                if (coinAdapter == null) {
                                    setupCoinAdapter();
                                } else {
                                    coinAdapter.notifyDataSetChanged();
                                }
                            }else{
                                toast(TopApp.mToastMap.get(retMap.get("code")));
                            }
                        } else {
                            // A non-null error means no usable response arrived, so a generic
                            // network message is shown.
                            toast(me.getResources().getString(R.string.inter_error));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only when a wallet coin changed; otherwise the caller gets Android's
        // default RESULT_CANCELED.
        if (isChanged) {
            setResult(RESULT_OK);
        }
        // BooleanEvent(true) is posted on every back press, whether or not anything changed.
        EventBus.getDefault().post(new BooleanEvent(true));
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed so the result and event are sent just as for the
                // system back key.
                onBackPressed();
                break;
            case R.id.iv_search:
                // Market mode passes the flag and the followed-coin list. Wallet mode passes only
                // the wallet list, so SearchAty then gets no "isGuan" key.
                if (isGuan) {
                    jump(SearchAty.class, new ParamMap().put("isGuan", isGuan).put("mGuanList", guanCoinList));
                } else {
                    jump(SearchAty.class, new ParamMap().put("mList", coinList));
                }

                break;
        }
    }

    void setupCoinAdapter() {
        coinAdapter = new CoinAdapter(R.layout.item_add_wallet, coinList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(coinAdapter);
        coinAdapter.isGuan = isGuan;
        // Toggles the tapped coin's membership on the server and reorders the local list only
        // after the server confirms.
        coinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // An unselected coin is added via addCoinToUserWallet and a selected one is
                // removed via deleteCoinToUserWallet. position is final so the async callback can
                // use it.
                if (!coinList.get(position).isSelected()) {
                    GenericApi.getInstance().request("/Api/User/addCoinToUserWallet",
                            new Parameter().add("userWalletId", userWalletId).add("coinId", coinList.get(position).getCoinId() + ""),
                            new ResponseCallback() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> retMap = JsonMapParser.parseResponse(response);
                                        if (retMap.get("code") == null) {
                                            return;
                                        }

                                        // "103" is the add-success code.
                                        if (retMap.get("code").equals("103")) {
                                            toast(me.getResources().getString(R.string.show103));
                                            isChanged = true;
                                            coinList.get(position).setSelected(true);
                                            // move the added coin to the top of the list
                                            coinList.add(0, coinList.get(position));
                                            // Inserting at 0 shifts the tapped coin to position +
                                            // 1, so that index is the one removed. Example:
                                            // tapping index 2 of [A,B,C,D] gives [C,A,B,C,D], and
                                            // removing index 3 leaves [C,A,B,D].
                                            coinList.remove(position + 1);
                                            // A full refresh is used because every row between the
                                            // old and new place moves.
                                            adapter.notifyDataSetChanged();
                                        }else{
                                            toast(TopApp.mToastMap.get(retMap.get("code")));
                                        }
                                    } else {
                                        toast(me.getResources().getString(R.string.inter_error));
                                    }
                                }
                            });
                } else {
                    GenericApi.getInstance().request("/Api/User/deleteCoinToUserWallet",
                            new Parameter().add("userWalletId", userWalletId).add("coinId", coinList.get(position).getCoinId() + ""),
                            new ResponseCallback() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> retMap = JsonMapParser.parseResponse(response);
                                        if (retMap.get("code") == null) {
                                            return;
                                        }
                                        // "105" is the delete-success code.
                                        if (retMap.get("code").equals("105")) {
                                            toast(me.getResources().getString(R.string.show105));
                                            isChanged = true;
                                            coinList.get(position).setSelected(false);
                                            // move the removed coin to the end of the list
                                            coinList.add(coinList.size(), coinList.get(position));
                                            // Appending leaves earlier indices unchanged, so the
                                            // original copy is still at position. Example: tapping
                                            // index 0 of [A,B,C] gives [A,B,C,A], and removing
                                            // index 0 leaves [B,C,A].
                                            coinList.remove(position);
                                            adapter.notifyDataSetChanged();
                                        }else{
                                            toast(TopApp.mToastMap.get(retMap.get("code")));
                                        }
                                    } else {
                                        toast(me.getResources().getString(R.string.inter_error));
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Backing list held by GuanCoinAdapter, also handed to SearchAty as "mGuanList".
     */
    private List<GuanCoinListBean.DataBean> guanCoinList;
    private GuanCoinAdapter guanAdapter;

    private void guanCoinRequest(String userId) {
        // Same flow as coinRequest, but for the market list, with the result parsed into
        // GuanCoinListBean.
        GenericApi.getInstance().request("/Api/Market/getOkexCoinList",
                new Parameter().add("userWalletId", userId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                      if (error == null) {
                            Map<String, String> retMap = JsonMapParser.parseResponse(response);
                            if (retMap.get("code") == null) {
                                return;
                            }
                            if (retMap.get("code").equals("101")) {
                                GuanCoinListBean coinListBean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                        .create()
                                        .fromJson(response, GuanCoinListBean.class);
                                guanCoinList.clear();
                                guanCoinList.addAll(coinListBean.getData());
                                if (guanAdapter == null) {
                                    setupGuanCoinAdapter();
                                } else {
                                    guanAdapter.notifyDataSetChanged();
                                }
                            }else{
                                toast(TopApp.mToastMap.get(retMap.get("code")));
                            }
                        } else {
                            toast(me.getResources().getString(R.string.inter_error));
                        }

                    }
                });
    }

    /**
     * Uses a different row layout. Here rows keep their positions after a toggle, so only the
     * tapped item is redrawn.
     */
    void setupGuanCoinAdapter() {
        guanAdapter = new GuanCoinAdapter(R.layout.item_addcurrency_list, guanCoinList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(guanAdapter);
        guanAdapter.isGuan = isGuan;
        guanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (!guanCoinList.get(position).isSelected()) {
                    // The add request names the coin by its base short name and also sends its
                    // icon URL. The delete request sends only the short name and wallet id.
                    GenericApi.getInstance().request("/Api/Market/addOkexCoinToUserWallet",
                            new Parameter().add("coinShortName", guanCoinList.get(position).getBase())
                                    .add("userWalletId", userWalletId).add("iconUrl", guanCoinList.get(position).getIconUrl() + ""),
                            new ResponseCallback() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> retMap = JsonMapParser.parseResponse(response);

                                        // "103" means the coin is now followed. Only its flag
                                        // changes, and it stays in place.
                                        if (retMap.get("code").equals("103")) {
                                            toast(me.getResources().getString(R.string.show103));
                                            guanCoinList.get(position).setSelected(true);
                                            guanAdapter.notifyItemChanged(position);
                                        }else{
                                            toast(TopApp.mToastMap.get(retMap.get("code")));
                                        }
                                    } else {
                                        toast(me.getResources().getString(R.string.inter_error));
                                    }
                                }
                            });
                } else {
                    GenericApi.getInstance().request("/Api/Market/deleteOkexCoinFromUserWallet",
                            new Parameter().add("coinShortName", guanCoinList.get(position).getBase()).add("userWalletId", userWalletId),
                            new ResponseCallback() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> retMap = JsonMapParser.parseResponse(response);

                                        // "105" means the coin is no longer followed. The flag is
                                        // cleared and that single row is redrawn.
                                        if (retMap.get("code").equals("105")) {
                                            toast(me.getResources().getString(R.string.show105));
                                            guanCoinList.get(position).setSelected(false);
                                            guanAdapter.notifyItemChanged(position);
                                        }else{
                                            toast(TopApp.mToastMap.get(retMap.get("code")));
                                        }
                                    } else {
                                        toast(me.getResources().getString(R.string.inter_error));
                                    }
                                }
                            });

                }
            }
        });
    }

    /**
     * Binds wallet rows: coin short name, icon, and a selected indicator that mirrors the item's
     * flag.
     */
    class CoinAdapter extends BaseQuickAdapter<CoinListBean.DataBean, BaseViewHolder> {
        boolean isGuan;

        public CoinAdapter(int layoutId, @Nullable List<CoinListBean.DataBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinListBean.DataBean item) {
            bindCoin(helper, item);
        }

        protected void bindCoin(BaseViewHolder holder, CoinListBean.DataBean data) {
            // The state is set in both branches because recycled row views would otherwise keep
            // the state of the row they last showed.
            if (data.isSelected()) {
                ((ImageView) holder.getView(R.id.image_message)).setSelected(true);
            } else {
                ((ImageView) holder.getView(R.id.image_message)).setSelected(false);
            }
            holder.setText(R.id.tv_bi_name, data.getShortName());
            // Glide shows ic_btc1 until the image at getUrl loads.
            Glide.with(mContext).load(data.getUrl()).placeholder(mContext.getResources().getDrawable(R.drawable.ic_btc1)).into((ImageView)holder.getView(R.id.iv_bi_img));
        }
    }

    /**
     * Binds market rows: base name, icon, USD and CNY prices, and a selected indicator on
     * item_tv_rose.
     */
    class GuanCoinAdapter extends BaseQuickAdapter<GuanCoinListBean.DataBean, BaseViewHolder> {
        boolean isGuan;

        public GuanCoinAdapter(int layoutId, @Nullable List<GuanCoinListBean.DataBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuanCoinListBean.DataBean item) {
            bindGuanCoin(helper, item);
        }

        protected void bindGuanCoin(BaseViewHolder holder, GuanCoinListBean.DataBean data) {
            // Set in both branches for the same recycling reason as in bindCoin.
            if (data.isSelected()) {
                ((ImageView) holder.getView(R.id.item_tv_rose)).setSelected(true);
            } else {
                ((ImageView) holder.getView(R.id.item_tv_rose)).setSelected(false);
            }

            // Prices are shown as raw values with a currency symbol in front and no number
            // formatting.
            holder.setText(R.id.tv_my, "$" + data.getCurrentUsd());
            holder.setText(R.id.tv_reb, "￥" + data.getCurrentCny());
            holder.setText(R.id.item_tv_name, data.getBase());
            Glide.with(mContext).load(data.getIconUrl()).placeholder(mContext.getResources().getDrawable(R.drawable.ic_btc1))
                    .into((ImageView)holder.getView(R.id.iv_bi_img));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here as well as in initViews.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts LabelEvent("partner") whenever the screen is destroyed, whether by back press or
        // any other finish.
        EventBus.getDefault().post(new LabelEvent("partner"));
    }

    @Override
    public void setEvents() {

    }
}
