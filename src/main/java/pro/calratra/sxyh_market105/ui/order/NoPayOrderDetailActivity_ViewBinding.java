/*
 * Connects NoPayOrderDetailActivity to its layout: the constructor fills the receiver, price and
 * order-info text fields, tvHour, tvMin and tvSec, the receive-photo image and the goods
 * container, and wires nine clickable views, tvPay among them, to the activity's one onViewClicked
 * method. Only ivReceivePhoto and tvSeeMore are both fields and click targets; the other seven are
 * held only by this class. unbind clears every field, then removes each listener.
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
 * Hand-written binding for NoPayOrderDetailActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class NoPayOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private NoPayOrderDetailActivity target;

  /**
   * The nine clicked views are kept here so unbind can detach them; the activity itself gets no
   * field for seven of them.
   */
  private View ivReceivePhotoView;

  private View tvCancelView;

  private View leftImgView;

  private View leftButView;

  private View tvPayView;

  private View tvChooseDateView;

  private View tvSeeMoreView;

  private View tvCopyView;

  private View rightButView;

  public NoPayOrderDetailActivity_ViewBinding(NoPayOrderDetailActivity target) {
    // Roots the search at the window's decor view, which holds the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public NoPayOrderDetailActivity_ViewBinding(final NoPayOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has another type, naming the field in
    // the message, so a layout without one of these views fails here.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Found once, then cast, so the image field and the click listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    ivReceivePhotoView = view;
    // DebouncingOnClickListener ignores clicks that follow right after one it has just handled; it
    // passes the clicked view on, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bind order has no effect: every lookup stands alone, so fields can be added or moved without
    // touching the others.
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tvCardPrice, "field 'tvCardPrice'", TextView.class);
    target.tvPointPrice = Utils.findRequiredViewAsType(source, R.id.tvPointPrice, "field 'tvPointPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    // tvHour, tvMin and tvSec are plain text fields; this class sets nothing on them.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tvSec, "field 'tvSec'", TextView.class);
    target.tvCardGuide = Utils.findRequiredViewAsType(source, R.id.tvCardGuide, "field 'tvCardGuide'", TextView.class);
    target.tvPointGuide = Utils.findRequiredViewAsType(source, R.id.tvPointGuide, "field 'tvPointGuide'", TextView.class);
    target.tvRealGuide = Utils.findRequiredViewAsType(source, R.id.tvRealGuide, "field 'tvRealGuide'", TextView.class);
    // llGoods is typed LinearLayout, so the layout must use that class or a subclass.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    // tvSeeMore needs both its field and a listener, so the found view is also stored in
    // tvSeeMoreView.
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransGuide = Utils.findRequiredViewAsType(source, R.id.tvTransGuide, "field 'tvTransGuide'", TextView.class);
    target.tvTransPrice = Utils.findRequiredViewAsType(source, R.id.tvTransPrice, "field 'tvTransPrice'", TextView.class);
    target.tvTotalGuide = Utils.findRequiredViewAsType(source, R.id.tvTotalGuide, "field 'tvTotalGuide'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // tvCancel is looked up only for its click; no tvCancel field is set here.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // tvPay is likewise click-only, routed to onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChooseDate is click-only here as well.
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "method 'onViewClicked'");
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    tvCopyView = view;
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
  }

  @Override
  public void unbind() {
    NoPayOrderDetailActivity target = this.target;
    // A second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields go first, in the order they were bound; the saved click views are handled below.
    target.titleNameView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivReceivePhoto = null;
    target.tvSendDate = null;
    target.tvCardPrice = null;
    target.tvPointPrice = null;
    target.tvRealPrice = null;
    target.tvOrderSn = null;
    target.tvCreateDate = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.tvCardGuide = null;
    target.tvPointGuide = null;
    target.tvRealGuide = null;
    target.llGoods = null;
    target.tvSeeMore = null;
    target.tvTransGuide = null;
    target.tvTransPrice = null;
    target.tvTotalGuide = null;
    target.tvTotalPrice = null;

    // Each listener is removed before its view is dropped because every listener captures target.
    ivReceivePhotoView.setOnClickListener(null);
    ivReceivePhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
  }
}
