/*
 * Shows the node entry screen: a title bar and one button that opens the activation screen and
 * closes this one. It plugs into the base activity's lifecycle by supplying its layout id, a
 * SmallNodePresenter built with this view, and view setup in initView. It implements the whole
 * node view contract, but every presenter callback is empty, so nothing the presenter delivers is
 * shown here. The title bar's left action finishes the activity.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SmallNodePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class SmallNodeActivity extends BaseTopActivity<SmallNodeContract.SmallNodePresenter> implements SmallNodeContract.SmallNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_activate)
    Button mBtnActivate;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Creation goes through the protected newPresenter, so a subclass can supply another
        // presenter by overriding that one method.
        return newPresenter();
    }

    /**
     * The intent carries no extras, so isValidArguments has nothing beyond the base check to
     * inspect.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SmallNodeActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity itself receives title bar clicks; onLeftClick below closes it.
        mTitleBar.setOnTitleBarListener(this);
        // A press opens the activation screen with false and 0.0 as its arguments. It then
        // finishes this screen, so going back from activation does not return here.
        CommonUtils.setThrottledClickListener(mBtnActivate, view -> {
            SmallNodeActivateActivity.start(this,false, 0.0);
            finish();
        });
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

    }

    @Override
    public void hideNodeLoading() {

    }

    @Override
    public void showRules(List<SmallNodeRuleBean> rules) {

    }

    /**
     * Each call builds a new presenter that has this activity as its view.
     */
    protected SmallNodeContract.SmallNodePresenter newPresenter() {
        return new SmallNodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_node;
    }

}
