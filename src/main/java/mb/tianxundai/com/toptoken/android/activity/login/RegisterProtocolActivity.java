package mb.tianxundai.com.toptoken.android.activity.login;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.PasswordContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.CopyrightPresenter;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class RegisterProtocolActivity extends BaseTopActivity<PasswordContract.PasswordPresenter> implements PasswordContract.PasswordView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_submit)
    TextView mSubmitTxt;
    @BindView(R.id.tv_user_xieyi)
    TextView mRegisterProtocolTxt;


    @Override
    protected MvpContract.Presenter createPresenter() {
        return createPasswordPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can return another PasswordPresenter.
     */
    protected PasswordContract.PasswordPresenter createPasswordPresenter() {
        return new CopyrightPresenter(this);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_protocol;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle(R.string.userxieyi);
        mTitleBar.setLineVisible(false);
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives through showPasswordError.
        presenter.submitPassword();
    }

    @Override
    public void showPasswordError(String content) {
        // Both branches enable the submit button, so the user can go on whether or not any text
        // arrived; only non-empty content is rendered.
        if (!TextUtils.isEmpty(content)) {
            mSubmitTxt.setEnabled(true);
            Spanned spanned;
            // API 24 and later take a mode flag; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(content);
            }
            mRegisterProtocolTxt.setText(spanned);
        } else {
            mSubmitTxt.setEnabled(true);
        }
    }

    /**
     * Takes a View so it can act as a click handler; it opens MnemonicActivity and does not call
     * finish() here.
     */
    public void submit(View view) {
        MnemonicActivity.start(this);
    }
}
