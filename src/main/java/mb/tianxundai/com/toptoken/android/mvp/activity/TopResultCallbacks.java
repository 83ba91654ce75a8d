/*
 * Groups two single-method callback types, one receiving a TopResult and one a plain String, which
 * the contract interfaces here extend.
 */
package mb.tianxundai.com.toptoken.android.mvp.activity;

import mb.tianxundai.com.toptoken.android.network.result.TopResult;

public interface TopResultCallbacks {

    interface TopResultCallback {
        void onTopResult(TopResult value);
    }

    interface StringCallback {
        void onValue(String value);
    }
}
