/*
 * Shows the POS contact layout under a title bar that reports its clicks to this activity. There
 * is no presenter, so createPresenter returns null and the screen loads nothing.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * POS contact page, opened from PosSettingActivity. It has no presenter.
 */
public class PosContactUsActivity extends BaseTopActivity<MvpContract.Presenter> {

    /**
     * Starts from the caller's activity, so no new-task flag is needed and back returns to the
     * caller.
     */
    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, PosContactUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_contact_us;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // A null presenter works only while this screen calls none of its methods.
        return null;
    }
}
