package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's interface: the layout that hands itself to its listeners. */
public interface RefreshLayout {
}
