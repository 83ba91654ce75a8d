/*
 * Shows why an enterprise verification was rejected and when it was reviewed, and offers a button
 * to authenticate again. The Enterprise arrives as a serializable extra through start.
 * isValidArguments refuses to continue without it, which initData relies on when it reads the
 * reject reason and approval date. The re-auth button reopens EnterpriseAuthActivity with the same
 * Enterprise and closes this screen.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class EnterpriseVerifyFailedActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.txt_refuse_reason)
    TextView txtRefuseReason;
    @BindView(R.id.txt_verify_time)
    TextView txtVerifyTime;
    @BindView(R.id.btn_re_auth)
    TextView btnReAuth;

    private Enterprise enterprise;


    /**
     * Plain startActivity: this screen reports nothing back to its caller.
     */
    public static void start(@NonNull Activity activity, @NonNull Enterprise enterprise) {
        Intent intent = new Intent(activity, EnterpriseVerifyFailedActivity.class);
        intent.putExtra("enterprise", enterprise);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        enterprise = (Enterprise) arguments.getSerializable("enterprise");
        // On a missing extra the error is shown and false returned before super is consulted, so
        // initData never dereferences a null enterprise.
        if (enterprise == null) {
            showMessage(getString(R.string.bundle_param_error));
            return false;
        }
        return super.isValidArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
        // Finishing right after launching keeps the failed screen off the back stack, so returning
        // from the auth form skips it.
        CommonUtils.setThrottledClickListener(btnReAuth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterpriseAuthActivity.start(EnterpriseVerifyFailedActivity.this, enterprise);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        txtRefuseReason.setText(enterprise.getRejectReason());
        txtVerifyTime.setText(enterprise.getApprovalDate());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_verify_failed;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }
}
