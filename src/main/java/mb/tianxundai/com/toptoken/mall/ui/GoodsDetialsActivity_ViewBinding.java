/*
 * Connects each of GoodsDetialsActivity's 25 view fields to the view with the matching id under a
 * source view, and clears them all again on unbind. Each lookup fails with an exception naming the
 * field when the id is missing or the view has another type, so a layout change shows up at bind
 * time. unbind may run once only; a second call throws.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.checkbox.CheckBoxGroupView;
import com.ms.banner.Banner;

import mb.tianxundai.com.toptoken.R;

public class GoodsDetialsActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; once it is null, the bindings count as cleared.
     */
    private GoodsDetialsActivity target;

    /**
     * Must run on the UI thread, with source holding every listed id. It assigns straight into the
     * activity's package-visible fields, which is why those fields cannot be private.
     */
    @UiThread
    public GoodsDetialsActivity_ViewBinding(GoodsDetialsActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_price1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'tv_goods_price1'", TextView.class);
        target.tv_goods_price2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'tv_goods_price2'", TextView.class);
        target.tv_goods_price3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price3, "field 'tv_goods_price3'", TextView.class);
        target.tv_goods_price4 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price4, "field 'tv_goods_price4'", TextView.class);
        target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
        target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.web_detials = Utils.findRequiredViewAsType(source, R.id.web_detials, "field 'web_detials'", WebView.class);
        target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", LinearLayout.class);
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.ll_chi = Utils.findRequiredViewAsType(source, R.id.ll_chi, "field 'll_chi'", LinearLayout.class);
        target.ll_yushou = Utils.findRequiredViewAsType(source, R.id.ll_yushou, "field 'll_yushou'", LinearLayout.class);
        target.ll_shouqi = Utils.findRequiredViewAsType(source, R.id.ll_shouqi, "field 'll_shouqi'", LinearLayout.class);
        target.cb_ma = Utils.findRequiredViewAsType(source, R.id.cb_ma, "field 'cb_ma'", CheckBoxGroupView.class);
        target.tv_add_car = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_goods_rate = Utils.findRequiredViewAsType(source, R.id.tv_goods_rate, "field 'tv_goods_rate'", TextView.class);
        target.tv_time_day = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tv_time_day'", TextView.class);
        target.tv_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tv_time_hour'", TextView.class);
        target.tv_time_min = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tv_time_min'", TextView.class);
        target.tv_time_sec = Utils.findRequiredViewAsType(source, R.id.tv_time_sec, "field 'tv_time_sec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetialsActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields lets the check above catch any later call.
        this.target = null;

        // After this, every bound view field is null, so the activity must not touch them once
        // unbind has run.
        target.back = null;
        target.banner = null;
        target.tv_price = null;
        target.tv_goods_name = null;
        target.tv_goods_price1 = null;
        target.tv_goods_price2 = null;
        target.tv_goods_price3 = null;
        target.tv_goods_price4 = null;
        target.tv_reduce = null;
        target.tv_buy_count = null;
        target.tv_add = null;
        target.web_detials = null;
        target.ll_car = null;
        target.ll_web = null;
        target.ll_chi = null;
        target.ll_yushou = null;
        target.ll_shouqi = null;
        target.cb_ma = null;
        target.tv_add_car = null;
        target.tv_buy = null;
        target.tv_goods_rate = null;
        target.tv_time_day = null;
        target.tv_time_hour = null;
        target.tv_time_min = null;
        target.tv_time_sec = null;
    }
}
