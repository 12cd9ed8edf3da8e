/*
 * Connects the icon and title fields of the spice row holder to their views in the inflated row,
 * and clears them on unbind. A missing id or wrong type makes the constructor's lookups throw.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class TopSpicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopSpicesAdapter.ViewHolder target;

  public TopSpicesAdapter$ViewHolder_ViewBinding(TopSpicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TopSpicesAdapter.ViewHolder target = this.target;
    // The target is cleared next, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
