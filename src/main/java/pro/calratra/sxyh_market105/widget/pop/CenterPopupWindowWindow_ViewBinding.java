/*
 * Wires CenterPopupWindowWindow's fields to its inflated layout and sends taps on the sure and
 * copy views to its onViewClicked. The two clickable views are kept in fields so unbind can detach
 * their listeners. After unbind, the popup's view fields are null, and a second unbind throws.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class CenterPopupWindowWindow_ViewBinding implements Unbinder {
  private CenterPopupWindowWindow target;

  private View sureView;
  private View copyView;

  public CenterPopupWindowWindow_ViewBinding(CenterPopupWindowWindow target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is absent or has the wrong type, so the layout
    // must contain all four views.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The copy view shares onViewClicked with the sure view. The popup tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    copyView = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so a double tap
    // copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clNumber is only looked up, never given a listener, so there is nothing of it to detach
    // later.
    target.clNumber = Utils.findRequiredViewAsType(source, R.id.clNumber, "field 'clNumber'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CenterPopupWindowWindow target = this.target;
    // target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSure = null;
    target.tvCopy = null;
    target.clNumber = null;

    // Detaching the listeners drops the views' hold on the popup once the fields are cleared.
    sureView.setOnClickListener(null);
    sureView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
