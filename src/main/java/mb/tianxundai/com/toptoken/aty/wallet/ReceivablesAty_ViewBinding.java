/*
 * Wires the views of ReceivablesAty: the constructor finds each field's view by id in the given
 * root, casts it to the field's type, and gives the five clickable views a listener that forwards
 * to target.onViewClicked. The required lookups throw when an id is missing or a view has another
 * type. unbind works only once: it clears the target's view fields, removes the five listeners and
 * drops the references kept for them.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ReceivablesAty_ViewBinding implements Unbinder {
    private ReceivablesAty target;

    /**
     * Kept only so unbind can remove the listeners from these five views.
     */
    private View ivBackView;
    private View textScanView;
    private View tvDizhiView;
    private View tvQuanbuView;
    private View submitView;

    @UiThread
    public ReceivablesAty_ViewBinding(final ReceivablesAty target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the field, stored and given its
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener shares one enabled flag among all its instances, so after a
        // click any further click on these views is dropped until a re-enable posted to the main
        // thread has run; a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.text_scan, "field 'textScan' and method 'onViewClicked'");
        target.textScan = Utils.castView(view, R.id.text_scan, "field 'textScan'", TextView.class);
        textScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onViewClicked'");
        target.tvDizhi = Utils.castView(view, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
        tvDizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'onViewClicked'");
        target.tvQuanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
        tvQuanbuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.tvKaungfei = Utils.findRequiredViewAsType(source, R.id.tv_kaungfei, "field 'tvKaungfei'", TextView.class);

        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivablesAty target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlTitle = null;
        target.textScan = null;
        target.tvDizhi = null;
        target.tvQuanbu = null;
        target.submit = null;
        target.tvTitile = null;
        target.tvYue = null;
        target.tvKaungfei = null;
        target.etPrice = null;
        target.etAddress = null;
        target.etBeizhu = null;

        // Removing the listeners matters because each one holds the activity through the final
        // target it captured.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        textScanView.setOnClickListener(null);
        textScanView = null;
        tvDizhiView.setOnClickListener(null);
        tvDizhiView = null;
        tvQuanbuView.setOnClickListener(null);
        tvQuanbuView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
