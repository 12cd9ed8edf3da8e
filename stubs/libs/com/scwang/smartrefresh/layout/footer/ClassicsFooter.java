package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a row with one line of text that says
 * whether pulling up loads more, a load is running, or there is nothing more. Subclasses may change
 * the three texts in their constructor.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    protected TextView mTitleText;
    protected String mTextPulling = "上拉加载更多";
    protected String mTextLoading = "正在加载...";
    protected String mTextNothing = "没有更多数据了";
    protected boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setText(mTextPulling);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading(boolean loading) {
        mTitleText.setText(loading ? mTextLoading : mNoMoreData ? mTextNothing : mTextPulling);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? mTextNothing : mTextPulling);
        return true;
    }
}
