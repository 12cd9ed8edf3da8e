/*
 * Binds AssistentActivity's title, tip and question container views through ButterKnife. Clicks on
 * the back button and the guide link both go to onViewClicked, which tells them apart by view id.
 * The two click views are kept in fields so unbind can detach their listeners.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class AssistentActivity_ViewBinding implements Unbinder {
  private AssistentActivity target;

  private View leftButView;

  private View guideView;

  public AssistentActivity_ViewBinding(AssistentActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AssistentActivity_ViewBinding(final AssistentActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGuide2, "method 'onViewClicked'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssistentActivity target = this.target;
    // Unbinding twice throws rather than working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvTip = null;
    target.llQuestion = null;

    leftButView.setOnClickListener(null);
    leftButView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
