/*
 * Binds ChooseLocationActivity's title, location text and both RecyclerViews to its @BindView
 * fields. Clicks on the back button, right button, search and more-address views go to
 * onViewClicked(View), which switches on the view id. Those four views get no fields on the
 * activity, so this object keeps them for unbind() to detach their listeners. Lookups throw at
 * bind time when an id is missing or of the wrong type, and unbind() throws if it is called twice.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View leftButView;

  private View rightButView;

  private View tvSearchView;

  private View tvMoreAddressView;

  /**
   * Binding an activity uses its window's decor view as the root, so the content layout must
   * already be set before this runs.
   */
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method in the quoted
   * text when its id is not found under source.
   */
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvCurLocation = Utils.findRequiredViewAsType(source, R.id.tvCurLocation, "field 'tvCurLocation'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", RecyclerView.class);
    target.llNear = Utils.findRequiredViewAsType(source, R.id.llNear, "field 'llNear'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    // All four listeners funnel into the same method. The debouncing wrapper ignores a click that
    // arrives before the main thread has handled the previous one, so a double tap on back
    // finishes the activity once.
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
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreAddress, "method 'onViewClicked'");
    tvMoreAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // this.target works as the bound flag. It is nulled before the fields are cleared, so a repeat
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tvRightText = null;
    target.tvCurLocation = null;
    target.llAddress = null;
    target.llNear = null;

    // Listeners are removed through the views stored in this object, because the activity holds no
    // fields for these four views.
    leftButView.setOnClickListener(null);
    leftButView = null;
    rightButView.setOnClickListener(null);
    rightButView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMoreAddressView.setOnClickListener(null);
    tvMoreAddressView = null;
  }
}
