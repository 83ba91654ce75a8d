/*
 * Shows the node reward rules as two lists built from one rule list. initData asks the presenter
 * to load wallets. Rules reach the screen through showRules, which fills both recycler views, one
 * per adapter mode. The other contract callbacks are empty. Unlike the other node screens, this
 * one closes on the title bar's right action rather than the left.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.SmallRuleAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SmallNodePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallRuleActivity extends BaseTopActivity<SmallNodeContract.SmallNodePresenter> implements SmallNodeContract.SmallNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.rv_single)
    RecyclerView rv_single;
    @BindView(R.id.rv_accumulate)
    RecyclerView rv_accumulate;

    /**
     * Holds the last list passed to showRules, including null.
     */
    private List<SmallNodeRuleBean> rules;

    /**
     * Each list gets its own layout manager because a RecyclerView layout manager can be attached
     * to only one RecyclerView at a time.
     */
    private LinearLayoutManager singleLayoutManager, accumulateLayoutManager;
    private SmallRuleAdapter singleAdapter, accumulateAdapter;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SmallRuleActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only wallets are requested here. Nothing in this class asks for rules directly, so both
        // lists stay empty until the presenter calls showRules.
        presenter.loadWallets();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        finish();
    }

    @Override
    public void showWallets(List<Wallet> wallets) {

    }

    @Override
    public void showNodeError() {

    }

    @Override
    public void showNodeInfo(SmallNodeInfoBean smallNodeInfo) {

    }

    @Override
    public void showRecords(List<SmallNodeRecordBean> records) {

    }

    @Override
    public void hideNodeLoading() {

    }

    /**
     * A null list leaves both lists as they were. Otherwise each call replaces both adapters and
     * layout managers. Both adapters are built from the same rule list: mode 0 shows the
     * single-investment tiers, mode 1 the total-investment tiers.
     */
    @Override
    public void showRules(List<SmallNodeRuleBean> rules) {
        this.rules = rules;
        if (this.rules != null) {
            singleAdapter = new SmallRuleAdapter(this, this.rules,0);
            singleLayoutManager = new LinearLayoutManager(this);
            rv_single.setLayoutManager(singleLayoutManager);
            rv_single.setAdapter(singleAdapter);

            accumulateAdapter = new SmallRuleAdapter(this, this.rules,1);
            accumulateLayoutManager = new LinearLayoutManager(this);
            rv_accumulate.setLayoutManager(accumulateLayoutManager);
            rv_accumulate.setAdapter(accumulateAdapter);
        }
    }

    protected SmallNodeContract.SmallNodePresenter newPresenter() {
        return new SmallNodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_rule;
    }


}
