/*
 * Wires AddAddressActivity to its layout and undoes that wiring. The constructor finds each
 * required view by id, stores the typed views in the activity's fields, and gives nine views a
 * DebouncingOnClickListener that forwards the click to onViewClicked. It also keeps each clickable
 * view so unbind can detach it. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private AddAddressActivity target;

  /**
   * Each ...ClickView field holds a view with a forwarding listener, kept only so unbind can
   * remove that listener.
   */
  private View tvAddress2ClickView;

  private View ivCoverClickView;

  private View tvGetCodeClickView;

  private View tvPhoneClickView;

  private View ivPhotoDeleteClickView;

  private View leftButClickView;

  private View tvAddressClickView;

  private View tvDefaultClickView;

  private View tvCommitClickView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, and the listeners capture target, so clicks reach the same
   * activity instance that was bound.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.etPerson, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Views that are both a field and a click target are looked up once, then cast and stored, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvAddress2, "field 'tvAddress2' and method 'onViewClicked'");
    target.tvAddress2 = Utils.castView(view, R.id.tvAddress2, "field 'tvAddress2'", TextView.class);
    tvAddress2ClickView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap forwards only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    ivCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switchDefault, "field 'switchDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCode is typed as TextView to match the field's declared type in the activity.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhotoDelete, "field 'ivPhotoDelete' and method 'onViewClicked'");
    target.ivPhotoDelete = Utils.castView(view, R.id.ivPhotoDelete, "field 'ivPhotoDelete'", ImageView.class);
    ivPhotoDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, with no field in the activity, so only the
    // click view is kept.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onViewClicked'");
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefault, "method 'onViewClicked'");
    tvDefaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Commit is bound last; every click handled by onViewClicked is wired once this constructor
    // returns.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClicked'");
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the guard above catch repeat calls.
    this.target = null;

    // Nulls the activity's view fields so it holds no views from the torn-down layout.
    target.titleNameView = null;
    target.etPerson = null;
    target.etPhone = null;
    target.tvAddress2 = null;
    target.etAddressDetail = null;
    target.ivCover = null;
    target.switchDefault = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvPhone = null;
    target.ivPhotoDelete = null;

    // Each listener captures target, so each one is removed before its reference is dropped.
    tvAddress2ClickView.setOnClickListener(null);
    tvAddress2ClickView = null;
    ivCoverClickView.setOnClickListener(null);
    ivCoverClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    ivPhotoDeleteClickView.setOnClickListener(null);
    ivPhotoDeleteClickView = null;
    leftButClickView.setOnClickListener(null);
    leftButClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvDefaultClickView.setOnClickListener(null);
    tvDefaultClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
