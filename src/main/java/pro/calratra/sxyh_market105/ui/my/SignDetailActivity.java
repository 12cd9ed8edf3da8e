/*
 * Shows the user's points: the current balance, the totals earned and used, and a list of
 * individual point records. initEveryOne sets up the RecyclerView with an adapter over mList and
 * asks the presenter for data. The presenter reports back through getSignDetailSucc, showLoading,
 * dismissLoading or httpError. The adapter and the activity share mList, so each update changes
 * that list in place and then calls notifyDataSetChanged.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SignDetailAdapter;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.SignDetailItemBean;
import pro.calratra.sxyh_market105.ben.SingDetailBean;
import pro.calratra.sxyh_market105.presenter.SignDetailPresenter;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.SpannerableTextUtil;
import pro.calratra.sxyh_market105.view.SignDetailView;

public class SignDetailActivity extends BaseActivity<SignDetailPresenter, BaseModel> implements SignDetailView {
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTotalScore)
    TextView tvTotalScore;
    @BindView(R.id.tvUsedScore)
    TextView tvUsedScore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SignDetailAdapter adapter;
    /**
     * Shared with the adapter. It must be changed in place and never replaced, or the adapter
     * keeps showing the old list.
     */
    private List<SignDetailItemBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_detail;
    }

    @Override
    protected void initEveryOne() {
        setImmersiveStatusBar(false, ColorUtil.getInstance().getColor(R.color.transparent));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignDetailAdapter(this, mList);
        recyclerView.setAdapter(adapter);
        mPresenter.getSignDetail();
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void bindViewAndModel() {
        // Gives the presenter the model and this activity as its view, so its callbacks land in
        // the methods below.
        mPresenter.bindModeAndView(mModel, this);
    }

    @OnClick({R.id.ivBackBlack, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackBlack:
                finish();
                break;
            case R.id.tvRight:
                starActivity(SignRuleActivity.class);
                break;
        }
    }

    @Override
    public void getSignDetailSucc(SingDetailBean singDetailBean) {
        // Concatenating with "" turns the balance into a String, so setText shows the value itself
        // and no int overload is chosen.
        tvScore.setText(singDetailBean.getLastScore()+"");
        // Both labels, 获得积分 here and 使用积分 below, are four characters long, so the same offset 4
        // serves each call.
        tvTotalScore.setText(SpannerableTextUtil.getInstance().getStyleSizeSpan(1.5f, "获得积分 +" + singDetailBean.getScore(), 4));
        tvUsedScore.setText(SpannerableTextUtil.getInstance().getStyleSizeSpan(1.5f, "使用积分 " + singDetailBean.getUsedScore(), 4));
        // Clearing and then calling addAll replaces the contents but keeps the same list object
        // the adapter holds.
        mList.clear();
        mList.addAll(singDetailBean.getPointItemPos());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading(int code, String msg) {
        changeLoad(msg);
    }

    @Override
    public void dismissLoading() {
        dismissload();
    }

    @Override
    public void httpError(String msg) {
        // Errors only raise a toast. The texts and the list keep whatever they showed before.
        shortToast(msg);
    }
}
