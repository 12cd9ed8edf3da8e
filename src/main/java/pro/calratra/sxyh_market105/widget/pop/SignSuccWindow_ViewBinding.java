/*
 * Sets SignSuccWindow's single tvScore field from source and clears it on unbind. No listeners are
 * involved, and a second unbind throws IllegalStateException.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class SignSuccWindow_ViewBinding implements Unbinder {
  private SignSuccWindow target;

  public SignSuccWindow_ViewBinding(SignSuccWindow target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSuccWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
  }
}
