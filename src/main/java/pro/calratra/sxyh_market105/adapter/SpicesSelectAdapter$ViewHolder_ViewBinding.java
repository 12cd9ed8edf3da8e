/*
 * Binds the single spec label of a SpicesSelectAdapter ViewHolder to its layout view by id. unbind
 * releases it and throws if called a second time.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SpicesSelectAdapter.ViewHolder;

public class SpicesSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public SpicesSelectAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.tvSpices = Utils.findRequiredViewAsType(source, R.id.tvSpices, "field 'tvSpices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpices = null;
  }
}
