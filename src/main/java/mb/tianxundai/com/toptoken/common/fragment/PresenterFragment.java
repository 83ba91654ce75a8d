/*
 * Joins BaseFragment to the MVP view contract: it asks the subclass for a presenter in onAttach,
 * shows toasts and the loading dialog on its behalf, and detaches it in onDestroy.
 */
package mb.tianxundai.com.toptoken.common.fragment;

import android.content.Context;
import android.text.TextUtils;

import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;

public abstract class PresenterFragment<Presenter extends MvpContract.Presenter> extends BaseFragment implements MvpContract.View2<Presenter> {

    protected Presenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The returned value is not stored here; the presenter field is filled when the presenter
        // calls setPresenter, as the BasePresenter constructor does.
        createPresenter();
    }

    /**
     * 获取Presenter
     *
     * @return
     */
    protected abstract MvpContract.Presenter createPresenter();

    @Override
    public void showToast(String message) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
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
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // BasePresenter.detach calls setPresenter(null) back on this fragment, which clears
            // the field.
            presenter.detach();
        }

    }

}
