/*
 * Fetches tvAddress and tvReLocation from the item view into the LocationNearAdapter holder when
 * ButterKnife.bind builds this object, and nulls both on unbind.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class LocationNearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationNearAdapter.ViewHolder target;

  public LocationNearAdapter$ViewHolder_ViewBinding(LocationNearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Either lookup throws at construction if the id is missing from the layout or the view is not
    // a TextView.
    target.tvReLocation = Utils.findRequiredViewAsType(source, R.id.tvReLocation, "field 'tvReLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationNearAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here makes a second unbind throw.
    this.target = null;

    target.tvAddress = null;
    target.tvReLocation = null;
  }
}
