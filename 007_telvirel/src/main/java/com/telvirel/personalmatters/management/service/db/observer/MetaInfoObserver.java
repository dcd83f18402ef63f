/*
 * Callback that MateServiceImpl invokes after each refresh, passing itself.
 */
package com.telvirel.personalmatters.management.service.db.observer;

import com.telvirel.personalmatters.management.service.db.impl.MateServiceImpl;

public interface MetaInfoObserver {

    /**
     * 数据发生变化时，更新缓存内容
     */
    void onMetaInfoRefresh(MateServiceImpl mateService);
}
