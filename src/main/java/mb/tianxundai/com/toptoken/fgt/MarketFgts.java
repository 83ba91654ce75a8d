/*
 * Shows a list of market entries in a RecyclerView and keeps it updated from the MARKET_LIST
 * request in loadMarkets. A load runs on each resume when logged in, once when logged out, and
 * every 60 seconds through refreshTask, which setEvents starts and onDestroy stops. A successful
 * response refills allMarkets in place and creates or refreshes the adapter. The price and change
 * headers copy allMarkets into sortedMarkets, bubble-sort the copy and show it, and tv_bizhong
 * shows allMarkets again. allMarkets and sortedMarkets are created in initViews, so it must run
 * before any load or header tap.
 */
package mb.tianxundai.com.toptoken.fgt;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiConstants;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.aty.Use.AddCurrency_aty;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.MarketBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

@LayoutId(layoutRes = R.layout.fgt_markets)
public class MarketFgts extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.item_tv_name)
    TextView mItemTvName;
    @BindView(R.id.iv_jiahao)
    ImageView ivJiahao;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_bizhong)
    TextView tvBizhong;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.rl_jiage)
    RelativeLayout rlJiage;
    @BindView(R.id.tv_zhangfu)
    TextView tvZhangfu;
    @BindView(R.id.rl_zhangfu)
    RelativeLayout rlZhangfu;
    @BindView(R.id.rv)
    RecyclerView rv;
    private boolean loaded = false;

    /**
     * Stays null until the first response is handled; initAdapter creates it once, and later loads
     * reuse it.
     */
    private MarketAdapter2 adapter;

    /**
     * The dialog is dismissed first in the callback, so every outcome closes it. Only code "101"
     * replaces the data. Other codes are only logged and leave the list as it was. A failed
     * request still creates the adapter, showing whatever the list held. Exceptions while handling
     * are caught and logged.
     */
    void loadMarkets() {
        // requested is set before the response arrives, so a logged-out resume will not start a
        // second load even if the first one fails.
        LoadingDialog.show(this);
        requested = true;
        // When logged out, onResume sets userWalletId to "-1" before calling this; when logged in,
        // the field keeps whatever value it already holds.
        HttpClient.request(me, ApiConstants.MARKET_LIST, new Parameter()
                        .add("userWalletId", userWalletId)
                , new ResponseCallback() {
            @Override
            public void onResponse(String s, Exception e) {
                LoadingDialog.dismiss();
                try {
                    if (e == null) {
                        Map<String, String> map = JsonMapParser.parseResponse(s);
                        if (map == null) return;
                        if (map.get("code") == null) return;
                        if (map.get("code").equals("101")) {
                            //解析json，然后填入数据
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                            MarketBean bean = gson.fromJson(s, MarketBean.class);
                            // Clears and refills in place rather than replacing the list, so the
                            // allMarkets field still names the same list object handed to the
                            // adapter in initAdapter. A successful refresh hands allMarkets back
                            // to the adapter, so the list returns to server order even while a
                            // header stays selected.
                            allMarkets.clear();
                            allMarkets.addAll(bean.getData());
                            // The first successful response creates the adapter and layout
                            // manager; later ones only swap the data and notify.
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.setData(allMarkets);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.e("error", map.get("code") + map.get("message"));
                        }

                    } else {
                        // On a network error the adapter is still created over the current list,
                        // which is empty if no load has succeeded yet.
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e1) {
                    Log.e("error", "market list handling failed", e1);
                }
            }

        });

    }

    /**
     * allMarkets keeps the server order. sortedMarkets is a separate list that sortMarkets fills
     * with a sorted copy.
     */
    private List<MarketBean.DataBean> allMarkets;
    private List<MarketBean.DataBean> sortedMarkets;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        allMarkets = new ArrayList<>();
        sortedMarkets = new ArrayList<>();
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initDatas(ParamMap extra) {
    }

    @Override
    public void setEvents() {
        // The first timed refresh runs 60 seconds after setEvents; after that, refreshTask
        // schedules itself again.
        handler.postDelayed(refreshTask, 60 * 1000);

    }

    private boolean requested = false;

    @Override
    public void onResume() {
        super.onResume();

        // A logged-out user loads with wallet id "-1", and only on the first resume. A logged-in
        // user reloads on every resume.
        if (!UserHelper.isLoggedIn()) {
            userWalletId = "-1";
            if (!requested) loadMarkets();
        } else {
            loadMarkets();
        }
    }

    /**
     * Taps on items do nothing, because the item click listener has an empty body.
     */
    void initAdapter() {
        adapter = new MarketAdapter2(R.layout.item_market_list, allMarkets);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @OnClick({R.id.item_tv_name, R.id.iv_back, R.id.rl_jiage, R.id.rl_zhangfu,
            R.id.iv_jiahao, R.id.tv_bizhong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_tv_name:
            case R.id.iv_jiahao:
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(this);
                    return;
                } else {
                    // Opens AddCurrency_aty with the extra "guanzhu", and only for a logged-in
                    // user.
                    jump(AddCurrency_aty.class, new ParamMap().put("guanzhu", "guanzhu"));
                }

                break;
            // sortedMarkets is cleared first because sortMarkets appends a copy of every entry;
            // without the clear, each tap would add duplicates. First tap: not selected, so it
            // selects and uses type "1". Second tap: selected, so it deselects and uses type "2".
            case R.id.rl_jiage:
                if (allMarkets.size() != 0) {
                    sortedMarkets.clear();
                }
                if (tvJiage.isSelected()) {
                    tvJiage.setSelected(false);
                    if (allMarkets.size() != 0) {
                        sortType = "2";
                        sortMarkets(sortType);
                    }
                } else {
                    tvJiage.setSelected(true);
                    if (allMarkets.size() != 0) {
                        sortType = "1";
                        sortMarkets(sortType);
                    }
                }
                // Only one header can show as selected at a time.
                tvZhangfu.setSelected(false);
                break;
            // Works like the price header but with types "3" and "4". The price header is
            // deselected first.
            case R.id.rl_zhangfu:
                if (allMarkets.size() != 0) {
                    sortedMarkets.clear();
                }
                tvJiage.setSelected(false);

                if (tvZhangfu.isSelected()) {
                    tvZhangfu.setSelected(false);
                    if (allMarkets.size() != 0) {
                        sortType = "4";
                        sortMarkets(sortType);
                    }
                } else {
                    tvZhangfu.setSelected(true);
                    if (allMarkets.size() != 0) {
                        sortType = "3";
                        sortMarkets(sortType);
                    }
                }
                break;
            case R.id.tv_bizhong:

                // Restores server order and deselects both headers. The adapter is null only
                // before the first response, in which case there is nothing to show.
                sortedMarkets.clear();
                tvJiage.setSelected(false);
                tvZhangfu.setSelected(false);

                if (adapter != null) {
                    adapter.setData(allMarkets);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Holds the last chosen sort code; sortMarkets gets it as a parameter rather than reading this
     * field.
     */
    public String sortType = "1";

    /**
     * Created on the activity's thread, so refreshTask and the loads it starts run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself after each run, so the refresh continues every minute until onDestroy removes
     * it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshMarkets();
            handler.postDelayed(this, 60 * 1000);
        }

        void refreshMarkets() {
            loadMarkets();
        }
    };

    @Override
    public void onDestroy() {
        // The task is removed first, so no refresh is started for a destroyed activity.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }


    // 冒泡排序：1 价格升序，2 价格降序，3 涨跌幅升序，4 涨跌幅降序
    void sortMarkets(String sortType) {

        // Appends to sortedMarkets without clearing it, so callers must clear it first.
        for (int i = 0; i < allMarkets.size(); i++) {
            sortedMarkets.add(allMarkets.get(i));
        }

        if (sortType.equals("1")) {
            // Each pass moves the largest remaining price to the end. For prices 3,1,2, pass 0
            // swaps 3 with 1 and then with 2, giving 1,2,3; pass 1 finds no swap.
            for (int i = 0; i < sortedMarkets.size() - 1; i++)
                for (int j = 0; j < sortedMarkets.size() - 1 - i; j++) {
                    // The price is turned into text and parsed, so any value whose text is not a
                    // number throws NumberFormatException here. Equal prices are not swapped, so
                    // ties keep their server order.
                    if (Double.parseDouble(String.valueOf(sortedMarkets.get(j).getCurrentCny()))/*price*/
                            >
                            Double.parseDouble(String.valueOf(sortedMarkets.get(j + 1).getCurrentCny()))) {
                        MarketBean.DataBean temp = sortedMarkets.get(j);
                        sortedMarkets.set(j, sortedMarkets.get(j + 1));
                        sortedMarkets.set(j + 1, temp);
                    }
                }


            // adapter is not null here: the callers sort only when allMarkets is non-empty, and
            // allMarkets is filled only by a successful response, which also creates the adapter.
            adapter.setData(sortedMarkets);
            adapter.notifyDataSetChanged();
        } else if (sortType.equals("2")) {

            // Same pass as type "1" with the comparison reversed, so the highest price ends first.
            for (int i = 0; i < sortedMarkets.size() - 1; i++)
                for (int j = 0; j < sortedMarkets.size() - 1 - i; j++) {
                    if (Double.parseDouble(String.valueOf(sortedMarkets.get(j).getCurrentCny()))/*price*/
                            <
                            Double.parseDouble(String.valueOf(sortedMarkets.get(j + 1).getCurrentCny()))) {
                        MarketBean.DataBean temp = sortedMarkets.get(j);
                        sortedMarkets.set(j, sortedMarkets.get(j + 1));
                        sortedMarkets.set(j + 1, temp);
                    }
                }

            adapter.setData(sortedMarkets);
            adapter.notifyDataSetChanged();

        } else if (sortType.equals("3")) {
            for (int i = 0; i < sortedMarkets.size() - 1; i++)
                for (int j = 0; j < sortedMarkets.size() - 1 - i; j++) {
                    // getPercentChange is compared directly, with no parsing. Strict comparison
                    // keeps tied entries in their server order.
                    if (sortedMarkets.get(j).getPercentChange() >
                            sortedMarkets.get(j + 1).getPercentChange()) {

                        MarketBean.DataBean temp = sortedMarkets.get(j);
                        sortedMarkets.set(j, sortedMarkets.get(j + 1));
                        sortedMarkets.set(j + 1, temp);
                    }
                }

            adapter.setData(sortedMarkets);
            adapter.notifyDataSetChanged();
        } else if (sortType.equals("4")) {
            // Reversed comparison, so the largest change comes first.
            for (int i = 0; i < sortedMarkets.size() - 1; i++)
                for (int j = 0; j < sortedMarkets.size() - 1 - i; j++) {
                    if (sortedMarkets.get(j).getPercentChange() <
                            sortedMarkets.get(j + 1).getPercentChange()) {

                        MarketBean.DataBean temp = sortedMarkets.get(j);
                        sortedMarkets.set(j, sortedMarkets.get(j + 1));
                        sortedMarkets.set(j + 1, temp);
                    }
                }

            adapter.setData(sortedMarkets);
            adapter.notifyDataSetChanged();
        }
    }
}
