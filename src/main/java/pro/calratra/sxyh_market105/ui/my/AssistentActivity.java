/*
 * Shows a help screen whose question list comes from QuestionPresenter and is drawn as an
 * accordion. initEveryOne asks for the list, and getQuestionListSucc builds one row per question.
 * It keeps the question and answer TextViews in two parallel lists indexed like mList, and starts
 * every answer at zero height. Tapping a question animates answer heights through doAnimation, and
 * curSpanIndex records the open answer so at most one stays expanded. The back button closes the
 * screen and the guide link starts the intent from IMIntentUtil.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.ben.QuestionBean;
import pro.calratra.sxyh_market105.presenter.QuestionPresenter;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.IMIntentUtil;
import pro.calratra.sxyh_market105.view.QuestionView;

public class AssistentActivity extends BaseActivity<QuestionPresenter, BaseModel> implements QuestionView {


    @BindView(R.id.title_name_view)
    TextView titleNameView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.llQuestion)
    LinearLayout llQuestion;

    /**
     * Index of the expanded answer in questions and answers, or -1 when every answer is collapsed.
     */
    private int curSpanIndex = -1;

    private List<QuestionBean> mList = new ArrayList<>();


    /**
     * Filled in the same order as mList, so a row's position indexes both lists.
     */
    private List<TextView> questions = new ArrayList<>();
    private List<TextView> answers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistent;
    }

    @Override
    protected void bindViewAndModel() {
        mPresenter.bindModeAndView(mModel, this);
    }

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        titleNameView.setText("客服与帮助");
        mPresenter.getQuestionList();
    }

    @Override
    protected void addListener() {

    }


    @OnClick({R.id.left_but_view, R.id.tvGuide2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
            case R.id.tvGuide2:
                startActivity(IMIntentUtil.getInstance().getIMIntent(mActivity));
                break;
        }
    }


    /**
     * Animates the TextView's layout height from start to end pixels over 500 ms. It rewrites the
     * LayoutParams on every frame, and setLayoutParams makes the view lay out again at the new
     * height.
     */
    public void doAnimation(TextView target, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                lp.height = h;
                target.setLayoutParams(lp);
            }
        });
        valueAnimator.start();
    }


    @Override
    public void getQuestionListSucc(List<QuestionBean> list) {
        // Each response replaces the previous one: the rows and both TextView lists are cleared,
        // so positions restart at 0.
        mList.clear();
        mList.addAll(list);
        llQuestion.removeAllViews();
        questions.clear();
        answers.clear();
        for (int i = 0; i < mList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_question, null, false);
            TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
            // i + 1 is added as an int before the string is joined, so row 0 reads "1、" followed
            // by its problem text.
            tvQuestion.setText(i + 1 + "、" + mList.get(i).getProblem());
            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvContent.setText(mList.get(i).getAnswer());
            ConstraintLayout clAnswer = (ConstraintLayout) view.findViewById(R.id.clAnswer);
            // Copied into a final local so each listener keeps its own row index.
            final int position = i;
            tvQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There are three cases. If nothing is open, this row expands. If another row
                    // is open, say 0 when row 2 is tapped, then 2 is selected and expanded, 0 is
                    // deselected and collapsed, and 2 is recorded. If this row is already open, it
                    // collapses and the index goes back to -1.
                    if (curSpanIndex == -1) {
                        curSpanIndex = position;
                        questions.get(curSpanIndex).setSelected(true);
                        doAnimation(answers.get(curSpanIndex), 0, DisplayUtil.dip2px(mActivity, 90));
                    } else if (curSpanIndex != position) {
                        questions.get(position).setSelected(true);
                        questions.get(curSpanIndex).setSelected(false);
                        doAnimation(answers.get(position), 0, DisplayUtil.dip2px(mActivity, 90));
                        doAnimation(answers.get(curSpanIndex), DisplayUtil.dip2px(mActivity, 90), 0);
                        curSpanIndex = position;
                    } else {
                        questions.get(curSpanIndex).setSelected(false);
                        doAnimation(answers.get(curSpanIndex), DisplayUtil.dip2px(mActivity, 90), 0);
                        curSpanIndex = -1;
                    }
                }
            });
            llQuestion.addView(view);
            questions.add(tvQuestion);
            answers.add(tvContent);
        }

        // Runs only after all rows are added, so each answer already has LayoutParams; initAni
        // collapses them so every answer starts hidden.
        for (TextView textView : answers) {
            initAni(textView);
        }
    }

    /**
     * Shrinks the height from 10 to 0 in 20 ms, leaving the answer collapsed so later expansions
     * start from 0.
     */
    public void initAni(TextView target) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(10, 0);
        valueAnimator.setDuration(20);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                lp.height = h;
                target.setLayoutParams(lp);
            }
        });
        valueAnimator.start();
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
        shortToast(msg);
    }
}
