// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh, not served): how a
// header or footer moves while pulled.
package unnamed;

public enum SpinnerStyle {
    Scale
}
