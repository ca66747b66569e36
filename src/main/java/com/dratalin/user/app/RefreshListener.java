/*
 * One-method callback, onRefresh, that implementers use when loading ends.
 */
package com.dratalin.user.app;

/**
 * 数据加载结束, 停止刷新
 */
public interface RefreshListener {

    void onRefresh();
}
