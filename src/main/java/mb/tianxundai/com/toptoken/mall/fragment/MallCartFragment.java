/*
 * Shows the user's shopping cart as a paged list, keeps a running total for the rows the user has
 * chosen, and sends count changes, deletions and checkout. A refresh or pull-up first asks the
 * presenter for the "TOP" rate. showRate stores the derived rate under "rate" in preferences, and
 * only then requests the page numbered loadedPage, whose rows showCartItems merges into cartItems.
 * updateTotal rebuilds selectedItems and both totals from cartItems and the stored rate, and runs
 * after every change to the rows or their selection. Count and delete requests park their target
 * in fields (currentBean, currentCount, countView, pendingDeletes) that the presenter callbacks
 * onCartEmpty and onCartUpdated read later.
 */
package mb.tianxundai.com.toptoken.mall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.event.IntEvent;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBarListener;
import mb.tianxundai.com.toptoken.mall.adapter.ShopCartAdapter;
import mb.tianxundai.com.toptoken.mall.contract.CartContract;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;
import mb.tianxundai.com.toptoken.mall.presenter.ShopCarPresenter;
import mb.tianxundai.com.toptoken.mall.ui.BuildOrderActivity;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallCartFragment extends BaseLazyFragment<CartContract.CartPresenter> implements View.OnClickListener, TitleBarListener, CartContract.CartView, ShopCartAdapter.OnCartActionListener {

    @BindView(R.id.list_shopping_cart)
    ListView mListView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_settlement)
    TextView mTvBuy;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_show_price_usd)
    TextView mTvUsd;
    @BindView(R.id.ll_balance)
    RelativeLayout mLlTotal;
    private ShopCartAdapter cartAdapter;
    /**
     * Holds the new count for onIncrease and onDecrease.
     */
    private int currentCount;
    /**
     * Items sent by onDelete and not yet answered. onCartUpdated removes the earliest of them.
     */
    private List<MallShopCarBean.ListBean> pendingDeletes = new ArrayList<>();
    /**
     * The row targeted by the latest onIncrease or onDecrease; onCartEmpty writes currentCount
     * into it.
     */
    private MallShopCarBean.ListBean currentBean;
    /**
     * Chosen rows, rebuilt from scratch by each updateTotal and handed to the order screen at
     * checkout.
     */
    private ArrayList<MallShopCarBean.ListBean> selectedItems = new ArrayList<>();
    /**
     * Every row loaded so far across pages; a refresh replaces it, a load-more appends to it, and
     * list positions index into it.
     */
    private List<MallShopCarBean.ListBean> cartItems = new ArrayList<>();
    /**
     * Sum over chosen rows of count times price times the stored rate, scaled by the rebate where
     * one is set; this is the amount shown in the total label.
     */
    private double totalCny = 0.00;
    /**
     * Sum over chosen rows of count times the raw price, with no rate or rebate applied.
     */
    private double totalUsd = 0.00;
    private int selectedCount = 0;
    /**
     * Count label of the row last changed, kept so onCartEmpty can write the new count into it.
     */
    private TextView countView;
    /**
     * Page to fetch next; showCartItems bumps it only when a page comes back full, so nextPage >
     * loadedPage means another page may exist.
     */
    private int nextPage = 1;
    /**
     * Page last requested; showRate passes it to loadCart.
     */
    private int loadedPage = 1;
    /**
     * True during a pull-up, telling showCartItems to append rather than replace cartItems.
     */
    private boolean isLoadMore = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return onFindStart();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(mTvDelete, this);
        CommonUtils.setThrottledClickListener(mTvBuy, this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 and goes through loadRate, so the rate is
                // fetched again before the cart is.
                isLoadMore = false;
                nextPage = 1;
                loadedPage = 1;
                presenter.loadRate("TOP");
                //setNoMoreData(false)恢复上拉状态
                mRefreshLayout.setNoMoreData(false);
            }

            //往上拉
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: after a full first page nextPage is 2 and loadedPage is 1, so page 2 is
                // requested; after a page of 7 rows both stay equal and the footer shows no more
                // data.
                if (nextPage > loadedPage) {
                    loadedPage++;
                    presenter.loadRate("TOP");
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // These labels show a zero total and a count of 0 until updateTotal first runs.
        mTvUsd.setText(totalUsd + " TOP");
        mTvBuy.setText(getString(R.string.tv_cart_settlement) + "(" + selectedCount + ")");
        mTvDelete.setText(getString(R.string.delete) + "(" + selectedCount + ")");
        mTitleBar.setRightTitle(getString(R.string.tv_cart_edit));
        cartAdapter = new ShopCartAdapter(getContext());
        cartAdapter.setActionListener(this);
        mListView.setAdapter(cartAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a row makes it the only chosen one: every flag is cleared before the
                // clicked row is set, so the total then covers just that row.
                for (MallShopCarBean.ListBean cart : cartItems) cart.setChoosed(false);
                cartItems.get(position).setChoosed(true);
                cartAdapter.setCarts(cartItems);
                updateTotal();
            }
        });
    }

    @Override
    protected void loadLazyData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // onDelete only queues a request and leaves cartItems unchanged, so the indices
                // stay valid through the loop; each chosen row gets its own delete request.
                for (int i = 0; i < cartItems.size(); i++) {
                    MallShopCarBean.ListBean cart = cartItems.get(i);
                    if (cart.isChoosed()) {
                        onDelete(i);
                    }
                }
                break;
            case R.id.tv_settlement:
                // Checkout needs at least one chosen row and passes the chosen list and both
                // totals as extras.
                if (selectedItems.size() > 0) {
                    startActivity(new Intent(getActivity(), BuildOrderActivity.class)
                            .putExtra("type", "default")
                            .putExtra("orders", selectedItems)
                            .putExtra("tatal_cny", totalCny)
                            .putExtra("tatal_usd", totalUsd));
                } else {
                    ToastUtils.show(getString(R.string.chioce_goods));
                }
                break;
        }
    }

    private void updateTotal() {
        // This is the rate string last stored by showRate; parseDouble below needs it to be
        // numeric.
        String rate = PreferenceUtils.getString(getContext(), "rate");
        selectedCount = 0;
        totalCny = 0.00;
        totalUsd = 0.00;
        selectedItems.clear();
        for (int i = 0; i < cartItems.size(); i++) {
            MallShopCarBean.ListBean shopItem = cartItems.get(i);
            if (shopItem.isChoosed()) {
                selectedCount++;
                BigDecimal itemCount = new BigDecimal(shopItem.getCount());
                double cnyPrice = Double.parseDouble(shopItem.getPrice()) * Double.parseDouble(rate);
                // A rebate scales the converted price by rebate / 10. Example: price "2", rate
                // "5", rebate "8", count 3 gives 2 × 5 = 10, then 10 × 8 / 10 = 8 per unit, adding
                // 24 to totalCny, while totalUsd gains 2 × 3 = 6.
                BigDecimal singleCny = shopItem.getTopDiscount() != null && shopItem.getTopDiscount().getRebate() != null ?
                        new BigDecimal(cnyPrice * Double.parseDouble(shopItem.getTopDiscount().getRebate()) / 10) :
                        new BigDecimal(cnyPrice);
                BigDecimal singleUsd = new BigDecimal(shopItem.getPrice());
                // The running total is rebuilt from its decimal string rather than through new
                // BigDecimal(double), so the sum starts from the double's short decimal form
                // instead of its full binary expansion.
                totalCny = new BigDecimal("" + totalCny)
                        .add(singleCny.multiply(itemCount))
                        .doubleValue();
                totalUsd = new BigDecimal("" + totalUsd)
                        .add(singleUsd.multiply(itemCount))
                        .doubleValue();
                selectedItems.add(shopItem);
            }
        }
        // The label shows totalCny; totalUsd is only passed on at checkout.
        mTvUsd.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(totalCny, 2)) + " TOP");
        mTvBuy.setText(getString(R.string.tv_cart_settlement) + "(" + selectedCount + ")");
        mTvDelete.setText(getString(R.string.delete) + "(" + selectedCount + ")");
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        getActivity().finish();
    }

    @Override
    public void onRightClick(View v) {
        // The right title text itself holds the mode. While it reads the edit label, a tap
        // switches to the delete layout, with the totals and settlement hidden and delete shown;
        // otherwise the tap switches back.
        if (mTitleBar.getRightView().getText().equals(getString(R.string.tv_cart_edit))) {
            mTitleBar.setRightTitle(getString(R.string.complete));
            cartAdapter.setEditMode(false);
            mLlTotal.setVisibility(View.INVISIBLE);
            mTvBuy.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setRightTitle(getString(R.string.tv_cart_edit));
            cartAdapter.setEditMode(true);
            mLlTotal.setVisibility(View.VISIBLE);
            mTvBuy.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 子类重写返回对应的P
     */
    protected CartContract.CartPresenter onFindStart() {
        return new ShopCarPresenter(this);
    }

    /**
     * 加1
     *
     * @param position
     */
    @Override
    public void onIncrease(int position, TextView textView, boolean isChecked) {
        countView = textView;
        currentBean = cartItems.get(position);
        // Nothing changes locally here; the incremented count waits in currentCount until
        // onCartEmpty applies it.
        currentCount = currentBean.getCount();
        currentCount++;
        presenter.updateCount(currentBean.getId(), currentCount);
    }

    /**
     * 减1
     *
     * @param position
     */
    @Override
    public void onDecrease(int position, TextView textView, boolean isChecked) {
        countView = textView;
        currentBean = cartItems.get(position);
        currentCount = currentBean.getCount();
        // A count of 1 can't go lower: the user gets a toast and no request is sent.
        if (currentCount == 1) {
            ToastUtils.show(getString(R.string.goods_count_err));
            return;
        }
        currentCount--;
        presenter.updateCount(currentBean.getId(), currentCount);
    }

    /**
     * 删除
     *
     * @param position
     */
    @Override
    public void onDelete(int position) {
        // The row is queued before the request so that onCartUpdated can find it when the answer
        // arrives; answers are matched first in, first out.
        pendingDeletes.add(cartItems.get(position));
        presenter.deleteCart(cartItems.get(position).getId());
    }

    @Override
    public void showCartItems(List<MallShopCarBean.ListBean> cartGoods) {
        mRefreshLayout.finishRefresh(0, true);
        mRefreshLayout.finishLoadMore(true);
        // A refresh drops the old rows, while a load-more keeps them.
        if (!isLoadMore) {
            cartItems.clear();
        }
        // Only a full page of 10 rows advances nextPage; a shorter page leaves it equal to
        // loadedPage, which ends paging in onLoadMore.
        if (cartGoods.size() == 10) {
            nextPage++;
        }
        cartItems.addAll(cartGoods);
        cartAdapter.setCarts(cartItems);
        updateTotal();
    }

    @Override
    public void onCartUpdated() {
        // Removes the item queued by the earliest pending onDelete.
        cartItems.remove(pendingDeletes.remove(0));
        cartAdapter.notifyDataSetChanged();
        // The list is reattached and given the shrunken cartItems before totals are recomputed, so
        // a deleted chosen row stops counting.
        mListView.setAdapter(cartAdapter);
        cartAdapter.setCarts(cartItems);
        updateTotal();
        ToastUtils.show(getString(R.string.delete_success));
        currentCount = 0;
    }

    @Override
    public void onCartEmpty() {
        // Applies the count held since onIncrease or onDecrease to that row and its label, then
        // recomputes the total with it.
        currentBean.setCount(currentCount);
        if (countView != null) {
            countView.setText("" + currentCount);
        }
        cartAdapter.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void showRate(MallRateBean result) {
        // If any part of the rate reply is missing, the method returns here and the cart is not
        // requested.
        if (result == null || result.getTOP() == null || result.getUSDT() == null) {
            return;
        }
        // Example: a USDT price of 7 and a TOP price of 0.5 store a rate of 14 as a string for
        // updateTotal.
        double cnyTop = Double.parseDouble(result.getUSDT().getCurrentCny()) / Double.parseDouble(result.getTOP().getCurrentCny());//1个USDT折合多少个TOP
        PreferenceUtils.putString(getContext(), "rate", cnyTop + "");
        // The cart page is requested only after the rate is stored, so updateTotal in
        // showCartItems reads a current rate.
        presenter.loadCart(PreferenceUtils.getString(getActivity(), "Token"), loadedPage, 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(IntEvent intEvent) {
        // An event value of 0 reloads page 1 directly, skipping loadRate, so the totals use the
        // rate already stored.
        if (intEvent.getValue() == 0) {
            isLoadMore = false;
            nextPage = 1;
            loadedPage = 1;
            presenter.loadCart(PreferenceUtils.getString(getActivity(), "Token"), 1, 10);
        }
    }

    @Override
    public void hideLoading4() {
        // The views are nulled by the binder's unbind, so both indicators are closed, as failed,
        // only while bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0, false);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus rejects a second
        // registration of the same subscriber, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the fragment is stopped but not
        // destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
