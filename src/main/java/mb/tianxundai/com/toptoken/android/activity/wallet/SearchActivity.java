/*
 * Lets the user filter a list of chain coins passed in by the launching intent and switch each one
 * on or off. Typing in the search field rebuilds filteredCoins from allCoins by a case-insensitive
 * substring match on the short name. The first text change creates the adapter over that same
 * list. A row tap flips the coin's select flag and asks the presenter to enable or disable it. The
 * presenter then calls showChainCoinEnabled or showChainCoinDisabled, which update selectedCoins
 * and post a ChainCoinListEvent carrying the whole list.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.ChainCoinListEvent;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinSwitchContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.CoinPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseTopActivity<ChainCoinSwitchContract.ChainCoinSwitchPresenter> implements ChainCoinSwitchContract.ChainCoinSwitchView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_bar_ev)
    EditText searchBarEv;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private SearchAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Full candidate list, replaced in isValidArguments by the "data" intent extra.
     */
    private List<ChainCoin> allCoins = new ArrayList<>();
    /**
     * Rows on screen. The adapter is built on this exact list object, so the list is only cleared
     * and refilled, never reassigned.
     */
    private List<ChainCoin> filteredCoins = new ArrayList<>();
    /**
     * Coins already enabled, from the "chainData" extra. The presenter callbacks add to or remove
     * from it and post it whole.
     */
    private List<ChainCoin> selectedCoins;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_search;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createSwitchPresenter();
    }

    @Override
    protected boolean isValidArguments(Bundle d) {
        // Both lists are read from the activity's intent rather than from the bundle argument,
        // through unchecked casts.
        allCoins = (List<ChainCoin>) getIntent().getSerializableExtra("data");
        selectedCoins = (List<ChainCoin>) getIntent().getSerializableExtra("chainData");
        return super.isValidArguments(d);
    }

    @Override
    protected void initData() {
        super.initData();
        // No adapter exists until this watcher first fires, so the list stays empty until the
        // search text changes.
        searchBarEv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String newText = searchBarEv.getText().toString().trim();
                filteredCoins.clear();
                // An empty or blank query shows every coin. Otherwise both sides are lowercased,
                // so the query "Et" keeps a coin named "ETH" because "eth" contains "et".
                if (StringUtil.isEmpty(newText)) {
                    filteredCoins.addAll(allCoins);
                } else {
                    for (int i = 0; i < allCoins.size(); i++) {
                        ChainCoin chainCoin = allCoins.get(i);
                        String shortname = chainCoin.getShortname().toLowerCase();
                        if (shortname.contains(newText.toLowerCase())) {
                            filteredCoins.add(allCoins.get(i));
                        }
                    }
                }
                // The first run creates the adapter over filteredCoins. Later runs only refresh
                // it, since it already holds the refilled list.
                if (adapter == null) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The back arrow closes the screen through a throttled listener.
        CommonUtils.setThrottledClickListener(ivBack, v -> finish());

    }

    protected ChainCoinSwitchContract.ChainCoinSwitchPresenter createSwitchPresenter() {
        return new CoinPresenter(this);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showChainCoinEnabled(boolean refresh, ChainCoin chainCoin) {
        // Only a refresh callback acts. The toast, the row redraw, adding the coin to
        // selectedCoins and the event flagged true happen together.
        if (refresh) {
            showToast(getString(R.string.show103));
            adapter.notifyDataSetChanged();
            selectedCoins.add(chainCoin);
            EventBus.getDefault().post(new ChainCoinListEvent(selectedCoins, true));
        }
    }

    @Override
    public void showChainCoinDisabled(boolean refresh, ChainCoin chainCoin) {
        if (refresh) {
            showToast(getString(R.string.show105));
            adapter.notifyDataSetChanged();
            // Removal uses List.remove(Object), so finding the entry depends on ChainCoin's
            // equals.
            selectedCoins.remove(chainCoin);
            EventBus.getDefault().post(new ChainCoinListEvent(selectedCoins, false));
        }
    }

    void initAdapter() {
        adapter = new SearchAdapter(R.layout.item_add_wallet, filteredCoins);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag flips right after the presenter request. Rows are redrawn only when the
                // presenter calls back with refresh set to true.
                ChainCoin chainCoin = filteredCoins.get(position);
                if (!filteredCoins.get(position).isSelect()) {
                    presenter.enableChainCoin(chainCoin);
                    filteredCoins.get(position).setSelect(true);
                } else {
                    presenter.disableChainCoin(chainCoin);
                    filteredCoins.get(position).setSelect(false);
                }
            }
        });
    }

    public class SearchAdapter extends BaseQuickAdapter<ChainCoin, BaseViewHolder> {

        public SearchAdapter(int layoutResId, @Nullable List<ChainCoin> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder components, ChainCoin chainCoin) {
            bindCoin(components, chainCoin);
        }

        protected void bindCoin(BaseViewHolder components, ChainCoin chainCoin) {
            // The check image's selected state follows the coin's select flag. It is set both ways
            // because row views are recycled.
            if (chainCoin.isSelect()) {
                ((ImageView) components.getView(R.id.image_message)).setSelected(true);
            } else {
                ((ImageView) components.getView(R.id.image_message)).setSelected(false);
            }
            components.setText(R.id.tv_bi_name, chainCoin.getShortname());
            // Glide loads the coin icon from its URL into the row, using the adapter's context.
            Glide.with(mContext)
                    .load(chainCoin.getUrl())
                    .into((ImageView) components.getView(R.id.iv_bi_img));
        }
    }
}
