/*
 * Connects OrderFragment to its layout by looking up the title bar's left area, the title text,
 * the tab indicator and the pager by id and storing them in the fragment's fields. unbind clears
 * those fields and may run once per binding.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for OrderFragment (no annotation processor runs).
 * It fills the fields marked with BindView.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The layout id left_but_view fills the field rlLeft. A missing view or a wrong type throws
    // here.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.left_but_view, "field 'rlLeft'", RelativeLayout.class);
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.titleNameView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
