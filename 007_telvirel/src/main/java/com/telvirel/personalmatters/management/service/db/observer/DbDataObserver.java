package com.telvirel.personalmatters.management.service.db.observer;

/**
 * 数据库数据发送变化，通知依赖的类进行操作
 *
 */
public interface DbDataObserver {

    /**
     * 数据发生变化时，更新缓存内容
     */
    void onDBDataChange();
}
