/*
 * Connects NodeIncomeDetailVC's annotated view fields to the views in its inflated layout, then
 * releases them. The constructor looks up each id in the source view and casts it to the field's
 * type, assigning eight fields in all. unbind drops the activity reference first and then nulls
 * those eight fields, so the activity no longer holds its views.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class NodeIncomeDetailVC_ViewBinding implements Unbinder {
  private NodeIncomeDetailVC target;

  @UiThread
  public NodeIncomeDetailVC_ViewBinding(NodeIncomeDetailVC target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_node_sum = Utils.findRequiredViewAsType(source, R.id.tv_node_sum, "field 'tv_node_sum'", TextView.class);
    target.tv_layer_node = Utils.findRequiredViewAsType(source, R.id.tv_layer_node, "field 'tv_layer_node'", TextView.class);
    target.tv_infinite_node = Utils.findRequiredViewAsType(source, R.id.tv_infinite_node, "field 'tv_infinite_node'", TextView.class);
    target.tv_same_node = Utils.findRequiredViewAsType(source, R.id.tv_same_node, "field 'tv_same_node'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeIncomeDetailVC target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tv_node_sum = null;
    target.tv_layer_node = null;
    target.tv_infinite_node = null;
    target.tv_same_node = null;
    target.tv_shouyi = null;
  }
}
