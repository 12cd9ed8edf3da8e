/*
 * Looks up tvAddress, tvPerson and ivSelect in the item view and stores them in the
 * LocationAddressAdapter holder when ButterKnife.bind builds this object; unbind nulls all three
 * again. Each lookup throws at construction if its id is absent from the layout or the view has
 * another type.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class LocationAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationAddressAdapter.ViewHolder target;

  public LocationAddressAdapter$ViewHolder_ViewBinding(LocationAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means unbind may succeed only once per binding.
    this.target = null;

    target.tvAddress = null;
    target.tvPerson = null;
    target.ivSelect = null;
  }
}
