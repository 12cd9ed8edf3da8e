/*
 * Connects MySpellOrderActivity to its layout: the constructor looks up the title text and the
 * back button in the source view tree, and unbind later undoes both so the activity can be
 * released.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for MySpellOrderActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class MySpellOrderActivity_ViewBinding implements Unbinder {
  private MySpellOrderActivity target;

  private View leftButView;

  public MySpellOrderActivity_ViewBinding(MySpellOrderActivity target) {
    // With only the activity given, the window's decor view is searched, so ids anywhere in the
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  public MySpellOrderActivity_ViewBinding(final MySpellOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySpellOrderActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;

    // Removing the listener drops the anonymous class that holds target.
    leftButView.setOnClickListener(null);
    leftButView = null;
  }
}
