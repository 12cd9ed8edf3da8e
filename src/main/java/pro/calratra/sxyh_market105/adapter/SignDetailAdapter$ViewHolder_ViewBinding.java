/*
 * Binds SignDetailAdapter.ViewHolder's three TextViews and its plain view field to their ids in
 * the item layout, and nulls all four on unbind.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SignDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDetailAdapter.ViewHolder target;

  @UiThread
  public SignDetailAdapter$ViewHolder_ViewBinding(SignDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // findRequiredView returns an untyped View, which matches the field's View type, so no class
    // check is made here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and the exception prevents a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDate = null;
    target.tvPoint = null;
    target.view = null;
  }
}
