package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: a view shown below the content while it is
 * pulled up or loading more.
 */
public interface RefreshFooter {

    View getView();

    /**
     * Called when a load-more starts (true) and when it finishes (false).
     */
    void onLoading(boolean loading);

    /**
     * Told when the list has no more data to load, and when it has again (after a refresh).
     */
    boolean setNoMoreData(boolean noMoreData);
}
