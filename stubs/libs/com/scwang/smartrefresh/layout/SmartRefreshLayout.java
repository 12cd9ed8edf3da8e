/*
 * Tracks each gesture in track() from both the intercept and touch paths. While a pull is under
 * way, the layout scrolls itself by half the finger's travel. When the finger is lifted past the
 * trigger distance, startRefresh or startLoadMore runs; these two methods keep the refreshing,
 * loading and no-more-data flags in step with the footer.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served here). It holds one content view (its first
 * child that is not a footer), with an optional footer below it. Pulling the content down past 60dp starts a refresh; pulling it up when it can scroll no
 * further starts a load-more (unless load-more is off or there is no more data). Either one calls
 * its listener and lasts until the caller finishes it. autoRefresh() starts a refresh from code and
 * posts onRefresh to the main looper. A refresh clears the no-more-data mark.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mEnableLoadMore = true;
    private boolean mDisableContentWhenRefresh;
    private float mDownX;
    private float mDownY;
    /**
     * 1 while the content is being pulled down, -1 while pulled up, 0 otherwise.
     */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            }
        }
    }

    // ---- state, as the callers drive it ----

    @Override
    public boolean autoRefresh() {
        if (mRefreshing) {
            return false;
        }
        startRefresh();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored and the content snaps back at once with scrollTo, unlike the
        // library, which animates its header back and shows whether the refresh succeeded.
        if (mRefreshing) {
            mRefreshing = false;
            scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mLoading) {
            mLoading = false;
            if (mFooter != null) {
                mFooter.onLoading(false);
            }
            scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
        if (mFooter != null) {
            mFooter.setNoMoreData(true);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Replaces the footer (a footer child from the layout file included).
     */
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isNoMoreData() {
        return mNoMoreData;
    }

    /**
     * Starts a load-more from code, as pulling up at the end of the content does.
     */
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        if (mLoading) {
            finishLoadMore(false);
        }
        mRefreshing = true;
        mNoMoreData = false;
        if (mFooter != null) {
            mFooter.setNoMoreData(false);
        }
        scrollTo(0, 0);
    }

    private void startLoadMore() {
        mLoading = true;
        if (mFooter != null) {
            mFooter.onLoading(true);
        }
        scrollTo(0, mFooter == null ? 0 : mFooter.getView().getMeasuredHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---- the pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        int action = ev.getActionMasked();
        if (mDragDirection != 0 && action == MotionEvent.ACTION_MOVE) {
            // No header is ever laid out, so pulling down shows only empty space above the
            // content, unlike the library, which shows a refresh header during the pull.
            int pulled = (int) Math.max(0, (ev.getY() - mDownY) * mDragDirection / 2);
            scrollTo(0, -pulled * mDragDirection);
        } else if (mDragDirection != 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            int direction = mDragDirection;
            mDragDirection = 0;
            if (action == MotionEvent.ACTION_UP && Math.abs(getScrollY()) >= mTriggerDistance) {
                if (direction > 0) {
                    startRefresh();
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                } else {
                    startLoadMore();
                }
            } else {
                scrollTo(0, 0);
            }
        } else {
            track(ev);
        }
        // Keeps receiving the gesture when the content did not take the touch itself.
        return true;
    }

    /**
     * Watches a gesture and returns true once it has become a pull this layout handles: mostly
     * vertical, and towards a side the content (or the view under the finger) cannot scroll to.
     */
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                int direction = dy > 0 ? 1 : -1;
                boolean allowed = !mRefreshing && !mLoading
                        && (direction > 0 || mEnableLoadMore && !mNoMoreData);
                if (allowed && !canScroll(this, ev.getX() + getScrollX(), ev.getY() + getScrollY(), -direction)) {
                    mDragDirection = direction;
                    mDownY = ev.getY();
                }
            }
        }
        return mDragDirection != 0;
    }

    private static boolean canScroll(ViewGroup group, float x, float y, int direction) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x - child.getLeft();
            float cy = y - child.getTop();
            if (child.getVisibility() != VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction) || child instanceof ViewGroup
                    && canScroll((ViewGroup) child, cx + child.getScrollX(), cy + child.getScrollY(), direction)) {
                return true;
            }
        }
        return false;
    }

    // ---- layout: content full size, footer below it ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mFooter == null || child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int edgeWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mFooter != null) {
            mFooter.getView().measure(edgeWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int top = b - t - getPaddingBottom();
            footer.layout(getPaddingLeft(), top, getPaddingLeft() + footer.getMeasuredWidth(), top + footer.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
