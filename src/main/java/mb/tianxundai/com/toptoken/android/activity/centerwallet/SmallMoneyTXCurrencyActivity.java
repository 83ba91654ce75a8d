/*
 * Shows the wallets passed in the launch bundle as a vertical list through CoinTypeTXAdapter, and
 * closes when the back view is tapped.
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
import mb.tianxundai.com.toptoken.adapter.CoinTypeTXAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public class SmallMoneyTXCurrencyActivity extends BaseTopActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private CoinTypeTXAdapter adapter;
    private List<Wallet> wallets;
    private List<WalletListBean.DataBean> dataBeans = new ArrayList<>();
    private String keyword = "";

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // The list arrives as a Serializable under key mCoinWallet and is cast unchecked; with no
        // bundle or no such key, wallets stays null.
        if(bundle != null){
            wallets = (List<Wallet>) bundle.getSerializable("mCoinWallet");
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // Null or empty wallets leave the RecyclerView with no layout manager or adapter, so the
        // screen shows an empty list.
        if (wallets == null || wallets.isEmpty()) return;
        adapter = new CoinTypeTXAdapter(this, wallets);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aty_ling_money_chongzhi_currency;
    }


    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter is needed, because the screen does no work beyond showing the passed list.
        return null;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Tapping iv_back finishes the activity without setting a result.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
