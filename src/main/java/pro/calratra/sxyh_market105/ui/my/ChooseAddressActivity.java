package pro.calratra.sxyh_market105.ui.my;

import android.widget.TextView;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.home.SearchNearActivity;

/**
 * Picks the place of a delivery address being added or edited: the same nearby place search as
 * SearchNearActivity, returning the tapped place as "place" (a GooglePlaceListBean) with RESULT_OK.
 */
public class ChooseAddressActivity extends SearchNearActivity {

    @Override
    protected void initEveryOne() {
        super.initEveryOne();
        ((TextView) findViewById(R.id.title_name_view)).setText("选择地址");
    }
}
