/*
 * Asks MallRepository for data tied to a token and shows the returned string as an address on an
 * AddressView. The view is told to refresh before the request and to reset before any result or
 * error reaches it.
 */
package mb.tianxundai.com.toptoken.secondphase.wallet;

import android.content.Context;

import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.base.Refreshable;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;

public class AddressPresenter {

    private Context context;

    public AddressPresenter(Context context) {
        this.context = context;
    }

    public void fetchAddress(String token, final AddressView view) {
        view.refresh();
        MallRepository.getInstance().requestUser(token, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                // The callback is raw, so the result arrives as Object, and this cast assumes
                // requestUser delivers a MallResult<String>.
                handleResult((MallResult<String>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<String> result) {
                view.reset();
                view.showAddress(result.getData());
            }
        });
    }

    /**
     * Package-private, so only types in this package, such as AddressViewImpl, can implement it.
     */
    interface AddressView extends Refreshable {
        void showAddress(String address);

        void showError(String msg);
    }

}
