/*
 * Adds a presenter to BaseActivity and implements the view side of the MVP contract with toasts
 * and a loading dialog. The presenter is created during preInit, before the layout exists, and is
 * detached when the activity is destroyed.
 */
package mb.tianxundai.com.toptoken.common.activity;

import android.text.TextUtils;

import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;

/**
 * Presenter
 */

public abstract class PresenterActivity<Presenter extends MvpContract.Presenter>
        extends BaseActivity
        implements MvpContract.View2<Presenter> {

    protected Presenter presenter;

    @Override
    protected void preInit() {
        super.preInit();
        // The returned presenter is not stored here; the field is filled only through
        // setPresenter.
        createPresenter();
    }

    protected abstract MvpContract.Presenter createPresenter();

    @Override
    public void showToast(String msg) {
        // Null or empty messages are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against a presenter that was never assigned through setPresenter.
        if (presenter != null) {
            presenter.detach();
        }
    }

}
