/*
 * Connects a SystemMessageAdapter ViewHolder to its row layout. The constructor finds the date,
 * select icon, title, delete icon, content text and content container by id and stores them in the
 * holder. unbind detaches the holder and then sets those fields to null. Each lookup throws if its
 * id is missing or the view is of the wrong type.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SystemMessageAdapter.ViewHolder;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public SystemMessageAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first makes any later unbind fail at the null check instead of clearing the fields
    // twice.
    this.target = null;

    target.tvDate = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.ivDelete = null;
    target.tvContent = null;
    target.clContent = null;
  }
}
