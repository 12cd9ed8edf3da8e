/*
 * Finds views by id under a root view, stores them in fields of a CancelOrderDetailActivity, and
 * gives eight clickable views debouncing listeners that all forward the clicked view to the
 * activity's single onViewClicked method. The constructor does every lookup and listener setup at
 * once, and a missing id or wrong view type fails right there. The class also keeps its own
 * references to the clickable views so that unbind can later detach their listeners. Call unbind
 * once, after construction; a second call throws.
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
 * Each binding instance serves one activity instance; build a fresh one for each bind.
 */
public class CancelOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private CancelOrderDetailActivity target;

  /**
   * Clickable views are held here, not only on the activity, because left_img_view, left_but_view,
   * right_but_view, tvChooseDate and tvCopy have no activity field, and unbind could not reach
   * them otherwise.
   */
  private View ivReceivePhotoView;

  private View tvSeeMoreView;

  private View tvReBuyView;

  private View leftImgView;

  private View leftButView;

  private View rightButView;

  private View tvChooseDateView;

  private View tvCopyView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set;
   * otherwise the required lookups fail and throw.
   */
  public CancelOrderDetailActivity_ViewBinding(CancelOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the same bindings run against any root view that contains these ids.
   */
  public CancelOrderDetailActivity_ViewBinding(final CancelOrderDetailActivity target,
      View source) {
    this.target = target;

    // This local is reused for each clickable view, so each listener must be attached before the
    // next lookup reassigns it.
    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The description names both the field and the method, so the error raised for a missing id
    // tells which binding needed it; castView then throws if the view is not a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    ivReceivePhotoView = view;
    // Butter Knife's debouncing listener ignores a click that comes before the previous click's
    // re-enable runs on the main thread, and that flag is shared by all such listeners, so a quick
    // second tap on any of these views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener routes to the same method, so the activity can only tell the buttons
        // apart through the clickedView it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'tvSendDate'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    // Same lookup-cast-listen sequence as above, here for a TextView.
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // Same lookup-cast-listen sequence, for the rebuy TextView.
    view = Utils.findRequiredView(source, R.id.tvReBuy, "field 'tvReBuy' and method 'onViewClicked'");
    target.tvReBuy = Utils.castView(view, R.id.tvReBuy, "field 'tvReBuy'", TextView.class);
    tvReBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for clicks only; the activity has no field for this view, which is why only the method
    // appears in the description.
    view = Utils.findRequiredView(source, R.id.left_img_view, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_but_view, "method 'onViewClicked'");
    rightButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "method 'onViewClicked'");
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, then detaches and forgets
   * every listener view.
   */
  @Override
  public void unbind() {
    CancelOrderDetailActivity target = this.target;
    // Clearing target before the rest runs means any later unbind call hits this check and throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so it must not touch them once
    // unbind has run.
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
    target.tvReBuy = null;

    // Each anonymous listener captures the final target, so detaching it stops these views from
    // keeping the activity reachable.
    ivReceivePhotoView.setOnClickListener(null);
    ivReceivePhotoView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    tvReBuyView.setOnClickListener(null);
    tvReBuyView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
