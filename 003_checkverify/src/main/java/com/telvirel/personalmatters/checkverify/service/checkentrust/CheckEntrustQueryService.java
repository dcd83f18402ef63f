/*
 * Declares a query contract that inherits BranchService and adds exportZipData, which takes a
 * parameter map, letter numbers, a batch id and a CheckSystemSetupPojo, returns a map, and may
 * throw any Exception.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust;

import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.management.service.branch.BranchService;

import java.util.List;
import java.util.Map;

public interface CheckEntrustQueryService extends BranchService {


    /**
     * 导出基础信息的压缩包
     *
     * @param params 查询条件
     * @return
     */
    public Map<String, Object> exportZipData(Map<String, Object> params, List<String> letterNumbers, String batchId, CheckSystemSetupPojo CheckSystemSetupPojo) throws Exception;

}
