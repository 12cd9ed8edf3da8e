/*
 * Connects LoginByPasswordFragment to its layout: the constructor looks up each view by id, fills
 * the fragment's view fields and gives the clickable views listeners that all call onViewClicked.
 * The listener-owning views are kept in fields so unbind can detach them later. unbind nulls the
 * fragment's fields, removes every listener and may run once per binding.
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
 * Hand-written binding for LoginByPasswordFragment (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class LoginByPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private LoginByPasswordFragment target;

  /**
   * Kept only so unbind can remove the listener from each clickable view.
   */
  private View clRootView;

  private View tvAreaCodeView;

  private View tvLoginView;

  private View tvForgetView;

  private View tvUseAppointmentView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so the layout must hold every one of these views.
   */
  public LoginByPasswordFragment_ViewBinding(final LoginByPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The area code view is both a field and a click target, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvAreaCode, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tvAreaCode, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, which limits repeated taps.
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
    // The root and the next two views only have click handlers, so they get no fragment field.
    view = Utils.findRequiredView(source, R.id.clRoot, "method 'onViewClicked'");
    clRootView = view;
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
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPasswordFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvAreaCode = null;
    target.tvUseAppointment = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    clRootView.setOnClickListener(null);
    clRootView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvUseAppointmentView.setOnClickListener(null);
    tvUseAppointmentView = null;
  }
}
