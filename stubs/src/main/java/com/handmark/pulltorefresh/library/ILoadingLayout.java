// Stand-in for PullToRefresh (com.handmark.pulltorefresh.library.ILoadingLayout), not served by any
// registry: the texts a loading row shows while pulled, once pulled far enough, and while refreshing.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
