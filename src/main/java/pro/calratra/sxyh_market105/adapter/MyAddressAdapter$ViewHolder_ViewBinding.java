/*
 * Looks up ivDefault, tvContact, tvDefault, ivEdit and tvDetail in the item view and stores them
 * in the MyAddressAdapter holder when ButterKnife.bind builds this object; unbind sets all five
 * back to null.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MyAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressAdapter.ViewHolder target;

  public MyAddressAdapter$ViewHolder_ViewBinding(MyAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws at construction if its id is not in the layout or the view is
    // not of the named class; the quoted field name goes into that error message.
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ivDefault, "field 'ivDefault'", ImageView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.ivDefault = null;
    target.tvContact = null;
    target.tvDefault = null;
    target.ivEdit = null;
    target.tvDetail = null;
  }
}
