/*
 * Connects ChargeHistoryActivity to its layout. Four views go into the activity's fields and the
 * back button is sent to the activity's onClick. unbind reverses both and throws if it is called
 * again.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for ChargeHistoryActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onClick.
 */
public class ChargeHistoryActivity_ViewBinding implements Unbinder {
  private ChargeHistoryActivity target;

  private View leftButView;

  public ChargeHistoryActivity_ViewBinding(ChargeHistoryActivity target) {
    // Looks in the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeHistoryActivity_ViewBinding(final ChargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // These are the same view ids the voucher screen binds, since that screen reuses this layout.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.clNoData, "field 'clNoData'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A missing id throws, and the error names the handler from the quoted text.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onClick'");
    leftButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeHistoryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.recyclerView = null;
    target.clNoData = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops its hold on the activity.
    leftButView.setOnClickListener(null);
    leftButView = null;
  }
}
