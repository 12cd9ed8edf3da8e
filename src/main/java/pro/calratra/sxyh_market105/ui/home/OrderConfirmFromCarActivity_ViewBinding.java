/*
 * Connects an OrderConfirmFromCarActivity to the views of its layout and later releases them. The
 * constructor looks up each required view by id and stores it in a field of the activity. Twelve
 * views also get a debouncing click listener that forwards the clicked view to the activity's
 * single onViewClicked handler. The clickable views are kept here so unbind can detach their
 * listeners; unbind may run only once, and afterwards the activity's view fields are null.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class OrderConfirmFromCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets this to null and uses that null to detect a second call.
   */
  private OrderConfirmFromCarActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners. The last
   * three (price detail, left button, address area) have no matching activity field, so these are
   * their only references here.
   */
  private View tvChooseDateView;
  private View tvSeeMoreView;
  private View tvChooseFeeView;
  private View tvRealPriceCView;
  private View tvRealPriceFView;
  private View ivCalView;
  private View ivSwitchView;
  private View tvSureView;
  private View tvPayTogetherView;
  private View tvPriceDetailView;
  private View leftButView;
  private View clAddressView;

  /**
   * Searches the activity window's decor view, so the content layout must already be set. If it is
   * not, the first required lookup fails and the constructor throws.
   */
  public OrderConfirmFromCarActivity_ViewBinding(OrderConfirmFromCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains every bound id. Each lookup is required: a missing id
   * throws IllegalStateException naming the field or method, and a view of the wrong class throws
   * when cast. Assignments happen in order, so a failure partway leaves earlier fields set and
   * earlier listeners installed.
   */
  public OrderConfirmFromCarActivity_ViewBinding(final OrderConfirmFromCarActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that is both a field and a click target. Each such
    // view is found once, cast for the field, then stored and given a listener.
    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    // The description string goes into the failure message, so it names both the field and the
    // handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tvChooseDate, "field 'tvChooseDate'", TextView.class);
    tvChooseDateView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once. The
    // anonymous class captures the constructor's final target, not this.target, so it keeps
    // calling the activity until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler and passes itself as p0, so the activity has to
        // branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tvChooseFee, "field 'tvChooseFee' and method 'onViewClicked'");
    target.tvChooseFee = Utils.castView(view, R.id.tvChooseFee, "field 'tvChooseFee'", TextView.class);
    tvChooseFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransFee = Utils.findRequiredViewAsType(source, R.id.tvTransFee, "field 'tvTransFee'", TextView.class);
    target.tvChooseCard = Utils.findRequiredViewAsType(source, R.id.tvChooseCard, "field 'tvChooseCard'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvChooseScore = Utils.findRequiredViewAsType(source, R.id.tvChooseScore, "field 'tvChooseScore'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.etTip = Utils.findRequiredViewAsType(source, R.id.etTip, "field 'etTip'", EditText.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRealPriceC, "field 'tvRealPriceC' and method 'onViewClicked'");
    target.tvRealPriceC = Utils.castView(view, R.id.tvRealPriceC, "field 'tvRealPriceC'", TextView.class);
    tvRealPriceCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRealPriceF, "field 'tvRealPriceF' and method 'onViewClicked'");
    target.tvRealPriceF = Utils.castView(view, R.id.tvRealPriceF, "field 'tvRealPriceF'", TextView.class);
    tvRealPriceFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCal, "field 'ivCal' and method 'onViewClicked'");
    target.ivCal = Utils.castView(view, R.id.ivCal, "field 'ivCal'", ImageView.class);
    ivCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tvEmptyAddress, "field 'tvEmptyAddress'", TextView.class);
    target.recyclerViewCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewCard, "field 'recyclerViewCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is tvExchange but the layout id is tvExchnage. Keep this line in step with the
    // layout id when renaming either, or the required lookup throws.
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchnage, "field 'tvExchange'", TextView.class);
    target.tvPayTogetherPrice = Utils.findRequiredViewAsType(source, R.id.tvPayTogetherPrice, "field 'tvPayTogetherPrice'", TextView.class);
    target.tvNotScore = Utils.findRequiredViewAsType(source, R.id.tvNotScore, "field 'tvNotScore'", TextView.class);
    // Here too the field name clPayTogetTher differs from the layout id clPayTogether.
    target.clPayTogetTher = Utils.findRequiredViewAsType(source, R.id.clPayTogether, "field 'clPayTogetTher'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayTogether, "field 'tvPayTogether' and method 'onViewClicked'");
    target.tvPayTogether = Utils.castView(view, R.id.tvPayTogether, "field 'tvPayTogether'", TextView.class);
    tvPayTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so no activity field receives this view; the description therefore
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.tvPriceDetail, "method 'onViewClicked'");
    tvPriceDetailView = view;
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
    view = Utils.findRequiredView(source, R.id.clAddress, "method 'onViewClicked'");
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the activity's view fields, then the listeners. A
   * second call throws IllegalStateException because target is already null. If the constructor
   * threw, no binding object exists, so there is nothing to unbind.
   */
  @Override
  public void unbind() {
    OrderConfirmFromCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so any later call fails at the check above.
    this.target = null;

    // After this the activity's code sees null instead of views from a layout it may no longer
    // show.
    target.titleNameView = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.tvChooseDate = null;
    target.tvDate = null;
    target.llGoods = null;
    target.tvSeeMore = null;
    target.tvChooseFee = null;
    target.tvTransFee = null;
    target.tvChooseCard = null;
    target.tvCard = null;
    target.tvChooseScore = null;
    target.tvScore = null;
    target.tvGuide = null;
    target.etTip = null;
    target.tvGoodsCount = null;
    target.tvRealPriceC = null;
    target.tvRealPriceF = null;
    target.ivCal = null;
    target.clBottom = null;
    target.tvEmptyAddress = null;
    target.recyclerViewCard = null;
    target.ivSwitch = null;
    target.tvSure = null;
    target.tvExchange = null;
    target.tvPayTogetherPrice = null;
    target.tvNotScore = null;
    target.clPayTogetTher = null;
    target.tvPayTogether = null;

    // Listeners must be removed explicitly. Each one holds the activity, so a view that outlives
    // this binding would otherwise keep the activity reachable and could still call onViewClicked.
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    tvChooseFeeView.setOnClickListener(null);
    tvChooseFeeView = null;
    tvRealPriceCView.setOnClickListener(null);
    tvRealPriceCView = null;
    tvRealPriceFView.setOnClickListener(null);
    tvRealPriceFView = null;
    ivCalView.setOnClickListener(null);
    ivCalView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvPayTogetherView.setOnClickListener(null);
    tvPayTogetherView = null;
    tvPriceDetailView.setOnClickListener(null);
    tvPriceDetailView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
  }
}
