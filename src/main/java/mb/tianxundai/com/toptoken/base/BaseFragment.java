/*
 * Fragment base that takes a layout resource from a @LayoutId annotation or from getLayoutId(),
 * inflates it, then calls the subclass hooks initViews, initData and initListeners in that order.
 * The host activity is cast to BaseActivity and stored, and postToUiThread, showToast and jumpTo
 * all go through that reference, so they depend on onCreateView having run first.
 */
package mb.tianxundai.com.toptoken.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import mb.tianxundai.com.toptoken.annotation.LayoutId;

/**
 * <pre>
 *     desc   : fragment基类，在Class上加注解@LayoutId或重写getLayoutId()指定布局，并实现initViews、initData、initListeners即可。
 * </pre>
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    public BaseActivity activity;
    public int layoutId = -1;//布局id
    private Toast toast;

    @Deprecated
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // An annotation whose layoutRes is -1 throws, and the catch only prints the exception,
            // so the layoutId field keeps its earlier value when it reaches inflate below.
            LayoutId layoutId = this.getClass().getAnnotation(LayoutId.class);
            if (layoutId == null) {
                // Without the annotation, a subclass override of getLayoutId decides; the default
                // returns the field itself, which starts at -1.
                this.layoutId = getLayoutId();
            } else {
                if (layoutId.layoutRes() == -1) throw new Exception("请在您的Fragment的Class上注解：@Layout(你的layout资源id)");
                this.layoutId = layoutId.layoutRes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rootView = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        // The hooks run only after rootView and activity are set, so subclasses can look up views
        // and use the activity inside them.
        initViews();
        initData();
        initListeners();
        return rootView;
    }

    /**
     * 获取layoutId
     *
     * @return layoutId
     */
    @Deprecated
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 传送至到UI线程
     */
    protected void postToUiThread(Runnable run) {
        activity.runOnUiThread(run);
    }

    /**
     * 自定义toast显示，防止消息阻塞，在UI线程弹出，，适合多次调用
     *
     * @param message 弹出的消息内容
     */
    public void showToast(final Object message) {
        try {
            postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // One Toast is created lazily and reused, so repeated calls update the text of
                    // the same toast instead of making a new one each time.
                    if (toast == null) toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
                    toast.setText(message.toString());
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转页面
     *
     * @param targetActVo 目标页面
     */
    public boolean jumpTo(Class<?> targetActVo) {
        return activity.jump(targetActVo);
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();
}
