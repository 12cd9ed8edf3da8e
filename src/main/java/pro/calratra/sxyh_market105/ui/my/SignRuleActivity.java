/*
 * Static rules page with two tabs, earning and using points, shown one at a time. Tapping a tab
 * makes its Group visible, hides the other, and moves the selected state between the two tab
 * labels. At start the earning tab label is marked selected, and one rule paragraph gets a colour
 * span over part of its layout text.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;

public class SignRuleActivity extends BaseActivity<BasePresenter, BaseModel> {
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.vGet)
    View vGet;
    @BindView(R.id.vUse)
    View vUse;
    @BindView(R.id.tvGetContent2)
    TextView tvGetContent2;
    @BindView(R.id.groupGet)
    Group groupGet;
    @BindView(R.id.groupUse)
    Group groupUse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_rule;
    }

    @Override
    protected void initEveryOne() {
        viewBottom.setVisibility(View.GONE);
        setDefaultBar();
        titleNameView.setText("积分规则说明");
        // The span covers the fixed range 29 to 35 of the text as written in the layout. Editing
        // that string shifts the highlight, so the numbers must be kept in step with it.
        tvGetContent2.setText(SpannerableTextUtil.getInstance().getColorSpan(R.color.color_00b05a,tvGetContent2.getText().toString(),29,35));
        // Only the selected state is set here. Which group is visible at first comes from the
        // layout.
        tvGet.setSelected(true);


    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void bindViewAndModel() {

    }

    @OnClick({R.id.left_but_view, R.id.tvGet, R.id.tvUse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvGet:
                // Visibility and selection always change together, so the highlighted tab matches
                // the rules on screen.
                groupGet.setVisibility(View.VISIBLE);
                groupUse.setVisibility(View.GONE);
                tvGet.setSelected(true);
                tvUse.setSelected(false);
                break;
            case R.id.tvUse:
                groupGet.setVisibility(View.GONE);
                groupUse.setVisibility(View.VISIBLE);
                tvGet.setSelected(false);
                tvUse.setSelected(true);
                break;
        }
    }
}
