/*
 * Loads system messages through MessagePresenter on every refresh, copies each answer into the one
 * list the adapter reads, and derives a display date for each entry. A batch-edit mode toggled
 * from the title bar shows a bottom bar with choose-all and delete; selection lives on the message
 * beans themselves, so choose-all, the item callbacks and the delete button all read and write the
 * same flags. A successful delete and any ACTION_READ_MESSAGE broadcast reload the list through
 * autoRefresh.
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
import pro.calratra.sxyh_market105.adapter.SystemMessageAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.MessageListBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.presenter.MessagePresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DateUtils;
import pro.calratra.sxyh_market105.view.MessageView;

/**
 * Lists system messages with single and batch deletion, the same screen as the order message
 * list. The adapter reports delete, open, select and deselect through onItemClick.
 */
public class SystemMessageListActivity extends BaseActivity<MessagePresenter, BaseModel> implements MessageView, IOnItemClick<MessageListBean> {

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
     * Shared with the adapter, so it is only changed in place.
     */
    private List<MessageListBean> mList = new ArrayList<>();
    /**
     * True while batch-edit mode is on; kept in step with the title text, the bottom bar and the
     * adapter's own edit flag.
     */
    private boolean edit = false;
    private SystemMessageAdapter adapter;

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("系统消息");
        tvRightText.setText("批量删除");
        tvRightText.setTextColor(ColorUtil.getInstance().getColor(R.color.color_00b05a));
        // Every pull-down and every autoRefresh call end up here and refetch the whole list; the
        // layout itself is handed to the presenter.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getSystemMessageList(smartRefreshLayout);
            }
        });
        // Load-more is off: the request takes no page argument and each answer replaces the whole
        // list.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(this, mList, this);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getMessageListSucc(List<MessageListBean> list) {
        // A null answer leaves the current rows and the empty-state view as they were.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            clNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            // The pushTime has its T separator replaced by a space so it fits the yyyy-MM-dd
            // HH:mm:ss input pattern; a text in that form then keeps only its yyyy.MM.dd part.
            for (MessageListBean bean : mList) {
                // The adapter's date headers compare these year.month.day texts.
                bean.setDate(DateUtils.formatDateStr(bean.getPushTime().replace("T", " "),
                        "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void readMessage(MessageListBean bean) {

    }

    /**
     * After a single or batch delete, other screens are told through ACTION_DELETE_MESSAGE, edit
     * mode and the choose-all mark are reset, and the list is fetched again so deleted rows
     * disappear.
     */
    @Override
    public void deleteSucc() {
        shortToast("删除成功");
        sendBroadcast(new Intent("ACTION_DELETE_MESSAGE"));
        tvRightText.setText("批量删除");
        edit = false;
        adapter.setEdit(false);
        tvChooseAll.setSelected(false);
        clBottom.setVisibility(View.GONE);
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
        // Hands the presenter its model and this activity as the MessageView whose callbacks
        // receive the answers.
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.left_but_view, R.id.right_but_view, R.id.tvChooseAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.right_but_view:
                // The same button enters and leaves edit mode; the title text names what the next
                // tap will do.
                edit = !edit;
                tvRightText.setText(edit ? "取消" : "批量删除");
                clBottom.setVisibility(edit ? View.VISIBLE : View.GONE);
                adapter.setEdit(edit);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvChooseAll:
                // The choose-all mark flips first, then every bean copies its new state, so
                // select-all and deselect-all share one button.
                tvChooseAll.setSelected(!tvChooseAll.isSelected());
                for (MessageListBean bean : mList) {
                    bean.setSelect(tvChooseAll.isSelected());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // Selected ids joined with commas, for example "3,7".
                StringBuilder builder = new StringBuilder();
                for (MessageListBean bean : mList) {
                    if (bean.isSelect()) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(bean.getId());
                    }
                }
                // With nothing selected no request is sent.
                if (builder.length() == 0) {
                    shortToast("未选择消息");
                    return;
                }
                mPresenter.deleteMessage(builder.toString());
                break;
        }
    }

    @Override
    public void onItemClick(int position, int type, MessageListBean obj) {
        //0 删除 1 跳转详情页面 2 选中  3 取消选中
        switch (type) {
            case 0:
                // A single delete sends one id, the same call the batch path makes with a joined
                // list.
                mPresenter.deleteMessage(obj.getId());
                break;
            case 1:
                // Opens the detail screen with the message id as the extra named id.
                starActivity(MessageDetalActivity.class, "id", obj.getId());
                break;
            // Types 2 and 3 change only this bean, then recompute the choose-all mark so it turns
            // off as soon as any row is deselected.
            case 2:
            case 3:
                obj.setSelect(type == 2);
                adapter.notifyDataSetChanged();
                tvChooseAll.setSelected(isAllSelect());
                break;
        }
    }

    /**
     * True when no bean is unselected, which includes an empty list: with no messages the
     * choose-all mark ends up set.
     */
    private boolean isAllSelect() {
        for (MessageListBean bean : mList) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String[] filterActions() {
        return new String[]{"ACTION_READ_MESSAGE"};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base handling runs first; only a read-message broadcast then reloads the list.
        super.onReceive(context, intent);
        if ("ACTION_READ_MESSAGE".equals(intent.getAction())) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
