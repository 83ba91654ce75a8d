// Stand-in for xUtils3 (not served by Maven Central): only what this project calls.
package org.xutils.common;

public interface Callback {

    /** Result of one request; onFinished comes last, after onSuccess, onError or onCancelled. */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
