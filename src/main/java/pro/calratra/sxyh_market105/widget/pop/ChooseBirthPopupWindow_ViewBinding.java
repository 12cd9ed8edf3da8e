/*
 * Fills ChooseBirthPopupWindow's date label and grid fields from its inflated layout and sends
 * taps on the four arrow views to its onViewClicked. The arrow views have no fields on the popup.
 * They are kept here only so unbind can detach their listeners. unbind clears the popup's two view
 * fields and may be called once.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class ChooseBirthPopupWindow_ViewBinding implements Unbinder {
  private ChooseBirthPopupWindow target;

  private View preYearView;
  private View preMonthView;
  private View nextYearView;
  private View nextMonthView;

  public ChooseBirthPopupWindow_ViewBinding(ChooseBirthPopupWindow target, View source) {
    this.target = target;

    // Both lookups throw at construction if the id is missing or the view has the wrong type, so
    // the grid exists before the popup sets its layout manager.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Only the method is bound for this id, so the view is cast to nothing and just gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivPreYear, "method 'onViewClicked'");
    preYearView = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so a double tap
    // moves the calendar one step, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPreMonth, "method 'onViewClicked'");
    preMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextYear, "method 'onViewClicked'");
    nextYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is icNextMonth, matching the popup's onViewClicked switch. A differently named
    // id would throw when the binding is constructed.
    view = Utils.findRequiredView(source, R.id.icNextMonth, "method 'onViewClicked'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBirthPopupWindow target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.recyclerView = null;

    // Each arrow's listener references the popup, so all four are detached before their fields are
    // cleared.
    preYearView.setOnClickListener(null);
    preYearView = null;
    preMonthView.setOnClickListener(null);
    preMonthView = null;
    nextYearView.setOnClickListener(null);
    nextYearView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
