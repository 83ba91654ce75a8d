/*
 * Shows a user's small-node totals and leads on to the activation, record and rule screens.
 * initData requests wallets and node info, and the presenter reports back through showNodeInfo.
 * That callback either fills four amount labels or, when no node info arrives, opens
 * SmallNodeActivity and closes this screen. The confirm button opens SmallNodeActivateActivity in
 * top-up mode with the node's USDT total, so it only works once node info has arrived. Rules
 * delivered through showRules go into a static field that every instance shares.
 */
package mb.tianxundai.com.toptoken.android.activity.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.node.SmallNodeContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SmallNodePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

/**
 * 小型节点详情
 */
public class SmallDetailActivity extends BaseTopActivity<SmallNodeContract.SmallNodePresenter> implements SmallNodeContract.SmallNodeView {

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.tv_release)
  TextView tv_release;
  @BindView(R.id.tv_record)
  TextView tv_record;
  @BindView(R.id.tv_amount)
  TextView tv_amount;
  @BindView(R.id.tv_air)
  TextView tv_air;
  @BindView(R.id.tv_releaseToday)
  TextView tv_releaseToday;
  @BindView(R.id.btn_ok)
  Button btn_ok;
  /**
   * Null until showNodeInfo delivers data; the confirm button checks it before doing anything.
   */
  private SmallNodeInfoBean nodeInfo;

  //规则列表
  static List<SmallNodeRuleBean> ruleList;

  @Override
  protected MvpContract.Presenter createPresenter() {
    return newPresenter();
  }

  /**
   * Started with no extras and without waiting for a result.
   */
  public static void start(Activity from) {
    Intent starter = new Intent(from, SmallDetailActivity.class);
    from.startActivity(starter);
  }

  @Override
  protected boolean isValidArguments(Bundle savedInstanceState) {
    return super.isValidArguments(savedInstanceState);
  }

  @Override
  protected void initView() {
    super.initView();
    mTitleBar.setOnTitleBarListener(this);
  }

  @Override
  protected void initData() {
    super.initData();
    presenter.loadWallets();
    // The user id text is parsed here, so a non-numeric id throws NumberFormatException.
    presenter.loadNodeInfo(Integer.parseInt(UserHelper.getUserId2()));

    CommonUtils.setThrottledClickListener(btn_ok, view -> {
      // Taps that come before node info arrives are ignored, so the activate screen never opens
      // without a total.
      if (nodeInfo == null) {
        return;
      }
      // Passing true makes the activate screen show the top-up title and button text.
      SmallNodeActivateActivity.start(this,true,nodeInfo.getTotalAmountUsdt());
    });

    CommonUtils.setThrottledClickListener(tv_record, view -> {
      SmallRecordActivity.start(this);
    });
  }


  @Override
  public void onLeftClick(View v) {
    super.onLeftClick(v);
    finish();
  }

  @Override
  public void onRightClick(View v) {
    super.onRightClick(v);
    // The right title-bar button opens the rule screen.
    SmallRuleActivity.start(this);
  }

  @Override
  public void showNodeInfo(SmallNodeInfoBean nodeInfo) {
    this.nodeInfo = nodeInfo;
    // A null result sends the user to SmallNodeActivity. Because this screen finishes right after,
    // pressing back there does not return here.
    if (this.nodeInfo == null) {
      SmallNodeActivity.start(SmallDetailActivity.this);
      finish();
    } else {
      // Each amount is formatted with 2 as the digits argument.
      tv_release.setText(AppHelper.formatDouble(this.nodeInfo.getNotReleaseAmount(), 2));
      tv_amount.setText(AppHelper.formatDouble(this.nodeInfo.getTotalAmountUsdt(), 2));
      tv_air.setText(AppHelper.formatDouble(this.nodeInfo.getTotalAmountActt(), 2));
      tv_releaseToday.setText(AppHelper.formatDouble(this.nodeInfo.getDayReleaseAmount(), 2));
    }
  }

  @Override
  public void showRecords(List<SmallNodeRecordBean> records) {

  }

  @Override
  public void showRules(List<SmallNodeRuleBean> rules) {
    ruleList = rules;
  }

  @Override
  public void showWallets(List<Wallet> wallets) {

  }

  protected SmallNodeContract.SmallNodePresenter newPresenter() {
    return new SmallNodePresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_small_detail;
  }


  @Override
  public void hideNodeLoading() {

  }

  @Override
  public void showNodeError() {

  }
}
