/*
 * Copies the ivCover view from the item view into the ImageAdapter holder when ButterKnife.bind
 * builds this object, and nulls it again on unbind; the lookup throws if R.id.ivCover is absent or
 * not a SimpleDraweeView.
 */
package pro.calratra.sxyh_market105.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here makes any repeat unbind fail at the null check above.
    this.target = null;

    target.ivCover = null;
  }
}
