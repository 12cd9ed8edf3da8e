/*
 * Lists the user's delivery addresses in a pull-to-refresh list and also works as an address
 * picker. Each refresh asks the presenter for addresses, passing the refresh layout along, and
 * getAddressSucc swaps the contents of mList, which the adapter renders. Item clicks come back
 * through onItemClick: type 0 opens the edit screen, and type 1 returns the chosen address to the
 * caller and closes. An ACTION_ADD_ADDRESS broadcast, listed in filterActions, triggers another
 * refresh so newly added addresses show up.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.MyAddressAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.MyAddressPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.view.MyAddressView;

/*
    说明:地址
*/
public class MyAddressActivity extends BaseActivity<MyAddressPresenter, BaseModel>
        implements MyAddressView, IOnItemClick<AddressBean> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    private MyAddressAdapter addressAdapter;
    /**
     * Passed to the adapter at creation and only cleared and refilled in place, never reassigned.
     */
    private List<AddressBean> mList=new ArrayList<>();
    /**
     * From the "choose" extra (false when absent) and handed to the adapter via setChoose.
     */
    private boolean isChoose=false;

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("收货地址");
        tvRightText.setText("新增地址");
        tvRightText.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        isChoose=getIntent().getBooleanExtra("choose",false);

        // Only pull-down refresh is used; the whole list arrives in one reply, so load-more is
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The refresh layout itself goes along with the request.
                mPresenter.getMyAddress(MyAddressActivity.this.refreshLayout);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter=new MyAddressAdapter(this,mList,this);
        addressAdapter.setChoose(isChoose);
        recyclerView.setAdapter(addressAdapter);
        // autoRefresh fires the listener above, so the first load takes the same path as a manual
        // pull.
        refreshLayout.autoRefresh();
    }


    @Override
    public void vetifySucc(String msg) {

    }

    @Override
    public void getCodeSucc(VertifyCodeBean bean) {

    }

    @Override
    public void uploadSucc(String url) {

    }

    @Override
    public void addAddressSucc() {

    }

    @Override
    public void getAddressSucc(List<AddressBean> list) {
        // Clearing first makes each reply replace the list rather than append to it. A null list
        // would throw at addAll after the old entries are gone.
        mList.clear();
        mList.addAll(list);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSucc() {

    }

    @Override
    public void showLoading(int number, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        shortToast(msg);
    }

    @OnClick({R.id.left_but_view, R.id.right_but_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                // This screen does not reload on resume; it reloads when an ACTION_ADD_ADDRESS
                // broadcast arrives.
                starActivity(AddAddressActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(int position, int type, AddressBean address) {
        // type comes from the adapter; values other than 0 and 1 are ignored.
        if (type==0){
            starActivity(UpdateAddressActivity.class,"bean",address);
        }else if (type==1){
            Intent intent=new Intent();
            // When the result is RESULT_OK, the caller reads the picked bean from the "address"
            // extra.
            intent.putExtra("address",address);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public String[] filterActions() {
        // Action names given to BaseActivity for its receiver; onReceive below handles the one
        // listed.
        return new String[]{"ACTION_ADD_ADDRESS"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any other action reaching this receiver only gets the super handling.
        if ("ACTION_ADD_ADDRESS".equals(intent.getAction())){
            refreshLayout.autoRefresh();
        }
    }
}
