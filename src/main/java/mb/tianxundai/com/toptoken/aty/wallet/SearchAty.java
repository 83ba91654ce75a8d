/*
 * Lets the user filter a coin list passed in by the caller, then add coins to or remove them from
 * the current wallet. initViews reads the start parameters, which pick one of two modes and supply
 * the source lists. initDatas installs a text watcher that refills the filtered list for the
 * active mode on each edit, and creates the matching adapter on the first edit. Item clicks call
 * an add or a delete endpoint depending on the item's selected flag. The flag flips only when the
 * reply carries the expected success code. The view fields are filled in by SearchAty_ViewBinding.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.SearcGUanAdapter;
import mb.tianxundai.com.toptoken.adapter.SearchAdapter;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.CoinListBean;
import mb.tianxundai.com.toptoken.bean.GuanCoinListBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringUtil;

/**
 * 搜索币种界面
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_search)
public class SearchAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_bar_ev)
    EditText searchBarEv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Full source list for normal mode, replaced by the "mList" parameter when present; this class
     * reads it but never changes it.
     */
    private List<CoinListBean.DataBean> coinList;
    /**
     * Backing list handed to searchAdapter; it is cleared and refilled in place, so the adapter
     * keeps pointing at the same list object.
     */
    private List<CoinListBean.DataBean> filteredCoinList;

    /**
     * Source and filtered lists for the other mode, filled from "mGuanList" and refilled in place
     * under the same rule.
     */
    private List<GuanCoinListBean.DataBean> guanCoinList;
    private List<GuanCoinListBean.DataBean> filteredGuanCoinList;

    /**
     * Stays null until the first text change in normal mode, when initCoinAdapter creates it.
     */
    private SearchAdapter searchAdapter;

    private SearcGUanAdapter guanAdapter;
    /**
     * Set when the "isGuan" parameter is present, whatever its value; it fixes which list pair,
     * adapter and endpoints the screen uses.
     */
    boolean guanMode;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Empty defaults, so filtering still runs if the caller passes no lists.
        coinList = new ArrayList<>();
        guanCoinList = new ArrayList<>();
        filteredCoinList = new ArrayList<>();
        filteredGuanCoinList = new ArrayList<>();
        // Only non-null parameter entries replace the defaults.
        if (getParameter() != null) {
            if (getParameter().get("isGuan") != null) {
                guanMode = true;
            }
            if (getParameter().get("mList") != null) {
                coinList = (List<CoinListBean.DataBean>) getParameter().get("mList");
            }
            if (getParameter().get("mGuanList") != null) {
                guanCoinList = (List<GuanCoinListBean.DataBean>) getParameter().get("mGuanList");
            }
        }
    }

    @Override
    public void setEvents() {

    }

    /**
     * The binding routes both the back arrow and the search label here; only the back arrow has an
     * action.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initDatas(ParamMap paramMap) {
        // Each edit re-runs the filter over the whole source list, so work per keystroke grows
        // with the list size.
        searchBarEv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword is trimmed, so "  btc " filters the same as "btc", and a blank
                // keyword shows the full list.
                String keyword = searchBarEv.getText().toString().trim();
                if (StringUtil.isEmpty(keyword)) {
                    if (!guanMode) {
                        filteredCoinList.clear();
                        filteredCoinList.addAll(coinList);
                    } else {
                        filteredGuanCoinList.clear();
                        filteredGuanCoinList.addAll(guanCoinList);
                    }
                } else {
                    if (!guanMode) {
                        filteredCoinList.clear();
                        for (int i = 0; i < coinList.size(); i++) {
                            // Case-insensitive substring match on the short name: "Bt" becomes
                            // "bt", which matches "BTC" and "WBTC".
                            if (coinList.get(i).getShortName().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredCoinList.add(coinList.get(i));
                            }
                        }
                    } else {
                        filteredGuanCoinList.clear();
                        for (int i = 0; i < guanCoinList.size(); i++) {
                            // Same match, but against the base field of the other bean type.
                            if (guanCoinList.get(i).getBase().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredGuanCoinList.add(guanCoinList.get(i));
                            }
                        }
                    }
                }
                // The adapter wraps the filtered list directly, so once it exists a notify is
                // enough to show the refilled rows; before the first edit the RecyclerView has no
                // adapter.
                if (!guanMode) {
                    if (searchAdapter == null) {
                        initCoinAdapter();
                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (guanAdapter == null) {
                        initGuanAdapter();
                    } else {
                        guanAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Builds the normal-mode list with a vertical layout; the text watcher calls it once, when
     * searchAdapter is still null.
     */
    void initCoinAdapter() {
        searchAdapter = new SearchAdapter(R.layout.item_add_wallet, filteredCoinList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(searchAdapter);
        // This path runs only when guanMode is false, so showUsd is always false here.
        searchAdapter.showUsd = guanMode;
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The bean is captured in a final local so the reply updates that same object even
                // if the filtered list is refilled before the reply arrives.
                final CoinListBean.DataBean item = filteredCoinList.get(position);
                // The selected flag picks the action: unselected rows are added to the wallet,
                // selected rows are removed.
                if(!filteredCoinList.get(position).isSelected()){
                    // The coin id is sent as a string together with the wallet id.
                    GenericApi.getInstance().request("/Api/User/addCoinToUserWallet", new Parameter()
                            .add("userWalletId", userWalletId).add("coinId", filteredCoinList.get(position).getCoinId() + ""), new ResponseCallback() {
                        @Override
                        public void onResponse(String json, Exception e) {
                            if (e == null) {
                                Map<String, String> map = JsonMapParser.parseResponse(json);
                                // Only code "103" counts as a successful add; any other code is
                                // shown through CodeMapper and leaves the flag unchanged.
                                if ("103".equals(map.get("code"))) {
                                    toast(me.getResources().getString(R.string.show103));
                                    item.setSelected(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    toast(CodeMapper.parseCodeMessage(map.get("code")));
                                }
                            } else {
                                // A non-null exception shows a generic network message and also
                                // leaves the flag unchanged.
                                toast(me.getResources().getString(R.string.inter_error));
                            }
                        }
                    });
                }else{
                    GenericApi.getInstance().request("/Api/User/deleteCoinToUserWallet", new Parameter()
                            .add("userWalletId", userWalletId).add("coinId", filteredCoinList.get(position).getCoinId() + ""), new ResponseCallback() {
                        @Override
                        public void onResponse(String json, Exception e) {
                            if (e == null) {
                                Map<String, String> map = JsonMapParser.parseResponse(json);
                                // For removal the success code is "105"; only then is the row
                                // marked unselected.
                                if ("105".equals(map.get("code"))) {
                                    toast(me.getResources().getString(R.string.show105));
                                    item.setSelected(false);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    toast(CodeMapper.parseCodeMessage(map.get("code")));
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
     * Counterpart of initCoinAdapter for the other mode, with its own row layout and endpoints.
     */
    void initGuanAdapter() {
        guanAdapter = new SearcGUanAdapter(R.layout.item_addcurrency_list, filteredGuanCoinList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(guanAdapter);
        // This runs only when guanMode is set, so showUsd is always true here.
        guanAdapter.showUsd = guanMode;
        guanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                final GuanCoinListBean.DataBean item = filteredGuanCoinList.get(position);
                if(!filteredGuanCoinList.get(position).isSelected()){
                    // The add request names the coin by its base short name and also sends its
                    // icon URL, converted to a string.
                    GenericApi.getInstance().request("/Api/Market/addOkexCoinToUserWallet", new Parameter()
                            .add("coinShortName", filteredGuanCoinList.get(position).getBase())
                            .add("userWalletId", userWalletId).add("iconUrl", filteredGuanCoinList.get(position).getIconUrl()+""), new ResponseCallback() {
                        @Override
                        public void onResponse(String json, Exception e) {
                            if (e == null) {
                                Map<String, String> map = JsonMapParser.parseResponse(json);
                                if ("103".equals(map.get("code"))) {
                                    toast(me.getResources().getString(R.string.show103));
                                    item.setSelected(true);
                                    // Notifies guanAdapter, which is the same adapter the click
                                    // came from.
                                    guanAdapter.notifyDataSetChanged();
                                } else {
                                    toast(CodeMapper.parseCodeMessage(map.get("code")));
                                }
                            } else {
                                toast(me.getResources().getString(R.string.inter_error));
                            }
                        }
                    });
                }else{
                    // The delete request sends only the short name and the wallet id, with no
                    // icon.
                    GenericApi.getInstance().request("/Api/Market/deleteOkexCoinFromUserWallet", new Parameter()
                            .add("coinShortName", filteredGuanCoinList.get(position).getBase())
                            .add("userWalletId", userWalletId), new ResponseCallback() {
                        @Override
                        public void onResponse(String json, Exception e) {
                            if (e == null) {
                                Map<String, String> map = JsonMapParser.parseResponse(json);
                                if ("105".equals(map.get("code"))) {
                                    toast(me.getResources().getString(R.string.show105));
                                    item.setSelected(false);
                                    guanAdapter.notifyDataSetChanged();
                                } else {
                                    toast(CodeMapper.parseCodeMessage(map.get("code")));
                                }
                            } else {
                                toast(me.getResources().getString(R.string.inter_error));
                            }
                        }
                    });
                }
                // This runs as soon as the request is sent, before any reply, so it only redraws
                // the current state; the reply handlers refresh the list again once the flag
                // changes.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
