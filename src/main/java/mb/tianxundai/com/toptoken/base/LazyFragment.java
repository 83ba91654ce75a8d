/*
 * Fragment base that holds back onLazyLoad until the view exists and the fragment is visible to
 * the user. onCreateView, setUserVisibleHint and onHiddenChanged each record their condition and
 * then try to load, and pendingLoad limits the load to once per view creation.
 */
package mb.tianxundai.com.toptoken.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragment extends Fragment {
    private boolean viewCreated;
    private boolean userVisible;
    private boolean pendingLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-armed on every view creation, so a recreated view triggers onLazyLoad again once the
        // fragment is visible.
        pendingLoad = true;
        View view = createView(inflater, container, savedInstanceState);
        viewCreated = true;
        tryLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private void onVisible() {
        onVisibilityChanged(true);
        tryLoad();
    }

    private void onInvisible() {
        onVisibilityChanged(false);
    }

    /**
     * Empty hook that subclasses may override; when the fragment becomes visible it runs before
     * the load attempt.
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    // Loads only once, after the view exists and the fragment is visible
    private void tryLoad() {
        // Example: a fragment whose view is created while userVisible is still false waits here
        // until setUserVisibleHint(true) or onHiddenChanged(false) arrives, and then loads once.
        if (viewCreated && userVisible && pendingLoad) {
            pendingLoad = false;
            onLazyLoad();
        }
    }

    protected abstract void onLazyLoad();
}
