/*
 * Binds SpellOrderingDetailActivity's eight annotated view fields to the layout, sends taps on
 * five views to onViewClicked, and undoes both in unbind. ivReceivePhoto and tvSeeMore are both
 * fields and click targets, so each is found once, cast to its field type and also kept for
 * listener removal. left_but_view, right_but_view and tvCancel are only click targets. Every
 * lookup is required, and a missing id fails with the quoted field or method name.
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

public class SpellOrderingDetailActivity_ViewBinding implements Unbinder {
  private SpellOrderingDetailActivity target;

  private View ivReceivePhotoView;

  private View tvSeeMoreView;

  private View leftButView;

  private View rightButView;

  private View tvCancelView;

  public SpellOrderingDetailActivity_ViewBinding(SpellOrderingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpellOrderingDetailActivity_ViewBinding(final SpellOrderingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // One lookup serves both the field and the listener, and castView checks the view against the
    // field's type.
    view = Utils.findRequiredView(source, R.id.ivReceivePhoto, "field 'ivReceivePhoto' and method 'onViewClicked'");
    target.ivReceivePhoto = Utils.castView(view, R.id.ivReceivePhoto, "field 'ivReceivePhoto'", SimpleDraweeView.class);
    ivReceivePhotoView = view;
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
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tvLeftTime, "field 'tvLeftTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    // Each listener is debounced and passes on the tapped view, whose id onViewClicked switches
    // on.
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
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellOrderingDetailActivity target = this.target;
    // The binding is single-use: target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivReceivePhoto = null;
    target.llGoods = null;
    target.tvSeeMore = null;
    target.tvLeftTime = null;

    // Listeners are cleared before the references are dropped, because each anonymous listener
    // holds the activity.
    ivReceivePhotoView.setOnClickListener(null);
    ivReceivePhotoView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    leftButView.setOnClickListener(null);
    leftButView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
