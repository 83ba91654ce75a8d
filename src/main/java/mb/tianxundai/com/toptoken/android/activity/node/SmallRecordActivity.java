/*
 * Lists the user's node records, filtered by a radio group of four categories. initView registers
 * a change listener on the group and then checks the all button. When that changes the selection,
 * the listener asks the presenter for the first list. The presenter answers through showRecords,
 * which builds a fresh adapter and layout manager for the recycler view for every non-null list.
 * The other contract callbacks are empty here, and the title bar's left action finishes the
 * screen.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.SmallRecordAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SmallNodePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SmallRecordActivity extends BaseTopActivity<SmallNodeContract.SmallNodePresenter> implements SmallNodeContract.SmallNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SmallRecordAdapter adapter;
    /**
     * Holds the last list passed to showRecords, including null.
     */
    private List<SmallNodeRecordBean> records;
    private LinearLayoutManager layoutManager;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SmallRecordActivity.class);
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

        // Each button maps to a record type code sent along with the user id: activate 4, add 3,
        // release 2, all 1. For example, tapping release calls loadNodeRecords(id, 2). The id from
        // UserHelper.getUserId2 is parsed with Integer.parseInt, so a null or non-integer value
        // throws NumberFormatException here. A checked id outside these four cases matches no
        // case, and nothing loads.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_activate:
                        presenter.loadNodeRecords(Integer.parseInt(UserHelper.getUserId2()),4);
                        break;
                    case R.id.rb_add:
                        presenter.loadNodeRecords(Integer.parseInt(UserHelper.getUserId2()),3);
                        break;
                    case R.id.rb_release:
                        presenter.loadNodeRecords(Integer.parseInt(UserHelper.getUserId2()),2);
                        break;
                    case R.id.rb_all:
                        presenter.loadNodeRecords(Integer.parseInt(UserHelper.getUserId2()),1);
                        break;
                }
            }
        });
        // The listener must be registered before this call. The initial load with type 1 happens
        // only through the listener, and only if this call changes the checked button.
        rg.check(R.id.rb_all);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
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
        // A null list is stored, but the recycler view keeps whatever it showed before. Each
        // non-null list gets a new adapter and layout manager instead of updating the old ones, so
        // every filter change rebuilds the list from scratch.
        this.records = records;
        if (this.records != null) {
            adapter = new SmallRecordAdapter(this, this.records);
            layoutManager = new LinearLayoutManager(this);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
        }
    }

    @Override
    public void hideNodeLoading() {

    }

    @Override
    public void showRules(List<SmallNodeRuleBean> rules) {

    }

    protected SmallNodeContract.SmallNodePresenter newPresenter() {
        return new SmallNodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_record;
    }


}
