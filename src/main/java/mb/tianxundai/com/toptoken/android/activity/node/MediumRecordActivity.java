/*
 * Lists node records in an expandable list with every group opened. On start, it calls the
 * presenter's loadNodeWallets with the user id. The list is built only when the presenter calls
 * showRecords with a non-null list; a new adapter replaces any earlier one each time. Tapping the
 * back arrow closes the screen, and the other view callbacks do nothing.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MediumRecordAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.MediumNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter.NodePresenter;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MediumRecordActivity extends BaseTopActivity<MediumNodeContract.MediumNodePresenter> implements MediumNodeContract.MediumNodeView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.exp)
    ExpandableListView exp;

    private MediumRecordAdapter adapter;
    /**
     * The last list passed to showRecords; the adapter is built over this same list.
     */
    private List<MediumNodeRecordBean> records;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MediumRecordActivity.class);
        activity.startActivity(intent);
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

        // The user id string must parse as an int, or Integer.parseInt throws here.
        presenter.loadNodeWallets(Integer.parseInt(UserHelper.getUserId2()));
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        finish();
    }

    @Override
    public void showWallets(List<Wallet> walletList) {

    }

    @Override
    public void showNodeInfo(MediumNodeInfoBean nodeInfoBean) {

    }

    @Override
    public void showRecords(List<MediumNodeRecordBean> recordBeans) {
        this.records = recordBeans;
        // A null list leaves whatever the view already shows.
        if (records != null) {
            // A new adapter is made for every delivery, so any earlier expand state is lost and
            // reset by the loop below.
            adapter = new MediumRecordAdapter(this, records);
            exp.setAdapter(adapter);
            exp.setGroupIndicator(null); // 去掉默认带的箭头
            // 遍历所有group,将所有项设置成默认展开
            int groupCount = exp.getCount();
            for (int i = 0; i < groupCount; i++) {
                exp.expandGroup(i);
            }
        }
    }

    @Override
    public void showBlockInfo(List<MediumNodeBlockInfoBean> blockInfoBeans) {

    }

    @Override
    public void showEmptyState() {

    }

    protected MediumNodeContract.MediumNodePresenter newPresenter() {
        return new NodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medium_record;
    }

    @Override
    public void hideNodeLoading() {

    }

    @Override
    public void showNodeError() {

    }
}
