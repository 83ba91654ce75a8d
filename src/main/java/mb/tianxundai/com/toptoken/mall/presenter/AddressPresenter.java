/*
 * Routes the address screen's add, delete, list and update actions to the mall repository and
 * turns each reply into one call on the address view. Each public method builds its own anonymous
 * DataSource.Callback: onDataLoaded forwards to a local handleSuccess, which signals the view, and
 * onDataFailure shows the error's message text. Every callback reads the view through getView()
 * and does nothing when it returns null, so such a reply is dropped. No state is kept between
 * calls, so the methods can be called in any order.
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.MallAddressContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;

/**
 * 地址管理
 */
public class AddressPresenter extends BasePresenter<MallAddressContract.AddressView> implements MallAddressContract.AddressPresenter {

    public AddressPresenter(MallAddressContract.AddressView addressView) {
        super(addressView);
    }

    @Override
    public void submitAddress(String consignee, String mobile, String provincecity, String address, String postcode) {
        // The five values go to the repository as received; nothing is validated or trimmed here,
        // so empty strings reach the request as they are.
        MallRepository.getInstance().addAddress(consignee, mobile, provincecity, address, postcode, new DataSource.Callback<MallResult<Object>>() {
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            // The result body is ignored; only the fact of success reaches the view, through
            // onAddSuccess.
            public void handleSuccess(MallResult result) {
                if (getView() != null) {
                    getView().onAddSuccess();
                }
            }
        });
    }

    @Override
    public void requestAddress(String token, String addId) {
        // This sends a delete request for addId under the given token, not a read; success ends in
        // onDeleteSuccess.
        MallRepository.getInstance().deleteAddress(token, addId, new DataSource.Callback<MallResult<Object>>() {
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult result) {
                if (getView() != null) {
                    getView().onDeleteSuccess();
                }
            }
        });
    }

    @Override
    public void requestAddressList(String token) {
        MallRepository.getInstance().getAddressList(token, new DataSource.Callback<MallResult<List<MallAddressrBean>>>() {
            @Override
            public void onDataLoaded(MallResult<List<MallAddressrBean>> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult<List<MallAddressrBean>> result) {
                // Three checks keep null away from the view: a missing result, a result with no
                // data, or no view. In any of these nothing is shown and no message is raised. An
                // empty but non-null list is still passed on.
                if (result != null && result.getData() != null && getView() != null) {
                    getView().showAddressList(result.getData());
                }
            }
        });
    }

    @Override
    public void submitAddressUpdate(String addressid, String consignee, String mobile, String phone, String address, String postcode) {
        // addressid picks the record to change; the other five values are forwarded in the order
        // given.
        MallRepository.getInstance().updateAddress(addressid, consignee, mobile, phone, address, postcode, new DataSource.Callback<MallResult<Object>>() {
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            // Only success is signalled; the presenter does not reload the address list after an
            // update.
            public void handleSuccess(MallResult result) {
                if (getView() != null) {
                    getView().onUpdateSuccess();
                }
            }
        });
    }
}
