/*
 * Connects a DeliveryingOrderDetailActivity to its layout through Butterknife, following the same
 * pattern as the completed-order binding. It adds delivery detail views, a receive button, a map
 * button and a RecyclerView. The constructor finds each view by resource id, writes it into the
 * activity's field, and attaches debouncing click listeners that all call the activity's one
 * onViewClicked with the clicked view. Views with listeners are remembered in private fields so
 * unbind can detach them after nulling the activity's fields. unbind throws if it runs a second
 * time.
 */
package pro.calratra.sxyh_market105.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class DeliveryingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. The unbind guard checks this field to stop a second call.
   */
  private DeliveryingOrderDetailActivity target;

  /**
   * These fields hold the views that get listeners, and exist only so unbind can clear those
   * listeners. tvMapView and every field after it have no matching activity field, so these are
   * the only references to those views here.
   */
  private View ivReceivePhotoView;

  private View tvSeeMoreView;

  private View tvDeliveryPhoneView;

  private View tvReceiveView;

  private View tvMapView;

  private View leftImgViewView;

  private View leftButViewView;

  private View rightButViewView;

  private View tvChooseDateView;

  private View tvCopyView;

  /**
   * Searches from the window's decor view, so the lookups succeed only once the activity's content
   * view has been set.
   */
  public DeliveryingOrderDetailActivity_ViewBinding(DeliveryingOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is absent, or its view is not of the requested type, an
   * IllegalStateException is raised that names the quoted field or method, and binding stops at
   * that point.
   */
  public DeliveryingOrderDetailActivity_ViewBinding(final DeliveryingOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Found as a plain View first, then cast, because the same view is stored in the activity and
    // also receives a listener. The uncast View is what ivReceivePhotoView keeps for unbind.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    ivReceivePhotoView = view;
    // Clicks that arrive before the debouncer's posted re-enable has run on the main thread are
    // dropped, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source in this binding goes through this same method with the clicked view,
        // so the activity must branch on which view it received.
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
    // The views from here through tvMap appear only in this binding and not in the completed-order
    // one, so this layout must also define each of their ids.
    target.tvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tvDeliveryCode, "field 'tvDeliveryCode'", TextView.class);
    target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryName, "field 'tvDeliveryName'", TextView.class);
    // tvDeliveryPhone is both a displayed field and a click source, and its clicks reach the
    // activity through onViewClicked like the other buttons.
    view = Utils.findRequiredView(source, R.id.tvDeliveryPhone, "field 'tvDeliveryPhone' and method 'onViewClicked'");
    target.tvDeliveryPhone = Utils.castView(view, R.id.tvDeliveryPhone, "field 'tvDeliveryPhone'", TextView.class);
    tvDeliveryPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryWay = Utils.findRequiredViewAsType(source, R.id.tvDeliveryWay, "field 'tvDeliveryWay'", TextView.class);
    // tvReceive is bound the same way as tvDeliveryPhone: it is stored in the activity and its
    // clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvReceive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id is the lowercase recyclerview while the field is recyclerView. The quoted
    // name in the error message follows the field, not the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Only a listener is bound for the map view, so tvMapView is the only reference held to it.
    view = Utils.findRequiredView(source, R.id.tvMap, "method 'onViewClicked'");
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    DeliveryingOrderDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set on the activity in the constructor is reset here. After unbind,
    // activity code must not assume these fields are present.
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
    target.tvDeliveryCode = null;
    target.tvDeliveryName = null;
    target.tvDeliveryPhone = null;
    target.tvDeliveryWay = null;
    target.tvReceive = null;
    target.recyclerView = null;

    // The listeners hold the final target captured in the constructor. Clearing them removes each
    // view's reference to the activity, and nulling the private fields releases the views from
    // this binding.
    ivReceivePhotoView.setOnClickListener(null);
    ivReceivePhotoView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    tvDeliveryPhoneView.setOnClickListener(null);
    tvDeliveryPhoneView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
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
