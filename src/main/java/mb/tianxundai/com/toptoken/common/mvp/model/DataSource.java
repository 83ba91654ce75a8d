/*
 * Defines the callbacks a data source reports through: success and failure are separate
 * interfaces, combined in Callback, and dispose is declared on the source itself.
 */
package mb.tianxundai.com.toptoken.common.mvp.model;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 数据源
 */
public interface DataSource {

    abstract class SimpleCallback<T> implements Callback<T> {

        // 注意：view是可能置为null的
        final MvpContract.View2<? extends MvpContract.Presenter> view;

        public SimpleCallback(MvpContract.View2 view) {
            this.view = view;
        }

        @Override
        public void onDataFailure(CodeMessage codeMessage) {
            // With a null view a failure does nothing; with a null codeMessage the loading
            // indicator is still hidden but no message is shown.
            if (view != null) {
                view.hideLoading();

                if (codeMessage != null) {
                    view.showMessage(codeMessage.getMessage());
                }
            }
        }
    }

    interface Callback<T> extends SuccessCallback<T>, FailedCallback {

    }

    interface SuccessCallback<T> {

        void onDataLoaded(T t);

    }

    interface FailedCallback {

        void onDataFailure(CodeMessage codeMessage);

    }

    void dispose();

}
