/*
 * Connects OrderConfirmActivity to its layout. Thirty views are looked up into the activity's
 * fields. Twelve views get click listeners that all call the single onViewClicked method, so that
 * method has to tell them apart by view id. Some views are both a field and clickable, some are
 * only a field, and three (the price detail, back and address views) are clickable without a
 * field. unbind reverses every step, nulling the fields and detaching each listener, and any id
 * missing from the layout makes construction throw at its lookup.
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Each of these twelve fields holds one clickable view only so unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View view7f0802de;

  private View view7f0802df;

  private View view7f080359;

  private View view7f080358;

  private View view7f080343;

  private View view7f080153;

  private View view7f080366;

  private View view7f080178;

  private View view7f08037a;

  private View view7f08034f;

  private View view7f080191;

  private View view7f080095;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one after another, and the first missing or mistyped view throws, so later fields
   * and listeners are never set.
   */
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    // target is stored first so unbind can later spot a repeated call by finding it null.
    this.target = target;

    // Reused for each clickable view, so the same fetched object both fills the field and receives
    // the listener.
    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    // Views that are both a field and clickable are fetched untyped first, and then castView
    // checks that they are a TextView or ImageView. The same object then gets the listener, so the
    // field and the clickable view are always one view.
    view = Utils.findRequiredView(source, R.id.tvChooseDate, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tvChooseDate, "field 'tvChooseDate'", TextView.class);
    view7f0802de = view;
    // The listener keeps a reference to target, so this view holds the activity reachable until
    // unbind removes it; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields are fetched and type-checked in one call; a view of the wrong class
    // throws here just as a missing one does.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    view7f080366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseFee, "field 'tvChooseFee' and method 'onViewClicked'");
    target.tvChooseFee = Utils.castView(view, R.id.tvChooseFee, "field 'tvChooseFee'", TextView.class);
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransFee = Utils.findRequiredViewAsType(source, R.id.tvTransFee, "field 'tvTransFee'", TextView.class);
    // tvChooseCard and tvChooseScore are bound as fields only, unlike tvChooseDate and
    // tvChooseFee, so this class gives taps on them no handler.
    target.tvChooseCard = Utils.findRequiredViewAsType(source, R.id.tvChooseCard, "field 'tvChooseCard'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvChooseScore = Utils.findRequiredViewAsType(source, R.id.tvChooseScore, "field 'tvChooseScore'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.etTip = Utils.findRequiredViewAsType(source, R.id.etTip, "field 'etTip'", EditText.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRealPriceC, "field 'tvRealPriceC' and method 'onViewClicked'");
    target.tvRealPriceC = Utils.castView(view, R.id.tvRealPriceC, "field 'tvRealPriceC'", TextView.class);
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRealPriceF, "field 'tvRealPriceF' and method 'onViewClicked'");
    target.tvRealPriceF = Utils.castView(view, R.id.tvRealPriceF, "field 'tvRealPriceF'", TextView.class);
    view7f080359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCal, "field 'ivCal' and method 'onViewClicked'");
    target.ivCal = Utils.castView(view, R.id.ivCal, "field 'ivCal'", ImageView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tvEmptyAddress, "field 'tvEmptyAddress'", TextView.class);
    // recyclerViewCard only gets its field here; its adapter and layout manager have to come from
    // the activity.
    target.recyclerViewCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewCard, "field 'recyclerViewCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view7f08037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvExchange is paired with the layout id spelled tvExchnage, so renaming either
    // side must keep this pairing.
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchnage, "field 'tvExchange'", TextView.class);
    target.tvPayTogetherPrice = Utils.findRequiredViewAsType(source, R.id.tvPayTogetherPrice, "field 'tvPayTogetherPrice'", TextView.class);
    target.tvNotScore = Utils.findRequiredViewAsType(source, R.id.tvNotScore, "field 'tvNotScore'", TextView.class);
    // Likewise, the field clPayTogetTher is filled from the id clPayTogether.
    target.clPayTogetTher = Utils.findRequiredViewAsType(source, R.id.clPayTogether, "field 'clPayTogetTher'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayTogether, "field 'tvPayTogether' and method 'onViewClicked'");
    target.tvPayTogether = Utils.castView(view, R.id.tvPayTogether, "field 'tvPayTogether'", TextView.class);
    view7f080343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three clickable views have no activity field; their view fields here are the only
    // stored references.
    view = Utils.findRequiredView(source, R.id.tvPriceDetail, "method 'onViewClicked'");
    view7f08034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAddress, "method 'onViewClicked'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty fields are nulled so the activity drops its references to the layout's views;
    // reading one after unbind gives a null pointer.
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

    // Each stored view loses its listener before the reference is dropped, which ends that
    // listener's hold on the activity; each pair is independent, so their order does not matter.
    view7f0802de.setOnClickListener(null);
    view7f0802de = null;
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f08037a.setOnClickListener(null);
    view7f08037a = null;
    view7f080343.setOnClickListener(null);
    view7f080343 = null;
    view7f08034f.setOnClickListener(null);
    view7f08034f = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}
