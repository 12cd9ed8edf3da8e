/*
 * Connects the activity's fields and click handling to the layout. The constructors look up each
 * required view by id, assign it to the target's field, and give the five clickable views
 * listeners that all call onViewClicked. unbind reverses this once by nulling the fields and
 * detaching the listeners; a second call throws IllegalStateException.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class NoReachReSendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private NoReachReSendActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the back, commit and
   * address views have no field in the activity itself.
   */
  private View tvChooseDateView;

  private View tvChooseFeeView;

  private View leftButView;

  private View tvCommitView;

  private View clAddressView;

  public NoReachReSendActivity_ViewBinding(NoReachReSendActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoReachReSendActivity_ViewBinding(final NoReachReSendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so the layout and these fields must match.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tvChooseDate, "field 'tvChooseDate'", TextView.class);
    tvChooseDateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseFee, "field 'tvChooseFee' and method 'onViewClicked'");
    target.tvChooseFee = Utils.castView(view, R.id.tvChooseFee, "field 'tvChooseFee'", TextView.class);
    tvChooseFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransFee = Utils.findRequiredViewAsType(source, R.id.tvTransFee, "field 'tvTransFee'", TextView.class);
    target.etTip = Utils.findRequiredViewAsType(source, R.id.etTip, "field 'etTip'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The back, commit and address views are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAddress, "method 'onViewClicked'");
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoReachReSendActivity target = this.target;
    // Guards against a second unbind, which would otherwise null views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.tvChooseDate = null;
    target.tvChooseFee = null;
    target.tvTransFee = null;
    target.etTip = null;
    target.tvPrice = null;
    target.tvDate = null;

    // Removing the listeners stops the views from calling into the released activity.
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvChooseFeeView.setOnClickListener(null);
    tvChooseFeeView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
  }
}
