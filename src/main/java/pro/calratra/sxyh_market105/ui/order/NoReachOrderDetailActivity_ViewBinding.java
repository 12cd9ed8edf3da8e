/*
 * Binds the order-detail screen's views to fields of NoReachOrderDetailActivity and sends clicks
 * on seven views to its single onViewClicked handler. The two-argument constructor does every
 * lookup from a root view, and the one-argument form passes the activity window's decor view as
 * that root. unbind must then be called once to clear the activity's view fields and detach the
 * listeners. The seven clickable views are also kept in private fields so unbind can reach them,
 * including the four that have no field on the activity.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class NoReachOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and treats a null here as a sign that bindings were
   * already cleared.
   */
  private NoReachOrderDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener; the other private view fields below serve
   * the same purpose.
   */
  private View viewReceivePhoto;

  private View viewSeeMore;

  private View viewChooseDate;

  private View viewLeftImg;

  private View viewLeftBut;

  private View viewRightBut;

  private View viewCopy;

  /**
   * Looks up views under the decor view, so the activity's content view must already be set before
   * this runs, or the required lookups fail.
   */
  public NoReachOrderDetailActivity_ViewBinding(NoReachOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoReachOrderDetailActivity_ViewBinding(final NoReachOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, or only a listener.
    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    viewReceivePhoto = view;
    // The debouncing listener drops further clicks until it is re-enabled on the main thread, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound view calls this same handler and passes the clicked view, so the handler
        // must tell its sources apart from that view.
        target.onViewClicked(clicked);
      }
    });
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    viewSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalGuide = Utils.findRequiredViewAsType(source, R.id.tvTotalGuide, "field 'tvTotalGuide'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTransGuide = Utils.findRequiredViewAsType(source, R.id.tvTransGuide, "field 'tvTransGuide'", TextView.class);
    target.tvTransPrice = Utils.findRequiredViewAsType(source, R.id.tvTransPrice, "field 'tvTransPrice'", TextView.class);
    target.tvCardGuide = Utils.findRequiredViewAsType(source, R.id.tvCardGuide, "field 'tvCardGuide'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tvCardPrice, "field 'tvCardPrice'", TextView.class);
    target.tvPointGuide = Utils.findRequiredViewAsType(source, R.id.tvPointGuide, "field 'tvPointGuide'", TextView.class);
    target.tvPointPrice = Utils.findRequiredViewAsType(source, R.id.tvPointPrice, "field 'tvPointPrice'", TextView.class);
    target.tvRealGuide = Utils.findRequiredViewAsType(source, R.id.tvRealGuide, "field 'tvRealGuide'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tvChooseDate, "field 'tvChooseDate'", TextView.class);
    viewChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the next three get only a listener, because the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.left_img_view, "method 'onViewClicked'");
    viewLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    viewLeftBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    viewRightBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after the instance reference has been
    // nulled.
    NoReachOrderDetailActivity target = this.target;
    // A second call fails here, before it can call setOnClickListener on listener fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to views that may outlive the
    // binding.
    target.titleNameView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivReceivePhoto = null;
    target.tvSendDate = null;
    target.llGoods = null;
    target.tvSeeMore = null;
    target.tvTotalGuide = null;
    target.tvTotalPrice = null;
    target.tvTransGuide = null;
    target.tvTransPrice = null;
    target.tvCardGuide = null;
    target.tvCardPrice = null;
    target.tvPointGuide = null;
    target.tvPointPrice = null;
    target.tvRealGuide = null;
    target.tvRealPrice = null;
    target.tvOrderSn = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.tvDeliveryDate = null;
    target.tvChooseDate = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity as its captured target.
    viewReceivePhoto.setOnClickListener(null);
    viewReceivePhoto = null;
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewLeftBut.setOnClickListener(null);
    viewLeftBut = null;
    viewRightBut.setOnClickListener(null);
    viewRightBut = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
