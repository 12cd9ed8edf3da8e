/*
 * Connects views found under a root view to the fields of a MyCenterFragment, and sends clicks on
 * fourteen of them to the fragment's one onViewClicked handler. The constructor looks up each view
 * by resource id and assigns it to the target's field. For each clickable view it also keeps its
 * own reference and attaches a listener. unbind reverses all of this, and it works only once after
 * construction. It nulls the fragment's view fields and detaches every listener so that neither
 * side keeps the view hierarchy reachable.
 */
package pro.calratra.sxyh_market105.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.widget.ObservableScrollView;

public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null here means the bindings have been cleared, and unbind
   * relies on that to reject a second call.
   */
  private MyCenterFragment target;

  /**
   * These per-view references exist so unbind can detach click listeners. Several of them, such as
   * clWallet or cardSign, have no field on the target, so this class holds the only stored
   * reference to them.
   */
  private View viewIvHead;

  private View viewTvNick;

  private View viewTvPhone;

  private View viewIvBuyNow;

  private View viewClWallet;

  private View viewCardSign;

  private View viewIvMessage;

  private View viewTvScoreDetail;

  private View viewTvAllOrder;

  private View viewIvNeedPay;

  private View viewIvNeedSend;

  private View viewIvSending;

  private View viewIvFinish;

  private View viewIvCancel;

  /**
   * source is the root that is searched for every id. Any missing id makes findRequiredView throw,
   * and the quoted description goes into the error message, so construction fails before any
   * listener is left half-attached.
   */
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    // ivHead is both a field and a click target. It is looked up once, cast to SimpleDraweeView
    // for the field, and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", SimpleDraweeView.class);
    viewIvHead = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap
    // does not call the handler twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view calls this same method, so the fragment must tell views apart by the
        // clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNick, "field 'tvNick' and method 'onViewClicked'");
    target.tvNick = Utils.castView(view, R.id.tvNick, "field 'tvNick'", TextView.class);
    viewTvNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which does the lookup and the cast
    // in one step. They get no listener, so no reference is kept here for unbind.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvSignDayCount = Utils.findRequiredViewAsType(source, R.id.tvSignDayCount, "field 'tvSignDayCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNeedPayCount = Utils.findRequiredViewAsType(source, R.id.tvNeedPayCount, "field 'tvNeedPayCount'", TextView.class);
    target.tvCancelCount = Utils.findRequiredViewAsType(source, R.id.tvCancelCount, "field 'tvCancelCount'", TextView.class);
    target.tvNeedSendCount = Utils.findRequiredViewAsType(source, R.id.tvNeedSendCount, "field 'tvNeedSendCount'", TextView.class);
    target.tvSendingCount = Utils.findRequiredViewAsType(source, R.id.tvSendingCount, "field 'tvSendingCount'", TextView.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tvFinishCount, "field 'tvFinishCount'", TextView.class);
    // ivBuyNow is bound after the count fields but follows the same pattern as ivHead: field,
    // stored reference, and shared click handler.
    view = Utils.findRequiredView(source, R.id.ivBuyNow, "field 'ivBuyNow' and method 'onViewClicked'");
    target.ivBuyNow = Utils.castView(view, R.id.ivBuyNow, "field 'ivBuyNow'", SimpleDraweeView.class);
    viewIvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recyclerViewService, "field 'recyclerViewService'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tvMessageCount, "field 'tvMessageCount'", TextView.class);
    target.tvCornLeft = Utils.findRequiredViewAsType(source, R.id.tvCornLeft, "field 'tvCornLeft'", TextView.class);
    // From here on the views are bound for clicks only. The description names just the method, and
    // nothing is written to the target.
    view = Utils.findRequiredView(source, R.id.clWallet, "method 'onViewClicked'");
    viewClWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSign, "method 'onViewClicked'");
    viewCardSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'onViewClicked'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScoreDetail, "method 'onViewClicked'");
    viewTvScoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllOrder, "method 'onViewClicked'");
    viewTvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNeedPay, "method 'onViewClicked'");
    viewIvNeedPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNeedSend, "method 'onViewClicked'");
    viewIvNeedSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSending, "method 'onViewClicked'");
    viewIvSending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each of the five order-status icons (need pay, need send, sending, finish, cancel) reports
    // to the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onViewClicked'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once. Calling it again throws IllegalStateException rather than silently
   * succeeding.
   */
  @Override
  public void unbind() {
    MyCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step fails, this binding is already marked
    // as spent.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected after the fragment's view is
    // gone. Any later code that reads these fields sees null, not stale views.
    target.ivHead = null;
    target.tvNick = null;
    target.tvPhone = null;
    target.tvScore = null;
    target.tvSignDayCount = null;
    target.recyclerView = null;
    target.tvNeedPayCount = null;
    target.tvCancelCount = null;
    target.tvNeedSendCount = null;
    target.tvSendingCount = null;
    target.tvFinishCount = null;
    target.ivBuyNow = null;
    target.recyclerViewService = null;
    target.scrollView = null;
    target.tvMessageCount = null;
    target.tvCornLeft = null;

    // The anonymous listeners capture the fragment. Setting the listener to null breaks that link
    // from the view back to the fragment, and dropping the stored reference releases the view from
    // this object.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvNick.setOnClickListener(null);
    viewTvNick = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvBuyNow.setOnClickListener(null);
    viewIvBuyNow = null;
    viewClWallet.setOnClickListener(null);
    viewClWallet = null;
    viewCardSign.setOnClickListener(null);
    viewCardSign = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewTvScoreDetail.setOnClickListener(null);
    viewTvScoreDetail = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewIvNeedPay.setOnClickListener(null);
    viewIvNeedPay = null;
    viewIvNeedSend.setOnClickListener(null);
    viewIvNeedSend = null;
    viewIvSending.setOnClickListener(null);
    viewIvSending = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    // The fourteen views detached here match the fourteen listeners set up in the constructor. A
    // view added there needs the matching removal here.
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
