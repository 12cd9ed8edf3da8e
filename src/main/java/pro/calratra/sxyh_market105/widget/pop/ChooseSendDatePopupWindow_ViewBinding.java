/*
 * Connects ChooseSendDatePopupWindow to its inflated layout: it looks up each required view,
 * stores it in the popup's fields, and routes clicks on the close, three day-tab and confirm views
 * into onViewClicked. It keeps the clickable views so unbind() can detach their listeners and
 * clear the popup's fields; after that the binding cannot be reused.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

/**
 * Created through ButterKnife.bind(this, contentView) in the popup's constructor.
 */
public class ChooseSendDatePopupWindow_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value means the bindings were already cleared.
   */
  private ChooseSendDatePopupWindow target;

  /**
   * Held only so unbind() can remove the listeners placed on these views.
   */
  private View ivCloseView;

  private View tvDayOneView;

  private View tvDayTwoView;

  private View tvDayThreeView;

  private View tvSureView;

  @UiThread
  public ChooseSendDatePopupWindow_ViewBinding(final ChooseSendDatePopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap on a tab or confirm runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDayOne, "field 'mTvDayOne' and method 'onViewClicked'");
    target.mTvDayOne = Utils.castView(view, R.id.tvDayOne, "field 'mTvDayOne'", TextView.class);
    tvDayOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDayTwo, "field 'mTvDayTwo' and method 'onViewClicked'");
    target.mTvDayTwo = Utils.castView(view, R.id.tvDayTwo, "field 'mTvDayTwo'", TextView.class);
    tvDayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDayThree, "field 'mTvDayThree' and method 'onViewClicked'");
    target.mTvDayThree = Utils.castView(view, R.id.tvDayThree, "field 'mTvDayThree'", TextView.class);
    tvDayThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the list, so only the popup field refers to it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm view has no field in the popup and is kept here only for unbinding its listener.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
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
    ChooseSendDatePopupWindow target = this.target;
    // A second unbind() throws since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvDayOne = null;
    target.mTvDayTwo = null;
    target.mTvDayThree = null;
    target.mRecyclerView = null;

    // Removing each listener releases the anonymous classes that reference the popup, so the views
    // stop pointing at it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDayOneView.setOnClickListener(null);
    tvDayOneView = null;
    tvDayTwoView.setOnClickListener(null);
    tvDayTwoView = null;
    tvDayThreeView.setOnClickListener(null);
    tvDayThreeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
