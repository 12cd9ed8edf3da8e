/*
 * Connects SettingActivity to its layout. It fills the title field and gives each of four views a
 * click listener that calls onViewClicked with the tapped view. unbind clears the field, detaches
 * all four listeners and may run only once.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;

/**
 * Hand-written binding for SettingActivity (no annotation processor runs).
 * It fills the fields marked with BindView and routes the OnClick views to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View leftButView;

  private View tvIntroduceView;

  private View tvUserAppointmentView;

  private View tvPrivacyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the decor view as the search root means the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the title view is missing or is not a TextView.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name_view, "field 'titleNameView'", TextView.class);
    // If the id is missing, the exception names the handler from the quoted text.
    view = Utils.findRequiredView(source, R.id.left_but_view, "method 'onViewClicked'");
    leftButView = view;
    // Debouncing drops a tap that arrives before the main thread has handled the previous one, so
    // a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rows share one handler; SettingActivity switches on the id to choose which screen
    // to open.
    view = Utils.findRequiredView(source, R.id.tvIntroduce, "method 'onViewClicked'");
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAppointment, "method 'onViewClicked'");
    tvUserAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;

    // Each listener captures the activity, so all four are removed and their views released.
    leftButView.setOnClickListener(null);
    leftButView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvUserAppointmentView.setOnClickListener(null);
    tvUserAppointmentView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
