/*
 * Talks to the POS-device service through TopApp.posApi(), a separate Retrofit interface from the
 * TopApp.api() one the other repositories use. It lists a user's bound devices, binds and unbinds
 * a device, and fetches a page of receipt income. Each method logs its input and enqueues the call
 * with a CommonCallback, so results reach the caller later through the DataSource callback.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.util.List;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncomePager;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosBindParam;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosReceiptParam;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosUnBindParam;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.dbentity.BaseDbEntity;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * POS机数据仓库
 */
public class PosRepository extends BaseDbEntity {
    private static PosRepository instance = null;

    private PosRepository() {
    }

    public static PosRepository getInstance() {
        if (instance == null) {
            synchronized (PosRepository.class) {
                if (instance == null) {
                    instance = new PosRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取绑定过的POS机
     * @param userId
     * @param callback
     */
    public void getBindPosList2(String userId, DataSource.Callback<TopResult<List<PosDevice>>> callback){
        Logger.debug("http request => getBindPosList: " + userId);
        // userId is passed to the API method directly rather than through an HttpParams map.
        TopApp.posApi().getBindPosList(userId).enqueue(new CommonCallback<>(callback));
    }

    /**
     * POS机进行绑定
     * @param param
     * @param callback
     */
    public void bindPos2(PosBindParam param, DataSource.Callback<TopResult<Void>> callback){
        Logger.debug("http request => bindPos: " + param);
        // Bind and unbind return no payload, so the callback is typed TopResult<Void>.
        TopApp.posApi().bindPos(param).enqueue(new CommonCallback<>(callback));
    }

    /**
     * POS机解绑
     * @param param
     * @param callback
     */
    public void unBindPos2(PosUnBindParam param, DataSource.Callback<TopResult<Void>> callback){

        // Replaces the password inside the caller's PosUnBindParam before sending. Reusing the
        // same object for a retry would sign the password twice.
        param.setPassword(SecureStorage.signWithSalt(param.getPassword()));
        Logger.debug("http request => unBindPos: " + param);
        TopApp.posApi().unBindPos(param).enqueue(new CommonCallback<>(callback));
    }

    /**
     * 获取POS机金额明细
     * @param param
     * @param callback
     */
    public void getReceiptDetail2(PosReceiptParam param, DataSource.Callback<TopResult<PosIncomePager>> callback){

        Logger.debug("http request => getReceiptDetail: " + param);
        // The receipt query is sent as a whole PosReceiptParam object and answered with one
        // PosIncomePager.
        TopApp.posApi().getReceiptDetail(param).enqueue(new CommonCallback<>(callback));
    }
}
