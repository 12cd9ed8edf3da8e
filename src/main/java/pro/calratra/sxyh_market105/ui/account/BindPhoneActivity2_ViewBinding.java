/*
 * Connects BindPhoneActivity2's annotated fields and its click handler to the layout. The
 * constructor looks up each view, assigns it to the activity, and routes clicks on the four
 * clickable views to onViewClicked through debouncing listeners. It keeps those views so unbind
 * can detach the listeners later. unbind clears every field and listener and may run only once.
 */
package pro.calratra.sxyh_market105.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class BindPhoneActivity2_ViewBinding implements Unbinder {
  private BindPhoneActivity2 target;

  private View tvPhoneGuideView;
  private View tvGetCodeView;
  private View tvNextView;
  private View leftButView;

  public BindPhoneActivity2_ViewBinding(BindPhoneActivity2 target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity2_ViewBinding(final BindPhoneActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing or is of another type.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot send two code requests.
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
    // The back button has no field in the activity; only its view is kept here, for unbind.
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
    BindPhoneActivity2 target = this.target;
    // A second unbind throws instead of silently succeeding, because the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.tvPhoneGuide = null;

    tvPhoneGuideView.setOnClickListener(null);
    tvPhoneGuideView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
  }
}
