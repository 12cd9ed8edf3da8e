/*
 * Shows the layout activity_pay_order_succ and nothing else. It wires no presenter, listeners or
 * setup code, so everything on screen comes from that layout.
 */
package pro.calratra.sxyh_market105.ui.home;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;

public class PayOrderSuccActivity extends BaseActivity<BasePresenter, BaseModel> {

    @Override
    protected void initEveryOne() {

    }

    @Override
    protected void bindViewAndModel() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order_succ;
    }
}
