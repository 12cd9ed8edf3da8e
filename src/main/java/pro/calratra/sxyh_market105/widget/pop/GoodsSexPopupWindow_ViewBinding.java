/*
 * Binds the sex chooser's three TextViews and two ImageViews, routes clicks on the TextViews to
 * onViewClicked, and undoes both on unbind. Each text view is looked up once and used for both its
 * field and its debounced click listener; the image views get fields only. Every lookup is
 * required, so a missing or wrongly typed view throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class GoodsSexPopupWindow_ViewBinding implements Unbinder {
  private GoodsSexPopupWindow target;

  /**
   * Held apart from target.tvWomen so that unbind can still remove the listener after that field
   * is nulled.
   */
  private View view7f080399;

  private View view7f080321;

  private View view7f0802d1;

  public GoodsSexPopupWindow_ViewBinding(GoodsSexPopupWindow target, View source) {
    this.target = target;

    View view;
    // castView throws if the view found is not a TextView, and the message names the field.
    view = Utils.findRequiredView(source, R.id.tvWomen, "field 'tvWomen' and method 'onViewClicked'");
    target.tvWomen = Utils.castView(view, R.id.tvWomen, "field 'tvWomen'", TextView.class);
    view7f080399 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap calls the listener and dismisses
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMan, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tvMan, "field 'tvMan'", TextView.class);
    view7f080321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The image views get no click handlers; only the popup's own code toggles their visibility.
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.ivMan, "field 'ivMan'", ImageView.class);
    target.ivWomen = Utils.findRequiredViewAsType(source, R.id.ivWomen, "field 'ivWomen'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the target's bound views are still
    // nulled below.
    GoodsSexPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWomen = null;
    target.tvMan = null;
    target.tvCancel = null;
    target.ivMan = null;
    target.ivWomen = null;

    // Removing the listeners stops the views from calling back into a popup that has been unbound.
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f080321.setOnClickListener(null);
    view7f080321 = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
  }
}
