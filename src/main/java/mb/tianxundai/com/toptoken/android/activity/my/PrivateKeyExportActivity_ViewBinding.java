/*
 * Connects PrivateKeyExportActivity to its layout. The constructor looks up the title bar, key
 * text view and copy button by id in the given root view and stores them in the activity's fields,
 * and unbind sets those fields back to null. unbind may run only once per binding: it clears
 * target, so a second call throws IllegalStateException.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PrivateKeyExportActivity_ViewBinding implements Unbinder {
    private PrivateKeyExportActivity target;

    @UiThread
    public PrivateKeyExportActivity_ViewBinding(PrivateKeyExportActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mPrivateKeyTxt = Utils.findRequiredViewAsType(source, R.id.tv_private_key, "field 'mPrivateKeyTxt'", TextView.class);
        target.mCopyTxt = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mCopyTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateKeyExportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPrivateKeyTxt = null;
        target.mCopyTxt = null;
    }
}
