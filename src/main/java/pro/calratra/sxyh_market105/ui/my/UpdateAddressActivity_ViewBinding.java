/*
 * Connects UpdateAddressActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field, and gives nine views debounced click listeners that all call
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * may run only once per binding.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach them; there is one per
   * id in the activity's click list.
   */
  private View tvAddress2View;

  private View ivCoverView;

  private View tvGetCodeView;

  private View tvPhoneView;

  private View leftButView;

  private View tvAddressView;

  private View tvDeleteView;

  private View tvDefaultView;

  private View tvCommitView;

  @UiThread
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.etPerson, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tvAddress2, "field 'tvAddress2' and method 'onViewClicked'");
    target.tvAddress2 = Utils.castView(view, R.id.tvAddress2, "field 'tvAddress2'", TextView.class);
    tvAddress2View = view;
    // The debouncing listener holds back quick repeated taps, so a double tap on commit is not
    // delivered as two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switchDefault, "field 'switchDefault'", Switch.class);
    target.groupCode = Utils.findRequiredViewAsType(source, R.id.groupCode, "field 'groupCode'", Group.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only handle clicks and have no field in the activity, so they are stored only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefault, "method 'onViewClicked'");
    tvDefaultView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.titleNameView = null;
    target.etPerson = null;
    target.etPhone = null;
    target.tvAddress2 = null;
    target.etAddressDetail = null;
    target.ivCover = null;
    target.switchDefault = null;
    target.groupCode = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvPhone = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    tvAddress2View.setOnClickListener(null);
    tvAddress2View = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
