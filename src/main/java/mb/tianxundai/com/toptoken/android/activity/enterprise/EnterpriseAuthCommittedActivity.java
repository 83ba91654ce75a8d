/*
 * Screen shown after an enterprise authentication has been submitted, needing no presenter and
 * only a title bar. When its data is initialised it broadcasts that the current enterprise status
 * changed, and back presses are redirected to finishTopActivities.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class EnterpriseAuthCommittedActivity extends BaseTopActivity<MvpContract.Presenter> {

  @BindView(R.id.title_bar) TitleBar titleBar;

  public static void start(@NonNull Activity activity) {
    activity.startActivity(new Intent(activity, EnterpriseAuthCommittedActivity.class));
  }

  @Override protected MvpContract.Presenter createPresenter() {
    // No presenter is created for this screen.
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_enterprise_auth_committed;
  }

  @Override protected void initView() {
    super.initView();
    // The activity itself handles title bar events.
    titleBar.setOnTitleBarListener(this);
  }

  @Override protected void initData() {
    super.initData();
    // Sent on each data initialisation, so other listeners hear of the status change as soon as
    // this screen opens.
    BroadcastSender.sendCurrEnterpriseStatusChange();
  }


  @Override public void onBackPressed() {
    // Replaces the default back action; the count 3 is handed to finishTopActivities.
    finishTopActivities(3);
  }
}
