/*
 * Shows group orders by placing one MySpellOrderFragment, created with the value 7, into the
 * flContent container; the activity itself only sets the title and closes on the back button.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;
import pro.calratra.sxyh_market105.ui.fragment.MySpellOrderFragment;

/**
 * "我的拼单": the user's group orders, one list page of status 7 (all), which loads itself.
 */
public class MySpellOrderActivity extends BaseActivity<BasePresenter, BaseModel> {

    @BindView(R.id.title_name_view)
    TextView titleNameView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_spell_order;
    }

    @Override
    protected void bindViewAndModel() {
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("我的拼单");
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, MySpellOrderFragment.createInstance(7)).commitAllowingStateLoss();
    }

    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        finish();
    }
}
