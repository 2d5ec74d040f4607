// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (com.scwang.smartrefresh.layout.api), which
// no registry here serves: what the screens and the listeners see of a pull-to-refresh container.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Whether pulling up at the end of the list loads more. */
    void setEnableLoadmore(boolean enabled);

    /** Whether scrolling the list to its end loads more without a pull. */
    void setEnableAutoLoadmore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends the refresh that a pull down started. */
    void finishRefresh();

    /** Ends the load that a pull up started. */
    void finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
