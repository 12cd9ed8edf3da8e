/*
 * Connects a CompleteOrderDetailActivity to the views of its layout through Butterknife. The
 * constructor finds each view by resource id, stores it in a field of the activity, and attaches
 * click listeners that all forward to the activity's single onViewClicked method. Views that carry
 * a listener are also kept in private fields here, because unbind needs them to detach those
 * listeners after clearing the activity's fields. The binding has to be built after the activity's
 * content view is set, and unbind may run only once.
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

public class CompleteOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private CompleteOrderDetailActivity target;

  /**
   * This field and the ones below hold every view that gets a click listener, so unbind can remove
   * each listener, including on views the activity keeps no field for.
   */
  private View ivReceivePhotoView;

  private View tvSeeMoreView;

  private View leftImgViewView;

  private View leftButViewView;

  private View rightButViewView;

  private View tvChooseDateView;

  private View tvCopyView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. Running this before the content view is set makes the first required lookup throw.
   */
  public CompleteOrderDetailActivity_ViewBinding(CompleteOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of another type, raises an
   * IllegalStateException whose message uses the quoted field or method text, so the layout must
   * contain all of these ids.
   */
  public CompleteOrderDetailActivity_ViewBinding(final CompleteOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Looked up and cast in two steps because the same view is both stored in the activity and
    // given a listener. The private field keeps the plain View.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    ivReceivePhotoView = view;
    // The debouncing listener ignores any click that arrives before its re-enable step, posted to
    // the main thread, has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked has to tell the click sources apart by
        // the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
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
    // The activity has no field for this view. Only the listener is bound, and leftImgViewView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.left_img_view, "method 'onViewClicked'");
    leftImgViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    rightButViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    CompleteOrderDetailActivity target = this.target;
    // Guards against a second call: after the first call, target is null and there are no fields
    // left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so any activity code that runs after
    // unbind must check them before use.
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

    // Each listener captured the final target passed to the constructor. Removing the listener
    // drops the view's reference back to the activity.
    ivReceivePhotoView.setOnClickListener(null);
    ivReceivePhotoView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    leftImgViewView.setOnClickListener(null);
    leftImgViewView = null;
    leftButViewView.setOnClickListener(null);
    leftButViewView = null;
    rightButViewView.setOnClickListener(null);
    rightButViewView = null;
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
