/*
 * Lists the user's order messages, with pull-to-refresh and a batch-delete mode. A refresh asks
 * the presenter for the list. getMessageListSucc then replaces the contents of mList in place,
 * formats each date and redraws the adapter, which shares that same list. The adapter reports item
 * actions back through onItemClick. Selection state lives on each bean, and getSelectCount
 * recounts it before selectCount is read. A successful delete leaves edit mode, broadcasts
 * ACTION_DELETE_MESSAGE and refreshes; an ACTION_READ_MESSAGE broadcast also triggers a refresh.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import pro.calratra.sxyh_market105.adapter.OrderMessageAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderMessageListBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.OrderMessagePresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.view.OrderMessageView;

public class OrderMessageListActivity extends BaseActivity<OrderMessagePresenter, BaseModel> implements OrderMessageView, IOnItemClick<OrderMessageListBean> {

    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    @BindView(R.id.tvChooseAll)
    TextView tvChooseAll;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    /**
     * The adapter holds this same list instance, so updates must go through clear and addAll
     * rather than replacing the field.
     */
    private List<OrderMessageListBean> mList = new ArrayList<>();
    /**
     * True while batch-delete mode is on, when the bottom bar is shown and the adapter is put into
     * edit mode.
     */
    private boolean edit = false;
    private OrderMessageAdapter adapter;
    /**
     * Only current right after getSelectCount runs; the select and unselect cases and the delete
     * button call it first.
     */
    private int selectCount = 0;
    @Override
    protected void initEveryOne() {
        titleNameView.setText("订单消息");
        tvRightText.setText("批量删除");
        tvRightText.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getOrderMessageList(smartRefreshLayout);
            }
        });
        // Only pull-down refresh is enabled; the whole list is loaded at once, with no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderMessageAdapter(this, mList, this);
        recyclerView.setAdapter(adapter);
        // autoRefresh fires the listener above, so the first load goes through the same presenter
        // call as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getMessageListSucc(List<OrderMessageListBean> mList) {
        // A null result leaves the previous list and views as they were.
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);

            // The empty-state layout is shown only when the server returns zero messages.
            clNoData.setVisibility(this.mList.size() == 0 ? View.VISIBLE : View.GONE);
            for (OrderMessageListBean bean : this.mList) {
                // The "T" between date and time is replaced by a space so the text fits the
                // "yyyy-MM-dd HH:mm:ss" pattern, and it is then rewritten as year.month.day with
                // dots; createTime must be non-null.
                bean.setDate(DateUtils.formatDateStr(bean.getCreateTime().replace("T", " "),
                        "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOrderDetailSucc(SpellOrderDetailBean bean) {

    }

    @Override
    public void deleteSucc() {
        shortToast("删除成功");
        // Broadcasts the delete so that any receiver registered for this action can react.
        sendBroadcast(new Intent("ACTION_DELETE_MESSAGE"));
        tvRightText.setText("批量删除");
        edit = false;
        adapter.setEdit(false);
        tvChooseAll.setSelected(false);
        clBottom.setVisibility(View.GONE);
        // Reloads from the server instead of removing the deleted beans locally.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading(int type, String message) {
        changeLoad(message);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String eMsg) {
        shortToast(eMsg);
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @OnClick({R.id.left_but_view, R.id.right_but_view,R.id.tvChooseAll,R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                // Turning edit mode on or off does not change any bean's selection flag.
                edit = !edit;
                tvRightText.setText(edit ? "取消" : "批量删除");
                clBottom.setVisibility(edit?View.VISIBLE:View.GONE);
                adapter.setEdit(edit);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvChooseAll:
                // The select-all view flips its state, and every bean is set to the new value;
                // clearAll sets, rather than clears, whatever value it is given.
                tvChooseAll.setSelected(!tvChooseAll.isSelected());
                clearAll(tvChooseAll.isSelected());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // Recounts first so the empty check sees current flags. Selected ids are joined
                // with commas; for example, with ids 11, 12 and 13 and the first and third
                // selected, the presenter gets "11,13".
                getSelectCount();
                if(selectCount==0){
                    shortToast("未选择消息");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for(OrderMessageListBean bean:mList){
                    if(bean.isSelect()){
                        if(builder.length()>0){
                            builder.append(",");
                        }
                        builder.append(bean.getId());
                    }
                }
                mPresenter.deleteOrderMessage(builder.toString());
                break;
        }
    }

    @Override
    public void onItemClick(int position, int type, OrderMessageListBean obj) {
//0 删除 1 跳转详情页面 2 选中  3 取消选中
        switch (type){
            case 0:
                // A single delete uses the same presenter call as the batch path, so deleteSucc
                // also resets edit mode and refreshes afterwards.
                mPresenter.deleteOrderMessage(obj.getId());
                break;
            case 1:
                // Opens the detail screen by message id; reading a message there is expected to
                // lead to ACTION_READ_MESSAGE, which refreshes this list.
                starActivity(OrderMessageDetailActivity.class,"id",obj.getId());
                break;
            case 2:
                mList.get(position).setSelect(true);
                getSelectCount();
                adapter.notifyDataSetChanged();
                // Select-all turns on only when every message is selected: three of three turns it
                // on, two of three leaves it off.
                tvChooseAll.setSelected(selectCount==mList.size());
                break;
            case 3:
                mList.get(position).setSelect(false);
                getSelectCount();
                adapter.notifyDataSetChanged();
                // Any single unselect turns select-all off.
                tvChooseAll.setSelected(false);
                break;
        }
    }

    public void clearAll(boolean isSelect){
        for (OrderMessageListBean bean:mList){
            bean.setSelect(isSelect);
        }
    }
    /**
     * Recounts across the whole list on each call instead of tracking increments, so it cannot
     * drift from the per-bean flags.
     */
    public void getSelectCount() {
        selectCount = 0;
        for(OrderMessageListBean bean:mList){
            if(bean.isSelect()){
                selectCount++;
            }
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    public String[] filterActions() {
        // Only this action is listed, and onReceive below refreshes the list when it arrives.
        return new String[]{"ACTION_READ_MESSAGE"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base handling runs first, then the read-message action triggers the same refresh
        // path as a pull-down.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("ACTION_READ_MESSAGE".equals(action)) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void readMessage(OrderMessageDetailBean bean) {

    }
}
