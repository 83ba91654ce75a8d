/*
 * Lists the chain coins handed over in the intent in a vertical RecyclerView and closes when the
 * back button is tapped. The list read in isValidArguments is used in initData, which builds a
 * CoinTypeAdapter only when that list is non-empty. The screen has no presenter, so
 * createPresenter returns null.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.CoinTypeAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

//领零钱中链币类型页面
public class SmallMoneyCurrencyCzActivity extends BaseTopActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private ArrayList<ChainCoin> chainCoins;
    private List<WalletListBean.DataBean> dataBeans = new ArrayList<>();
    private CoinTypeAdapter adapter;

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (bundle != null) {
            // Reads the coins stored under mChainList; a missing bundle or extra leaves chainCoins
            // null, which initData handles the same way as an empty list.
            chainCoins = (ArrayList<ChainCoin>) bundle.getSerializable("mChainList");
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_ling_money_chongzhi_currency;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // With no coins, the RecyclerView gets neither a layout manager nor an adapter, so it
        // shows nothing.
        if (chainCoins != null && !chainCoins.isEmpty()) {
            adapter = new CoinTypeAdapter(SmallMoneyCurrencyCzActivity.this, chainCoins);
            rv.setLayoutManager(new LinearLayoutManager(SmallMoneyCurrencyCzActivity.this));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
