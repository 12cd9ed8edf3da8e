/*
 * Binds the bind-phone screen's views into fields of BindPhoneActivity and sends clicks on four
 * views to its one onViewClicked method, using Butter Knife's lookup helpers. The one-argument
 * constructor uses the window's decor view as the root; the two-argument form searches under the
 * given root. Butter Knife throws if a required id is missing or has the wrong type. The private
 * View fields keep each clicked view so unbind can detach its listener. After unbind the
 * activity's bound fields are null, and a second call throws.
 */
package pro.calratra.sxyh_market105.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can clear this view's click listener. The activity's typed field is nulled
   * separately.
   */
  private View tvGetCodeView;

  private View tvNextView;

  private View tvPhoneGuideView;

  private View leftButView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The description string is used only in Butter Knife's error message when the id is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener is Butter Knife's listener that drops further clicks posted in the
    // same frame. So a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneGuide, "field 'tvPhoneGuide' and method 'onViewClicked'");
    target.tvPhoneGuide = Utils.castView(view, R.id.tvPhoneGuide, "field 'tvPhoneGuide'", TextView.class);
    tvPhoneGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity, only a click handler, so just the listener
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of touching listeners that
    // were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.tvPhoneGuide = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity once it is unbound.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPhoneGuideView.setOnClickListener(null);
    tvPhoneGuideView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
  }
}
