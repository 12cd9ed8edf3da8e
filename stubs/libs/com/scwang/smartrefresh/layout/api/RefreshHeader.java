package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: a view shown above the content while it is
 * pulled down or refreshing. A child view implementing it is used as the layout's header.
 */
public interface RefreshHeader {

    View getView();

    /**
     * Called when a refresh starts (true) and when it finishes (false).
     */
    void onRefreshing(boolean refreshing);
}
