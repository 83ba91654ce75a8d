/*
 * Lets the user choose which chain coins the wallet shows. isValidArguments seeds the selected
 * shortnames from WalletCache, and initData then builds the list and asks the presenter for every
 * available coin, which comes back through showChainCoinList with the coins already added pinned
 * to the top. A tapped row asks the presenter to enable or disable that coin, and a successful
 * outcome updates selectedNames and the added or deleted flag. A ChainCoinListEvent replaces the
 * selection and reloads the list. On back, those flags are returned as the result.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.ChainCoinListEvent;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinListContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.presenter.ChainCoinPresenter;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 钱包管理界面(添加钱包)
 */
public class ChainCoinAddActivity extends BaseTopActivity<ChainCoinListContract.ChainCoinListPresenter> implements ChainCoinListContract.ChainCoinListView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * These are the shortnames of the coins currently enabled. They decide whether a tap enables
     * or disables a coin, and whether convertCoin draws the row as selected.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * This list backs the adapter directly, so showChainCoinList and onIdentifyEvent change what
     * is shown by editing it and then calling notifyDataSetChanged.
     */
    private List<ChainCoin> coinList = new ArrayList<>();
    private ChainCoinAddAdapter adapter;
    /**
     * The coins already added, as taken from WalletCache. showChainCoinList filters these out of
     * the loaded list and puts them back at the front.
     */
    private List<ChainCoin> allCoins;
    /**
     * added and deleted only ever change from false to true while the screen is open, and
     * onBackPressed reports them as the "add" and "delete" extras.
     */
    private boolean added = false;
    private boolean deleted = false;

    @Override
    protected ChainCoinListContract.ChainCoinListPresenter createPresenter() {
        return new ChainCoinPresenter(this);
    }


    /**
     * The screen is started for a result from a fragment, so that fragment receives the result set
     * in onBackPressed.
     */
    public static void start(Fragment fragment, int requestCode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, ChainCoinAddActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // This hook is used to read the cached coins before initData runs; actual argument
        // validation is still left to the superclass.
        allCoins = WalletCache.getInstance().getCoins();
        for (ChainCoin bi : allCoins) {
            selectedNames.add(bi.getShortname());
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setOnTitleBarListener(this);
        // The adapter wraps coinList itself rather than a copy.
        adapter = new ChainCoinAddAdapter(R.layout.item_add_wallet, coinList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChainCoin bi = coinList.get(position);
                // The choice is made by shortname membership: a coin already selected is disabled
                // and any other coin is enabled; the presenter reports back through the show
                // callbacks below.
                if (selectedNames.contains(bi.getShortname())) {
                    presenter.disableChainCoinItem(bi);
                } else {
                    presenter.enableChainCoinItem(bi);
                }
            }
        });

        presenter.loadChainCoinList();
    }

    @Override
    public void showChainCoinList(List<ChainCoin> coins) {
        // If the load returns null, the existing rows are only redrawn.
        if (coins != null) {
            //过滤掉已添加的币种
            coins.removeAll(allCoins);
            //将已添加过的币种置顶
            for (int i = 0; i < allCoins.size(); i++) {
                allCoins.get(i).setSelect(true);
            }
            coins.addAll(0, allCoins);
            // The result is appended rather than replacing what is there, which is why
            // onIdentifyEvent clears coinList before it reloads.
            coinList.addAll(coins);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showChainCoinSwitch(boolean success, ChainCoin bi) {
        // A failed switch changes nothing and shows no message.
        if (success) {
            added = true;
            selectedNames.add(bi.getShortname());
            showToast(getString(R.string.show103));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showChainCoinToggle(boolean success, ChainCoin chainCoin) {
        // Removing by shortname drops one occurrence; a failure leaves the state and the display
        // untouched.
        if (success) {
            deleted = true;
            selectedNames.remove(chainCoin.getShortname());
            showToast(getString(R.string.show105));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBackPressed() {
        // A result is set only when something changed; otherwise the activity finishes with
        // Android's default result, RESULT_CANCELED.
        if (added || deleted) {
            Intent data = new Intent();
            data.putExtra("add", added);
            data.putExtra("delete", deleted);
            setResult(Activity.RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyEvent(ChainCoinListEvent event) {
        if (event.getCoins() != null) {
            if (event.isSuccess()) {
                added = true;
            } else {
                deleted = true;
            }
            selectedNames.clear();
            for (int i = 0; i < event.getCoins().size(); i++) {
                selectedNames.add(event.getCoins().get(i).getShortname());
            }

            allCoins.clear();
            allCoins.addAll(event.getCoins());
            coinList.clear();
            presenter.loadChainCoinList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times over the activity's life, so registration is guarded
        // against registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so events are still delivered while the activity is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_coin_add;
    }

    protected boolean hasTitleBar() {
        return true;
    }


    /**
     * The adapter reads the enclosing activity's selectedNames, so a redraw after any change to
     * that list updates the selection marks.
     */
    class ChainCoinAddAdapter extends BaseQuickAdapter<ChainCoin, BaseViewHolder> {
        public ChainCoinAddAdapter(int layoutResId, @Nullable List<ChainCoin> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChainCoin item) {
            convertCoin(helper, item);
        }


        protected void convertCoin(BaseViewHolder helper, ChainCoin coin){
            if (selectedNames.contains(coin.getShortname())) {
                ((ImageView) helper.getView(R.id.image_message)).setSelected(true);
            } else {
                ((ImageView) helper.getView(R.id.image_message)).setSelected(false);
            }
            // The shortname "ERC20(USDT)" is shown as plain "USDT"; every other coin shows its
            // shortname unchanged.
            if (coin.getShortname().equals("ERC20(USDT)")) {
                helper.setText(R.id.tv_bi_name, "USDT");
            } else {
                helper.setText(R.id.tv_bi_name, coin.getShortname());
            }

            // The "PAP" coin uses a fixed logo address, while every other coin's logo URL comes
            // from CommonUtils for the upper-cased shortname.
            if (coin.getShortname().equals("PAP")) {
                Glide.with(mContext).load("http://www.coinlogo.example/image/token.png")//图片链接地址
                        .into(((ImageView)helper.getView(R.id.iv_bi_img)));
            } else {
                Glide.with(mContext).load(
                        CommonUtils.getCoinLogoUrl(coin.getShortname().toUpperCase()))//图片链接地址
                        .into(((ImageView) helper.getView(R.id.iv_bi_img)));
            }
        }

    }
}
