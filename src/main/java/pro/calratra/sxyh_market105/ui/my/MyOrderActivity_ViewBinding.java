/*
 * Connects MyOrderActivity to its layout. It fills the title, tab strip and pager fields and sends
 * back button taps to onViewClicked. unbind clears them and the listener, and throws if run twice.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for MyOrderActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View leftButView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    // Throws if the view is missing or is not a MagicIndicator, naming the field from the quoted
    // text.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    // Debouncing drops taps that arrive before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listener holds the activity, so it is removed along with the fields.
    leftButView.setOnClickListener(null);
    leftButView = null;
  }
}
