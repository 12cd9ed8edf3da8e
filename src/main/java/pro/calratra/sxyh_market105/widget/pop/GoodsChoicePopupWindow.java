/*
 * Shows a full-screen filter panel, animated in from the right, with minimum and maximum price
 * inputs and a flexbox list of HomeSpicesBean items whose select flags drive the result. setmList
 * must run before any clear click, because it creates the adapter that clear refreshes. Clear
 * resets every item's flag and both inputs. Confirm gathers the input texts and one selected item
 * id, passes them to OnSpicesSelectListener and then dismisses. The list passed in is kept by
 * reference, so the flags read on confirm are those on the caller's beans.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SearchSpicesAdapter;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;

/**
 * desc   : 筛选价格
 */
public class GoodsChoicePopupWindow extends PopupWindow implements IOnItemClick<HomeSpicesBean> {

    private View contentView;
    private AppCompatActivity mActivity;
    @BindView(R.id.etMin)
    EditText etMin;
    @BindView(R.id.etMax)
    EditText etMax;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SearchSpicesAdapter adapter;
    /**
     * Starts empty, so the clear and confirm loops do nothing before setmList; adapter, however,
     * stays null until setmList runs.
     */
    private List<HomeSpicesBean> mList = new ArrayList<>();
    private OnSpicesSelectListener listener;


    public GoodsChoicePopupWindow(AppCompatActivity activity, OnSpicesSelectListener listener) {
        mActivity = activity;
        this.listener = listener;

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_goods_choice, null, false);


        ButterKnife.bind(this, contentView);


        setTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.pop_right_anim);

        setContentView(contentView);

        // 设置弹窗的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * @param mList 设置列表
     */
    public void setmList(List<HomeSpicesBean> mList) {
        // The list is stored as given, not copied, so flags later changed on these beans are the
        // ones onViewClicked reads.
        this.mList = mList;
        // Each call builds a new layout manager and adapter, replacing any previous ones.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(mActivity));
        adapter = new SearchSpicesAdapter(mActivity, mList, this);
        recyclerView.setAdapter(adapter);
    }


    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
                AndroidWorkaround.checkDeviceHasNavigationBar(mActivity) ? AndroidWorkaround.getNavigationBarSize(mActivity).y : 0);

    }

    public interface OnSpicesSelectListener {//声明标准接口
        /**
         * min and max are the raw input texts and may be empty. list carries a single selected
         * item id, or an empty string when nothing is selected.
         */
        void onSpicesSelect(String min, String max, String list);//声明接口函数，作为标准
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tvClear, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClear:

                // Changing the flags on the beans does not redraw the list by itself;
                // notifyDataSetChanged makes the adapter rebind every row.
                for (HomeSpicesBean spicesBean : mList) {
                    spicesBean.setSelect(false);
                }
                adapter.notifyDataSetChanged();
                etMax.setText("");
                etMin.setText("");
                break;
            case R.id.tvSure:

                // Stays empty if nothing is selected. The loop keeps overwriting, so when items at
                // indexes 1 and 3 are both selected, the id from index 3 is reported.
                String id = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        id = mList.get(i).getId();
                    }
                }

                // The inputs are passed unvalidated. For example, if only a minimum of 50 was
                // typed, the listener gets min "50" and max "".
                listener.onSpicesSelect(etMin.getText().toString(),etMax.getText().toString(),id);

                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(int type, int position, HomeSpicesBean bean) {

    }
}
