/*
 * Base for callbacks whose response type is a BaseResult. It adds a failure path that turns a
 * server result into a CodeMessage for the listener, while keeping the inherited caching
 * behaviour.
 */
package mb.tianxundai.com.toptoken.common.network.callback;

import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;

public abstract class ResultCallback<Result extends BaseResult, CallbackData> extends CacheAwareCallback<Result, CallbackData> {

    public ResultCallback(DataSource.Callback<CallbackData> callback) {
        super(callback);
    }

    public ResultCallback(CacheTag cacheTag, DataSource.Callback<CallbackData> callback) {
        super(cacheTag, callback);
    }

    /**
     * The CodeMessage is built inside the posted runnable. Its code comes from the result, or from
     * getDefaultCode() when the result is null. Its message comes from AppHelper.getResultMessage,
     * which is passed the result even when it is null.
     */
    protected void handleFailure(final BaseResult result) {
        if (mCallback != null) {
            AppHelper.post(new Runnable() {
                @Override
                public void run() {
                    CodeMessage response = new CodeMessage();
                    if (result != null) {
                        response.setCode(result.getCode());
                    } else {
                        response.setCode(getDefaultCode());
                    }
                    response.setMessage(AppHelper.getResultMessage(result));
                    mCallback.onDataFailure(response);
                }
            });
        }
    }
}
