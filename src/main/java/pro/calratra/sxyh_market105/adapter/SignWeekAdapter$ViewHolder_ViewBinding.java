/*
 * Binds SignWeekAdapter.ViewHolder's tvScore, ivHasSign, tvDate and tvSign fields to the same ids
 * in the item layout, and nulls them on unbind so the holder keeps no view references after
 * release.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SignWeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignWeekAdapter.ViewHolder target;

  @UiThread
  public SignWeekAdapter$ViewHolder_ViewBinding(SignWeekAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view throws while the holder
    // is being built.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.ivHasSign = Utils.findRequiredViewAsType(source, R.id.ivHasSign, "field 'ivHasSign'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignWeekAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.ivHasSign = null;
    target.tvDate = null;
    target.tvSign = null;
  }
}
