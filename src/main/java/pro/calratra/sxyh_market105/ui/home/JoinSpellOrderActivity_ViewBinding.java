/*
 * Connects a JoinSpellOrderActivity to its layout: the constructor looks up each required view
 * under source, stores it in the activity's fields, and routes clicks on six views to the
 * activity's single onViewClicked handler, which must tell them apart by view id. The clickable
 * views are also kept in this object's own fields so unbind can detach their listeners afterwards.
 * unbind nulls every field the constructor filled and may be called only once per instance.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class JoinSpellOrderActivity_ViewBinding implements Unbinder {
  private JoinSpellOrderActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; tvSeeMore, tvRealPriceC and
   * tvRealPriceF are also stored on the activity, while the other three exist here only.
   */
  private View view7f080366;

  private View view7f080358;

  private View view7f080359;

  private View view7f080191;

  private View view7f08037a;

  private View view7f080153;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set or the required lookups throw.
   */
  public JoinSpellOrderActivity_ViewBinding(JoinSpellOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinSpellOrderActivity_ViewBinding(final JoinSpellOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // is not of the given class, so a layout mismatch shows up at binding time rather than as a
    // later null.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    // Views that have both a field and a click method are found once, cast for the field, then
    // given a listener; the local view variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    view7f080366 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransFee = Utils.findRequiredViewAsType(source, R.id.tvTransFee, "field 'tvTransFee'", TextView.class);
    target.tvExchnage = Utils.findRequiredViewAsType(source, R.id.tvExchnage, "field 'tvExchnage'", TextView.class);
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
    // left_but_view, tvSure and ivCal are bound for clicks only; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view7f08037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCal, "method 'onViewClicked'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first so that a second unbind throws instead of nulling the fields
    // twice.
    JoinSpellOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvAddressDetail = null;
    target.llGoods = null;
    target.tvSeeMore = null;
    target.tvTransFee = null;
    target.tvExchnage = null;
    target.tvRealPriceC = null;
    target.tvRealPriceF = null;

    // Removing each listener drops the view's reference to the anonymous class and, through it, to
    // the activity.
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f08037a.setOnClickListener(null);
    view7f08037a = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
