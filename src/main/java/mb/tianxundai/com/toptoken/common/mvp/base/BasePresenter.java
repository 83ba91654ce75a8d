/*
 * Holds a view and links the two both ways on construction by calling view.setPresenter(this);
 * detach undoes both links, after which getView returns null. Passing a null view to the
 * constructor throws NullPointerException.
 */
package mb.tianxundai.com.toptoken.common.mvp.base;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * Presenter基类
 */
public class BasePresenter<T extends MvpContract.View2> implements MvpContract.Presenter {

    protected T view;

    public BasePresenter(T view) {
        attachView(view);
    }

    /**
     * 获取View
     */
    protected final T getView() {
        return view;
    }

    protected void attachView(T view) {
        this.view = view;
        this.view.setPresenter(this); // 设置Presenter
    }

    /**
     * View被销毁时触发此方法
     */
    @Override
    public void detach() {
        if (view != null) {
            view.setPresenter(null);
        }

        view = null;
    }

}
