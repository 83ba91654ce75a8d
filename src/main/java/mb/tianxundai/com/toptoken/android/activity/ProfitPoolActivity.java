/*
 * Opens the profit pool screen from the activity_profit_pool layout and wires its title bar so the
 * left button closes the screen. The presenter comes from newPresenter, and the screen takes the
 * MediumNodeView callbacks.
 */
package mb.tianxundai.com.toptoken.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.MediumNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ProfitPoolActivity extends BaseTopActivity<MediumNodeContract.MediumNodePresenter> implements MediumNodeContract.MediumNodeView {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Whatever newPresenter returns, which subclasses may override, becomes the base class
        // presenter.
        return newPresenter();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ProfitPoolActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // This activity is the title bar listener, so its onLeftClick receives the left-button
        // tap.
        mTitleBar.setOnTitleBarListener(this);

    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // finish runs after the base handler, ending this screen.
        finish();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_pool;
    }

    @Override
    public void showWallets(List<Wallet> wallets) {

    }

    @Override
    public void showNodeInfo(MediumNodeInfoBean bean) {

    }

    @Override
    public void showRecords(List<MediumNodeRecordBean> records) {

    }

    @Override
    public void hideNodeLoading() {

    }

    @Override
    public void showNodeError() {

    }

    @Override
    public void showBlockInfo(List<MediumNodeBlockInfoBean> bean) {

    }

    @Override
    public void showEmptyState() {

    }

    protected MediumNodeContract.MediumNodePresenter newPresenter() {
        return null;
    }
}
