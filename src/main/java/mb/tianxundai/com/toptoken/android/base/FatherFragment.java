/*
 * Inflates the subclass layout once and keeps it, and exposes the host activity as context and the
 * inflater to subclasses. After the activity is created it stores the saved state, then calls
 * initViews and then initData, so views are set up before data fills them.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment的父类，继承于此之后可以直接使用context，layoutInflater变量，
 * rootView只在第一次创建时加载
 */
public abstract class FatherFragment extends Fragment {
    protected Context context;

    protected LayoutInflater layoutInflater;

    protected View rootView;

    protected Bundle savedState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        layoutInflater = inflater;
        // A later onCreateView returns the kept view without inflating again. attachToRoot is
        // false, so adding the view to the container is left to the fragment system.
        if (rootView == null) {
            rootView = layoutInflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // Runs on every onActivityCreated, including ones that reuse rootView, so setup here must
        // tolerate being repeated.
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

}
