/*
 * Declares the import-history operations: listing records for encryption checks by parameter map,
 * saving one history unit, and fetching the latest versions for a list of unit ids.
 */
package com.telvirel.personalmatters.statistic.service.imporunit;

import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaImporunitForEncryptCheckDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImporunitPojo;

import java.util.List;
import java.util.Map;

public interface StaImporunitService {
    /**
     * 查询列表
     */
    List<StaImporunitForEncryptCheckDto> getListForEncryptCheck(Map<String, Object> map);

    int insertImportHistoryUnit(StaImporunitPojo staImporunitPojo);
    /*
     *@discription 获取历史单位最新的Versions
     */
    List<String> getVersionByunitIds(List<String> unitIds);
}
