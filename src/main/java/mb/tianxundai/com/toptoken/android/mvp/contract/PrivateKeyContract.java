/*
 * Pairs private key operations with a view. The operations are checking a password, backup,
 * delete, import and export. The view shows a key string, a visibility flag, a TopResult and a
 * PrivateKeyVo list. The presenter also takes on the BoolErrorCallbacks error type, and the view
 * takes on both the boolean and TopResult callback types, so each can be passed where those types
 * are expected.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.activity.TopResultCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.vo.PrivateKeyVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PrivateKeyContract {
    interface PrivateKeyPresenter extends MvpContract.Presenter, BoolErrorCallbacks.ErrorCallback {
        void checkPrivateKey(String password);
        void backupPrivateKey(String privateKey);
        void deletePrivateKey(String address);
        void importPrivateKey(String address, String privateKey);
        void exportPrivateKey(String address);
    }

    interface PrivateKeyView extends MvpContract.View2<PrivateKeyPresenter>,
            BoolErrorCallbacks.BoolCallback, TopResultCallbacks.TopResultCallback {
        void setPrivateKeyVisible(boolean visible);
        void showPrivateKey(String privateKey);
        void showPrivateKeyResult(TopResult result);
        void showPrivateKeyList(List<PrivateKeyVo> result);
    }
}
