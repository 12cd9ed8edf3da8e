/*
 * Connects NoDeliveryDetailActivity to its layout: the constructor fills the receiver, goods,
 * price, date and order-info text fields, the receive-photo image and the goods container, and
 * wires eight clickable views to the activity's one onViewClicked method. Four of those clickable
 * views are also fields, so they are cast once found; the other four, the three title-bar views
 * and the copy button, are held only here. unbind clears the fields, then removes and drops each
 * listener.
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

/**
 * Hand-written binding for NoDeliveryDetailActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class NoDeliveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private NoDeliveryDetailActivity target;

  /**
   * Each clicked view is stored so unbind can remove its listener; the activity has no field for
   * four of them.
   */
  private View leftImgView;

  private View leftButView;

  private View rightButView;

  private View tvChooseDateView;

  private View tvSeeMoreView;

  private View tvCopyView;

  private View ivReceivePhotoView;

  private View tvCancelView;

  public NoDeliveryDetailActivity_ViewBinding(NoDeliveryDetailActivity target) {
    // Uses the window's decor view as the root, so views are found only if the activity's content
    // has already been set.
    this(target, target.getWindow().getDecorView());
  }

  public NoDeliveryDetailActivity_ViewBinding(final NoDeliveryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the tree or the view is not a
    // TextView, so a layout change shows up at bind time rather than as a later null.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    // The cast fails unless the layout declares this view as a SimpleDraweeView or a subclass of
    // it.
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    ivReceivePhotoView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tvChooseDate, "field 'tvChooseDate'", TextView.class);
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten text fields come in pairs sharing a prefix, a Guide and a Price view each for
    // Total, Trans, Card, Point and Real.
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
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // Both left_img_view and left_but_view send their clicks to the same method, so each needs its
    // own case there by id.
    view = Utils.findRequiredView(source, R.id.left_img_view, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    rightButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCopy gets only a listener; no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoDeliveryDetailActivity target = this.target;
    // unbind may run only once; the check relies on target being cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer refers to any bound
    // view after unbind.
    target.titleNameView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivReceivePhoto = null;
    target.tvChooseDate = null;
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
    target.tvSendDate = null;
    target.tvOrderSn = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.tvCancel = null;
    target.tvDate = null;

    // Each of the eight stored views loses its listener before its reference is dropped; each
    // listener holds target, which would otherwise stay reachable from the view.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivReceivePhotoView.setOnClickListener(null);
    ivReceivePhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
