/*
 * Wires a GoodsSpicesPopupWindow's view fields and click handling to views found under a source
 * view, and later undoes that wiring. The constructor looks up seven plain fields by id. It then
 * binds two views that are both fields and click targets, and three views that are only click
 * targets. Every listener passes the clicked view to the target's onViewClicked, so the target
 * tells the buttons apart by id. The binding keeps the target and the five clickable views until
 * unbind, which may run only once.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class GoodsSpicesPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared, so a
   * second unbind throws.
   */
  private GoodsSpicesPopupWindow target;

  private View tvSureView;

  private View tvCarView;

  /**
   * Kept only so unbind can detach the listener. ivClose, tvDecrease and tvAdd get no field on the
   * target, only this reference.
   */
  private View ivCloseView;

  private View tvDecreaseView;

  private View tvAddView;

  public GoodsSpicesPopupWindow_ViewBinding(final GoodsSpicesPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvChooseSpecs = Utils.findRequiredViewAsType(source, R.id.tvChooseSpecs, "field 'tvChooseSpecs'", TextView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.llSpec, "field 'llSpec'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCar, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tvCar, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDecrease, "method 'onViewClicked'");
    tvDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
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
    GoodsSpicesPopupWindow target = this.target;
    // The guard runs before any field is touched, so a repeated unbind fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvPrice = null;
    target.tvStore = null;
    target.tvChooseSpecs = null;
    target.llSpec = null;
    target.tvCount = null;
    target.scrollView = null;
    target.tvSure = null;
    target.tvCar = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the target, so
    // views that outlive the popup do not keep it reachable.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDecreaseView.setOnClickListener(null);
    tvDecreaseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
