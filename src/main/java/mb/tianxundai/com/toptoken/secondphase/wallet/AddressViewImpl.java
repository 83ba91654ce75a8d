/*
 * Bridges AddressPresenter to a ResultCallback: requestAddress passes this object as the view, and
 * the address or error text comes back through onResult or onError. refresh and reset do nothing,
 * so no progress state is shown.
 */
package mb.tianxundai.com.toptoken.secondphase.wallet;

import mb.tianxundai.com.toptoken.annotation.ResultCallback;

public class AddressViewImpl implements AddressPresenter.AddressView {
    private ResultCallback view;
    private AddressPresenter presenter;

    public AddressViewImpl(ResultCallback view, AddressPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    public void requestAddress(String token) {
        presenter.fetchAddress(token, this);
    }

    @Override
    public void showAddress(String address) {
        view.onResult(address);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void showError(String msg) {
        view.onError(msg);
    }
}
