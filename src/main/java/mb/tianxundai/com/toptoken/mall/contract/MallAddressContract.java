/*
 * Address book contract: the presenter loads the list or a single address and submits new or
 * edited ones, and the view shows the list and hears of each successful delete, add or update.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;

public interface MallAddressContract {

    interface AddressView extends MvpContract.View2<AddressPresenter> {
        //地址
        void showAddressList(List<MallAddressrBean> data);

        void onDeleteSuccess();

        void onAddSuccess();

        void onUpdateSuccess();
    }

    interface AddressPresenter extends MvpContract.Presenter {
        //请求地址列表数据
        void requestAddressList(String token);

        void requestAddress(String token, String id);

        /**
         * Area comes before detail here, the reverse of MallRepository.addAddress.
         */
        void submitAddress(String username, String phone, String area, String detail, String token);

        void submitAddressUpdate(String id, String token, String username, String phone, String area, String detail);
    }
}
