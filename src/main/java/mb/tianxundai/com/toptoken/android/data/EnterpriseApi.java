/*
 * Sends company-profile requests: one fetches the company info, and two submit or update an
 * authentication form. Each method logs, builds a Retrofit call on TopApp.api() and enqueues it
 * with a CommonCallback. That callback hands the TopResult to the caller's DataSource.Callback, so
 * results arrive asynchronously.
 */
package mb.tianxundai.com.toptoken.android.data;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.dbentity.BaseDbEntity;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import retrofit2.Call;

public class EnterpriseApi extends BaseDbEntity {

    private static EnterpriseApi instance;

    private EnterpriseApi() {
    }

    /**
     * Creates the single instance lazily: it checks, takes the lock and checks again, so
     * concurrent first calls build only one instance.
     */
    public static EnterpriseApi getInstance() {
        if (null == instance) {
            synchronized (PosRepository.class) {
                if (null == instance) {
                    instance = new EnterpriseApi();
                }
            }
        }
        return instance;
    }

    public void fetchCompanyInfo(final DataSource.Callback<TopResult<Enterprise>> callback) {
        Logger.info("http request => /Api/company/info");
        Call<TopResult<Enterprise>> call = TopApp.api().companyInfo();
        call.enqueue(new CommonCallback<>(callback));
    }

    /**
     * The form object is passed to companyAuth as it is; no field is checked here.
     */
    public void submitAuth(EnterpriseAuthDto enterprise, final DataSource.Callback<TopResult<Object>> callback) {
        Logger.info("http request => /Api/company/auth");
        Call<TopResult<Object>> call = TopApp.api().companyAuth(enterprise);
        call.enqueue(new CommonCallback<>(callback));
    }

    /**
     * Sends the same form type as submitAuth, but through the updateAuth endpoint.
     */
    public void updateAuth2(EnterpriseAuthDto param, final DataSource.Callback<TopResult<Object>> callback) {
        Logger.info("http request => /Api/company/auth");
        Call<TopResult<Object>> call = TopApp.api().updateAuth(param);
        call.enqueue(new CommonCallback<>(callback));
    }
}
