/*
 * Shared failure handling for callbacks whose response body is a BaseResult. A failed result with
 * a code that CodeMapper flags as needing re-login reports an empty CodeMessage to the failure
 * path and then opens the invalid-account dialog with a localized message. Every other failed
 * result, including a null body, reports the message CodeMapper resolves from it.
 */
package mb.tianxundai.com.toptoken.android.network.callback;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.callback.ResultCallback;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;

public abstract class BaseTopCallback<Result extends BaseResult, CallbackData>
        extends ResultCallback<Result, CallbackData> {

    public BaseTopCallback(DataSource.Callback<CallbackData> callback) {
        super(callback);
    }

    public BaseTopCallback(CacheTag cacheTag, DataSource.Callback<CallbackData> callback) {
        super(cacheTag, callback);
    }

    @Override
    protected void handleFailure(BaseResult result) {
        // A null result skips the re-login check and takes the else branch, so
        // resolveServerMessage receives null.
        if (result != null && CodeMapper.isNeedReLogin(result.getCode())) { /// 需要重新登录
            /// 需要重新登录，弹框+回调
            handleFailure(new CodeMessage());
            /// 弹框 - 直接弹框(code和message都没用)
            /// 需要重新登录
            AccountHelper.showInvalidAccountDialog(TopApp.getContext().getString(R.string.chain_wallet_invalid));
        } else { /// 可以正常回调
            // This branch calls the CodeMessage overload of handleFailure, not this method, so it
            // does not recurse.
            handleFailure(CodeMapper.resolveServerMessage(result));
        }
    }
}
