/*
 * Service contract for the mate table: generic base-service operations plus structure
 * validation/rebuild and a refresh operation.
 */
package com.telvirel.personalmatters.management.service.db;

import com.telvirel.personalmatters.management.domain.db.pojo.MatePojo;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

/**
 * (TMate)表服务接口
 *
 */
public interface MateService extends IBaseService<MatePojo> {
    /**
     * 重置表结构（如果表数据丢失 会重建）
     *
     * @return 操作状态
     */
    int validCh();


    void refresh();
}
