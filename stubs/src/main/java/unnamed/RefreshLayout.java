// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, not served),
// the one name for RefreshHost, auz and jj0: what a refresh or load-more listener may call back.
package unnamed;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
