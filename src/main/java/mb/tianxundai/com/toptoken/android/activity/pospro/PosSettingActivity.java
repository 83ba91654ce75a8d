/*
 * Shows the POS settings screen. start launches it, initView hands the bound title bar's events to
 * the activity, and onContactUsClick opens PosContactUsActivity. It runs without a presenter.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PosSettingActivity extends BaseTopActivity<MvpContract.Presenter> {

    public static void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, PosSettingActivity.class);
        activity.startActivity(intent);
    }
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected  void initView(){
        super.initView();
        // titleBar is filled in by the generated view binding, so this call needs that binding to
        // have run already; otherwise it throws a NullPointerException.
        titleBar.setOnTitleBarListener(this);
    }

    public void onContactUsClick(View view){
        PosContactUsActivity.start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_setting;
    }

    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // There is no presenter, so code added to this screen must not dereference one.
        return null;
    }
}
