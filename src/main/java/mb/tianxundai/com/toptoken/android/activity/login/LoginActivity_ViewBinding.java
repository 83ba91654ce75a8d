/*
 * Connects LoginActivity's layout to its field and click handlers. The constructor finds six views
 * in the source view, stores ivLan on the activity and gives each view a debouncing click listener
 * that calls the matching handler. The binding keeps its own reference to every view it wires.
 * That lets unbind detach the listeners and clear the activity's field, after which the binding
 * cannot be used again.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind call uses that null to detect that bindings were
   * already cleared.
   */
  private LoginActivity target;

  private View ivLanView;
  private View ivBackView;
  private View tvLanView;
  private View tvCreateWallView;
  private View tvImportWallView;
  private View tvJumpOverView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and method in that error message, so layout edits must keep this id.
    view = Utils.findRequiredView(source, R.id.iv_lan, "field 'ivLan' and method 'onViewClicked'");
    target.ivLan = Utils.castView(view, R.id.iv_lan, "field 'ivLan'", ImageView.class);
    ivLanView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the next frame, so a
    // quick double tap does not run the handler twice, for example by starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and tv_lan get no field, only a listener. Like iv_lan, they route to onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lan, "method 'onViewClicked'");
    tvLanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_wall, "method 'onCreateClick'");
    tvCreateWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_wall, "method 'onImportClick'");
    tvImportWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "method 'onJumpClick'");
    tvJumpOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target and then nulling it makes a repeated call fail fast with
    // IllegalStateException instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLan = null;

    // Each anonymous listener holds the activity captured from the constructor, so removing the
    // listeners drops those references from the views.
    ivLanView.setOnClickListener(null);
    ivLanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLanView.setOnClickListener(null);
    tvLanView = null;
    tvCreateWallView.setOnClickListener(null);
    tvCreateWallView = null;
    tvImportWallView.setOnClickListener(null);
    tvImportWallView = null;
    tvJumpOverView.setOnClickListener(null);
    tvJumpOverView = null;
  }
}
