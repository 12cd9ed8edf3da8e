/*
 * Finds the views of the MyWalletActivity layout, stores them in the activity's fields, and sends
 * clicks on five of them to the activity's one onClick method. unbind later undoes all of this.
 * Every lookup is required, so the constructor must run after the activity has its content view. A
 * missing id or a view of the wrong type fails right away. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind may be called only once per
 * binding.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind call is
   * detected.
   */
  private MyWalletActivity target;

  /**
   * These click-target views are kept only so unbind can clear their listeners; the activity also
   * has fields for the first three, but not for the left and right buttons.
   */
  private View deliverInfoClick;

  private View commitClick;

  private View useAppointmentClick;

  private View leftButClick;

  private View rightButClick;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so ids anywhere in the window can be found, including
    // the title bar's left and right buttons.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvCornLeft = Utils.findRequiredViewAsType(source, R.id.tvCornLeft, "field 'tvCornLeft'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.cardOrder = Utils.findRequiredViewAsType(source, R.id.cardOrder, "field 'cardOrder'", CardView.class);
    // Views that are both a field and a click target are looked up once, cast for the field, and
    // then given the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvDeliverInfo, "field 'tvDeliverInfo' and method 'onClick'");
    target.tvDeliverInfo = Utils.castView(view, R.id.tvDeliverInfo, "field 'tvDeliverInfo'", TextView.class);
    deliverInfoClick = view;
    // The debouncing listener drops rapid repeat taps before calling onClick, which gets the
    // tapped view and must tell the five buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewCharge = Utils.findRequiredViewAsType(source, R.id.recyclerViewCharge, "field 'recyclerViewCharge'", RecyclerView.class);
    target.recyclerViewPayType = Utils.findRequiredViewAsType(source, R.id.recyclerViewPayType, "field 'recyclerViewPayType'", RecyclerView.class);
    target.tvRealPriceF = Utils.findRequiredViewAsType(source, R.id.tvRealPriceF, "field 'tvRealPriceF'", TextView.class);
    target.tvRealPriceC = Utils.findRequiredViewAsType(source, R.id.tvRealPriceC, "field 'tvRealPriceC'", TextView.class);
    target.tvExchnage = Utils.findRequiredViewAsType(source, R.id.tvExchnage, "field 'tvExchnage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseAppointment, "field 'tvUseAppointment' and method 'onClick'");
    target.tvUseAppointment = Utils.castView(view, R.id.tvUseAppointment, "field 'tvUseAppointment'", TextView.class);
    useAppointmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left button has no activity field, so only its listener is bound; the right button below
    // is handled the same way.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onClick'");
    leftButClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onClick'");
    rightButClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.tvCornLeft = null;
    target.tvOrderPrice = null;
    target.tvOrderStatus = null;
    target.tvDate = null;
    target.cardOrder = null;
    target.tvDeliverInfo = null;
    target.recyclerViewCharge = null;
    target.recyclerViewPayType = null;
    target.tvRealPriceF = null;
    target.tvRealPriceC = null;
    target.tvExchnage = null;
    target.tvCommit = null;
    target.tvUseAppointment = null;

    // Removing the listeners matters as well as nulling the fields, because each anonymous
    // listener holds the activity through its captured target.
    deliverInfoClick.setOnClickListener(null);
    deliverInfoClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
    useAppointmentClick.setOnClickListener(null);
    useAppointmentClick = null;
    leftButClick.setOnClickListener(null);
    leftButClick = null;
    rightButClick.setOnClickListener(null);
    rightButClick = null;
  }
}
