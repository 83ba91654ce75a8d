/*
 * Binds the eight view fields of JiaoyisuoAty from a root view: the constructor finds each view by
 * id, checks its type and stores it in the matching field, and unbind sets them back to null. Both
 * are marked for the UI thread, and unbind works once because it drops the target reference it
 * needs.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class JiaoyisuoAty_ViewBinding implements Unbinder {
    private JiaoyisuoAty target;

    @UiThread
    public JiaoyisuoAty_ViewBinding(JiaoyisuoAty target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw, with the quoted field
        // name in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.mLone = Utils.findRequiredViewAsType(source, R.id.line_item_one, "field 'mLone'", LinearLayout.class);
        target.mLTwo = Utils.findRequiredViewAsType(source, R.id.line_item_two, "field 'mLTwo'", LinearLayout.class);
        target.mLThree = Utils.findRequiredViewAsType(source, R.id.line_item_three, "field 'mLThree'", LinearLayout.class);
        target.mLFour = Utils.findRequiredViewAsType(source, R.id.line_item_four, "field 'mLFour'", LinearLayout.class);
        target.mLFive = Utils.findRequiredViewAsType(source, R.id.line_item_five, "field 'mLFive'", LinearLayout.class);
        target.mLSix = Utils.findRequiredViewAsType(source, R.id.line_item_six, "field 'mLSix'", LinearLayout.class);
        target.mLSen = Utils.findRequiredViewAsType(source, R.id.line_item_sen, "field 'mLSen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaoyisuoAty target = this.target;
        // Clearing this.target before the fields means a second call finds null and throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mLone = null;
        target.mLTwo = null;
        target.mLThree = null;
        target.mLFour = null;
        target.mLFive = null;
        target.mLSix = null;
        target.mLSen = null;
    }
}
