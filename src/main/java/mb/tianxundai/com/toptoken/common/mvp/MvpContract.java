/*
 * Declares the presenter and view contracts; a View2 is typed by its presenter and receives it
 * through setPresenter.
 */
package mb.tianxundai.com.toptoken.common.mvp;

public interface MvpContract {

    interface Presenter {

        void detach(); // View被销毁时触发此方法

    }

    interface View2<T extends Presenter> {

        void showLoading(); // 显示loading

        void hideLoading(); // 隐藏loading

        void showToast(String msg); // 显示Toast

        void showMessage(String msg); // 显示message

        void setPresenter(T presenter); // 设置Presenter

    }

}
