// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh, not served), the
// one name for RefreshListener, avm and wj0.
package unnamed;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
