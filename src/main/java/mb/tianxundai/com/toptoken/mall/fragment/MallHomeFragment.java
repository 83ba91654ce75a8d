/*
 * Shows the mall's goods as a paged list and opens a goods detail screen when a row is tapped. A
 * refresh or pull-up asks the presenter for page loadedPage with 10 rows. showGoods merges the
 * reply into goodsList, and hideLoading6 rolls back a page that failed to load. Paging follows the
 * same rule as the cart: pageNum moves past loadedPage only after a full page.
 */
package mb.tianxundai.com.toptoken.mall.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.adapter.MallHomeAdapter;
import mb.tianxundai.com.toptoken.mall.contract.GoodsListContract;
import mb.tianxundai.com.toptoken.mall.presenter.HomeGoodsPresenter;
import mb.tianxundai.com.toptoken.mall.ui.GoodsDetialsActivity;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

public class MallHomeFragment extends BaseLazyFragment<GoodsListContract.GoodsListPresenter> implements View.OnClickListener, GoodsListContract.GoodsListView {

    @BindView(R.id.title_back)
    ImageView mBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MallHomeAdapter goodsAdapter;
    private int pageNum = 1;//下一页
    private int loadedPage = 1;//已加载的当前页
    /**
     * Rows loaded so far; the click handler indexes into it by adapter position.
     */
    private List<HomeFragmentGoodsBean.ListBean> goodsList = new ArrayList<>();
    private boolean isLoadMore = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return onFindStart();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                pageNum = 1;
                loadedPage = 1;
                // Refresh and load-more both request the page in loadedPage, 10 rows at a time.
                presenter.loadGoods(1, loadedPage, 10);
                //setNoMoreData(false)恢复上拉状态
                mRefreshLayout.setNoMoreData(false);
            }

            //往上拉
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: a full first page leaves pageNum 2 and loadedPage 1, so page 2 is
                // fetched; otherwise the footer shows no more data.
                if (pageNum > loadedPage) {
                    loadedPage++;
                    presenter.loadGoods(1, loadedPage, 10);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        goodsAdapter = new MallHomeAdapter(R.layout.gridview_item, goodsList);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };
        // With vertical scrolling turned off in the layout manager, the RecyclerView never scrolls
        // its own rows.
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.addItemDecoration(new RecyclerViewLine(getContext(), 3));
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {    //设置RecyclerView 点击事件  跳转到其他界面
                Intent intent = new Intent(getActivity(), GoodsDetialsActivity.class);
                // position indexes goodsList directly; the detail screen reads the id as an int.
                intent.putExtra("goods_id", Integer.parseInt(goodsList.get(position).getId()));
                startActivity(intent);
            }
        });
        goodsAdapter.setAddClickListener(new MallHomeAdapter.OnAddClickListener() {
        });
        CommonUtils.setThrottledClickListener(mBack, this);
    }

    @Override
    protected void loadLazyData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    protected GoodsListContract.GoodsListPresenter onFindStart() {
        return new HomeGoodsPresenter(this);
    }

    @Override
    public void showGoods(List<HomeFragmentGoodsBean.ListBean> goods) {
        mRefreshLayout.finishRefresh(0, true);
        mRefreshLayout.finishLoadMore(true);
        // A null or empty reply leaves goodsList and pageNum unchanged, even on a refresh.
        if (goods != null && goods.size() > 0) {
            if (!isLoadMore) {
                goodsList.clear();
            }
            goodsList.addAll(goods);
            // Only a full page of 10 advances pageNum, allowing another pull-up.
            if (goods.size() == 10) {
                pageNum++;
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading6() {
        // A failed load-more leaves that page unloaded, so it is requested again on the next pull-up.
        if (isLoadMore && loadedPage == pageNum && loadedPage > 1) {
            // Example: with pageNum 2, a pull-up raised loadedPage to 2; on failure it drops back
            // to 1, so pageNum 2 > 1 lets the next pull-up ask for page 2 again.
            loadedPage--;
        }
        // The views may already be nulled by unbind when this callback arrives.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0, false);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
