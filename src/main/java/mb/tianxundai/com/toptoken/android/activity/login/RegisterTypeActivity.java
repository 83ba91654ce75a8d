/*
 * Lets the user choose a registration type, 0 for the user panel or 1 for the enterprise panel,
 * and forwards it with the wallet data to CenterWalletRegisterActivity. isValidArguments takes the
 * CreateCenterWallet from "data" and the ChainWallet from "chainData" without checking them.
 * Tapping either panel highlights it and navigates at once; the next button navigates with the
 * current type. No presenter is created.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class RegisterTypeActivity extends BaseTopActivity<MvpContract.Presenter> {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.lay_user)
    FrameLayout layUser;
    @BindView(R.id.lay_enterprise)
    FrameLayout layEnterprise;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * 0 selects user and 1 enterprise; defaulting to 0 means the next button sends 0 if no panel
     * was tapped.
     */
    private int type = 0;

    private CreateCenterWallet createWallet;
    private ChainWallet chainWallet;

    @Override
    protected boolean isValidArguments(Bundle extras) {
        // Read from getIntent() rather than the extras argument; absent extras leave the fields
        // null and they are passed on unchanged.
        createWallet = (CreateCenterWallet) getIntent().getSerializableExtra("data");
        chainWallet = (ChainWallet) getIntent().getSerializableExtra("chainData");
        return super.isValidArguments(extras);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setOnTitleBarListener(this);

        CommonUtils.setThrottledClickListener(layUser, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(0);
            }
        });
        CommonUtils.setThrottledClickListener(layEnterprise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(1);
            }
        });
        CommonUtils.setThrottledClickListener(btnNext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNext();
            }
        });
    }

    /**
     * For example, tapping the enterprise panel sets type to 1, gives that panel its checked
     * background, clears the user panel and then calls startNext.
     */
    private void selectType(int type) {
        this.type = type;
        if (this.type == 0) {
            layUser.setBackgroundResource(R.mipmap.bg_register_user_checked);
            layEnterprise.setBackgroundResource(android.R.color.transparent);
        } else {
            layUser.setBackgroundResource(android.R.color.transparent);
            layEnterprise.setBackgroundResource(R.mipmap.bg_register_enterprise_checked);
        }
        // Each panel tap navigates straight away, so no separate confirm step is needed.
        startNext();
    }

    private void startNext() {
        CenterWalletRegisterActivity.start2(this, type, createWallet, chainWallet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_type;
    }

    /**
     * This screen makes no model calls, so it creates no presenter.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }
}
