/*
 * Binds a HomeSpicesFragment's single RecyclerView from the given view tree and fails with a
 * field-named error if it is missing or not a RecyclerView. unbind clears that field and throws if
 * called a second time.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class HomeSpicesFragment_ViewBinding implements Unbinder {
  private HomeSpicesFragment target;

  @UiThread
  public HomeSpicesFragment_ViewBinding(HomeSpicesFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSpicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
