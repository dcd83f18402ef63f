/*
 * Sends one data-change signal to every DbDataObserver bean Spring finds. notifyDataChange calls
 * onDBDataChange on each observer, in list order.
 */
package com.telvirel.personalmatters.management.service.db.component;

import com.telvirel.personalmatters.management.service.db.observer.DbDataObserver;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据库数据变化检测器组件
 *
 */
@Component
public class DBDataMonitor {

    /**
     * Injection is optional, so this stays null when no observer beans exist.
     */
    @Autowired(required = false)
    List<DbDataObserver> observerList;

    /**
     * 数据发生变化通知observers
     */
    public void notifyDataChange() {
        List<DbDataObserver> observerListCopy = this.observerList;
        if (observerListCopy != null && !observerListCopy.isEmpty()) {
            observerListCopy.forEach(DbDataObserver::onDBDataChange);
        }
    }
}
