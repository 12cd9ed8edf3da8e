/*
 * Binds LoginByCodeFragment's views. The constructor finds each view in source by id, assigns the
 * fields the fragment reads and attaches a debouncing click listener that forwards to
 * onViewClicked; unbind reverses this. Views that have listeners are kept in fields of their own,
 * so unbind can detach them. Construct one binding per view hierarchy and call unbind once; a
 * second call throws.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for LoginByCodeFragment (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class LoginByCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginByCodeFragment target;

  /**
   * Each view that has a listener is held here only so unbind can remove the listener.
   */
  private View clRootView;

  private View tvAreaCodeView;

  private View ivWxView;

  private View tvLoginView;

  private View tvGetCodeView;

  private View tvUseAppointmentView;

  public LoginByCodeFragment_ViewBinding(final LoginByCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the string names the field in the error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the listener. The view is found once, cast for the
    // field and kept in tvAreaCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.tvAreaCode, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tvAreaCode, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next posted task. This way a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, which is the only thing that tells the six apart
        // inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseAppointment, "field 'tvUseAppointment' and method 'onViewClicked'");
    target.tvUseAppointment = Utils.castView(view, R.id.tvUseAppointment, "field 'tvUseAppointment'", TextView.class);
    tvUseAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clRoot, ivWx and tvLogin get listeners only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.clRoot, "method 'onViewClicked'");
    clRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWx, "method 'onViewClicked'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call sees the bindings as gone.
    this.target = null;

    // Nulls the fragment's view fields so the fragment stops holding views of the released
    // hierarchy.
    target.etPhone = null;
    target.etCode = null;
    target.tvAreaCode = null;
    target.tvGetCode = null;
    target.tvUseAppointment = null;

    // Each listener holds target, so it is detached before the view reference is dropped.
    clRootView.setOnClickListener(null);
    clRootView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvUseAppointmentView.setOnClickListener(null);
    tvUseAppointmentView = null;
  }
}
