/*
 * Looks up the five views of a card item by id and assigns them to CardAdapter.ViewHolder's
 * fields, with findRequiredViewAsType failing if any view is absent or of the wrong type. unbind
 * clears the same five fields and throws IllegalStateException when the bindings were already
 * cleared, so it can succeed only once per binding.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  @UiThread
  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvTimeZone = Utils.findRequiredViewAsType(source, R.id.tvTimeZone, "field 'mTvTimeZone'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'mTvUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind call hit the check above.
    this.target = null;

    target.mIvBg = null;
    target.mTvPrice = null;
    target.mTvAmount = null;
    target.mTvTimeZone = null;
    target.mTvUse = null;
  }
}
